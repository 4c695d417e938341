/*
 * Tests the event and summer school attendance screens, each opened from the side menu by the
 * admin account. Each test delivers scanned text straight to the screen's scanner callback, then
 * reads toasts, the vibration length and the server's attendance tables. abrirActividad checks
 * that the menu started the expected activity and builds it from that intent. eventoElegido then
 * waits for the events spinner and picks its first event. Latches from servidor.retener hold a
 * lookup, so a test can check that the screen has not answered yet before counting the latch down.
 */
package app.ixsabex.aplicacionfinal.ui.asistenciaEventos;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Spinner;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;
import app.ixsabex.aplicacionfinal.ui.asistenciaSOV.RegistroAsistenteSovActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ixsabex.aplicacionfinal.ConBackend;

/**
 * The servidor used in every test comes from ConBackend, and each test reads its tables, holds its
 * endpoints or replaces its APIs.
 */
@RunWith(RobolectricTestRunner.class)
public class AsistenciaQrTest extends ConBackend {
    /**
     * Every scanned text is this prefix followed by a code such as ALU1001QR or NOEXISTE. The
     * tests vary only the part after it.
     */
    private static final String PREFIJO = "https://www.universidad.example/documentosoficiales/?q=";

    /** La pantalla que abre la opcion del menu lateral (un destino de actividad). */
    private static <T extends Activity> T abrirActividad(int opcion, Class<T> clase) {
        Sesion s = entrar("admin", "admin123");
        abrir(s, opcion);
        Intent i = shadowOf(s).getNextStartedActivity();
        // The check fails if the menu option started a different screen. The activity is then
        // built from that same intent, so the extras it carries reach the screen.
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    /** Un codigo leido por la camara: llega al BarcodeCallback que la pantalla registro en su escaner. */
    private static void escanear(DecoratedBarcodeView escaner, String texto) throws Exception {
        // BarcodeView keeps the registered callback in its private field named callback. Reading
        // that field by reflection and calling barcodeResult delivers a result without any camera,
        // and a rename of the field makes this throw NoSuchFieldException.
        Field campo = BarcodeView.class.getDeclaredField("callback");
        campo.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) campo.get(escaner.getBarcodeView());
        // The Result carries no raw bytes or result points, and the BarcodeResult has no source
        // data, so only the text and the QR_CODE format reach the screen.
        callback.barcodeResult(new BarcodeResult(new Result(texto, null, null, BarcodeFormat.QR_CODE), null));
    }

