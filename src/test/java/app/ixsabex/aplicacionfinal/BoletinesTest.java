/*
 * Robolectric tests for the bulletin board, the event billboard and the notification screens, each
 * run against the server that ConBackend starts fresh before every test. cuadricula opens a menu
 * entry and waits for a grid to fill, and imagen pulls the drawable out of one grid cell, so a
 * test can compare what a cell shows with what the detail view reuses. Several tests hold a server
 * call with servidor.retener and release it through the returned latch, to check that a screen
 * appears before its data arrives and is filled in afterwards.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.gridlayout.widget.GridLayout;

import app.ixsabex.aplicacionfinal.ui.boletines.BoletinesFragment;
import app.ixsabex.aplicacionfinal.ui.carteleras.CarteleraFragment;
import app.ixsabex.aplicacionfinal.ui.mensajes.MensajesActivity;
import app.ixsabex.aplicacionfinal.ui.mensajes.MensajesFragment;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoletinesTest extends ConBackend {

    /** Abre la opcion del menu y espera a que la cuadricula tenga sus casillas. */
    private GridLayout cuadricula(Sesion s, int opcion, int grid, int casillas) {
        abrir(s, opcion);
        GridLayout g = s.findViewById(grid);
        // The grid is filled only after the service answers, so the child count, not the view's
        // presence, shows that loading is done; casillas must equal the number of items served or
        // the condition is never met.
        esperar(() -> g.getChildCount() == casillas);
        return g;
    }

    /** La imagen de una casilla (RelativeLayout: imagen y titulo). */
    private static BitmapDrawable imagen(View casilla) {
        // Assumes the cell's first child is the ImageView and that it holds a BitmapDrawable; any
        // other layout makes one of the casts throw ClassCastException.
        return (BitmapDrawable) ((ImageView) ((ViewGroup) casilla).getChildAt(0)).getDrawable();
    }

    @Test
    public void losBoletinesSeVenConYSinSesionYSuDetalleRegresaALaCuadricula() {
        List<String> titulos = Arrays.asList("Inscripciones abiertas", "Semana de la ciencia", "Biblioteca en vacaciones");
        // The same checks run twice, once on a session opened without logging in and once after
        // logging in as alumno, so the bulletins must show up either way.
        for (Sesion s : new Sesion[]{abrirSesion(), entrar("alumno", "alumno123")}) {
            GridLayout g = cuadricula(s, R.id.nav_boletines, R.id.gridBoletines, 3);
            assertTrue(pantalla(s) instanceof BoletinesFragment);
            assertEquals(titulos, textos(g));
            // The loader being GONE confirms the fetch has finished, not just that cells exist.
            assertEquals(View.GONE, s.findViewById(R.id.loaderBoletines).getVisibility());
            // la imagen del servicio, decodificada y escalada
            assertNotNull(shadowOf(shadowOf(imagen(g.getChildAt(0)).getBitmap()).getCreatedFromBitmap()).getCreatedFromBytes());
            // sin imagen en el servicio, la casilla lleva add_photo
            assertEquals(R.drawable.add_photo, shadowOf(imagen(g.getChildAt(2)).getBitmap()).getCreatedFromResId());

            // titulo y contenido llegan en HTML y se muestran como texto
            g.getChildAt(0).performClick();
            // idle runs the queued work so the click's fragment change has taken place before the
            // detail views are looked up.
            idle();
            LinearLayout contenido = s.findViewById(R.id.contenido);
            List<String> detalle = textos(contenido);
            assertEquals("Inscripciones abiertas", detalle.get(0));
            // trim is needed because the content arrives as HTML and is shown as text, which can
            // carry leading or trailing whitespace or line breaks.
            assertEquals("Del 5 al 16 de enero se reciben las inscripciones al semestre ENERO-JUNIO 2027 en Servicios Escolares.",
                    detalle.get(1).trim());
            // assertSame requires the detail to reuse the very drawable instance shown in the grid
            // cell, not a new download or decode.
            assertSame(imagen(g.getChildAt(0)), ((ImageView) contenido.getChildAt(0)).getDrawable());

            // el boton de regreso del detalle saca la entrada "BoletinesFrag"
            s.findViewById(R.id.idCerrar).performClick();
            idle();
            // A null lookup proves the detail layout is gone, and gridBoletines is looked up again
            // by id so the check covers the grid now on screen, not the old reference g.
            assertNull(s.findViewById(R.id.contenido));
            assertEquals(titulos, textos(s.findViewById(R.id.gridBoletines)));
        }
    }

    @Test
    public void laCarteleraAbreElEventoConSuImagenAmpliableYSuLiga() {
        Sesion s = abrirSesion();
        GridLayout g = cuadricula(s, R.id.nav_cartelera, R.id.gridCartelera, 3);
        assertTrue(pantalla(s) instanceof CarteleraFragment);
        assertEquals(Arrays.asList("Concierto de la orquesta universitaria", "Torneo de ajedrez", "Feria del empleo"), textos(g));
        assertEquals(View.GONE, s.findViewById(R.id.loaderCartelera).getVisibility());

        g.getChildAt(0).performClick();
        idle();
        // Clicking a cell stores the event's link under the urlCartelera preference.
        assertEquals("https://eventos.campus.example/concierto", preferencias().getString("urlCartelera", null));
        LinearLayout contenido = s.findViewById(R.id.contenido);
        // The detail image must be a PhotoView, the zoomable view, and must hold the same drawable
        // as the cell.
        assertTrue(contenido.getChildAt(0) instanceof PhotoView);
        assertSame(imagen(g.getChildAt(0)), ((PhotoView) contenido.getChildAt(0)).getDrawable());
        assertEquals(Arrays.asList("Concierto de la orquesta universitaria"), textos(contenido));

        View liga = s.findViewById(R.id.url);
        assertEquals(View.VISIBLE, liga.getVisibility());
        // la liga del evento llega del servicio despues de abrir el detalle
        Intent[] navegador = new Intent[1];
        // The link is clicked repeatedly because the event's link arrives from the service after
        // the detail opens; each try takes the next started activity, and the loop ends once its
        // data is no longer the portal string compared here. The one-element array lets the lambda
        // hand the intent out, since a lambda can only capture effectively final locals.
        esperar(() -> {
            liga.performClick();
            navegador[0] = shadowOf(s).getNextStartedActivity();
            return !"http://portal.example/".equals(navegador[0].getDataString());
        });
        assertEquals(Intent.ACTION_VIEW, navegador[0].getAction());
        assertEquals("https://eventos.campus.example/concierto", navegador[0].getDataString());

        s.findViewById(R.id.idCerrar).performClick();
        idle();
        assertNull(s.findViewById(R.id.contenido));
        // An empty back stack shows that closing popped the detail entry instead of stacking a new
        // grid on top of it.
        assertEquals(0, s.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(3, ((GridLayout) s.findViewById(R.id.gridCartelera)).getChildCount());

        // Un evento con liga "#" no muestra el boton; el detalle se abre sin esperar al servidor.
        CountDownLatch lento = servidor.retener("obtenerCartelera");
        ((GridLayout) s.findViewById(R.id.gridCartelera)).getChildAt(1).performClick();
        // With obtenerCartelera held, the second event's detail still opens; its link button is
        // VISIBLE only because the reply that carries the "#" link has not arrived yet.
        idle();
        assertEquals(View.VISIBLE, s.findViewById(R.id.url).getVisibility());
        lento.countDown();
        // Once the latch is counted down the reply arrives and the "#" link hides the button.
        esperar(() -> s.findViewById(R.id.url).getVisibility() == View.GONE);
    }

    @Test
    public void lasNotificacionesSonLasDeLaPersonaYSuGrupo() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_notificaciones);
        assertTrue(pantalla(s) instanceof MensajesFragment);
        ListView lista = s.findViewById(R.id.listaMensajes);
        // alumno must get exactly three rows: the ones addressed to the person plus the ones for
        // the group.
        esperar(() -> lista.getChildCount() == 3);
        // Each row yields title, date, read status and body, in the order compared here.
        assertEquals(Arrays.asList("Pago registrado", "10/12/2026", "Leída", "Tu pago de reinscripción fue registrado."),
                textos(lista.getChildAt(0)));
        assertEquals(Arrays.asList("Cambio de aula", "14/12/2026", "Nueva", "La clase de Redes se imparte en el aula B-12."),
                textos(lista.getChildAt(1)));
        assertEquals("Cuestionario pendiente", textos(lista.getChildAt(2)).get(0));
    }

    @Test
    public void lasNotificacionesSeAbrenSinEsperarAlServidorYSinElMuestranLaListaVacia() {
        // Holding obtenerNotificacionesMovil before the screen opens lets the test see the list
        // with no adapter yet, proving the fragment does not wait for the call.
        CountDownLatch lento = servidor.retener("obtenerNotificacionesMovil");
        Sesion s = abrirSesion();
        abrir(s, R.id.nav_notificaciones);
        ListView lista = s.findViewById(R.id.listaMensajes);
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getAdapter() != null);
        // Without a login no notifications come back, so the empty reply raises this toast once it
        // is released.
        assertEquals("No has recibido notificaciones.", ShadowToast.getTextOfLatestToast());

        // sin servidor que conteste, la lista queda vacia en lugar de cerrar la app
        servidor.detener();
        // With the server stopped the fragment still ends up with an adapter, and its zero count
        // shows that a failed request is treated as an empty list.
        s = abrirSesion();
        abrir(s, R.id.nav_notificaciones);
        ListView vacia = s.findViewById(R.id.listaMensajes);
        esperar(() -> vacia.getAdapter() != null);
        assertEquals(0, vacia.getAdapter().getCount());
    }

    @Test
    public void laActividadDeMensajesSeAbreSinEsperarAlServidor() {
        CountDownLatch lento = servidor.retener("obtenerNotificacionesMovil");
        // setup takes the activity through create, start and resume, so the list is looked up
        // after the activity has already started loading.
        ListView lista = Robolectric.buildActivity(MensajesActivity.class).setup().get().findViewById(R.id.listaMensajes);
        // A null adapter while the call is held proves MensajesActivity also shows its screen
        // without waiting for the reply.
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getAdapter() != null);
    }

    @Test
    public void sinNotificacionesAvisaConUnToast() {
        // sin sesion la app pide las de la persona "0" y el grupo "all"
        Sesion s = abrirSesion();
        abrir(s, R.id.nav_notificaciones);
        ListView lista = s.findViewById(R.id.listaMensajes);
        esperar(() -> lista.getAdapter() != null);
        assertEquals("No has recibido notificaciones.", ShadowToast.getTextOfLatestToast());
        // The toast comes with an adapter that has zero rows, not with a missing adapter.
        assertEquals(0, lista.getAdapter().getCount());
    }
}
