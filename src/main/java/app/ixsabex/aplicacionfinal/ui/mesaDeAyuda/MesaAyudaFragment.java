package app.ixsabex.aplicacionfinal.ui.mesaDeAyuda;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que se encarga de manejar las acciones para los botones y TextView del fragment de Mesa
 * de Ayuda en cada una de sus 3 opciones
 */

public class MesaAyudaFragment extends Fragment {

    /**
     * Builds the help-desk menu. Two buttons only navigate. The video-call button depends on three
     * values that a background request fetches from the server.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mesa_ayuda, container, false);
        Global global = new Global();

        TextView leyenda = root.findViewById(R.id.tv_leyenda);
        // Slots filled by the background request: [0] legend text, [1] meeting link, [2] the
        // permission flag as text. An array lets the lambdas write and read the values while the
        // local variable stays effectively final.
        String[] valoresMeet = new String[3];
        Button btn_solicitar = root.findViewById(R.id.btn_solicita_ticket);
        Button btn_consultar = root.findViewById(R.id.btn_1_consulta_tickets);
        ImageButton btn_net = root.findViewById(R.id.btnImg_Telmex);
        //Botón para navegar a la solicitud de un nuevo ticket

        btn_solicitar.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.nav_ticket_to_nuevo_ticket));

        SharedPreferences preferences = requireActivity().getSharedPreferences(
                "Preferences", Context.MODE_PRIVATE
        );
        // Stored login credentials. An empty string is used when none are stored.
        String usr = preferences.getString("strLoginUsuarioLog", "");
        String pwd = preferences.getString("Contrasena", "");
        JSONObject obj = new JSONObject();
        try {
            // The endpoint gets only a placeholder body. The credentials are passed to the
            // connection object separately.
            obj.put("default", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Verificación de conexión a Internet
        if (global.hayConexion(requireContext())) {
            // The request runs on its own thread because get() waits for the result.
            new Thread(() -> {
                //Conexión al servicio para la obtención de valores e información de la app
                //según la información existente en la base de datos
                ClassConectionPostWhitAuth consultaMeet = new ClassConectionPostWhitAuth(Global.servicio
                        + "/IXSABEX/api/servicios/moviles/obtenerLeyendasVideoConferencia", obj, usr, pwd);
                try {
                    String servicio = "";
                    // Reset before the call, so a failure below leaves empty strings rather than
                    // null.
                    valoresMeet[0] = "";
                    valoresMeet[1] = "";
                    valoresMeet[2] = "";
                    //Hace el getter de la información
                    servicio = consultaMeet.execute().get();
                    JSONObject categoria = new JSONObject(servicio);
                    // Every pass reads the same three keys, so the result equals a single read.
                    // All three reads happen before any assignment. A missing key throws
                    // JSONException and leaves every slot empty, and an empty object also leaves
                    // them empty.
                    for (int i = 0; i < categoria.length(); i++) {
                        String leyendaV = categoria.getString("strLeyendaConectarse");
                        String link = categoria.getString("strUrlVideoConferencia");
                        // Android's org.json returns a boolean value here as the text "true" or
                        // "false", which is what the click handler compares against.
                        String acceso = categoria.getString("blnPermiteVideoConferencia");
                        valoresMeet[0] = leyendaV;
                        valoresMeet[1] = link;
                        valoresMeet[2] = acceso;
                    }

                    Log.e("Permite videoconderencia?", " " + valoresMeet[2]);
                    // Views may only be changed on the main thread.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            leyenda.setText(valoresMeet[0]); //asignarla al text view
                        });
                    }

                } catch (JSONException | InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            global.showAlertConex(requireContext());
        }
        // Until the background request fills the slots, valoresMeet[2] is null and the
        // not-available dialog is shown. Any value other than exactly "true" has the same effect.
        btn_net.setOnClickListener(v -> { //listener para el botón de videoconferencia
            //Verifica que se permita la videoconferencia
            if("true".equals(valoresMeet[2])){
                // The meeting link opens only when this package is installed. Otherwise the user
                // is offered its store page.
                boolean isInstalled = isPackageInstalled("com.metaswitch.cp.Telefonos_de_Mexico_7042", requireContext());
                if (isInstalled) { //Se verifica si la app de Telmex CPaaS está instalada en el dispositivo
                    Log.e("Yes", "Instalada"); //si está instalada, envía al link de la videoconferencia
                    Uri uri = Uri.parse(valoresMeet[1]);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog_SUCESS).create();
                    alertDialog.setTitle(requireContext().getResources().getString(R.string.dialog_ticket_Go_playstore));
                    alertDialog.setMessage(requireContext().getResources().getString(R.string.dialog_ticket_msg_Go_playstore) + "\n" + ". ¿Deseas instalar la app?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.dialog_ticket_si),
                            (dialog, which) -> { //botón que redirecciona a Play Store para descargar la app de Telmex
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.metaswitch.cp.Telefonos_de_Mexico_7042&hl=es_MX");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getResources().getString(R.string.dialog_ticket_no),
                            (dialog, which) -> {
                            }); //Botón para cancelar la acción
                    alertDialog.show();
                }
        }else{
                Log.e("Tiene Telmex 2?", " " + valoresMeet[2]);
                AlertDialog alertDialog = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogSIIA).create();
                alertDialog.setTitle(v.getContext().getResources().getString(R.string.dialog_videoconferenciaNo_disponible));
                alertDialog.setMessage(v.getContext().getResources().getString(R.string.videoconferencia_no_disponible));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        v.getContext().getResources().getString(R.string.doalog_ticket_default),  //botón para cerrar la alerta
                        (dialog, which) -> {
                        });
                alertDialog.show();
            }
        });

        //Botón para navegar a los tickets existentes
        btn_consultar.setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.nav_ticket_to_consultaTicket)
        );
        return root;
    }

    //Método que verifica si Telmex CPaaS está instalada. Lo hace mediante el respectivo PackageName
    //del app
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether the lookup throws matters. The returned info is not used.
            pm.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Error", "No se pudo verificar la instalacion");
            return false;
        }
        Log.e("OK", "Instalada!");
        return true;
    }

    public MesaAyudaFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
