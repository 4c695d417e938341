/*
 * Builds the signed-in shell of the app: a toolbar, a navigation drawer and a navigation host
 * whose visible menu groups depend on the saved session and the server's privileges. onCreate sets
 * up shortcuts, asks Google Play for a flexible update, then reads login values from the
 * "Preferences" SharedPreferences; with no saved ids only public groups are shown, otherwise the
 * saved user and password are re-sent to the login service on a background thread and each
 * returned privilege reveals its groups through runOnUiThread. Logout and any failure clear those
 * preferences and call cerrarSesion, which restarts this activity so the next onCreate takes the
 * signed-out branch. A finished update download flows from onActivityResult through the listener
 * or onResume to a snackbar that installs it.
 */
package app.ixsabex.aplicacionfinal;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ixsabex.aplicacionfinal.ui.credencialVirtual.Shortcuts;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sesion extends AppCompatActivity {
    /**
     * Built in onCreate and read again in onSupportNavigateUp; it lists the top-level
     * destinations, on which the toolbar shows the drawer icon instead of an Up arrow.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Links the Play update flow started in onCreate to the check in onActivityResult; both must
     * use the same value.
     */
    private static final int MY_REQUEST_CODE = 101;
    /**
     * Created only in onActivityResult, so it stays null when the update flow never returns;
     * onDestroy and popupSnackbarForCompleteUpdate check for null before unregistering.
     */
    private AppUpdateManager installManager;

    /**
     * Sesion Activity
     * Management user settings
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sesion);

        /* Subscription to a topic activated or not? */
        String[] datosTema={"false", null};

        // Shortcuts are set up only on API 25 and newer, and get the application context rather
        // than the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Shortcuts shortcuts = Shortcuts.INSTANCE;
            shortcuts.setUp(getApplicationContext());
        }

        // A local manager used only for this query; the install listener is later registered on
        // installManager, not on this one.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Only a successful query is handled; if the query fails nothing happens and the app
        // starts normally.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Log.e("y","Si hay updates");
                    try {
                        // FLEXIBLE lets the user keep using the app while the update downloads;
                        // the user's answer returns to onActivityResult with MY_REQUEST_CODE.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, Sesion.this, MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("x","No hay updates");
                }
            }
        });

        // The same file is cleared on logout and on errors; a null default means the key is
        // absent, and the three ids read here decide whether a session exists.
        SharedPreferences datos = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String idHistorialAcademicoLog = datos.getString("HistorialAcademico", null);
        datos.getString("strGrupo", null);
        final String idHistorialLaboralLog = datos.getString("idHistorialLaboral", null);
        final String intVigilanteLog = datos.getString("intVigilante", null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before NavigationUI can manage its title and
        // Up button.
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);

        // A drawer destination left out of this list is treated as a child screen and gets an Up
        // arrow instead of the drawer icon.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_main, R.id.nav_login, R.id.nav_calificaciones, R.id.nav_perfil, R.id.nav_menu_principal, R.id.nav_boletines, R.id.nav_kardex, R.id.nav_pagos, R.id.nav_cartelera, R.id.nav_notificaciones, R.id.nav_tutorias, R.id.nav_boleta, R.id.nav_cuestionarios, R.id.nav_horario, R.id.nav_horario_docente, R.id.nav_realizar_pago, R.id.nav_mis_pagos, R.id.nav_reservacion, R.id.nav_mesa_ayuda, R.id.nav_inventario, R.id.grp_credencialGeneral, R.id.nav_sisar)
                .setOpenableLayout(drawer)
                .build();
        // Requires setContentView first, because the controller is looked up from the
        // nav_host_fragment view.
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // setupWithNavController installs its own item listener, which the listener set just below
        // replaces, so item navigation is redone by hand there.
        NavigationUI.setupWithNavController(navigationView, navController);

        // Every item, the logout item included, goes through onNavDestinationSelected and closes
        // the drawer; returning true marks the item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                //Cerrar sesion si se presiona la opcion
                if (item.getItemId() == R.id.nav_logout) {
                    //Creando la alerta de cerrar sesion
                    final AlertDialog logoutAlert = new AlertDialog.Builder(Sesion.this, R.style.AlertDialogSIIA).create();
                    logoutAlert.setTitle(getResources().getString(R.string.pag_elec_boton_cerrerSesion_Titulo));
                    logoutAlert.setMessage(getResources().getString(R.string.pag_elec_boton_cerrarSesion));
                    //Evita que se cierre si se toca fuera de la alerta
                    logoutAlert.setCanceledOnTouchOutside(false);
                    //Evita que se cierre si se presiona el boton regresar
                    logoutAlert.setCancelable(false);
                    // Yes removes every key in Preferences, not only the login ones; apply updates
                    // memory at once and writes to disk later, so the restarted activity already
                    // reads null ids.
                    logoutAlert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.pag_elec_boton_cerrarSesion_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences datos = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                            //Eliminar los datos del usuario de preferencias
                            SharedPreferences.Editor editor = datos.edit();
                            editor.clear();
                            editor.apply();
                            // The restart runs onCreate again, which now finds no saved ids and
                            // shows the signed-out menu.
                            cerrarSesion();
                        }
                    });
                    // No has no action of its own; the dialog just closes.
                    logoutAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.pag_elec_boton_cerrarSesion_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    logoutAlert.show();
                }

                // This also runs for the logout item while the confirmation dialog is open.
                NavigationUI.onNavDestinationSelected(item, navController);
                drawer.closeDrawer(GravityCompat.START);

                return true;
            }
        });

        // True for a fresh install or right after preferences were cleared, since all three keys
        // are then absent.
        if (idHistorialAcademicoLog == null && idHistorialLaboralLog == null && intVigilanteLog == null) {
            //Sin datos de sesión guardados
            navigationView.getMenu().setGroupVisible(R.id.grp_boletines, true);
            // Only these four groups are switched on in this branch; login is offered only when no
            // session is saved.
            navigationView.getMenu().setGroupVisible(R.id.grp_cartelera, true);
            navigationView.getMenu().setGroupVisible(R.id.grp_notificaciones, true);
            navigationView.getMenu().setGroupVisible(R.id.grp_login, true);
        } else {
            //Con datos de sesión guardados
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // requireNonNull fails at once if the layout has no NavHostFragment with this id.
            NavController navController2 = Objects.requireNonNull(navHostFragment).getNavController();
            NavInflater inflater = navController2.getNavInflater();
            // The graph is inflated again so its start destination can be changed before it is set
            // on the controller.
            NavGraph graph = inflater.inflate(R.navigation.mobile_navigation);
            graph.setStartDestination(R.id.nav_menu_principal);     //Iniciar en el menú principal
            // setGraph replaces the current graph and opens the new start destination, so a
            // signed-in user lands on the main menu.
            navHostFragment.getNavController().setGraph(graph);

            //Variables para los parametros de la conexion
            final Global grades = new Global();
            // The saved user and password are sent again so the server returns the current
            // privileges; missing keys become empty strings.
            final JSONObject json = new JSONObject();
            final String logeo = datos.getString("strLoginUsuarioLog", "");
            final String contra = datos.getString("Contrasena", "");

            try {
                json.put("strUsuario", logeo);
                json.put("strContrasena", contra);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With no connection the privilege request is skipped and the dialog in the else
            // branch is shown instead.
            if (grades.hayConexion(getApplicationContext())) {
                // The request runs on its own thread because execute().get() waits for the
                // response; every menu change is posted back with runOnUiThread since views may
                // only be changed on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ClassConectionPOST connection = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/inicioSesion", json);
                        try {
                            // The response text must parse as a JSON array; a parse error or a
                            // runtime failure ends up in the catch below, which signs the user
                            // out.
                            String prediction = connection.execute().get();
                            //Transformar el JSON de respuesta en un Array
                            JSONArray jsonArray = new JSONArray(prediction);
                            // Only the last element's listPrivilegios survives the loop, kept both
                            // as text and as an array; for
                            // [{"listPrivilegios":["Kardex","Boletas"]}] valores becomes
                            // ["Kardex","Boletas"] and auxRR has 2 items.
                            String valores = "";
                            //Leer todo el JSON
                            JSONArray auxRR=new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                valores = jsonObject.getString("listPrivilegios");
                                auxRR=jsonObject.getJSONArray("listPrivilegios");
                            }

                            //Sin privilegios, cerrar sesión
                            if (valores.equals("")) {
                                datos.edit().clear().apply();
                                cerrarSesion();
                            }

                            //Mostrar los menús permitidos por cada privilegio

                            //privilegio Kardex
                            for (int i = 0; i < auxRR.length(); i++) {
                                // get returns an Object, so only string elements can equal a
                                // privilege name.
                                if (auxRR.get(i).equals("Kardex")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_kardex, true);
                                        }
                                    });
                                }
                                if (auxRR.get(i).equals("Boletas")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_boleta, true);
                                        }
                                    });
                                }
                                //privilegio Horario de estudiante
                                if (auxRR.get(i).equals("HorarioEstudiante")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_horario, true);
                                        }
                                    });
                                }
                                //privilegio Tutorías
                                if (auxRR.get(i).equals("InicioFirmarTutoria")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_tutorias, true);
                                        }
                                    });
                                }
                                //privilegio Pagos
                                if (auxRR.get(i).equals("ConsultarPagosAlumno")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Consulting payments reveals two groups at once, the
                                            // payments group and the user's own payments group.
                                            navigationView.getMenu().setGroupVisible(R.id.grp_pagos, true);
                                            navigationView.getMenu().setGroupVisible(R.id.grp_mis_pagos,true);
                                        }
                                    });
                                }
                                //privilegio Realizar Pago
                                if (auxRR.get(i).equals("RealizarPago")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_generar_pago, true);
                                        }
                                    });
                                }
                                //privilegio Calificaciones
                                if (auxRR.get(i).equals("Calificaciones")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_calificaciones, true);
                                        }
                                    });
                                }
                                //privilegio Horario de docente
                                if (auxRR.get(i).equals("HorarioDocente")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_horario2, true);
                                        }
                                    });
                                }
                                //privilegio Reservar Comida
                                if (auxRR.get(i).equals("ReservarComedor")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_reservaciones, true);
                                        }
                                    });
                                }
                                //privilegio Tikets de ayuda de soporte
                                if (auxRR.get(i).equals("SolicitarServicio")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_tiketAyuda, true);
                                        }
                                    });
                                }
                                //privilegio Cuestionarios de docente
                                if (auxRR.get(i).equals("CuestionariosPendientes")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_cuestionarios, true);
                                        }
                                    });
                                }

                                //privilegio registrar asistencias desde el celular
                                if (auxRR.get(i).equals("RegistroAccesosMovil")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_checador2, true);
                                        }
                                    });
                                }

                                //privilegio registrar asistencias a eventos con codigo QR
                                if (auxRR.get(i).equals("RegistroAccesosEventosQR")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_EventosAsistencia, true);
                                        }
                                    });
                                }

                                //privilegio registrar asistencias a la escuela de verano con codigo QR
                                if (auxRR.get(i).equals("RegistroAsistenciaSOVQR")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_Registro_Asistente_Sov, true);
                                        }
                                    });
                                }

                                //privilegio revisar inventarios
                                if (auxRR.get(i).equals("RevisarInventario")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_inventario, true);
                                        }
                                    });
                                }


                                //privilegio tema SISAR
                                if (auxRR.get(i).equals("SISAR")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Besides showing its group, SISAR subscribes the
                                            // device to a messaging topic; datosTema is the array
                                            // declared at the start of onCreate.
                                            navigationView.getMenu().setGroupVisible(R.id.grp_sisar, true);
                                            // registrarTema acts only when slot 0 holds "true",
                                            // and takes the topic name from slot 1.
                                            datosTema[0]="true";
                                            datosTema[1] = "sisar_production";
                                            registrarTema(datosTema, datos);//Se llama el método
                                        }
                                    });
                                }


                                //privilegio Credencial | Opción credencial docente o credencial general
                                if (!auxRR.get(i).equals("SolicitarCredencial") && auxRR.get(i).equals("SolicitarCredencialesDocentes")){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_credencialDocente, true);
                                        }
                                    });
                                } else if (!auxRR.get(i).equals("SolicitarCredencialesDocentes") && auxRR.get(i).equals("SolicitarCredencial")){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationView.getMenu().setGroupVisible(R.id.grp_credencialGeneral, true);
                                        }
                                    });
                                }

                                //privilegio Credencial | Opción Pager
                                if (i == auxRR.length() - 1 && valores.contains("\"SolicitarCredencial\"") && valores.contains("\"SolicitarCredencialesDocentes\"")){
                                    String person = datos.getString("Persona", "");
                                    // Layout read by validarCredenciales: [0] person, [1] and [2]
                                    // credential types, [3] work history id, [4] academic history
                                    // id, [5] user, [6] password; pass i pairs type [i+1] with id
                                    // [i+3], so type 1 goes with the work id and type 2 with the
                                    // academic id.
                                    String[] params = {person, "1", "2", idHistorialLaboralLog, idHistorialAcademicoLog, logeo, contra};
                                    // Two blocking requests run here, which is possible because
                                    // this code is already on the background thread.
                                    boolean[] response2 = validarCredenciales(params);
                                    // When both credentials exist the pager group replaces both
                                    // single groups; runOnUiThread from this thread queues tasks
                                    // in order, so this hide runs after the shows posted earlier
                                    // in the loop.
                                    if(response2[0] && response2[1]){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                navigationView.getMenu().setGroupVisible(R.id.grp_credencialPager, true);
                                                navigationView.getMenu().setGroupVisible(R.id.grp_credencialGeneral, false);
                                                navigationView.getMenu().setGroupVisible(R.id.grp_credencialDocente, false);
                                            }
                                        });
                                    } else {
                                        //Llenar los menus de credencial general o de docente
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The pager is hidden and only the credential groups
                                                // whose check came back true are shown.
                                                navigationView.getMenu().setGroupVisible(R.id.grp_credencialPager, false);
                                            }
                                        });
                                        if(response2[0]) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    navigationView.getMenu().setGroupVisible(R.id.grp_credencialDocente, true);
                                                }
                                            });
                                        }
                                        if (response2[1]) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    navigationView.getMenu().setGroupVisible(R.id.grp_credencialGeneral, true);
                                                }
                                            });
                                        }
                                        // When neither credential exists the general credential
                                        // group is still shown.
                                        if(!response2[0] && !response2[1]) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    navigationView.getMenu().setGroupVisible(R.id.grp_credencialGeneral, true);
                                                }
                                            });
                                        }
                                    }
                                }
                            }

                            // Posted after the privilege loop, so these common groups appear after
                            // the privilege groups.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A user with academic id "0" and no work id gets no common
                                    // groups; "0".equals also handles a null academic id.
                                    if ("0".equals(idHistorialAcademicoLog) && (idHistorialLaboralLog == null)) {
                                        //Si es USUARIO ESPECIAL
                                    } else {
                                        //Si es ALUMNO ó DOCENTE
                                        navigationView.getMenu().setGroupVisible(R.id.grp_boletines, true);
                                        navigationView.getMenu().setGroupVisible(R.id.grp_cartelera, true);
                                        navigationView.getMenu().setGroupVisible(R.id.grp_perfil, true);
                                        navigationView.getMenu().setGroupVisible(R.id.grp_notificaciones, true);
                                        navigationView.getMenu().setGroupVisible(R.id.grp_menu_principal, true);
                                    }
                                }
                            });

                        } catch (ExecutionException | JSONException | InterruptedException | RuntimeException e) {
                            //Escribir mensaje de error
                            e.printStackTrace();
                            // Any failure of the request or of parsing clears the session, shows
                            // the error alert and restarts into the signed-out menu.
                            datos.edit().clear().apply();
                            grades.showAlertJSONException(getApplicationContext());
                            cerrarSesion();
                        }
                    }
                });
                // onCreate does not wait for this thread, so the logout group below is shown
                // before the privileges arrive.
                thread.start();
            }
            else {
                // OK finishes the activity; the dialog is not marked non-cancelable, so dismissing
                // it in another way leaves the activity open.
                final AlertDialog inactiveConection = new AlertDialog.Builder(Sesion.this, R.style.AlertDialogSIIA).create();
                inactiveConection.setTitle(getResources().getString(R.string.AlertConexErrTitle));
                inactiveConection.setMessage(getResources().getString(R.string.AlertConexErr));
                inactiveConection.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.reservations_default_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                inactiveConection.show();
            }

            // Shown for any saved session, whether or not the privilege request could be made.
            navigationView.getMenu().setGroupVisible(R.id.grp_logout, true);
        }
    }
    //Método para subscribirse a un tema y a qué tema el usuario se subscribirá
    private void registrarTema(String[] datosTema, SharedPreferences datos){
        datos.getString("tokenFirebase", null);
        // Only a "true" flag subscribes; the outcome is only logged, and a failed subscription is
        // not retried.
        if (datosTema[0].equals("true")) {
            FirebaseMessaging.getInstance().subscribeToTopic(datosTema[1])
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            String msg = "Suscrito al tema: " + datosTema[1];
                            if (!task.isSuccessful()) {
                                msg = "Subscribe failed";
                            }
                            Log.e("Suscrito?", msg);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The update manager used for the listener is created here on first use.
        super.onActivityResult(requestCode, resultCode, data);
        if (installManager == null) {
            installManager = AppUpdateManagerFactory.create(this);
        }
        // RESULT_OK means the user accepted the flexible update; on cancel no listener is
        // registered and no snackbar follows from here.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                installManager.registerListener(listener);
            }
        }
    }

    // Create a listener to track request state updates.
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Only a finished download shows the snackbar; other install states such as
            // downloading or installing are ignored.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Catches a download that finished while the activity was in the background or before it
        // was recreated, when no listener was registered to see it.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                        popupSnackbarForCompleteUpdate();
                    else
                        Log.e("Update", "No hay descargas en proceso");
                }
        );
    }

    @Override
    protected void onDestroy() {
        // The listener is an inner object holding this activity, so it is removed before the
        // activity goes away.
        if (installManager != null) {
            installManager.unregisterListener(listener);
        }
        super.onDestroy();
    }

    private void popupSnackbarForCompleteUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener is removed once the download is done, so the snackbar is not built again
        // for the same download.
        if (installManager != null) {
            installManager.unregisterListener(listener);
        }

        // LENGTH_INDEFINITE keeps the snackbar on screen until the user taps the action or another
        // snackbar replaces it.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.toolbar),
                        "Se acaba de descargar una actualización.",
                        Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("REINICIAR", view -> appUpdateManager.completeUpdate());
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorPrimary));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorDorado));
        snackbar.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar has no options items; returning true only allows the
        // empty menu.
        return true;
    }

    //Support for PIN SHORTCUTS
    private void shortcutPin(Context context, String id, int buttonNumber) {
        // Asks the launcher to pin the existing shortcut with this id; if the launcher does not
        // support pinning nothing happens, and buttonNumber serves as the PendingIntent request
        // code so each button gets its own callback.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, id).build();
            int requestCode = buttonNumber;
            Intent pinnedShortcutCallbackIntent =
                    shortcutManager.createShortcutResultIntent(pinShortcutInfo);
            PendingIntent successCallback = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    pinnedShortcutCallbackIntent,
                    0);
            shortcutManager.requestPinShortcut(
                    pinShortcutInfo,
                    successCallback.getIntentSender());
        }
    }

    /**
     * Starts a fresh copy of this activity and finishes the current one; callers clear preferences
     * first so the new copy shows the signed-out menu.
     */
    public void cerrarSesion() {
        Log.e("s","sesion cerrada");
        Intent intent=new Intent(Sesion.this, Sesion.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No option items are handled here; the toolbar's Up button is handled in
        // onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // On a top-level destination navigateUp opens the drawer; elsewhere it goes to the parent
        // destination, and only if neither applies does the default handling run.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then pops the activity's own fragment back stack, then the
        // navigation stack, and only then lets the activity finish.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int x = fragmentManager.getBackStackEntryCount();
            // With x = 2 entries, entry 1 is popped together with anything above it, leaving 1
            // entry.
            if (x > 0) {
                // Popped by id: a plain popBackStack() would go to the navigation host's own stack.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(x - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                // popBackStack returns false on the start destination, and the default back
                // handling then closes the activity.
                if (!Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack()) {
                    super.onBackPressed();
                }
            }
        }
    }


    /**
     * Makes two blocking requests, one per credential type, so it must not run on the main thread;
     * slot i is true only when that request returns a non-empty strQR, and every failure leaves it
     * false.
     */
    private boolean[] validarCredenciales( String[] parametros ){
        boolean[] inUse=new boolean[2];
        // Two passes: i = 0 uses type [1] with id [3], and i = 1 uses type [2] with id [4].
        for (int i=0; i<=1; i++){
            JSONObject json=new JSONObject();

            try {
                json.put("idPersona", parametros[0]);
                json.put("intTipoCredencial",parametros[i+1]);
                json.put("idHistorialAcademico",parametros[i+3]);
                json.put("usuarioAudit", parametros[5]);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request is authenticated with the saved user and password in parameters [5] and
            // [6].
            final ClassConectionPostWhitAuth connection = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerDatosCredencial", json, parametros[5], parametros[6]);
            try {
                String response=connection.execute().get();
                // A null, empty or "[]" response means there is no credential of this type;
                // Objects.equals also handles a null response.
                if((Objects.equals(response, "[]"))||(Objects.equals(response, ""))||(response==null)){
                    inUse[i]=false;
                }else{
                    // Any other response must be a JSON object; text that is not an object throws
                    // JSONException, which the catch turns into false.
                    JSONObject x=new JSONObject(response);
                    // getString throws when strQR is missing, so an object without it also ends as
                    // false.
                    String ad = x.getString("strQR");
                    if(ad==null || ad.isEmpty()){
                        inUse[i]=false;
                    }else{
                        inUse[i]=true;
                    }
                }

            } catch (ExecutionException | InterruptedException | JSONException e) {
                //Servicio no disponible
                e.printStackTrace();
                // Without this, the slot would keep its default of false anyway; the next pass
                // still runs after a failed one.
                inUse[i]=false;
            }
        }
        return inUse;
    }
}
