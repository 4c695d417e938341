/*
 * Robolectric tests of the student payment screens against the fake backend from ConBackend:
 * account status per period, receipts, building and sending a charge, clearing concepts, the
 * tuition month check, and the other payments fragment. The helpers build on each other:
 * pagoConPeriodo opens "Realizar pago" and selects a period, agregar picks a concept, an optional
 * start month and year, enters a quantity and adds it, and renglon draws list rows through the
 * adapter to read their texts and backgrounds. Results are checked both on screen and in the
 * server's rows, so counts and amounts follow the seeded data. Latches from servidor.retener hold
 * replies back to show the screens keep running.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ui.pagoElectronico.PagoWebView;
import app.ixsabex.aplicacionfinal.ui.pagoselectronicos.PagosElectronicosFragment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagosTest extends ConBackend {

    /**
     * Expects a plain ColorDrawable; a view with no background or with another drawable makes this
     * throw.
     */
    private static int fondo(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** El renglon dado de la lista, dibujado por su adaptador. */
    private static View renglon(ListView l, int i) {
        // A null convertView makes the adapter inflate a fresh row, so rows can be read even
        // though the ListView never laid them out.
        return l.getAdapter().getView(i, null, l);
    }

    /** Abre "Realizar pago" y elige el periodo AGOSTO-DICIEMBRE 2026; devuelve la pantalla con sus conceptos. */
    private static View pagoConPeriodo(Sesion s) {
        abrir(s, R.id.nav_realizar_pago);
        View v = pantalla(s).requireView();
        Spinner periodos = v.findViewById(R.id.spnr_Periodos);
        // Waits for three periods, selects index 1, then waits for three concepts, since the
        // concepts are loaded for the chosen period.
        esperar(() -> periodos.getAdapter() != null && periodos.getAdapter().getCount() == 3);
        periodos.setSelection(1);
        Spinner conceptos = v.findViewById(R.id.spnr_Conceptos);
        esperar(() -> conceptos.getAdapter() != null && conceptos.getAdapter().getCount() == 3);
        return v;
    }

    /** Elige el concepto (posicion del spinner), escribe la cantidad y toca "Agregar concepto". */
    private static void agregar(View v, int concepto, String cantidad, int mes, int anio) {
        Spinner conceptos = v.findViewById(R.id.spnr_Conceptos);
        conceptos.setSelection(concepto);
        idle();
        // A negative month skips the month and year spinners for concepts that are not tuition;
        // otherwise it waits until they are visible and have adapters before selecting positions.
        if (mes >= 0) {
            Spinner meses = v.findViewById(R.id.spnr_Mes);
            Spinner anios = v.findViewById(R.id.spnr_Anio);
            esperar(() -> meses.getVisibility() == View.VISIBLE && meses.getAdapter() != null && anios.getAdapter() != null);
            meses.setSelection(mes);
            anios.setSelection(anio);
            idle();
        }
        ((EditText) v.findViewById(R.id.editTxt_Cantidad)).setText(cantidad);
        v.findViewById(R.id.btn_AgregarConcepto).performClick();
        idle();
    }

    @Test
    public void estadoDeCuentaMuestraConceptosYPagosMensualesPorPeriodo() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_pagos);
        View v = pantalla(s).requireView();
        ListView lista = v.findViewById(R.id.listPeriodos);
        // Waits until the adapter holds all 17 seeded rows before reading any of them.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 17);

        assertEquals("1", texto(v, R.id.canIns));
        assertEquals("2", texto(v, R.id.canReins));
        assertEquals("1", texto(v, R.id.canPaReins));
        assertEquals("1", texto(v, R.id.canPaCreden));
        // The reinscription summary row uses the same color as the unpaid NOVIEMBRE row, and the
        // credential row the green used for month row 4.
        assertEquals(Color.parseColor("#eacccc"), fondo(v.findViewById(R.id.rowReinscripcion)));
        assertEquals(Color.parseColor("#99cc99"), fondo(v.findViewById(R.id.rowCredencial)));

        // Row 0 is the first period's header and row 1 the column titles; the next period's header
        // sits at row 8.
        assertEquals("AGOSTO-DICIEMBRE 2026", texto(renglon(lista, 0), R.id.FirstText));
        assertEquals(Arrays.asList("Mes", "Pago"), textos(renglon(lista, 1)));
        View noviembre = renglon(lista, 5);
        assertEquals(Arrays.asList("NOVIEMBRE", "Falta de pago"), textos(noviembre));
        assertEquals(Color.parseColor("#eacccc"), fondo(noviembre.findViewById(R.id.FirstText)));
        assertEquals(Color.parseColor("#99cc99"), fondo(renglon(lista, 4).findViewById(R.id.strMateriaReal)));
        assertEquals("ENERO-JUNIO 2026", texto(renglon(lista, 8), R.id.FirstText));
    }

    @Test
    public void misPagosMuestraLosRecibosDelAlumno() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_mis_pagos);
        ListView lista = pantalla(s).requireView().findViewById(R.id.lstdetallesPagos);
        esperar(() -> lista.getAdapter() != null);
        assertEquals(2, lista.getAdapter().getCount());

        View pagado = renglon(lista, 0);
        assertEquals("301", texto(pagado, R.id.lngIdPago));
        assertEquals("Reinscripción", texto(pagado, R.id.strConceptos));
        assertEquals("$2,500.00", texto(pagado, R.id.montoPago));
        assertEquals("07/08/2026", texto(pagado, R.id.strFcPago));
        assertEquals("Banco del Centro", texto(pagado, R.id.strBanco));
        assertEquals("Pagado", texto(pagado, R.id.strEstatus));
        // A paid receipt gets the green background; a pending one has an empty bank and no
        // background at all.
        assertEquals(Color.parseColor("#99cc99"), fondo(pagado));

        View pendiente = renglon(lista, 1);
        assertEquals("", texto(pendiente, R.id.strBanco));
        assertEquals("Pendiente de pago", texto(pendiente, R.id.strEstatus));
        assertNull(pendiente.getBackground());
    }

    @Test
    public void realizarPagoEnviaElCargoYAbreLaPaginaDelBanco() throws Exception {
        // Un precio con centavos llega igual al total y a cada concepto.
        servidor.buscar("conceptosPagos", "lngIdConceptoPago", "5").put("monto", "150.5").put("montoConFormato", "$150.50");
        Sesion s = entrar("alumno", "alumno123");
        View v = pagoConPeriodo(s);
        Button pagar = v.findViewById(R.id.btn_GenerarPago);
        assertFalse(pagar.isEnabled());

        // Two tuitions at $1,250.00 starting at month index 8 and year index 1 (AGOSTO 2026) give
        // 2500.0; one credential at 150.5 then brings the total to 2650.5 and the count to 2.
        agregar(v, 1, "2", 8, 1);
        assertEquals("2500.0", texto(v, R.id.txt_TotalConceptosContenido));
        agregar(v, 0, "1", -1, -1);
        assertEquals("2650.5", texto(v, R.id.txt_TotalConceptosContenido));
        assertEquals("2", texto(v, R.id.txt_NoConceptos));
        ListView lista = v.findViewById(R.id.listView_Conceptos);
        assertEquals(Arrays.asList("Concepto", "Colegiaturas $1,250.00", "Cantidad", "2", "Monto", "2500.0", "AGOSTO", "2026"),
                textos(renglon(lista, 0)));
        assertTrue(pagar.isEnabled());
        // Elegir de nuevo Colegiaturas no repite los meses ni los años.
        Spinner meses = v.findViewById(R.id.spnr_Mes);
        Spinner anios = v.findViewById(R.id.spnr_Anio);
        ((Spinner) v.findViewById(R.id.spnr_Conceptos)).setSelection(1);
        esperar(() -> meses.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(13, 3), Arrays.asList(meses.getCount(), anios.getCount()));

        // The charge reaches the server as payment 303 with the student period, period id, total
        // 2650.5 and both concepts, and afterwards the screen's total drops back to "0".
        pagar.performClick();
        Intent i = esperarActividad(s);
        assertEquals(PagoWebView.class.getName(), i.getComponent().getClassName());
        JSONObject cargo = servidor.buscar("pagosAlumno", "lngIdPago", "303");
        assertEquals("9002", cargo.getString("_intIdAlumnoPeriodo"));
        assertEquals("20262", cargo.getString("_strIdPeriodo"));
        assertEquals(2650.5, cargo.getDouble("_totalDeposito"), 0.001);
        JSONArray conceptos = cargo.getJSONArray("_lstConceptos");
        assertEquals(2, conceptos.length());
        JSONObject colegiatura = conceptos.getJSONObject(0);
        assertEquals(2, colegiatura.getInt("lngIdConceptoPago"));
        assertTrue(colegiatura.getBoolean("blnEscolegiatura"));
        assertEquals(8, colegiatura.getInt("intMesInicio"));
        assertEquals(2026, colegiatura.getInt("intAnioInicio"));
        assertEquals(2500, colegiatura.getInt("montoTotal"));
        JSONObject credencial = conceptos.getJSONObject(1);
        assertEquals("Credencial $150.50", credencial.getString("strDescripcion"));
        assertEquals(150.5, credencial.getDouble("monto"), 0.001);
        assertEquals(150.5, credencial.getDouble("montoTotal"), 0.001);
        assertEquals("Pendiente de pago", cargo.getString("strEstatus"));
        idle();
        assertEquals("0", texto(v, R.id.txt_TotalConceptosContenido));

        // The bank page loads in a WebView at the _url stored with the charge, with JavaScript
        // enabled.
        PagoWebView web = Robolectric.buildActivity(PagoWebView.class, i).setup().get();
        WebView pagina = web.findViewById(R.id.webViewPago);
        assertEquals(cargo.getString("_url"), shadowOf(pagina).getLastLoadedUrl());
        assertTrue(pagina.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void limpiarPideConfirmacionYDejaElPagoDeshabilitado() {
        Sesion s = entrar("alumno", "alumno123");
        View v = pagoConPeriodo(s);
        agregar(v, 0, "1", -1, -1);
        assertEquals("1", texto(v, R.id.txt_NoConceptos));

        // Negative keeps the concepts; positive clears the list, count and total and disables both
        // buttons.
        v.findViewById(R.id.btn_LimpiarConceptos).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("¿Deseas quitar todos los conceptos agregados?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("1", texto(v, R.id.txt_NoConceptos));

        v.findViewById(R.id.btn_LimpiarConceptos).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", texto(v, R.id.txt_NoConceptos));
        assertEquals("0", texto(v, R.id.txt_TotalConceptosContenido));
        assertEquals(0, ((ListView) v.findViewById(R.id.listView_Conceptos)).getAdapter().getCount());
        assertFalse(v.findViewById(R.id.btn_GenerarPago).isEnabled());
        assertFalse(v.findViewById(R.id.btn_LimpiarConceptos).isEnabled());
    }

    @Test
    public void colegiaturaSinMesYAnioNoSeAgrega() {
        Sesion s = entrar("alumno", "alumno123");
        View v = pagoConPeriodo(s);
        // Tuition with month and year left at index 0 is rejected with a toast, and nothing is
        // added.
        agregar(v, 1, "1", 0, 0);
        assertEquals("Selecciona el mes y año inicial", ShadowToast.getTextOfLatestToast());
        assertEquals("0", texto(v, R.id.txt_NoConceptos));
        assertFalse(v.findViewById(R.id.btn_GenerarPago).isEnabled());
    }

    @Test
    public void salirAntesDeQueLleguenLosPeriodosNoRompeLaApp() {
        Sesion s = entrar("alumno", "alumno123");
        CountDownLatch lento = servidor.retener("obtenerPeriodosAlumno");
        // A temporary default handler catches, in fallo, any exception thrown after leaving the
        // screen; finally puts the previous handler back so later tests are not affected.
        Throwable[] fallo = new Throwable[1];
        Thread.UncaughtExceptionHandler antes = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fallo[0] = e);
        try {
            abrir(s, R.id.nav_realizar_pago);
            abrir(s, R.id.nav_menu_principal);
            // The period reply arrives once the screen is gone; two idle passes let its delivery
            // and any work it schedules run.
            lento.countDown();
            idle();
            idle();
            assertNull(fallo[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(antes);
        }
    }

    @Test
    public void laPantallaAnteriorDePagosNoSeDetieneAlAbrirNiAlCambiarDePeriodoOConcepto() {
        Sesion s = entrar("alumno", "alumno123");
        CountDownLatch lento = servidor.retener("obtenerPeriodosAlumno");
        // The fragment is added straight to the activity content; with periods held back its
        // spinner has no adapter, and after release it shows two periods with AGOSTO-DICIEMBRE
        // 2026 selected and three concepts.
        PagosElectronicosFragment f = new PagosElectronicosFragment();
        s.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Spinner periodos = f.requireView().findViewById(R.id.spinnerPeriodos);
        Spinner conceptos = f.requireView().findViewById(R.id.spinnerConceptos);
        assertNull(periodos.getAdapter());
        lento.countDown();
        esperar(() -> conceptos.getAdapter() != null && conceptos.getCount() == 3);
        assertEquals(Arrays.asList(2, "AGOSTO-DICIEMBRE 2026"), Arrays.asList(periodos.getCount(), periodos.getSelectedItem()));

        View meses = f.requireView().findViewById(R.id.relmes);
        // With the months reply held back, the month section stays GONE until it arrives.
        lento = servidor.retener("obtenerMesesPagos");
        conceptos.setSelection(1);
        idle();
        assertEquals(View.GONE, meses.getVisibility());
        lento.countDown();
        esperar(() -> meses.getVisibility() == View.VISIBLE);

        // With the concepts reply held back, the old three stay; after release the new period has
        // two, the credential at $150.00 first.
        lento = servidor.retener("obtenerConceptosPagos");
        periodos.setSelection(1);
        idle();
        assertEquals(3, conceptos.getCount());
        lento.countDown();
        esperar(() -> conceptos.getCount() == 2);
        assertEquals("Credencial ($150.00)", conceptos.getItemAtPosition(0));
    }

    @Test
    public void elAvisoDePrivacidadAbreElDocumento() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_realizar_pago);
        pantalla(s).requireView().findViewById(R.id.btn_AvisoPrivacidad).performClick();
        idle();
        // Accepting the privacy notice starts an ACTION_VIEW intent for the PDF under
        // Global.servicio.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Aviso de privacidad", shadowOf(d).getTitle().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Global.servicio + "/SIIA/resources/documentos/AVISO%20DE%20PRIVACIDAD%20INTEGRAL.pdf", i.getDataString());
    }
}
