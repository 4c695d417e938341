package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the repositories we reach):
 * an ImageView that the user zooms with a pinch or a double tap (1x to 3x) and pans while zoomed.
 * Not zoomed, it draws with the scale type it was given; zoomed, through a matrix over that fit.
 * Only the constructor that the app calls; the rest is ImageView's.
 */
public class PhotoView extends ImageView {
    private static final float ESCALA_MAXIMA = 3f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector pellizco;
    private final GestureDetector toques;
    private ScaleType tipo;
    private float escala = 1f;

    public PhotoView(Context context) {
        super(context);
        pellizco = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                escalar(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        toques = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // El doble toque alterna entre la imagen completa y el zoom maximo.
                escalar(escala > 1f ? 1f / escala : ESCALA_MAXIMA, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (escala > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    aplicar();
                }
                return escala > 1f;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pellizco.onTouchEvent(event);
        toques.onTouchEvent(event);
        return true;
    }

    private void escalar(float factor, float focoX, float focoY) {
        float nueva = Math.max(1f, Math.min(ESCALA_MAXIMA, escala * factor));
        if (nueva == escala) {
            return;
        }
        if (escala == 1f) {
            // Al empezar el zoom se parte del ajuste que la vista ya dibuja.
            tipo = getScaleType();
            base.set(getImageMatrix());
            zoom.reset();
            setScaleType(ScaleType.MATRIX);
        }
        zoom.postScale(nueva / escala, nueva / escala, focoX, focoY);
        escala = nueva;
        if (escala == 1f) {
            setScaleType(tipo);
        } else {
            aplicar();
        }
    }

    private void aplicar() {
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        setImageMatrix(m);
    }
}