    private static void esperarToast(String texto) {
        // Only the latest toast is compared. A wait for a text that is already showing passes at
        // once, so two waits in a row for the same text do not prove that a second toast appeared.
        esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static long vibracion() {
        // Returns the length in milliseconds of the last vibration recorded by the Robolectric
        // shadow. The first test uses it to tell the 400 after a registration from the 50 after a
        // rejection.
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static RegistroEventoActivity eventoElegido() {
        RegistroEventoActivity a = abrirActividad(R.id.nav_eventos, RegistroEventoActivity.class);
        Spinner eventos = a.findViewById(R.id.spnr_event);
        // The spinner fills asynchronously. Waiting for three entries, the placeholder plus two
        // events, keeps setSelection from acting on an adapter that is still empty.
        esperar(() -> eventos.getCount() == 3);
        idle();
        assertEquals("--Evento--", eventos.getItemAtPosition(0));
        // Position 1 is the first event after the placeholder. idle lets the selection listener
        // run before the selected name is checked.
        eventos.setSelection(1);
        idle();
        assertEquals("Congreso de Ingeniería 2026", eventos.getSelectedItem());
        return a;
    }

    @Test
    public void eventoRegistraLaAsistenciaYRechazaElMismoQrOtraVez() throws Exception {
        RegistroEventoActivity a = eventoElegido();
        DecoratedBarcodeView escaner = a.findViewById(R.id.qr_scanner);
        escanear(escaner, PREFIJO + "ALU1001QR");
        esperarToast("Asistencia registrada.");
        assertEquals(400, vibracion());
        // The first row ties event 501 to person 1001 with history 5001 and registering person
        // 1003. getString returns the text null for a JSON null as well, so the idHistorialLaboral
        // check passes for either form.
        JSONObject asistencia = servidor.tabla("asistenciasEvento").getJSONObject(0);
        assertEquals(501, asistencia.getInt("idEventoConstancia"));
        assertEquals("1001", asistencia.getString("idPersonaAsistencia"));
        assertEquals("5001", asistencia.getString("idHistorialAcademico"));
        assertEquals("null", asistencia.getString("idHistorialLaboral"));
        assertEquals("1003", asistencia.getString("idPersonaRegistroAsistencia"));
        assertEquals(13, a.getAccesoFisico());

        // Scanning the same code again must not add a row. The rejection toast, the 50 ms
        // vibration and a table length still equal to 1 are all checked.
        escanear(escaner, PREFIJO + "ALU1001QR");
        esperarToast("La persona ya tiene registrada su asistencia a este evento.");
        assertEquals(50, vibracion());
        assertEquals(1, servidor.tabla("asistenciasEvento").length());
    }

    @Test
    public void dosEventosConElMismoNombreRegistranLaAsistenciaAlElegido() throws Exception {
        // Gives the second event the same name as the first before the screen loads, so the two
        // spinner labels are identical. The stored row must still carry 501, the event at the
        // selected position 1.
        servidor.tabla("eventosAdmin").getJSONObject(1).put("strNbEventoConstancia", "Congreso de Ingeniería 2026");
        RegistroEventoActivity a = eventoElegido();
        escanear(a.findViewById(R.id.qr_scanner), PREFIJO + "ALU1001QR");
        esperarToast("Asistencia registrada.");
        assertEquals(501, servidor.tabla("asistenciasEvento").getJSONObject(0).getInt("idEventoConstancia"));
    }

    @Test
    public void eventoConQrDesconocidoDiceQrNoValido() throws Exception {
        RegistroEventoActivity a = eventoElegido();
        // La pantalla no se detiene mientras el servidor busca el QR.
        CountDownLatch lento = servidor.retener("obtenerConsultaDocAccesoFisico");
        escanear(a.findViewById(R.id.qr_scanner), PREFIJO + "NOEXISTE");
        // This is checked while the lookup is still held, so the scan call has returned and the
        // not-valid toast must not be showing yet.
        assertNotEquals("QR no válido", ShadowToast.getTextOfLatestToast());
        lento.countDown();
        esperarToast("QR no válido");
        // A rejected code leaves the attendance table empty.
        assertEquals(0, servidor.tabla("asistenciasEvento").length());
    }

    @Test
    public void elBotonDeLinternaLaEnciendeYLaApaga() {
        RegistroEventoActivity a = eventoElegido();
        DecoratedBarcodeView escaner = a.findViewById(R.id.qr_scanner);
        List<String> linterna = new ArrayList<>();
        // The listener records each torch change in the order it arrives.
        escaner.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                linterna.add("encendida");
            }

            @Override
            public void onTorchOff() {
                linterna.add("apagada");
            }
        });
        // The same button clicked twice must toggle the torch, giving exactly one on event
        // followed by one off event.
        a.findViewById(R.id.floatingTurnFlash).performClick();
        a.findViewById(R.id.floatingTurnFlash).performClick();
        assertEquals(List.of("encendida", "apagada"), linterna);
    }

    @Test
    public void escuelaDeVeranoRegistraAlAspiranteYRechazaOtroComprobante() throws Exception {
        // The summer school screen has its own menu option and its own scanner view,
        // qr_scannerSov.
        RegistroAsistenteSovActivity a = abrirActividad(R.id.nav_sov, RegistroAsistenteSovActivity.class);
        DecoratedBarcodeView escaner = a.findViewById(R.id.qr_scannerSov);
        escanear(escaner, PREFIJO + "SOV4001QR");
        esperarToast("Asistencia registrada.");
        JSONObject asistencia = servidor.tabla("asistenciasSov").getJSONObject(0);
        assertEquals("4001", asistencia.getString("idSolicitudIngreso"));
        assertEquals("1003", asistencia.getString("idPersonaRegistroAsistencia"));

        // A student code that the event screen accepts is rejected here as a voucher, and the
        // table keeps its single row.
        escanear(escaner, PREFIJO + "ALU1001QR");
        esperarToast("Comprobante inválido");
        assertEquals(1, servidor.tabla("asistenciasSov").length());
    }

    @Test
    public void escuelaDeVeranoNoSeDetieneMientrasElServidorBuscaElComprobante() throws Exception {
        RegistroAsistenteSovActivity a = abrirActividad(R.id.nav_sov, RegistroAsistenteSovActivity.class);
        // Same held-lookup check as for events: no not-valid toast may appear until the latch is
        // released.
        CountDownLatch lento = servidor.retener("obtenerConsultaDocAccesoFisico");
        escanear(a.findViewById(R.id.qr_scannerSov), PREFIJO + "NOEXISTE");
        assertNotEquals("QR no válido", ShadowToast.getTextOfLatestToast());
        lento.countDown();
        esperarToast("QR no válido");
    }
}
