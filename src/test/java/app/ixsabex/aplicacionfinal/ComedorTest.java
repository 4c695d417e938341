/*
 * Robolectric tests for the dining-hall reservation screen: booking, a rejected booking, an
 * incomplete one, the list of one's own reservations, and cancelling. reservar drives the day and
 * hour spinners and the save button up to the result dialog, and misReservaciones finds the list
 * fragment shown by the navigation host and waits for its rows. Results are checked both on screen
 * and in the server's reservacionesComedor table, which starts every test with three rows, so a
 * count still at three means nothing was saved.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ui.Comedor.ListaReservtionFragment;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComedorTest extends ConBackend {

    /** Abre el comedor, elige el dia y la hora dados (posiciones de los spinners) y toca guardar. */
    private AlertDialog reservar(Sesion s, int dia, int hora) {
        abrir(s, R.id.nav_reservacion);
        View v = pantalla(s).requireView();
        Spinner dias = v.findViewById(R.id.spinner_Dia);
        // The day spinner must offer four entries and the hour spinner two; the positions passed
        // in index into these, so reservar(s, 1, 1) takes the second day and the second hour.
        assertEquals(4, dias.getAdapter().getCount());
        dias.setSelection(dia);
        // idle after each selection lets any work the selection posts run before the next spinner
        // or the button is used.
        idle();
        Spinner horas = v.findViewById(R.id.spinner_Hora);
        assertEquals(2, horas.getAdapter().getCount());
        horas.setSelection(hora);
        idle();
        v.findViewById(R.id.btn_Guardar).performClick();
        // The dialog appears only after the server replies, so the latest dialog is waited for
        // rather than read at once.
        esperar(() -> ShadowAlertDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** El dialogo con la lista de reservaciones, ya con sus renglones. */
    private static RecyclerView misReservaciones(Sesion s, int renglones) {
        NavHostFragment host = (NavHostFragment) s.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The one-element array carries the found fragment out of the lambda, which can capture
        // only effectively final locals.
        ListaReservtionFragment[] lista = new ListaReservtionFragment[1];
        esperar(() -> {
            // The list fragment lives in the nav host's child fragment manager, not the
            // activity's; if several match, the last one in the list is kept.
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof ListaReservtionFragment) {
                    lista[0] = (ListaReservtionFragment) f;
                }
            }
            // Both the fragment and its view must exist before the RecyclerView can be looked up.
            return lista[0] != null && lista[0].getView() != null;
        });
        RecyclerView r = lista[0].requireView().findViewById(R.id.recyclerView);
        // Rows are laid out after the adapter is set, so the wait also needs the exact row count.
        esperar(() -> r.getAdapter() != null && r.getChildCount() == renglones);
        return r;
    }

    @Test
    public void reservarGuardaLaReservacionYConfirma() throws Exception {
        Sesion s = entrar("alumno", "alumno123");
        // Position 1 of each spinner yields the day and the 14:00 hour asserted in the dialog.
        AlertDialog d = reservar(s, 1, 1);
        assertEquals("Reservación confirmada", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().startsWith(
                "Tu reservación esta confirmada para el día Lunes 21 de diciembre a las 14:00 horas."));
        // The saved row is found by its date and must belong to person 1001, the logged-in alumno,
        // with the 14:00 to 15:00 slot and status Reservada.
        JSONObject r = servidor.buscar("reservacionesComedor", "strFechaReservacion", "21/12/2026");
        assertEquals("1001", r.getString("_lngIdPersona"));
        assertEquals("14:00 a 15:00", r.getString("strHoraReservacion"));
        assertEquals("Reservada", r.getString("strEstatus"));
    }

    @Test
    public void unDiaYaReservadoMuestraElError() {
        Sesion s = entrar("alumno", "alumno123");
        // The fourth day with the first hour picks a day that already holds a reservation, so the
        // server refuses it.
        AlertDialog d = reservar(s, 3, 0);
        assertEquals("No se pudo reservar", shadowOf(d).getTitle().toString());
        assertEquals("La reservación no pudo ser guardada, verifica que no tengas una reservación guardada para este día.",
                shadowOf(d).getMessage().toString());
        // A count still at three confirms that no row was added.
        assertEquals(3, servidor.tabla("reservacionesComedor").length());
    }

    @Test
    public void sinDiaNiHoraPideElegirlos() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_reservacion);
        // Saving with no day or hour chosen is answered only with a toast, and the table keeps its
        // three rows.
        pantalla(s).requireView().findViewById(R.id.btn_Guardar).performClick();
        esperar(() -> "Por favor seleccione una fecha y una hora.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, servidor.tabla("reservacionesComedor").length());
    }

    @Test
    public void misReservacionesMuestraFechaHoraYEstatus() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_reservacion);
        pantalla(s).requireView().findViewById(R.id.btn_Reservaciones).performClick();
        idle();
        // The first row is a reservation marked Asistió, so its cancel icon is INVISIBLE; the
        // second is Reservada and still shows the icon.
        RecyclerView r = misReservaciones(s, 2);
        assertEquals(java.util.Arrays.asList("Folio:", "1", "Fecha:", "14/12/2026", "Hora:", "13:00 a 14:00", "Estatus:", "Asistió"),
                textos(r.getChildAt(0)));
        assertEquals(View.INVISIBLE, r.getChildAt(0).findViewById(R.id.img_Cancel).getVisibility());
        assertTrue(textos(r.getChildAt(1)).containsAll(java.util.Arrays.asList("23/12/2026", "14:00 a 15:00", "Reservada")));
        assertEquals(View.VISIBLE, r.getChildAt(1).findViewById(R.id.img_Cancel).getVisibility());
    }

    @Test
    public void cancelarPideConfirmacionYCambiaElEstatus() throws Exception {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_reservacion);
        pantalla(s).requireView().findViewById(R.id.btn_Reservaciones).performClick();
        idle();
        RecyclerView r = misReservaciones(s, 2);
        // Tapping a row that cannot be cancelled just shows a toast.
        r.getChildAt(0).performClick();
        assertEquals("No es posible cancelar", ShadowToast.getTextOfLatestToast());

        r.getChildAt(1).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().startsWith("¿Estas seguro que deseas cancelar la reservación del día "));
        // The call is held before confirming so the test can check that the screen keeps working
        // while the cancel request is pending.
        CountDownLatch lento = servidor.retener("cancelarReservacion");
        // In this dialog the negative button is the one that carries out the cancellation.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // la pantalla no se detiene mientras el servidor cancela
        assertEquals("No es posible cancelar", ShadowToast.getTextOfLatestToast());
        // Releasing the latch lets the cancel reply through; the toast changes, and the server row
        // becomes Cancelada with blnPermiteCancelar set to the string false.
        lento.countDown();
        esperar(() -> "Reservación cancelada".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject fila = servidor.buscar("reservacionesComedor", "lngIdCitaComedor", "2");
        assertEquals("Cancelada", fila.getString("strEstatus"));
        assertEquals("false", fila.getString("blnPermiteCancelar"));
        // The list reloads by itself, still with two rows, and the cancelled one loses its cancel
        // icon.
        esperar(() -> r.getChildCount() == 2 && textos(r.getChildAt(1)).contains("Cancelada"));
        assertEquals(View.INVISIBLE, r.getChildAt(1).findViewById(R.id.img_Cancel).getVisibility());
    }

    @Test
    public void unaCancelacionQueElServidorNoGuardaNoSeDaPorHecha() throws Exception {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_reservacion);
        pantalla(s).requireView().findViewById(R.id.btn_Reservaciones).performClick();
        idle();
        RecyclerView r = misReservaciones(s, 2);
        // servidor.api swaps the cancelarReservacion handler for one that throws, so the server
        // fails the request.
        servidor.api("cancelarReservacion", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        r.getChildAt(1).performClick();
        // Toasts are reset after the confirmation dialog opens, so shownToastCount counts only
        // toasts raised by confirming.
        ShadowToast.reset();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        esperar(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("A ocurrido un error", ShadowToast.getTextOfLatestToast());
        // The row is still Reservada: a failed request must not be reported or stored as a
        // cancellation.
        assertEquals("Reservada", servidor.buscar("reservacionesComedor", "lngIdCitaComedor", "2").getString("strEstatus"));
    }
}
