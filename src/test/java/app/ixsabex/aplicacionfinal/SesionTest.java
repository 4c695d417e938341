/*
 * Robolectric tests for startup and the session flow. They cover the splash handing over to
 * Sesion, login through Sesion and through the older MainActivity, menu contents per privilege,
 * back navigation, rejected saved credentials, the password eye button, wrong credentials and
 * logout confirmation. Logins go through entrar, abrirSesion and teclearLogin, and results are
 * read from the shared preferences via preferencias(). A latch from servidor.retener holds
 * inicioSesion so the tests can check that nothing is stored before the reply arrives. The static
 * FirebaseMessaging.fallaToken is set in one test and cleared in finally.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ui.menuprincipal.MenuPrincipalFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SesionTest extends ConBackend {

    @Test
    public void arranqueSinSesionMuestraLoginYMenuPublico() {
        CargaImagenActivity splash = Robolectric.buildActivity(CargaImagenActivity.class).setup().get();
        // Advancing the main looper 1100 ms lets the splash's delayed step run. After that, it has
        // started Sesion and is finishing.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertEquals(Sesion.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Sesion s = Robolectric.buildActivity(Sesion.class, siguiente).setup().get();
        // With no stored session, only the public entries are visible, and the start screen is
        // MainFragment.
        assertEquals(Arrays.asList("Iniciar sesión", "Boletines", "Cartelera", "Notificaciones"), menuVisible(s));
        assertTrue(pantalla(s) instanceof MainFragment);
    }

    @Test
    public void loginGuardaPreferenciasYAbreElMenuPrincipalPorPrivilegios() {
        Sesion s = entrar("alumno", "alumno123");
        // A successful login stores the person id, the academic record id, the password and the
        // push token. The later tests rely on these keys.
        assertEquals("1001", preferencias().getString("Persona", null));
        assertEquals("5001", preferencias().getString("HistorialAcademico", null));
        assertEquals("alumno123", preferencias().getString("Contrasena", null));
        assertNotNull(preferencias().getString("tokenFirebase", null));
        assertTrue(pantalla(s) instanceof MenuPrincipalFragment);
        // The alumno privileges produce this exact list and order. Any entry added, missing or
        // moved fails the test.
        assertEquals(Arrays.asList("Inicio", "Perfil", "Boletines", "Cartelera", "Notificaciones", "Kárdex",
                "Boleta", "Horario", "Tutorías", "Cuestionarios", "Estado de cuenta", "Mis pagos", "Realizar pago",
                "Comedor", "Mesa de ayuda", "Credencial", "Cerrar sesión"), menuVisible(s));

        TextView titulo3 = s.findViewById(R.id.titulo_3);
        // The dashboard cards fill in asynchronously; titulo_3 is the last one checked, so waiting
        // on it ensures the texts below have arrived.
        esperar(() -> titulo3.getText().length() > 0);
        assertEquals("Ana López", ((TextView) s.findViewById(R.id.user_nombre)).getText().toString());
        assertEquals("alumno", ((TextView) s.findViewById(R.id.user_matricula)).getText().toString());
        assertEquals("Promedio general", ((TextView) s.findViewById(R.id.titulo_1)).getText().toString());
        // The balance is shown formatted as currency with a thousands separator and two decimals.
        assertEquals("$1,250.00", ((TextView) s.findViewById(R.id.valores_3)).getText().toString());
    }

    @Test
    public void sinTokenDeNotificacionesLaSesionAbreIgual() {
        // The static failure makes the token request throw. It is reset in finally because the
        // static field outlives this test.
        FirebaseMessaging.fallaToken = new java.io.IOException("SERVICE_NOT_AVAILABLE");
        try {
            Sesion s = entrar("alumno", "alumno123");
            assertTrue(pantalla(s) instanceof MenuPrincipalFragment);
            // The login still completes; only the token key is left out of the preferences.
            assertNull(preferencias().getString("tokenFirebase", null));
        } finally {
            FirebaseMessaging.fallaToken = null;
        }
    }

    @Test
    public void elLoginNoDetieneLaPantallaMientrasContestaElServidor() {
        Sesion s = abrirSesion();
        CountDownLatch lento = servidor.retener("inicioSesion");
        teclearLogin(s, "alumno", "alumno123");
        // el toque ya regreso y la respuesta aun no llega: nada se ha guardado ni abierto
        assertTrue(preferencias().getAll().isEmpty());
        lento.countDown();
        // After the reply, Sesion restarts itself with the logged-in state.
        assertEquals(Sesion.class.getName(), esperarActividad(s).getComponent().getClassName());
        assertEquals("1001", preferencias().getString("Persona", null));

        // lo mismo en el login antiguo
        preferencias().edit().clear().commit();
        MainActivity antiguo = Robolectric.buildActivity(MainActivity.class).setup().get();
        lento = servidor.retener("inicioSesion");
        ((EditText) antiguo.findViewById(R.id.usuario)).setText("docente");
        ((EditText) antiguo.findViewById(R.id.contrasena)).setText("docente123");
        antiguo.findViewById(R.id.iniciar).performClick();
        idle();
        assertTrue(preferencias().getAll().isEmpty());
        lento.countDown();
        assertEquals(Sesion.class.getName(), esperarActividad(antiguo).getComponent().getClassName());
        // The old login screen finishes after handing over to Sesion.
        assertTrue(antiguo.isFinishing());
        assertEquals("docente", preferencias().getString("strLoginUsuarioLog", null));
    }

    @Test
    public void elMenuDelDocenteYDelPersonalSigueSusPrivilegios() {
        Sesion s = entrar("admin", "admin123");
        assertEquals(Arrays.asList("Inicio", "Perfil", "Boletines", "Cartelera", "Notificaciones", "Checador",
                "Asistencia a eventos", "Asistencia escuela de verano", "Inventario", "SISAR", "Credencial",
                "Cerrar sesión"), menuVisible(s));
    }

    @Test
    public void atrasRegresaAlInicioYDesdeAhiSaleDeLaApp() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_kardex);
        // Kárdex replaces the main menu fragment, so the first back press has a screen to return
        // from.
        assertFalse(pantalla(s) instanceof MenuPrincipalFragment);
        s.onBackPressed();
        idle();
        assertTrue(pantalla(s) instanceof MenuPrincipalFragment);
        s.onBackPressed();
        idle();
        // Back on the main menu, back closes the activity instead of staying.
        assertTrue(s.isFinishing());
    }

    @Test
    public void unaSesionQueElServidorYaNoAceptaSeCierra() {
        entrar("alumno", "alumno123");
        // Changing the saved password makes the next automatic login fail against the server.
        preferencias().edit().putString("Contrasena", "cambiada").apply();
        Sesion s = abrirSesion();
        Intent siguiente = esperarActividad(s);
        // A rejected saved session clears every preference, and the restarted Sesion opens on the
        // public MainFragment.
        assertTrue(preferencias().getAll().isEmpty());
        assertTrue(pantalla(Robolectric.buildActivity(Sesion.class, siguiente).setup().get()) instanceof MainFragment);
    }

    @Test
    public void elOjoMuestraYOcultaLaContrasena() {
        Sesion s = abrirSesion();
        EditText contrasena = s.findViewById(R.id.contrasena);
        s.findViewById(R.id.showPasswd).performClick();
        // The first tap leaves the text masked and the second shows it again.
        assertTrue(contrasena.getTransformationMethod() instanceof PasswordTransformationMethod);
        s.findViewById(R.id.showPasswd).performClick();
        assertFalse(contrasena.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void contrasenaIncorrectaAvisaYNoGuardaNada() {
        Sesion s = abrirSesion();
        teclearLogin(s, "alumno", "otra");
        // The test waits for this exact toast, since the failed login is answered asynchronously.
        esperar(() -> "Contraseña o usuario incorrecto.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pantalla(s) instanceof MainFragment);
        assertTrue(preferencias().getAll().isEmpty());
        // A failed login neither stores anything nor starts another activity.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void cerrarSesionPideConfirmacion() {
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_logout);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button cancels: the session and its preferences stay.
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("docente", preferencias().getString("strLoginUsuarioLog", null));

        abrir(s, R.id.nav_logout);
        dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming clears every preference and starts a new Sesion, which shows the public menu.
        assertTrue(preferencias().getAll().isEmpty());
        Intent siguiente = shadowOf(s).getNextStartedActivity();
        Sesion fuera = Robolectric.buildActivity(Sesion.class, siguiente).setup().get();
        assertTrue(menuVisible(fuera).contains("Iniciar sesión"));
        assertTrue(pantalla(fuera) instanceof MainFragment);
    }
}
