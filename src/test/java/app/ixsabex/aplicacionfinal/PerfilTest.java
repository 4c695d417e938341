/*
 * Robolectric tests for the profile screen and the photo activity it opens, run against the
 * backend that ConBackend exposes as servidor. Each test logs in with entrar and opens the profile
 * through perfil(), which waits until email, name and photo have loaded. The test then compares
 * what the views show with the rows that servidor.buscar returns. The edit-data tests reach the
 * dialog through the fragment manager. The photo tests rebuild FotoPerfil from the intent the
 * profile started, and feed it camera or gallery results through shadows. The failure cases swap a
 * backend api for one that throws.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ixsabex.aplicacionfinal.ui.perfil.FotoPerfil;
import app.ixsabex.aplicacionfinal.ui.perfil.PerfilFragment;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerfilTest extends ConBackend {

    /** Abre el perfil desde el menu lateral y espera a que lleguen datos y foto. */
    private PerfilFragment perfil(Sesion s) {
        abrir(s, R.id.nav_perfil);
        PerfilFragment p = (PerfilFragment) pantalla(s);
        // The test waits for all three because they arrive asynchronously. Returning earlier would
        // let callers read empty texts, and bytesFoto would fail on a null drawable.
        esperar(() -> texto(s, R.id.txtCorreoContenido).length() > 0 && texto(s, R.id.nombrePerfilContenido).length() > 0
                && ((ImageView) s.findViewById(R.id.imageFoto)).getDrawable() != null);
        return p;
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and an NPE if the view is not in
     * the current layout.
     */
    private static String texto(Sesion s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    /** Los bytes de los que salio la foto del perfil (decodificada y luego escalada). */
    private static byte[] bytesFoto(Sesion s) {
        // The ImageView holds a scaled copy. Its shadow links it to the bitmap it was scaled from,
        // and that bitmap's shadow keeps the bytes it was decoded from.
        Bitmap escalada = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.imageFoto)).getDrawable()).getBitmap();
        // Comparing these bytes with the stored ones proves which photo was loaded, whatever the
        // scaling did to the pixels.
        return shadowOf(shadowOf(escalada).getCreatedFromBitmap()).getCreatedFromBytes();
    }

    /** Los bytes de la fotografia que guarda el stand-in para la persona. */
    private byte[] bytesGuardados(String persona) {
        // The stored value is a data URI, and only the part after the first comma is Base64. For
        // "data:image/jpeg;base64,AAAA", indexOf gives the comma and the substring is "AAAA". With
        // no comma, -1 + 1 = 0 and the whole string is decoded.
        String uri = servidor.buscar("fotografias", "_lngIdPersona", persona).optString("fotografia");
        return Base64.decode(uri.substring(uri.indexOf(",") + 1), Base64.DEFAULT);
    }

    private AlertDialog dialogo(PerfilFragment p) {
        // The edit dialog is shown as a DialogFragment under this tag. If it is not showing, d is
        // null and the next line throws.
        DialogFragment d = (DialogFragment) p.getParentFragmentManager().findFragmentByTag("MyProgressDialog");
        return (AlertDialog) d.getDialog();
    }

    @Test
    public void elPerfilMuestraNombreCorreoTelefonoYFoto() {
        // Person "1001" is the one the alumno login stores as Persona, so the photo row below is
        // hers.
        Sesion s = entrar("alumno", "alumno123");
        perfil(s);
        assertEquals("Ana López Ruiz", texto(s, R.id.nombrePerfilContenido));
        assertEquals("ana.lopez@campus.example", texto(s, R.id.txtCorreoContenido));
        assertEquals("5512345678", texto(s, R.id.txtTelefonoContenido));
        // This checks the content, not just that some image is present: the bytes behind the
        // displayed bitmap must equal the stored row's payload.
        assertArrayEquals(bytesGuardados("1001"), bytesFoto(s));
        // pb3 must be hidden once the data has arrived; perfil() has already waited for that.
        assertEquals(View.GONE, s.findViewById(R.id.pb3).getVisibility());
        // a la alumna se le permite cambiar la foto; el periodo queda para FotoPerfil
        assertEquals(View.VISIBLE, s.findViewById(R.id.buttonEditarFoto).getVisibility());
        // The assertion runs only after the profile has loaded, so the period is expected in the
        // preferences at that point.
        assertEquals("AGOSTO-DICIEMBRE 2026", preferencias().getString("strPeriodo", null));
    }

    @Test
    public void sinPermisoNoSeOfreceCambiarLaFoto() {
        // The docente account lacks the permission for photos, so its profile hides the edit
        // button while still loading its own data.
        Sesion s = entrar("docente", "docente123");
        perfil(s);
        assertEquals("carlos.mendez@campus.example", texto(s, R.id.txtCorreoContenido));
        assertEquals(View.GONE, s.findViewById(R.id.buttonEditarFoto).getVisibility());
    }

    @Test
    public void elDialogoRechazaCorreoMalFormadoYTelefonoQueNoEsDeDiezDigitos() {
        Sesion s = entrar("alumno", "alumno123");
        PerfilFragment p = perfil(s);
        s.findViewById(R.id.buttonEditarDatos).performClick();
        idle();
        AlertDialog d = dialogo(p);
        Button guardar = d.getButton(DialogInterface.BUTTON_POSITIVE);
        EditText correo = d.findViewById(R.id.editTextCorreo);
        EditText telefono = d.findViewById(R.id.editTextTelefono);
        assertEquals("ana.lopez@campus.example", correo.getText().toString());
        // The dialog opens with the current valid email, yet saving starts disabled. It only
        // enables once a field is edited into a valid state.
        assertFalse(guardar.isEnabled());

        // "ana.lopez@campus" has no dot in the domain, so the field gets the error text and saving
        // stays off.
        correo.setText("ana.lopez@campus");
        assertEquals("El email no es valido.", correo.getError().toString());
        assertFalse(guardar.isEnabled());

        correo.setText("ana@campus.example");
        assertTrue(guardar.isEnabled());
        // Nine digits instead of ten: saving turns off again even though the email is now valid,
        // so both fields must pass together.
        telefono.setText("551234567");
        assertFalse(guardar.isEnabled());
        assertNotNull(telefono.getError());

        // Save was never pressed, so the server row must still hold the original email and phone.
        assertEquals("ana.lopez@campus.example", servidor.buscar("datosPersona", "_strLogin", "alumno").optString("dscorreo"));
        assertEquals("5512345678", servidor.buscar("datosPersona", "_strLogin", "alumno").optString("lngNmTelefono"));
    }

    @Test
    public void losDatosNuevosSeGuardanYSeVenAlVolverAlPerfil() {
        Sesion s = entrar("alumno", "alumno123");
        PerfilFragment p = perfil(s);
        s.findViewById(R.id.buttonEditarDatos).performClick();
        idle();
        AlertDialog d = dialogo(p);
        ((EditText) d.findViewById(R.id.editTextCorreo)).setText("ana.ruiz@correo.example");
        ((EditText) d.findViewById(R.id.editTextTelefono)).setText("5598765432");
        // The click goes through the dialog's positive button. idle() then lets the request and
        // its callbacks run on the main looper.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Datos modificados correctamente.", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        // The new values are checked in three places: the stored row, the open profile, and a
        // freshly loaded profile.
        JSONObject fila = servidor.buscar("datosPersona", "_strLogin", "alumno");
        assertEquals("ana.ruiz@correo.example", fila.optString("dscorreo"));
        assertEquals("5598765432", fila.optString("lngNmTelefono"));
        assertEquals("ana.ruiz@correo.example", texto(s, R.id.txtCorreoContenido));

        // Navigating away and back makes the profile read from the server again, so the values
        // below come from storage, not from views left on screen.
        abrir(s, R.id.nav_menu_principal);
        perfil(s);
        assertEquals("ana.ruiz@correo.example", texto(s, R.id.txtCorreoContenido));
        assertEquals("5598765432", texto(s, R.id.txtTelefonoContenido));
    }

    @Test
    public void siElServidorNoGuardaLosDatosAvisaYElPerfilNoCambia() {
        // The update api now throws, so the app takes its failure path instead of saving.
        servidor.api("actualizarDatosPersona", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        Sesion s = entrar("alumno", "alumno123");
        PerfilFragment p = perfil(s);
        s.findViewById(R.id.buttonEditarDatos).performClick();
        idle();
        AlertDialog d = dialogo(p);
        ((EditText) d.findViewById(R.id.editTextCorreo)).setText("ana.ruiz@correo.example");
        // The toast is reset so the wait below stops on the failure message, not on an earlier
        // toast.
        ShadowToast.reset();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No se pudieron modificar sus datos, intentelo mas tarde.", ShadowToast.getTextOfLatestToast());
        // The typed email must not reach the profile view when the server failed.
        assertEquals("ana.lopez@campus.example", texto(s, R.id.txtCorreoContenido));
    }

    /** Abre FotoPerfil desde la tarjeta del perfil. */
    private FotoPerfil abrirFotoPerfil(Sesion s) {
        perfil(s);
        s.findViewById(R.id.buttonEditarFoto).performClick();
        idle();
        // The profile starts FotoPerfil with an intent, captured here instead of being launched.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(FotoPerfil.class.getName(), i.getComponent().getClassName());
        // The activity is built from the same intent so that any extras the profile put in it
        // reach FotoPerfil.
        return Robolectric.buildActivity(FotoPerfil.class, i).setup().get();
    }

    @Test
    public void laFotoTomadaSeGuardaYElPerfilLaMuestraAlAbrirseDeNuevo() {
        Sesion s = entrar("alumno", "alumno123");
        FotoPerfil f = abrirFotoPerfil(s);
        assertEquals("Fotografía del periodo AGOSTO-DICIEMBRE 2026", ((TextView) f.findViewById(R.id.foto)).getText().toString());
        // Saving is disabled while no photo has been taken or chosen.
        assertFalse(f.findViewById(R.id.GuardarFoto).isEnabled());

        // The permission is granted before the tap, and the next line expects the capture intent
        // to have been started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        f.findViewById(R.id.buttonTomarFoto).performClick();
        Intent camara = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // A blank 120x160 bitmap is returned in the "data" extra, which is where
        // ACTION_IMAGE_CAPTURE puts its thumbnail.
        Bitmap tomada = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        shadowOf(f).receiveResult(camara, Activity.RESULT_OK, new Intent().putExtra("data", tomada));
        // assertSame shows that the preview uses the very bitmap from the result, not a copy.
        assertSame(tomada, ((BitmapDrawable) ((ImageView) f.findViewById(R.id.imageFoto)).getDrawable()).getBitmap());

        // The previous bytes are kept to prove later that the stored photo actually changed.
        byte[] anterior = bytesGuardados("1001");
        // la pantalla no espera al servidor mientras sube la foto
        CountDownLatch subiendo = servidor.retener("guardarFotografia");
        f.findViewById(R.id.GuardarFoto).performClick();
        // The click has returned while the upload is still held by the latch, so the activity has
        // not finished yet.
        assertFalse(f.isFinishing());
        subiendo.countDown();
        // Once the latch is released, the activity finishes on its own after a successful save.
        esperar(f::isFinishing);
        assertEquals("Fotografía guardada correctamente.", ShadowToast.getTextOfLatestToast());
        // The new photo is stored as a JPEG data URI, which is the format bytesGuardados strips
        // back to raw bytes.
        assertTrue(servidor.buscar("fotografias", "_lngIdPersona", "1001").optString("fotografia").startsWith("data:image/jpeg;base64,"));
        assertFalse(java.util.Arrays.equals(anterior, bytesGuardados("1001")));

        abrir(s, R.id.nav_menu_principal);
        perfil(s);
        // The reopened profile must show the newly uploaded bytes.
        assertArrayEquals(bytesGuardados("1001"), bytesFoto(s));
    }

    @Test
    public void laFotoSePuedeElegirDeLaGaleriaYSiNoSeGuardaLaPantallaSigue() {
        Sesion s = entrar("alumno", "alumno123");
        FotoPerfil f = abrirFotoPerfil(s);
        f.findViewById(R.id.Galeria).performClick();
        Intent galeria = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeria.getAction());

        // An arbitrary content URI is used; the app only reads it through the content resolver.
        Uri elegida = Uri.parse("content://media/external/images/media/42");
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAFCAIAAADtz9qMAAAAF0lEQVR42mNgqDiBQOic//8ZIAiDA0cAlRIddQ45Z7YAAAAASUVORK5CYII=", Base64.DEFAULT);
        // The shadow resolver returns these PNG bytes when the app opens the URI, so no real media
        // store is needed.
        shadowOf(f.getContentResolver()).registerInputStream(elegida, new ByteArrayInputStream(png));
        shadowOf(f).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(elegida));
        Bitmap vista = ((BitmapDrawable) ((ImageView) f.findViewById(R.id.imageFoto)).getDrawable()).getBitmap();
        // The preview bitmap was decoded from a stream, which shows the image came through the
        // resolver and not through the camera path.
        assertNotNull(shadowOf(vista).getCreatedFromStream());

        // si el servicio no la guarda, se avisa y la pantalla sigue abierta para intentarlo de nuevo
        servidor.api("guardarFotografia", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        ShadowToast.reset();
        // The save runs in the background, so the test waits for the toast instead of asserting
        // right after idle.
        f.findViewById(R.id.GuardarFoto).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No se pudo guardar la fotografía, intentelo mas tarde.", ShadowToast.getTextOfLatestToast());
        // Unlike the success case, the activity stays open and the chosen photo can be sent again.
        assertFalse(f.isFinishing());
    }
}
