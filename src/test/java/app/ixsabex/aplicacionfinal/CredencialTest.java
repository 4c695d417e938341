/*
 * Robolectric tests for the virtual ID cards of students, of teachers and of users who are both,
 * reached from the navigation menu and from the dynamic Credencial shortcut. leerQR decodes the QR
 * bitmap on screen with ZXing so the encoded text can be compared, and abrirAccesoDirecto checks
 * the single shortcut and launches CredencialVirtual with its last intent. The tests cover which
 * menu entries each role sees, the auto-advancing carousel, the dialogs shown with no card, no
 * session or no server, and that the card screens neither wait for nor crash on a late reply.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import java.util.concurrent.CountDownLatch;

import com.google.android.material.navigation.NavigationView;

import app.ixsabex.aplicacionfinal.ui.credencialVirtual.CredencialAlumnoFragment;
import app.ixsabex.aplicacionfinal.ui.credencialVirtual.CredencialDocenteFragment;
import app.ixsabex.aplicacionfinal.ui.credencialVirtual.CredencialVirtual;
import app.ixsabex.aplicacionfinal.ui.credencialVirtual.ViewPagerCredencialActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CredencialTest extends ConBackend {

    /** El texto que guarda la imagen QR del ImageView. */
    private static String leerQR(ImageView v) throws Exception {
        // The drawable must be a BitmapDrawable, otherwise the cast throws.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // One int per pixel, row after row; a 300 by 300 bitmap gives 90000 entries, read with a
        // stride equal to the width.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader; if no QR code is
        // found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** La actividad que abre el acceso directo "Credencial": la ultima de sus intenciones. */
    private static CredencialVirtual abrirAccesoDirecto() {
        // The shortcut list is read from the system ShortcutManager, and exactly one, labelled
        // Credencial, is required.
        List<ShortcutInfo> atajos = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, atajos.size());
        assertEquals("Credencial", atajos.get(0).getShortLabel().toString());
        // The shortcut carries a stack of intents whose first opens Sesion; the last one, index
        // length - 1 (1 when there are two), is used to build CredencialVirtual, so that activity
        // receives its extras.
        Intent[] intenciones = atajos.get(0).getIntents();
        assertEquals(Sesion.class.getName(), intenciones[0].getComponent().getClassName());
        return Robolectric.buildActivity(CredencialVirtual.class, intenciones[intenciones.length - 1]).setup().get();
    }

    @Test
    public void alumnoVeSuCredencialConFotoYQR() throws Exception {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.grp_credencialGeneral);
        Fragment f = pantalla(s);
        assertTrue(f instanceof CredencialAlumnoFragment);
        View v = f.requireView();
        // Card data is loaded from the server after the view exists, so the name is waited for
        // before any field is read.
        esperar(() -> texto(v, R.id.nameAlumno).length() > 0);
        assertEquals("Ana López Ruiz", texto(v, R.id.nameAlumno));
        assertEquals("Ingeniería en Sistemas Computacionales", texto(v, R.id.programAlumno));
        assertNotNull(((ImageView) v.findViewById(R.id.avatarFotoAlumno)).getDrawable());
        // The QR is decoded from its bitmap, so the check covers what a scanner would read, not
        // only a stored string.
        assertEquals("CREDENCIAL-ALUMNO-1001-5001", leerQR(v.findViewById(R.id.QRImageAlumno)));
    }

    @Test
    public void docenteVeSuCredencialConFacultad() throws Exception {
        Sesion s = entrar("docente", "docente123");
        // A teacher sees the Credencial docente menu entry.
        assertTrue(menuVisible(s).contains("Credencial docente"));
        abrir(s, R.id.nav_credencial_docente);
        Fragment f = pantalla(s);
        assertTrue(f instanceof CredencialDocenteFragment);
        View v = f.requireView();
        esperar(() -> texto(v, R.id.nameDocente).length() > 0);
        assertEquals("Carlos Méndez Soto", texto(v, R.id.nameDocente));
        assertEquals("Facultad de Ingeniería", texto(v, R.id.programDocente));
        assertNotNull(((ImageView) v.findViewById(R.id.avatarFotoDocente)).getDrawable());
        assertEquals("CREDENCIAL-DOCENTE-1002-7002", leerQR(v.findViewById(R.id.QRImageDocente)));
    }

    @Test
    public void quienTieneAmbasCredencialesLasVeEnElCarrusel() throws Exception {
        Sesion s = entrar("mixto", "mixto123");
        Menu menu = ((NavigationView) s.findViewById(R.id.nav_view)).getMenu();
        // A user with both roles gets only the carousel entry; both single-card entries are
        // hidden.
        assertTrue(menu.findItem(R.id.nav_credencial_pager).isVisible());
        assertFalse(menu.findItem(R.id.grp_credencialGeneral).isVisible());
        assertFalse(menu.findItem(R.id.nav_credencial_docente).isVisible());
        abrir(s, R.id.nav_credencial_pager);
        // This entry starts a separate activity instead of swapping a fragment, so the test takes
        // the started intent and builds ViewPagerCredencialActivity from it.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(ViewPagerCredencialActivity.class.getName(), i.getComponent().getClassName());
        ViewPagerCredencialActivity pager = Robolectric.buildActivity(ViewPagerCredencialActivity.class, i).setup().get();
        View v = pager.getWindow().getDecorView();
        // el carrusel pasa solo a la credencial de docente y vuelve a la de alumno
        esperar(() -> pager.findViewById(R.id.next).getVisibility() == View.INVISIBLE);
        // Fields are read from the whole window's view tree, so each card's fields are found by
        // their own ids.
        assertEquals("Luis Ortiz Peña", texto(v, R.id.nameDocente));
        assertEquals("Facultad de Ciencias", texto(v, R.id.programDocente));
        assertEquals("CREDENCIAL-DOCENTE-1004-7004", leerQR(pager.findViewById(R.id.QRImageDocente)));
        esperar(() -> pager.findViewById(R.id.previus).getVisibility() == View.INVISIBLE);
        assertEquals("Luis Ortiz Peña", texto(v, R.id.nameAlumno));
        assertEquals("Maestría en Ciencias de Datos", texto(v, R.id.programAlumno));
        assertEquals("CREDENCIAL-ALUMNO-1004-5004", leerQR(pager.findViewById(R.id.QRImageAlumno)));
    }

    @Test
    public void elAccesoDirectoAbreLaCredencialDelTipoDelUsuario() throws Exception {
        entrar("alumno", "alumno123");
        CredencialVirtual c = abrirAccesoDirecto();
        View v = c.getWindow().getDecorView();
        esperar(() -> texto(v, R.id.txtNombreUsuario).length() > 0);
        // The role label must be exactly this multi-line text.
        assertEquals("E\nS\nT\nUD\nI\nANT\nE", texto(v, R.id.rolX));
        assertEquals("Ana López Ruiz", texto(v, R.id.txtNombreUsuario));
        assertEquals("Ingeniería en Sistemas Computacionales", texto(v, R.id.txtProgramaUsuario));
        assertNotNull(((ImageView) c.findViewById(R.id.fotoUsuario)).getDrawable());
        assertEquals("CREDENCIAL-ALUMNO-1001-5001", leerQR(c.findViewById(R.id.imagenQR)));
    }

    @Test
    public void elAccesoDirectoSinHistorialLaboralEsDeAlumnoYSinNingunHistorialNoEsDeNadie() throws Exception {
        entrar("alumno", "alumno123");
        // With idHistorialLaboral removed from the preferences the shortcut still gives a student
        // card, since the academic history remains.
        preferencias().edit().remove("idHistorialLaboral").apply();
        CredencialVirtual c = abrirAccesoDirecto();
        // alumno is a separate effectively final copy because c is reassigned below and the lambda
        // could not capture it.
        CredencialVirtual alumno = c;
        esperar(() -> texto(alumno.getWindow().getDecorView(), R.id.txtNombreUsuario).length() > 0);
        assertEquals("E\nS\nT\nUD\nI\nANT\nE", texto(c.getWindow().getDecorView(), R.id.rolX));
        assertEquals("CREDENCIAL-ALUMNO-1001-5001", leerQR(c.findViewById(R.id.imagenQR)));

        // With both history ids set to 0 no role applies: rolX stays empty and a dialog reports
        // that there is no valid card.
        preferencias().edit().putString("HistorialAcademico", "0").putString("idHistorialLaboral", "0").apply();
        c = abrirAccesoDirecto();
        assertEquals("", texto(c.getWindow().getDecorView(), R.id.rolX));
        esperar(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("No cuenta con credencial vigente",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void sinCredencialAvisaEnElMenuYEnElAccesoDirecto() {
        // admin has no student card, so the general card entry shows the Sin credencial dialog.
        Sesion s = entrar("admin", "admin123");
        abrir(s, R.id.grp_credencialGeneral);
        esperar(() -> ShadowAlertDialog.getLatestDialog() != null);
        ShadowAlertDialog aviso = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("Sin credencial", aviso.getTitle().toString());
        assertEquals("No cuenta con credencial de alumno vigente", aviso.getMessage().toString());

        // el personal pide la credencial de docente (tipo 1): tampoco tiene; aceptar regresa
        CredencialVirtual c = abrirAccesoDirecto();
        assertEquals("D OCE\nNTE", texto(c.getWindow().getDecorView(), R.id.rolX));
        // The menu's dialog may still be the latest one, so the wait is for a dialog carrying the
        // shortcut's message.
        esperar(() -> "No cuenta con credencial vigente".equals(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()));
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No cuenta con credencial vigente", shadowOf(dialogo).getMessage().toString());
        // Accepting the dialog finishes the card activity.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(c.isFinishing());
    }

    @Test
    public void laCredencialSeMuestraSinDetenerLaPantallaMientrasElServidorContesta() {
        Sesion s = entrar("docente", "docente123");
        // While obtenerDatosCredencial is held the name stays empty, showing that the fragment is
        // displayed before the data arrives.
        CountDownLatch lento = servidor.retener("obtenerDatosCredencial");
        abrir(s, R.id.nav_credencial_docente);
        View v = pantalla(s).requireView();
        assertEquals("", texto(v, R.id.nameDocente));
        lento.countDown();
        esperar(() -> texto(v, R.id.nameDocente).length() > 0);

        // retener is called again for the shortcut, since the first latch was already released.
        lento = servidor.retener("obtenerDatosCredencial");
        View atajo = abrirAccesoDirecto().getWindow().getDecorView();
        assertEquals("", texto(atajo, R.id.txtNombreUsuario));
        lento.countDown();
        esperar(() -> "Carlos Méndez Soto".equals(texto(atajo, R.id.txtNombreUsuario)));
    }

    @Test
    public void salirAntesDeQueLlegueLaCredencialNoRompeLaApp() {
        Sesion s = entrar("alumno", "alumno123");
        CountDownLatch lento = servidor.retener("obtenerDatosCredencial");
        Throwable[] fallo = new Throwable[1];
        // The default uncaught handler is replaced to catch any exception raised when the late
        // reply reaches a screen already left; the finally restores it so later tests keep the
        // usual handler.
        Thread.UncaughtExceptionHandler antes = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fallo[0] = e);
        try {
            abrir(s, R.id.grp_credencialGeneral);
            // Moving to the main menu before releasing the reply means the card fragment is no
            // longer shown when the data arrives.
            abrir(s, R.id.nav_menu_principal);
            lento.countDown();
            idle();
            // A second idle runs work posted during the first one.
            idle();
            assertNull(fallo[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(antes);
        }
    }

    @Test
    public void sinRespuestaDelServidorLaCredencialAvisaElErrorSinCerrarLaApp() {
        Sesion s = entrar("mixto", "mixto123");
        abrir(s, R.id.nav_credencial_pager);
        // The intent is taken before the server stops, so the carousel can still be built
        // afterwards.
        Intent i = shadowOf(s).getNextStartedActivity();
        servidor.detener();
        Robolectric.buildActivity(ViewPagerCredencialActivity.class, i).setup();
        abrirAccesoDirecto();
        // la de alumno y la de docente del carrusel, y la del acceso directo
        esperar(() -> ShadowDialog.getShownDialogs().size() == 3);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertEquals("Ocurrió un error, intente mas tarde", shadowOf((AlertDialog) d).getMessage().toString());
        }
    }

    @Test
    public void elAccesoDirectoSinSesionPideIniciarla() {
        abrirSesion();
        CredencialVirtual c = abrirAccesoDirecto();
        // The dialog is read at once, without waiting, so it must already be shown by the time
        // setup returns.
        ShadowAlertDialog aviso = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("No has iniciado sesión", aviso.getTitle().toString());
        assertEquals("", texto(c.getWindow().getDecorView(), R.id.txtNombreUsuario));
    }
}
