/*
 * Runs the app end to end and prints what it shows instead of asserting anything. The single test
 * chains the screens by hand: it builds the splash, advances the main looper, then builds Sesion
 * from the intent the splash started, and rebuilds Sesion again from the intent left by the login
 * when credentials are given. captura renders whatever activity it gets at a fixed 1080x1920 and
 * writes it as a PNG.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.Servidor;

/**
 * El arranque de la app bajo Robolectric: levanta el stand-in del backend, lanza la actividad de
 * inicio, deja que la bienvenida pase a Sesion, entra con -Duser/-Dpass si se dan, imprime el menu
 * lateral y los textos en pantalla y guarda una captura en target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Servidor servidor = levantar();
        CargaImagenActivity splash = Robolectric.buildActivity(CargaImagenActivity.class).setup().get();
        // Advances the paused main looper clock by 1100 ms and runs every task due by then, so
        // that the splash has started its next activity before getNextStartedActivity reads it
        // below.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        Sesion s = Robolectric.buildActivity(Sesion.class, siguiente).setup().get();
        String usuario = System.getProperty("user");
        // The login only runs when both system properties are set. Otherwise the Sesion built from
        // the splash intent is the one printed and captured.
        if (usuario != null && System.getProperty("pass") != null) {
            teclearLogin(s, usuario, System.getProperty("pass"));
            // The activity that the login started is built as a new Sesion and passed through
            // sesionConMenu, so the printing and capture use the screen shown after login.
            s = sesionConMenu(Robolectric.buildActivity(Sesion.class, esperarActividad(s)).setup().get());
        }
        idle();
        System.out.println("Menu: " + menuVisible(s));
        System.out.println("Pantalla: " + textos(s.getWindow().getDecorView()));
        captura(s, "target/start.png");
        servidor.detener();
    }

    static void captura(Activity a, String archivo) throws Exception {
        View v = a.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap size, so that draw fills
        // the whole 1080x1920 ARGB bitmap instead of relying on a size from a real display.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // PNG is lossless, so the quality 100 is ignored. The stream closes even if compress
        // throws, and the parent directory of archivo has to exist already or FileOutputStream
        // throws.
        try (FileOutputStream f = new FileOutputStream(archivo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }
}
