package android.support.v4.view;

import android.view.View;

/** Stand-in: the one pre-AndroidX call animated-svg-view 1.0.5 makes (no Jetifier under Maven). */
public final class ViewCompat {
    private ViewCompat() {}

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
