package app.ixsabex.aplicacionfinal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import backend.Servidor;

/** Levanta el stand-in del backend y lleva la app como un usuario: login, menu lateral, textos. */
public final class Ayudante {
    private Ayudante() {
    }

    /** Inicia el backend en loopback y apunta Global.servicio a el. */
    public static Servidor levantar() throws Exception {
        Servidor s = Servidor.iniciar();
        Global.servicio = s.url();
        return s;
    }

    /** Tras tocar "tomar foto" sin el permiso de la camara: no se abrio la camara, se pidio el permiso; el usuario contesta. */
    public static void contestarPermisoCamara(Activity a, boolean concedido) {
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.intent.getAction());
        }
        ShadowActivity.PermissionsRequest pedido = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, pedido.requestedPermissions);
        if (concedido) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        a.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
                new int[]{concedido ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** Espera a que se cumpla la condicion, hasta 10 s, procesando el hilo principal y adelantando su reloj. */
    public static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condicion.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("la condicion no se cumplio a tiempo");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Procesa el hilo principal y da tiempo a los hilos de fondo. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static Sesion abrirSesion() {
        return Robolectric.buildActivity(Sesion.class).setup().get();
    }

    /** Escribe usuario y contrasena en la pantalla de login y toca "iniciar". */
    public static void teclearLogin(Sesion s, String usuario, String contrasena) {
        ((EditText) s.findViewById(R.id.usuario)).setText(usuario);
        ((EditText) s.findViewById(R.id.contrasena)).setText(contrasena);
        ((Button) s.findViewById(R.id.iniciar)).performClick();
        idle();
    }

    /** Entra por la pantalla de login y devuelve el Sesion que esta abre, ya con el menu cargado. */
    public static Sesion entrar(String usuario, String contrasena) {
        Sesion s = abrirSesion();
        teclearLogin(s, usuario, contrasena);
        Intent siguiente = esperarActividad(s);
        return sesionConMenu(Robolectric.buildActivity(Sesion.class, siguiente).setup().get());
    }

    /** Espera a que el menu lateral muestre el menu principal: los privilegios ya llegaron. */
    public static Sesion sesionConMenu(Sesion s) {
        NavigationView nav = s.findViewById(R.id.nav_view);
        esperar(() -> nav.getMenu().findItem(R.id.nav_menu_principal).isVisible());
        idle();
        return s;
    }

    /** La siguiente actividad que inicio la dada (espera a que la inicie). */
    public static Intent esperarActividad(Activity a) {
        Intent[] i = new Intent[1];
        esperar(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** Toca una opcion del menu lateral. */
    public static void abrir(Sesion s, int opcion) {
        NavigationView nav = s.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(opcion, 0);
        idle();
    }

    /** El fragmento que muestra el NavHostFragment. */
    public static Fragment pantalla(Sesion s) {
        NavHostFragment host = (NavHostFragment) s.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Las opciones visibles del menu lateral, por titulo. */
    public static List<String> menuVisible(Sesion s) {
        NavigationView nav = s.findViewById(R.id.nav_view);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++) {
            if (nav.getMenu().getItem(i).isVisible()) {
                r.add(String.valueOf(nav.getMenu().getItem(i).getTitle()));
            }
        }
        return r;
    }

    /** El texto de la vista de texto con ese id bajo la vista dada. */
    public static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** Los textos de todas las vistas de texto visibles bajo la vista dada. */
    public static List<String> textos(View v) {
        List<String> r = new ArrayList<>();
        juntar(v, r);
        return r;
    }

    private static void juntar(View v, List<String> r) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            r.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                juntar(((ViewGroup) v).getChildAt(i), r);
            }
        }
    }

    /** Las preferencias que la app escribe al iniciar sesion. */
    public static android.content.SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }
}
