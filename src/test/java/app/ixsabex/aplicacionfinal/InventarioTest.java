/*
 * Robolectric tests that drive the inventory screens as the admin user against the fake backend
 * from ConBackend. They cover choosing terrain, building and space, starting a capture,
 * registering codes by scan or keyboard, deleting records, taking an asset photo, finishing a
 * space and querying an asset. The helpers build on each other: elegirEspacio logs in and fills
 * the three spinners, capturar starts ContinuousCaptureActivity from the start button, and
 * registrar feeds a code to the scanner and waits for the dialog the server's answer produces.
 * Assertions read both the screens and the server's rows, so expected texts, ids and counts follow
 * the seeded data. Latches from servidor.retener hold back one service's reply to show the screen
 * keeps working while it waits.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ui.Inventario.Actualizacion_Inventario;
import app.ixsabex.aplicacionfinal.ui.Inventario.ConsultaBienActivity;
import app.ixsabex.aplicacionfinal.ui.Inventario.ContinuousCaptureActivity;
import app.ixsabex.aplicacionfinal.ui.Inventario.TomarFotoBienActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InventarioTest extends ConBackend {
    /**
     * Session activity set by elegirEspacio or by the test itself; capturar and the checks on
     * started activities read it, so it must be assigned first.
     */
    private Sesion sesion;

    /**
     * Robolectric's ShadowMediaPlayer needs media info for a data source before playing it, so
     * before each test a provider is set that answers for every source.
     */
    @Before
    public void prepararPitido() {
        // El pitido del lector (BeepManager) suena con un MediaPlayer: cualquier fuente es un sonido corto.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Entra como admin, abre Inventario y elige terreno, edificio y espacio por su texto. */
    private View elegirEspacio(String terreno, String edificio, String espacio) {
        // Every call logs in again and replaces the sesion field.
        sesion = entrar("admin", "admin123");
        abrir(sesion, R.id.nav_inventario);
        // Fails early if the inventory menu entry opened some other fragment.
        assertTrue(pantalla(sesion) instanceof Actualizacion_Inventario);
        View v = pantalla(sesion).requireView();
        // The order matters: the building options depend on the chosen terrain and the space
        // options on the building, and each elegir waits for its own options to arrive.
        elegir(v.findViewById(R.id.spnr_terreno_scan), terreno);
        elegir(v.findViewById(R.id.spnr_edificio_scan), edificio);
        elegir(v.findViewById(R.id.spnr_espacio_scan), espacio);
        return v;
    }

    /** Elige la opcion por su texto, esperando a que llegue del servidor. */
    private static void elegir(Spinner spinner, String texto) {
        // Polls until the option text shows up, because the spinners are filled from server
        // replies; the index is looked up again for setSelection, and idle lets the selection take
        // effect before the next step.
        esperar(() -> posicion(spinner, texto) >= 0);
        spinner.setSelection(posicion(spinner, texto));
        idle();
    }

    /**
     * Compares each item's toString with the text and returns the first match, or -1 when absent,
     * which keeps esperar polling. Example: with one initial item followed by "Campus Central",
     * the search returns 1.
     */
    private static int posicion(Spinner spinner, String texto) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(texto)) {
                return i;
            }
        }
        return -1;
    }

    /** Toca el boton de empezar/continuar y abre la pantalla de captura que este inicia. */
    private ContinuousCaptureActivity capturar(View v) {
        // The click starts the capture screen only after the server answers, so esperarActividad
        // waits for the started intent; Robolectric does not launch started activities, so the
        // activity is then built by hand from that intent.
        v.findViewById(R.id.btn_inic_scan).performClick();
        Intent intent = esperarActividad(sesion);
        assertEquals(ContinuousCaptureActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContinuousCaptureActivity.class, intent).setup().get();
    }

    /** Entrega al BarcodeCallback registrado en el lector un resultado hecho del texto. */
    private static void escanear(Activity a, int lector, String texto) throws Exception {
        DecoratedBarcodeView vista = a.findViewById(lector);
        // The listener the activity registered is kept in BarcodeView's private callback field, so
        // it is read by reflection and called directly with a CODE_39 result built from the text,
        // just as a decoded scan would be delivered.
        Field campo = BarcodeView.class.getDeclaredField("callback");
        campo.setAccessible(true);
        ((BarcodeCallback) campo.get(vista.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(texto, null, null, BarcodeFormat.CODE_39), null));
        idle();
    }

    /** Escanea en la captura y espera el dialogo con que contesta el servidor. */
    private static void registrar(ContinuousCaptureActivity captura, String texto) throws Exception {
        // Keeps the current dialog so the wait ends only when a different one appears; comparing
        // by identity stops an earlier dialog from passing for the server's answer.
        AlertDialog antes = dialogo();
        escanear(captura, R.id.barcode_scanner, texto);
        esperar(() -> dialogo() != antes);
    }

    /**
     * Latest dialog shown anywhere in the test; mensaje and tocar act on it, so they must run
     * right after the dialog in question appears.
     */
    private static AlertDialog dialogo() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String mensaje() {
        return shadowOf(dialogo()).getMessage().toString();
    }

    /**
     * Clicks a button of the latest dialog; idle then lets the click's callbacks and any dialog or
     * toast they raise run.
     */
    private static void tocar(int boton) {
        dialogo().getButton(boton).performClick();
        idle();
    }

    /** Los codigos de bien registrados en la actualizacion dada. */
    private String registrados(String idActualizacion) {
        // Walks every invDetalles row of the fake server and joins, in row order, the asset codes
        // whose _idActualizacion matches; trim drops the trailing space, so no match gives "".
        // Example: rows for BP0002, BP0001 and BP0004 give "BP0002 BP0001 BP0004".
        StringBuilder r = new StringBuilder();
        for (JSONObject d : servidor.filas("invDetalles")) {
            if (d.optString("_idActualizacion").equals(idActualizacion)) {
                r.append(d.optString("idBienPatrimonial")).append(' ');
            }
        }
        return r.toString().trim();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void elegirEspacioMuestraEmpezarOContinuarYElAvance() {
        // Aula 101 has no update yet, so the button reads Empezar and viewing the progress only
        // shows a toast; the lab has seeded progress with BP0003, so the button switches to
        // Continuar and the list shows one row.
        View v = elegirEspacio("Campus Central", "Edificio A", "Aula 101");
        Button comenzar = v.findViewById(R.id.btn_inic_scan);
        assertEquals("Empezar", comenzar.getText().toString());
        v.findViewById(R.id.btn_ver_avance).performClick();
        esperar(() -> "No existen registros".equals(ShadowToast.getTextOfLatestToast()));

        elegir(v.findViewById(R.id.spnr_espacio_scan), "Laboratorio de cómputo");
        esperar(() -> "Continuar".equals(comenzar.getText().toString()));
        v.findViewById(R.id.btn_ver_avance).performClick();
        RecyclerView lista = v.findViewById(R.id.recyclerViewInventario);
        esperar(() -> lista.getChildCount() == 1);
        assertTrue(textos(lista).containsAll(java.util.Arrays.asList("BP0003", "Computadora de escritorio Dell", "Eliminar")));

        // Moving to another building and space turns the button back to Empezar; for Biblioteca
        // the empty progress comes as a dialog naming the space, and the list is left with no
        // rows.
        elegir(v.findViewById(R.id.spnr_edificio_scan), "Edificio B");
        elegir(v.findViewById(R.id.spnr_espacio_scan), "Biblioteca");
        assertEquals("Empezar", comenzar.getText().toString());
        v.findViewById(R.id.btn_ver_avance).performClick();
        esperar(() -> dialogo() != null);
        assertEquals("Sin registros", shadowOf(dialogo()).getTitle().toString());
        assertEquals("Aún no se ha registrado ningún bien en Biblioteca", mensaje());
        assertEquals(0, lista.getChildCount());
    }

    @Test
    public void losTerrenosLleganSinDetenerLaPantalla() {
        // With the terrain reply held back, the spinner still has only its single initial item
        // right after opening; after release the terrains fill in, and position 0 stays taken by
        // that first item.
        CountDownLatch lento = servidor.retener("obtenerTerrenosAdmin");
        sesion = entrar("admin", "admin123");
        abrir(sesion, R.id.nav_inventario);
        Spinner terrenos = pantalla(sesion).requireView().findViewById(R.id.spnr_terreno_scan);
        assertEquals(1, terrenos.getCount());
        lento.countDown();
        esperar(() -> posicion(terrenos, "Campus Central") > 0);
    }

    @Test
    public void edificiosEspaciosYAvanceLleganSinDetenerLaPantalla() {
        sesion = entrar("admin", "admin123");
        abrir(sesion, R.id.nav_inventario);
        View v = pantalla(sesion).requireView();
        Spinner edificios = v.findViewById(R.id.spnr_edificio_scan);
        Spinner espacios = v.findViewById(R.id.spnr_espacio_scan);
        Button comenzar = v.findViewById(R.id.btn_inic_scan);

        // Each level's reply is held in turn: the next spinner keeps one item, or the button stays
        // Empezar, until the latch is released, which shows the screen was not blocked while
        // waiting.
        CountDownLatch lento = servidor.retener("obtenerEdificiosAdmin");
        elegir(v.findViewById(R.id.spnr_terreno_scan), "Campus Central");
        assertEquals(1, edificios.getCount());
        lento.countDown();
        lento = servidor.retener("obtenerEspaciosEdifAdmin");
        elegir(edificios, "Edificio A");
        assertEquals(1, espacios.getCount());
        lento.countDown();
        lento = servidor.retener("obtenerAvanceActualizacionInven");
        elegir(espacios, "Laboratorio de cómputo");
        assertEquals("Empezar", comenzar.getText().toString());
        lento.countDown();
        esperar(() -> "Continuar".equals(comenzar.getText().toString()));
    }

    @Test
    public void empezarYVerAvanceEsperanAlServidorSinDetenerLaPantalla() {
        View v = elegirEspacio("Campus Central", "Edificio A", "Laboratorio de cómputo");
        esperar(() -> "Continuar".equals(((Button) v.findViewById(R.id.btn_inic_scan)).getText().toString()));
        RecyclerView lista = v.findViewById(R.id.recyclerViewInventario);

        // With the progress reply held back, the list stays empty after the click; releasing it
        // brings in the one seeded row.
        CountDownLatch lento = servidor.retener("obtenerAvanceActualizacionInven");
        v.findViewById(R.id.btn_ver_avance).performClick();
        idle();
        assertEquals(0, lista.getChildCount());
        lento.countDown();
        esperar(() -> lista.getChildCount() == 1);

        // With iniRegActInventario held back no activity has been started yet; the capture screen
        // opens only once the server answers.
        lento = servidor.retener("iniRegActInventario");
        v.findViewById(R.id.btn_inic_scan).performClick();
        idle();
        assertNull(shadowOf(sesion).getNextStartedActivity());
        lento.countDown();
        assertEquals(ContinuousCaptureActivity.class.getName(), esperarActividad(sesion).getComponent().getClassName());
    }

    @Test
    public void capturarRegistraCodigosEscaneadosOTecleadosYOfreceEliminarLosRepetidos() throws Exception {
        // Starting a capture in Aula 101 leaves an update row for space 100 with the logged-in
        // login; its id then selects the codes registered during this test.
        ContinuousCaptureActivity captura = capturar(elegirEspacio("Campus Central", "Edificio A", "Aula 101"));
        JSONObject act = servidor.buscar("invActualizaciones", "_idEspacio", "100");
        String id = act.getString("idActualizacion");
        assertEquals("admin", act.getString("_login"));

        // A first scan of an asset with no photo offers "Tomar foto" on the negative button; the
        // positive button confirms and the code is stored.
        registrar(captura, "BP0002");
        assertEquals("Bien BP0002 registrado: Proyector Epson", mensaje());
        assertEquals("Tomar foto", dialogo().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tocar(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Código guardado", ShadowToast.getTextOfLatestToast());
        assertEquals("BP0002", registrados(id));

        // Un bien con foto la muestra en el dialogo, y el boton ofrece actualizarla. Con el servidor
        // lento, la pantalla no se detiene: el dialogo llega con la respuesta.
        CountDownLatch lento = servidor.retener("guardarBienActInv");
        ((EditText) captura.findViewById(R.id.codigoManual)).setText(" BP 0001 ");
        // The typed " BP 0001 " is registered as BP0001, so spaces are dropped before sending;
        // while the save reply is held back, the old dialog is still the latest one.
        AlertDialog antes = dialogo();
        captura.findViewById(R.id.agregarManual).performClick();
        idle();
        assertSame(antes, dialogo());
        lento.countDown();
        esperar(() -> dialogo() != antes);
        assertEquals("Bien BP0001 registrado: Escritorio de madera", mensaje());
        assertEquals("Actualizar foto", dialogo().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNotNull(((ImageView) dialogo().findViewById(R.id.imagenBien)).getDrawable());
        tocar(DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog clears the manual code field for the next entry.
        assertEquals("", ((EditText) captura.findViewById(R.id.codigoManual)).getText().toString());

        // BP0004 is not assigned to this space; it is still registered, and the message says so.
        registrar(captura, "BP0004");
        assertEquals("Bien BP0004 registrado: Silla ergonómica. No estaba asignado a este espacio", mensaje());
        tocar(DialogInterface.BUTTON_POSITIVE);

        // A repeated code asks whether to delete the record; the positive button keeps it, so all
        // three codes remain in the order they were registered.
        registrar(captura, "BP0002");
        assertEquals("El bien BP0002 ya está registrado en este espacio\n¿Desea eliminar el registro?", mensaje());
        tocar(DialogInterface.BUTTON_POSITIVE);
        assertEquals("BP0002 BP0001 BP0004", registrados(id));
    }

    @Test
    public void eliminarDesdeElAvancePideConfirmacion() {
        View v = elegirEspacio("Campus Central", "Edificio A", "Laboratorio de cómputo");
        v.findViewById(R.id.btn_ver_avance).performClick();
        RecyclerView lista = v.findViewById(R.id.recyclerViewInventario);
        esperar(() -> lista.getChildCount() == 1);
        // The row's delete button asks for confirmation: positive leaves the record of update 1 in
        // place, negative deletes it, shows a "Bien eliminado" dialog and empties the adapter.
        lista.getChildAt(0).findViewById(R.id.btnElimBien).performClick();
        idle();
        assertEquals("Se eliminará el registro BP0003", mensaje());
        tocar(DialogInterface.BUTTON_POSITIVE);
        assertEquals("BP0003", registrados("1"));

        lista.getChildAt(0).findViewById(R.id.btnElimBien).performClick();
        idle();
        tocar(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Bien eliminado", shadowOf(dialogo()).getTitle().toString());
        assertEquals("Registro eliminado", mensaje());
        assertEquals("", registrados("1"));
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    @Test
    public void eliminarDesdeLaCapturaUnCodigoYaRegistrado() throws Exception {
        ContinuousCaptureActivity captura = capturar(elegirEspacio("Campus Central", "Edificio A", "Laboratorio de cómputo"));
        // BP0003 is already recorded in the lab's update 1, so the scan brings the delete
        // question; here the negative button deletes, and a confirming dialog follows.
        registrar(captura, "BP0003");
        assertEquals("El bien BP0003 ya está registrado en este espacio\n¿Desea eliminar el registro?", mensaje());
        tocar(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Eliminar bien", shadowOf(dialogo()).getTitle().toString());
        assertEquals("Registro eliminado", mensaje());
        assertEquals("", registrados("1"));
    }

    @Test
    public void fotoDelBienSeTomaYSeGuardaParaElBien() throws Exception {
        ContinuousCaptureActivity captura = capturar(elegirEspacio("Campus Central", "Edificio A", "Aula 101"));
        registrar(captura, "BP0002");
        // On a fresh registration the negative button is "Tomar foto"; it starts
        // TomarFotoBienActivity with the asset code in the resultText extra.
        tocar(DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(captura).getNextStartedActivity();
        assertEquals(TomarFotoBienActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("BP0002", intent.getStringExtra("resultText"));

        // Cancelar cierra sin guardar nada.
        TomarFotoBienActivity foto = Robolectric.buildActivity(TomarFotoBienActivity.class, intent).setup().get();
        // Cancel finishes the activity without uploading, so the asset row still has no _foto.
        foto.findViewById(R.id.btn_cancelarFotoBien).performClick();
        assertTrue(foto.isFinishing());
        assertFalse(servidor.buscar("invBienes", "lngIdBienPatrimonial", "BP0002").has("_foto"));

        // A second instance from the same intent; taking a photo asks for camera permission,
        // granted here, and then starts the image capture intent.
        foto = Robolectric.buildActivity(TomarFotoBienActivity.class, intent).setup().get();
        foto.findViewById(R.id.btn_tomarFotoBien).performClick();
        contestarPermisoCamara(foto, true);
        ShadowActivity.IntentForResult camara = shadowOf(foto).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.intent.getAction());
        Bitmap tomada = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        tomada.eraseColor(Color.GREEN);
        // The camera result carries the bitmap in the data extra, and the screen shows that same
        // object.
        shadowOf(foto).receiveResult(camara.intent, Activity.RESULT_OK, new Intent().putExtra("data", tomada));
        assertSame(tomada, ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) foto.findViewById(R.id.imageViewBien)).getDrawable()).getBitmap());
        // la pantalla no espera al servidor mientras sube la foto
        CountDownLatch subiendo = servidor.retener("guardarFotoBienActInv");
        // While the upload reply is held back the activity is not finishing; after release it
        // toasts and finishes.
        foto.findViewById(R.id.btn_guardarFotoBien).performClick();
        assertFalse(foto.isFinishing());
        subiendo.countDown();
        TomarFotoBienActivity subida = foto;
        esperar(subida::isFinishing);
        assertEquals("Foto guardada", ShadowToast.getTextOfLatestToast());
        assertTrue(foto.isFinishing());
        // The asset row now holds a non-empty _foto.
        assertFalse(servidor.buscar("invBienes", "lngIdBienPatrimonial", "BP0002").optString("_foto").isEmpty());

        // Registrado de nuevo, el bien ya trae su foto.
        registrar(captura, "BP0002");
        // The repeated scan brings the delete question: negative deletes the record, positive
        // dismisses the confirmation, and the next scan registers the asset again, now with its
        // saved photo and "Actualizar foto".
        tocar(DialogInterface.BUTTON_NEGATIVE);
        tocar(DialogInterface.BUTTON_POSITIVE);
        registrar(captura, "BP0002");
        assertEquals("Actualizar foto", dialogo().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNotNull(((ImageView) dialogo().findViewById(R.id.imagenBien)).getDrawable());
    }

    @Test
    public void finalizarElEspacioPideConfirmacionYCierraLaActualizacion() {
        View v = elegirEspacio("Campus Central", "Edificio A", "Laboratorio de cómputo");
        ContinuousCaptureActivity captura = capturar(v);
        // Finishing asks for confirmation naming the space: positive leaves the update open,
        // negative closes it, toasts and finishes the capture.
        captura.findViewById(R.id.finalizar).performClick();
        idle();
        assertEquals("¿Esta seguro que desea finalizar la captura del espacio: Laboratorio de cómputo?", mensaje());
        tocar(DialogInterface.BUTTON_POSITIVE);
        assertFalse(servidor.buscar("invActualizaciones", "idActualizacion", "1").optBoolean("_cerrada"));

        captura.findViewById(R.id.finalizar).performClick();
        idle();
        tocar(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Area finalizada", ShadowToast.getTextOfLatestToast());
        assertTrue(captura.isFinishing());
        assertTrue(servidor.buscar("invActualizaciones", "idActualizacion", "1").optBoolean("_cerrada"));

        // Cerrada, el avance ya no deja eliminar lo registrado.
        v.findViewById(R.id.btn_ver_avance).performClick();
        // Once the update is closed, the progress row still lists the asset but hides its delete
        // button as INVISIBLE.
        RecyclerView lista = v.findViewById(R.id.recyclerViewInventario);
        esperar(() -> lista.getChildCount() == 1);
        assertEquals(View.INVISIBLE, lista.getChildAt(0).findViewById(R.id.btnElimBien).getVisibility());
    }

    @Test
    public void sinRespuestaDelServidorSeAvisaElErrorSinCerrarLaApp() throws Exception {
        View v = elegirEspacio("Campus Central", "Edificio A", "Aula 101");
        ContinuousCaptureActivity captura = capturar(v);
        // The query screen is built before the server stops, so every call after that fails; each
        // screen is expected to report its own toast message while the app keeps running.
        v.findViewById(R.id.floatingConsultar).performClick();
        ConsultaBienActivity consulta = Robolectric.buildActivity(ConsultaBienActivity.class,
                shadowOf(sesion).getNextStartedActivity()).setup().get();
        servidor.detener();

        v.findViewById(R.id.btn_inic_scan).performClick();
        esperar(() -> "No fue posible iniciar el registro".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) consulta.findViewById(R.id.codigoConsultaManual)).setText("BP0001");
        consulta.findViewById(R.id.consultarManual).performClick();
        esperar(() -> "No se pudo consultar el bien".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) captura.findViewById(R.id.codigoManual)).setText("BP0002");
        captura.findViewById(R.id.agregarManual).performClick();
        esperar(() -> "¡Ah ocurrido un error!\nIntente nuevamente.".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the finalize check cannot pass on the earlier toast, which carries the same
        // text as the manual add's error.
        ShadowToast.reset();
        captura.findViewById(R.id.finalizar).performClick();
        idle();
        tocar(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("¡Ah ocurrido un error!\nIntente nuevamente.", ShadowToast.getTextOfLatestToast());
        // Reopening the inventory screen now fails while loading terrains.
        abrir(sesion, R.id.nav_inventario);
        esperar(() -> "No fue posible obtener los terrenos".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void consultarUnBienMuestraDescripcionEstatusResguardantesYUbicacion() throws Exception {
        sesion = entrar("admin", "admin123");
        abrir(sesion, R.id.nav_inventario);
        pantalla(sesion).requireView().findViewById(R.id.floatingConsultar).performClick();
        Intent intent = shadowOf(sesion).getNextStartedActivity();
        assertEquals(ConsultaBienActivity.class.getName(), intent.getComponent().getClassName());
        ConsultaBienActivity consulta = Robolectric.buildActivity(ConsultaBienActivity.class, intent).setup().get();

        // A scan in the query screen fills the id, the category followed by the description, the
        // status, the custodian and the location sentence.
        escanear(consulta, R.id.zxing_barcode_scanner, "BP0001");
        esperar(() -> "BP0001".equals(text(consulta.getWindow().getDecorView(), R.id.tv_IdBien_info)));
        assertEquals("Mobiliario Escritorio de madera", text(consulta.getWindow().getDecorView(), R.id.tv_DsBien_info));
        assertEquals("Activo", text(consulta.getWindow().getDecorView(), R.id.tv_strNbEstatusBienPatrimonial_info));
        assertEquals("Luis Pérez Gómez", text(consulta.getWindow().getDecorView(), R.id.tv_Resguardante_info));
        assertEquals("Se encuentra en: Campus Central, en el edificio Edificio A, y el espacio Aula 101",
                text(consulta.getWindow().getDecorView(), R.id.tv_TerrEdifEsp_info));

        // Un bien sin espacio conserva el formato con guiones. Con el servidor lento, la pantalla
        // no se detiene: los campos quedan vacios hasta que llega la respuesta.
        CountDownLatch lento = servidor.retener("consultarBienAdmin");
        ((EditText) consulta.findViewById(R.id.codigoConsultaManual)).setText("BP0004");
        // While the query reply is held back the id field stays empty; BP0004 has no space, so the
        // location keeps only its separators.
        consulta.findViewById(R.id.consultarManual).performClick();
        idle();
        assertEquals("", text(consulta.getWindow().getDecorView(), R.id.tv_IdBien_info));
        lento.countDown();
        esperar(() -> "BP0004".equals(text(consulta.getWindow().getDecorView(), R.id.tv_IdBien_info)));
        assertEquals("En reparación", text(consulta.getWindow().getDecorView(), R.id.tv_strNbEstatusBienPatrimonial_info));
        assertEquals(" --  -- ", text(consulta.getWindow().getDecorView(), R.id.tv_TerrEdifEsp_info));
    }
}
