/*
 * Robolectric tests of the help-desk screens: the menu legend and video-call button, the
 * new-request form, and the "Mis tickets" bottom sheet with its search, sign and delete actions.
 * The helpers log in and open the menu, then locate the sheet among the nav host's child
 * fragments. They run a search by filling the filters and waiting for a new RecyclerView adapter,
 * and they collect the listed numbers by scrolling each row into view. Tests check both the
 * visible text and the records in the servidor fixture. Some hold a server call with retener to
 * show that the screen keeps responding while the call is pending.
 */
package app.ixsabex.aplicacionfinal.ui.mesaDeAyuda;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ixsabex.aplicacionfinal.ConBackend;

@RunWith(RobolectricTestRunner.class)
public class MesaAyudaTest extends ConBackend {

    /** Entra con el usuario y abre la mesa de ayuda desde el menu lateral. */
    private Sesion mesa(String usuario, String contrasena) {
        Sesion s = entrar(usuario, contrasena);
        abrir(s, R.id.nav_mesa_ayuda);
        assertTrue(pantalla(s) instanceof MesaAyudaFragment);
        return s;
    }

    /** Abre "Mis tickets" (la hoja inferior) y devuelve su vista. */
    private View misTickets(Sesion s) {
        // The sheet is found by scanning the nav host's child fragments for TicketListFragment; if
        // none is present the helper throws instead of returning some other view.
        s.findViewById(R.id.btn_1_consulta_tickets).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) s.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof TicketListFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no se abrio la lista de tickets");
    }

    /** Escribe los filtros, elige el estatus y toca Buscar; devuelve los numeros de ticket listados. */
    private List<String> buscar(View hoja, String numero, String texto, int estatus) {
        ((EditText) hoja.findViewById(R.id.edtxt_No_ticket)).setText(numero);
        ((EditText) hoja.findViewById(R.id.edtxt_descrip_ticket)).setText(texto);
        ((Spinner) hoja.findViewById(R.id.spnr_stat_ticket)).setSelection(estatus);
        // idle applies the filter and spinner changes before the old adapter is captured and the
        // search is run.
        idle();
        RecyclerView lista = hoja.findViewById(R.id.recyclerViewTicket);
        RecyclerView.Adapter<?> antes = lista.getAdapter();
        hoja.findViewById(R.id.BtnBuscarTicket).performClick();
        // The search counts as done when a different adapter instance is installed, so an
        // unchanged result count does not end the wait early.
        esperar(() -> lista.getAdapter() != antes);
        idle();
        List<String> r = new ArrayList<>();
        // Each position is scrolled into view before it is read, since RecyclerView only binds
        // holders for laid-out rows.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            r.add(texto(renglon(lista, i), R.id.txt_No_ticket));
        }
        return r;
    }

    /** El renglon de la posicion dada, desplazando la lista hasta el como lo haria el usuario. */
    private static View renglon(RecyclerView lista, int posicion) {
        lista.scrollToPosition(posicion);
        idle();
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // is why scrolling and idle come first.
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    /**
     * Scans every listed row in order and returns the first whose number matches; a missing number
     * fails the test with that number in the message.
     */
    private View fila(View hoja, String numero) {
        RecyclerView lista = hoja.findViewById(R.id.recyclerViewTicket);
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            View f = renglon(lista, i);
            if (texto(f, R.id.txt_No_ticket).equals(numero)) {
                return f;
            }
        }
        throw new AssertionError("no se lista " + numero);
    }

    @Test
    public void menuMuestraLaLeyendaYSinLaAppOfreceInstalarla() {
        Sesion s = mesa("alumno", "alumno123");
        TextView leyenda = s.findViewById(R.id.tv_leyenda);
        // The legend is filled in after the screen opens, so the test waits for non-empty text
        // before comparing it.
        esperar(() -> leyenda.getText().length() > 0);
        assertEquals("Conéctate por videollamada con la mesa de ayuda de lunes a viernes de 9:00 a 18:00 h.", leyenda.getText().toString());

        // For "alumno", without the external video-call app the button shows an install offer, and
        // the positive button starts an ACTION_VIEW intent for the store page.
        s.findViewById(R.id.btnImg_Telmex).performClick();
        AlertDialog oferta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Aplicación no instalada", shadowOf(oferta).getTitle().toString());
        assertTrue(shadowOf(oferta).getMessage().toString().endsWith("¿Deseas instalar la app?"));
        oferta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent tienda = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.metaswitch.cp.Telefonos_de_Mexico_7042&hl=es_MX", tienda.getDataString());
    }

    @Test
    public void sinVideoconferenciaPermitidaAvisaQueNoEstaDisponible() {
        // For "docente" the same button shows a "not available" dialog and starts no activity.
        Sesion s = mesa("docente", "docente123");
        TextView leyenda = s.findViewById(R.id.tv_leyenda);
        esperar(() -> leyenda.getText().length() > 0);
        s.findViewById(R.id.btnImg_Telmex).performClick();
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Videoconferencia no disponible", shadowOf(aviso).getTitle().toString());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void nuevoTicketSeGuardaYMuestraElMensajeDelServidor() throws Exception {
        Sesion s = mesa("alumno", "alumno123");
        // el formulario se abre sin esperar las categorias, y guardar no espera al servidor
        CountDownLatch lento = servidor.retener("obtenerCategoriasPeticiones");
        s.findViewById(R.id.btn_solicita_ticket).performClick();
        idle();
        assertTrue(pantalla(s) instanceof NewTicketFragment);
        Spinner categorias = s.findViewById(R.id.spnr_categoria1);
        assertEquals(1, categorias.getCount());
        lento.countDown();
        esperar(() -> categorias.getCount() == 5);
        assertEquals("--Seleccione--", categorias.getItemAtPosition(0));
        assertEquals("Red inalámbrica", categorias.getItemAtPosition(2));
        categorias.setSelection(2);
        idle();
        ((EditText) s.findViewById(R.id.editTextDescrip1)).setText("El laboratorio 3 no tiene internet");
        ((EditText) s.findViewById(R.id.editTextPhone1)).setText("5512345678");
        lento = servidor.retener("guardarTicket");
        // The latest dialog is kept so that assertSame shows that no result dialog appeared while
        // guardarTicket was held.
        AlertDialog antes = ShadowAlertDialog.getLatestAlertDialog();
        s.findViewById(R.id.btn_save1).performClick();
        idle();
        assertSame(antes, ShadowAlertDialog.getLatestAlertDialog());
        lento.countDown();
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != antes);

        AlertDialog exito = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ticket registrado", shadowOf(exito).getTitle().toString());
        assertEquals("Se registró el ticket T-0006. Te avisaremos cuando sea atendido.", shadowOf(exito).getMessage().toString());
        JSONObject t = servidor.buscar("tickets", "strNmTicket", "T-0006");
        assertEquals("El laboratorio 3 no tiene internet", t.getString("strDescripcion"));
        assertEquals("2", t.getString("_intIdCategoria"));
        assertEquals("5512345678", t.getString("_strNmTelefono"));
        assertEquals("1001", t.getString("_intIdPersona"));

        exito.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(pantalla(s) instanceof MesaAyudaFragment);
        // The new number T-0006 follows the five rows the fixture starts with, as the validation
        // test confirms, and the new request can be found right away from the sheet.
        assertEquals(Arrays.asList("T-0006"), buscar(misTickets(s), "T-0006", "", 0));
    }

    @Test
    public void elFormularioExigeDescripcionYTelefonoDeDiezDigitosYCancelarRegresa() {
        Sesion s = mesa("alumno", "alumno123");
        s.findViewById(R.id.btn_solicita_ticket).performClick();
        idle();
        Spinner categorias = s.findViewById(R.id.spnr_categoria1);
        esperar(() -> categorias.getCount() == 5);
        categorias.setSelection(1);
        idle();
        s.findViewById(R.id.btn_save1).performClick();
        // The description is checked first; with it filled in, a six-digit phone fails the
        // ten-digit rule, and the table still holds five rows, so nothing was saved.
        assertEquals("Escriba una descripción", ShadowToast.getTextOfLatestToast());

        ((EditText) s.findViewById(R.id.editTextDescrip1)).setText("No puedo imprimir");
        ((EditText) s.findViewById(R.id.editTextPhone1)).setText("551234");
        s.findViewById(R.id.btn_save1).performClick();
        assertEquals("Teléfono inválido", ShadowToast.getTextOfLatestToast());
        assertEquals(5, servidor.tabla("tickets").length());

        s.findViewById(R.id.btn_cancel1).performClick();
        idle();
        assertTrue(pantalla(s) instanceof MesaAyudaFragment);

        // sin servidor que conteste, el formulario avisa que no hay categorias en lugar de cerrar la app
        servidor.detener();
        s.findViewById(R.id.btn_solicita_ticket).performClick();
        esperar(() -> "No se pudieron cargar las categorías".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((Spinner) s.findViewById(R.id.spnr_categoria1)).getCount());
    }

    @Test
    public void misTicketsSeFiltranPorEstatusNumeroYTexto() {
        View hoja = misTickets(mesa("alumno", "alumno123"));
        // Status 0 lists all four of this user's requests; a resolved row shows its release date
        // while an unreleased one shows "No liberado".
        assertEquals(Arrays.asList("T-0001", "T-0002", "T-0003", "T-0004"), buscar(hoja, "", "", 0));
        View resuelto = fila(hoja, "T-0003");
        assertEquals("Resuelto", texto(resuelto, R.id.txt_estatusTicket));
        assertEquals("12/11/2026", texto(resuelto, R.id.txt_liberado));
        assertEquals("No liberado", texto(fila(hoja, "T-0001"), R.id.txt_liberado));

        // Status 3 lists only the resolved request, the number filter matches the partial "0002",
        // and a text with no match gives an empty list plus a toast.
        assertEquals(Arrays.asList("T-0003"), buscar(hoja, "", "", 3));
        assertEquals(Arrays.asList("T-0002"), buscar(hoja, "0002", "", 0));
        assertEquals(Arrays.asList("T-0001"), buscar(hoja, "", "correo", 0));
        assertEquals(Arrays.asList(), buscar(hoja, "", "impresora", 0));
        assertEquals("No se encontraron tickets de ayuda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firmarUnTicketResueltoLoCierraYQuitaElBoton() throws Exception {
        View hoja = misTickets(mesa("alumno", "alumno123"));
        buscar(hoja, "", "", 3);
        View fila = fila(hoja, "T-0003");
        assertEquals(View.VISIBLE, fila.findViewById(R.id.imgFirmarTxt).getVisibility());

        // sin evaluacion no se firma
        fila.findViewById(R.id.imgFirmarTxt).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Elija una calificación", ShadowToast.getTextOfLatestToast());
        assertEquals("3", servidor.buscar("tickets", "strNmTicket", "T-0003").getString("_intStPeticiones"));

        fila.findViewById(R.id.imgFirmarTxt).performClick();
        idle();
        AlertDialog firma = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Firmar ticket", shadowOf(firma).getTitle().toString());
        Spinner evaluacion = firma.findViewById(R.id.spinnerCalificar);
        Spinner satisfaccion = firma.findViewById(R.id.spinnerSatisfaccionn);
        assertEquals("Excelente", evaluacion.getItemAtPosition(1));
        assertEquals("Satisfecho", satisfaccion.getItemAtPosition(2));
        evaluacion.setSelection(1);
        satisfaccion.setSelection(2);
        idle();
        ((EditText) firma.findViewById(R.id.editTextObserv)).setText("Muy rápido");
        // In this dialog the negative button submits; the status then goes from "3" to "4", the
        // chosen spinner positions are stored as ids "1" and "2", and the row turns to Cerrado
        // with its sign button hidden.
        firma.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals("El número de ticket T-0003 fue firmado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JSONObject t = servidor.buscar("tickets", "strNmTicket", "T-0003");
        assertEquals("4", t.getString("_intStPeticiones"));
        assertEquals("1", t.getString("_idEvaluacionServicio"));
        assertEquals("2", t.getString("_intIdGradoSatisfaccion"));
        assertEquals("Muy rápido", t.getString("_strObservaciones"));
        assertEquals("Cerrado", texto(fila, R.id.txt_estatusTicket));
        assertEquals(View.INVISIBLE, fila.findViewById(R.id.imgFirmarTxt).getVisibility());

        // Searching again rebuilds the row from server data and the sign button stays hidden, so
        // the change is not only in the old row view.
        buscar(hoja, "T-0003", "", 0);
        assertEquals(View.INVISIBLE, fila(hoja, "T-0003").findViewById(R.id.imgFirmarTxt).getVisibility());
    }

    @Test
    public void eliminarUnTicketPideConfirmacionYYaNoSeEncuentra() {
        View hoja = misTickets(mesa("alumno", "alumno123"));
        buscar(hoja, "", "", 0);
        // The resolved request offers no delete button.
        assertEquals(View.INVISIBLE, fila(hoja, "T-0003").findViewById(R.id.imgEliminarTxt).getVisibility());

        fila(hoja, "T-0001").findViewById(R.id.imgEliminarTxt).performClick();
        AlertDialog confirmacion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Estas seguro que deseas eliminar el ticket T-0001?", shadowOf(confirmacion).getMessage().toString());
        // In the delete confirmation the positive button leaves the record in place; the negative
        // button is the one that deletes it.
        confirmacion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(servidor.buscar("tickets", "strNmTicket", "T-0001"));

        fila(hoja, "T-0001").findViewById(R.id.imgEliminarTxt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Ticket eliminado", ShadowToast.getTextOfLatestToast());
        // The adapter drops to three rows in place, without a new search, and the record is gone
        // from the fixture.
        assertEquals(3, ((RecyclerView) hoja.findViewById(R.id.recyclerViewTicket)).getAdapter().getItemCount());
        assertNull(servidor.buscar("tickets", "strNmTicket", "T-0001"));

        assertEquals(Arrays.asList(), buscar(hoja, "T-0001", "", 0));
        assertEquals("No se encontraron tickets de ayuda", ShadowToast.getTextOfLatestToast());
    }
}
