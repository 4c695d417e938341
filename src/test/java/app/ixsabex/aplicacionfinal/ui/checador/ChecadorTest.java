/*
 * Drives the gate checker screens against the test backend. A scan is fed straight into the
 * fragment's decode callback, the ChecadorActivity it starts is built from the captured intent,
 * and the results are read from the server tables. siguiente pops the next started intent and
 * builds that activity. registrar waits for Registrar to enable and for the activity to finish,
 * and ultima reads the newest row. Many tests hold an endpoint with a latch from retener, check
 * that the screen did not wait for it, then count the latch down.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ixsabex.aplicacionfinal.ConBackend;

@RunWith(RobolectricTestRunner.class)
public class ChecadorTest extends ConBackend {
    /**
     * Every scanned text is this prefix followed by a code such as ALU1001QR, DOC1002QR or
     * NOEXISTE.
     */
    private static final String PREFIJO = "https://www.institucion.example/documentosoficiales/?q=";

    /** El checador abierto desde el menu lateral por el vigilante. */
    private ChecadorQRFragment abrirChecador(Sesion s) {
        // This menu option swaps a fragment inside Sesion instead of starting an activity, so
        // pantalla reads the fragment back and its type is asserted before the cast.
        abrir(s, R.id.nav_checador);
        Fragment f = pantalla(s);
        assertTrue(f instanceof ChecadorQRFragment);
        return (ChecadorQRFragment) f;
    }

    /** Un codigo leido por la camara: llega al DecodeCallback que registro la pantalla. */
    private static void escanear(ChecadorQRFragment f, String texto) throws Exception {
        // Two reflective hops are needed: first the fragment's private mCodeScanner, then that
        // scanner's private decodeCallback. A rename of either field makes this throw
        // NoSuchFieldException.
        Field campo = ChecadorQRFragment.class.getDeclaredField("mCodeScanner");
        campo.setAccessible(true);
        Field llamada = CodeScanner.class.getDeclaredField("decodeCallback");
        llamada.setAccessible(true);
        DecodeCallback callback = (DecodeCallback) llamada.get(campo.get(f));
        // onDecoded runs on the test thread. idle then runs whatever the callback posted, so the
        // toast, the result text and the started activity can be read afterwards.
        callback.onDecoded(new Result(texto, null, null, BarcodeFormat.QR_CODE));
        idle();
    }

    private static <T extends Activity> ActivityController<T> siguiente(Activity a, Class<T> clase) {
        // Each call pops one started intent from a, so every scan or button needs its own call. If
        // the wrong class was started, the assertion fails before anything is built.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup();
    }

    /** Toca Registrar en cuanto llegan los datos del QR y espera a que la consulta se cierre. */
    private static void registrar(ChecadorActivity checador) {
        View boton = checador.findViewById(R.id.buttonRegistrar);
        // Registrar enables only once the scanned person's data has loaded. Afterwards this helper
        // returns only after the activity is finishing, whether the save succeeded or failed.
        esperar(boton::isEnabled);
        boton.performClick();
        esperar(checador::isFinishing);
    }

    private static JSONObject ultima(JSONArray tabla) throws Exception {
        // Returns the newest row of the table. On an empty table index -1 is out of range, and
        // getJSONObject throws JSONException.
        return tabla.getJSONObject(tabla.length() - 1);
    }

    @Test
    public void escanearRegistraLaEntradaSubeElCupoYElMismoQrSaleComoSalida() throws Exception {
        Sesion s = entrar("admin", "admin123");
        ChecadorQRFragment f = abrirChecador(s);
        View raiz = f.requireView();
        Spinner puertas = raiz.findViewById(R.id.spinnerAccesosFisicos);
        Spinner tipos = raiz.findViewById(R.id.spinnerTiposAccesos);
        // Waits for all the asynchronous loads together: occupancy 1, two access types, two gates,
        // and 12 stored as the default gate in preferences.
        esperar(() -> "1".equals(texto(raiz, R.id.textCupoAutoContenido)) && tipos.getCount() == 2
                && puertas.getCount() == 2 && "12".equals(preferencias().getString("intIdAccesoFisicoArea", null)));
        assertEquals("1", texto(raiz, R.id.textCupoContenido));
        // Choosing the second gate must store 13 in preferences before the scan, which is why the
        // saved record later carries 13.
        puertas.setSelection(1);
        esperar(() -> "13".equals(preferencias().getString("intIdAccesoFisicoArea", null)));

        escanear(f, PREFIJO + "ALU1001QR");
        // The toast and the result text are already set after idle, before ChecadorActivity is
        // built.
        assertEquals("Escaneado con exito", ShadowToast.getTextOfLatestToast());
        assertEquals(PREFIJO + "ALU1001QR", texto(raiz, R.id.textQrResult));
        ChecadorActivity checador = siguiente(s, ChecadorActivity.class).get();
        View datos = checador.findViewById(android.R.id.content);
        // The data fields are checked only after Registrar enables, because ChecadorActivity loads
        // them itself after it starts.
        esperar(() -> datos.findViewById(R.id.buttonRegistrar).isEnabled());
        assertEquals("Ana López Ruiz", texto(datos, R.id.textViewNombreTexto));
        assertEquals("LORA050312MDFPZN08", texto(datos, R.id.textViewCurpTexto));
        assertEquals("Alumno", texto(datos, R.id.textViewTipoTexto));
        assertEquals("Estacionamiento norte", texto(datos, R.id.textViewTipoAccesoTexto));
        assertEquals("ESTUDIANTE", texto(datos, R.id.textViewEtiqueta));
        assertNotNull(((ImageView) checador.findViewById(R.id.imageFotoPersona)).getDrawable());
        // A person with no earlier entry gets Entrada preselected.
        assertEquals("Entrada", ((Spinner) checador.findViewById(R.id.spinnerTiposAccesos)).getSelectedItem());

        registrar(checador);
        assertEquals("El registro se guardó exitosamente.", ShadowToast.getTextOfLatestToast());
        // The newest access row records person 1001, Entrada, gate 13 chosen above and registering
        // person 1003, all read as strings.
        JSONObject registro = ultima(servidor.tabla("registrosAcceso"));
        assertEquals("1001", registro.getString("lngIdPersona"));
        assertEquals("Entrada", registro.getString("strTipoAcceso"));
        assertEquals("13", registro.getString("intIdAccesoFisicoArea"));
        assertEquals("1003", registro.getString("lngIdPersonaRegistroAcceso"));

        // Reopening the checador reloads the occupancy, which is now 2 after the entry, and the
        // same QR scanned again must preselect Salida.
        f = abrirChecador(s);
        View otra = f.requireView();
        esperar(() -> "2".equals(texto(otra, R.id.textCupoContenido)));
        escanear(f, PREFIJO + "ALU1001QR");
        Spinner tipo = siguiente(s, ChecadorActivity.class).get().findViewById(R.id.spinnerTiposAccesos);
        esperar(() -> "Salida".equals(tipo.getSelectedItem()));
    }

    @Test
    public void laConsultaDelQrYElRegistroNoDetienenLaPantalla() throws Exception {
        Sesion s = entrar("admin", "admin123");
        ChecadorQRFragment f = abrirChecador(s);
        // With the QR lookup held, ChecadorActivity is still built. It shows an empty name and a
        // disabled Registrar, so it does not block while waiting for the server.
        CountDownLatch consulta = servidor.retener("obtenerConsultaDocAccesoFisico");
        escanear(f, PREFIJO + "ALU1001QR");
        ChecadorActivity checador = siguiente(s, ChecadorActivity.class).get();
        View datos = checador.findViewById(android.R.id.content);
        View registrar = datos.findViewById(R.id.buttonRegistrar);
        assertEquals("", texto(datos, R.id.textViewNombreTexto));
        assertFalse(registrar.isEnabled());
        consulta.countDown();
        esperar(registrar::isEnabled);
        assertEquals("Ana López Ruiz", texto(datos, R.id.textViewNombreTexto));

        // The same holds for the save: after the click the activity must not finish until the held
        // save is released.
        CountDownLatch guardando = servidor.retener("guardarRegistroAcceso");
        registrar.performClick();
        assertFalse(checador.isFinishing());
        guardando.countDown();
        esperar(checador::isFinishing);
        assertEquals("El registro se guardó exitosamente.", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", ultima(servidor.tabla("registrosAcceso")).getString("lngIdPersona"));
    }

    @Test
    public void elChecadorSeAbreSinEsperarAlServidor() {
        Sesion s = entrar("admin", "admin123");
        // All three loads of the checador are held. The fragment must still open, without
        // occupancy 1 and with an empty gate list, until they are released.
        CountDownLatch cupo = servidor.retener("obtenerCupoActual");
        CountDownLatch tipos = servidor.retener("obtenerTiposAccesosFisicos");
        CountDownLatch puertas = servidor.retener("obtenerAccesosFisicos");
        View raiz = abrirChecador(s).requireView();
        Spinner lista = raiz.findViewById(R.id.spinnerAccesosFisicos);
        assertNotEquals("1", texto(raiz, R.id.textCupoContenido));
        assertEquals(0, lista.getCount());
        cupo.countDown();
        tipos.countDown();
        puertas.countDown();
        esperar(() -> "1".equals(texto(raiz, R.id.textCupoContenido)) && lista.getCount() == 2);
    }

    @Test
    public void quienNoTieneVehiculoSeRegistraComoNoDuenioAunqueElAnteriorLoFuera() throws Exception {
        Sesion s = entrar("admin", "admin123");
        escanear(abrirChecador(s), PREFIJO + "DOC1002QR");
        registrar(siguiente(s, ChecadorActivity.class).get());
        // The first person's record has blnEsDuenio true.
        assertEquals("true", ultima(servidor.tabla("registrosAcceso")).getString("blnEsDuenio"));

        escanear(abrirChecador(s), PREFIJO + "ALU1001QR");
        registrar(siguiente(s, ChecadorActivity.class).get());
        // The second person must be saved with false, so the owner flag is not carried over from
        // the previous scan.
        JSONObject registro = ultima(servidor.tabla("registrosAcceso"));
        assertEquals("1001", registro.getString("lngIdPersona"));
        assertEquals("false", registro.getString("blnEsDuenio"));
    }

    @Test
    public void unAccesoQueElServidorNoGuardaNoSeDaPorGuardado() throws Exception {
        // The save endpoint now throws, so the server side of the registration fails.
        servidor.api("guardarRegistroAcceso", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        Sesion s = entrar("admin", "admin123");
        escanear(abrirChecador(s), PREFIJO + "ALU1001QR");
        registrar(siguiente(s, ChecadorActivity.class).get());
        // registrar still returns because the activity finishes, but the toast must report the
        // failure rather than success.
        assertEquals("No se pudo guardar el registro.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unQrDesconocidoAvisaYCierraLaConsulta() throws Exception {
        Sesion s = entrar("admin", "admin123");
        // An unknown code still opens ChecadorActivity. The activity then closes itself and leaves
        // a not-found toast.
        escanear(abrirChecador(s), PREFIJO + "NOEXISTE");
        ChecadorActivity checador = siguiente(s, ChecadorActivity.class).get();
        esperar(checador::isFinishing);
        assertEquals("No se encontro el código, Qr invalido.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buscarVisitantesMuestraCoincidenciasYReenviaElPaseSoloDondeSePermite() throws Exception {
        Sesion s = entrar("admin", "admin123");
        abrirChecador(s).requireView().findViewById(R.id.buttonVisitantes).performClick();
        ChecadorActivityVisitantes v = siguiente(s, ChecadorActivityVisitantes.class).get();
        ((EditText) v.findViewById(R.id.textNombreContenido)).setText("jorge");
        ((EditText) v.findViewById(R.id.textApellidoPatContenido)).setText("Ramírez");
        // la pantalla no espera al servidor mientras busca
        CountDownLatch buscando = servidor.retener("obtenerVisitante");
        // While the search is held, the list has no adapter at all.
        v.findViewById(R.id.buttonBuscarVisitante).performClick();
        ListView lista = v.findViewById(R.id.Visitantes);
        assertNull(lista.getAdapter());
        buscando.countDown();
        esperar(() -> lista.getAdapter() != null);
        // Two visitors match the filters. Rows are built through the adapter's getView, which is
        // how their fields and buttons are reached.
        assertEquals(2, lista.getAdapter().getCount());
        View fila = lista.getAdapter().getView(0, null, lista);
        assertEquals("Jorge Ramírez Luna", texto(fila, R.id.textNombreVisitanteContenido));
        assertEquals("ACTIVO", texto(fila, R.id.textDsEstatusContenido));
        // With the resend held, the success toast must not show yet. After release the resend row
        // records visitor 3001.
        CountDownLatch lento = servidor.retener("reenviarCorreoVisitante");
        fila.findViewById(R.id.imageButtonReenviar).performClick();
        assertNotEquals("Se reenvio el correo exitosamente.", ShadowToast.getTextOfLatestToast());
        lento.countDown();
        esperar(() -> "Se reenvio el correo exitosamente.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3001", ultima(servidor.tabla("reenviosCorreoVisitante")).getString("lngIdVisitante"));

        // The second match's resend button must not reach the server: after idle the table still
        // has one row.
        lista.getAdapter().getView(1, null, lista).findViewById(R.id.imageButtonReenviar).performClick();
        idle();
        assertEquals(1, servidor.tabla("reenviosCorreoVisitante").length());

        // Si el servidor falla no se dice que se reenvio.
        servidor.api("reenviarCorreoVisitante", p -> {
            throw new IllegalStateException("sin correo");
        });
        // The same first row is reused, now against the failing endpoint.
        fila.findViewById(R.id.imageButtonReenviar).performClick();
        esperar(() -> "No se pudo reenviar el correo.".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) v.findViewById(R.id.textNombreContenido)).setText("Zoe");
        // A search with no match shows a toast and replaces the list with an empty adapter rather
        // than keeping the two earlier rows.
        v.findViewById(R.id.buttonBuscarVisitante).performClick();
        esperar(() -> "No se encontraron resultados".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lista.getAdapter().getCount());

        // Sin respuesta del servidor se avisa que no se pudo buscar, sin cerrar la app.
        servidor.detener();
        // With the server stopped, the search must end in a toast instead of an uncaught
        // exception.
        v.findViewById(R.id.buttonBuscarVisitante).performClick();
        esperar(() -> "No fue posible realizar la búsqueda".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nuevoVisitanteEgresadoConFotoSeGuardaYLaBusquedaLoEncuentra() throws Exception {
        Sesion s = entrar("admin", "admin123");
        ChecadorQRFragment f = abrirChecador(s);
        // The visitor types load asynchronously. The spinner is empty while the load is held and
        // has three entries after release.
        CountDownLatch lento = servidor.retener("obtenerTiposVisitante");
        f.requireView().findViewById(R.id.buttonNuevo).performClick();
        ActivityController<ChecadorAdapterNuevasVisitas> control = siguiente(s, ChecadorAdapterNuevasVisitas.class);
        ChecadorAdapterNuevasVisitas nueva = control.get();
        Spinner tipos = nueva.findViewById(R.id.spinnerTiposVisitantes);
        assertEquals(0, tipos.getCount());
        lento.countDown();
        esperar(() -> tipos.getCount() == 3);
        // The student id field stays hidden until Egresado, at position 2, is selected. After that
        // both its label and its field become visible.
        assertEquals(View.GONE, nueva.findViewById(R.id.textMatriculaContenido).getVisibility());
        tipos.setSelection(2);
        View matricula = nueva.findViewById(R.id.textMatricula);
        esperar(() -> matricula.getVisibility() == View.VISIBLE);
        assertEquals("Egresado", tipos.getSelectedItem());
        assertEquals(View.VISIBLE, nueva.findViewById(R.id.textMatriculaContenido).getVisibility());

        nueva.findViewById(R.id.btnTomarFoto).performClick();
        ChecadorFotoVisitante foto = siguiente(nueva, ChecadorFotoVisitante.class).get();
        // sin el permiso de la camara se pide antes de abrirla; negado, se avisa
        foto.findViewById(R.id.buttonTomarFoto).performClick();
        // The first permission request is denied and only warns. The second is granted and leads
        // to the camera intent.
        contestarPermisoCamara(foto, false);
        assertEquals("Se necesita el permiso de la cámara para tomar la foto.", ShadowToast.getTextOfLatestToast());
        foto.findViewById(R.id.buttonTomarFoto).performClick();
        contestarPermisoCamara(foto, true);
        ShadowActivity.IntentForResult camara = shadowOf(foto).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.intent.getAction());
        // The camera request is answered with a 60x60 red bitmap in the data extra, the thumbnail
        // form that ACTION_IMAGE_CAPTURE returns when no output uri is given.
        Bitmap tomada = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        tomada.eraseColor(Color.RED);
        shadowOf(foto).receiveResult(camara.intent, Activity.RESULT_OK, new Intent().putExtra("data", tomada));
        assertNotNull(((ImageView) foto.findViewById(R.id.imageFoto)).getDrawable());
        // Saving finishes the photo screen and stores 0 under switchFoto in preferences.
        foto.findViewById(R.id.GuardarFoto).performClick();
        assertTrue(foto.isFinishing());
        assertEquals("0", preferencias().getString("switchFoto", null));
        // Pausing and resuming the new-visit screen makes it pick up the photo saved by the other
        // activity, so the preview must then be visible with a drawable.
        control.pause().resume();
        ImageView vistaPrevia = nueva.findViewById(R.id.imageFoto);
        assertEquals(View.VISIBLE, vistaPrevia.getVisibility());
        assertNotNull(vistaPrevia.getDrawable());

        ((EditText) nueva.findViewById(R.id.textNombreContenido)).setText("Elena");
        ((EditText) nueva.findViewById(R.id.textApellidoPatContenido)).setText("Ruiz");
        ((EditText) nueva.findViewById(R.id.textApellidoMatContenido)).setText("Paz");
        ((EditText) nueva.findViewById(R.id.textCorreoContenido)).setText("elena.ruiz@correo.example");
        ((EditText) nueva.findViewById(R.id.textTelefonoContenido)).setText("5550001111");
        ((EditText) nueva.findViewById(R.id.textEdadContenido)).setText("29");
        ((EditText) nueva.findViewById(R.id.textMatriculaContenido)).setText("A0012345");
        // la pantalla no espera al servidor mientras guarda
        CountDownLatch guardando = servidor.retener("guardarRegistroAccesoVisitante");
        // With the save held, the screen must stay open until the latch is released.
        nueva.findViewById(R.id.guardarVisitante).performClick();
        assertFalse(nueva.isFinishing());
        guardando.countDown();
        esperar(nueva::isFinishing);
        assertEquals("El registro se guardó exitosamente.", ShadowToast.getTextOfLatestToast());
        // The stored name joins the three parts with spaces. The document photo must equal the
        // blobFotoQr preference, so the photo travels through preferences.
        JSONObject visitante = ultima(servidor.tabla("visitantes"));
        assertEquals("Elena Ruiz Paz", visitante.getString("strNbVisitante"));
        assertEquals("Egresado", visitante.getString("strDsTipo"));
        assertEquals("A0012345", visitante.getString("_strMatricula"));
        assertEquals(preferencias().getString("blobFotoQr", null), visitante.getString("_blobDocumentoVisitante"));

        f.requireView().findViewById(R.id.buttonVisitantes).performClick();
        ChecadorActivityVisitantes v = siguiente(s, ChecadorActivityVisitantes.class).get();
        ((EditText) v.findViewById(R.id.textApellidoPatContenido)).setText("ruiz");
        // The lower-case surname must still find the new visitor, and only that one.
        v.findViewById(R.id.buttonBuscarVisitante).performClick();
        ListView lista = v.findViewById(R.id.Visitantes);
        esperar(() -> lista.getAdapter() != null);
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals("Elena Ruiz Paz", texto(lista.getAdapter().getView(0, null, lista), R.id.textNombreVisitanteContenido));

        // El siguiente visitante, sin foto, no se guarda con la del anterior.
        f.requireView().findViewById(R.id.buttonNuevo).performClick();
        ChecadorAdapterNuevasVisitas otra = siguiente(s, ChecadorAdapterNuevasVisitas.class).get();
        ((EditText) otra.findViewById(R.id.textNombreContenido)).setText("Luis");
        otra.findViewById(R.id.guardarVisitante).performClick();
        esperar(otra::isFinishing);
        visitante = ultima(servidor.tabla("visitantes"));
        assertEquals("Luis", visitante.getString("_strNombre"));
        assertEquals("", visitante.getString("_blobDocumentoVisitante"));
    }

    @Test
    public void unVisitanteQueElServidorNoGuardaNoSeDaPorGuardado() {
        // With the visitor save failing, the new-visit screen must show the failure toast and stay
        // open so the data is not lost.
        servidor.api("guardarRegistroAccesoVisitante", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        Sesion s = entrar("admin", "admin123");
        abrirChecador(s).requireView().findViewById(R.id.buttonNuevo).performClick();
        ChecadorAdapterNuevasVisitas nueva = siguiente(s, ChecadorAdapterNuevasVisitas.class).get();
        ((EditText) nueva.findViewById(R.id.textNombreContenido)).setText("Luis");
        nueva.findViewById(R.id.guardarVisitante).performClick();
        esperar(() -> "No se pudo guardar el registro.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nueva.isFinishing());
    }
}
