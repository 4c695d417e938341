package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the SegmentedButton library's SegmentedButtonGroup (addisonelliott, not served by
 * Maven Central): a horizontal row of SegmentedButton children, one of them selected. Tapping
 * another button selects it and tells the listener its position.
 */
public class SegmentedButtonGroup extends LinearLayout {

    /** Recibe la posicion del boton que queda seleccionado. */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position = 0;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(v -> setPosition(indexOfChild(v)));
            marcar();
        }
    }

    public int getPosition() {
        return position;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    private void setPosition(int nueva) {
        if (nueva == position) {
            return;
        }
        position = nueva;
        marcar();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    /** Solo el boton de la posicion actual se ve seleccionado. */
    private void marcar() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
