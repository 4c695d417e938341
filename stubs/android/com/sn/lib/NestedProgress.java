package com.sn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the Android-Nested-Progress library's loader: an indeterminate circular progress. */
public class NestedProgress extends ProgressBar {
    public NestedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
