/*
 * Runs a check-in screen. It loads the current quota, the access types and the physical access
 * areas from the server on worker threads, then fills two text views and two spinners from the
 * replies. Choosing a physical access fetches the list again to find that access's id, then saves
 * the id and description and clears blobFotoQr in the shared "Preferences" file, which also
 * supplies the login and password sent with every request. A decoded QR code has its payload saved
 * there as strCadenaQr, and ChecadorActivity is opened. The camera preview starts in onResume and
 * is released in onPause, and the quota is fetched again on each resume.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.android.volley.VolleyLog;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecadorQRFragment extends Fragment {
    private TextView textCupoAuto;
    private TextView textCupo;
    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume and onPause, so
     * both can use it without a null check.
     */
    @Nullable
    private CodeScanner mCodeScanner;
    private TextView textqr;

    private String accesoGlob = "";
    /**
     * Text of the physical access last chosen in the spinner; it is set on the UI thread by the
     * selection listener.
     */
    private String accesoFisGlob = "";
    /**
     * Written by the loading thread and by every selection thread; after a loop it holds the id of
     * the last array element read, not of the chosen one.
     */
    private String intIdAccesoFisicoArea;
    /**
     * Credentials come from the shared preferences, default to empty strings, and are read again
     * in onResume before the quota request.
     */
    private String strLoginUsuarioLog = "";
    private String Contrasena = "";

    /**
     * Builds the view, starts three background requests and wires the spinner, scanner and button
     * listeners; the worker threads touch views and adapter lists only through runOnUiThread.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        final Activity activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_checador_qr, container, false);

        CodeScannerView scannerView = root.findViewById(R.id.scanner_view);
        Spinner spinnerAccesos = root.findViewById(R.id.spinnerTiposAccesos);
        textCupoAuto = root.findViewById(R.id.textCupoAutoContenido);
        textCupo = root.findViewById(R.id.textCupoContenido);
        Spinner spinnerAccesosFisicos = root.findViewById(R.id.spinnerAccesosFisicos);
        textqr = root.findViewById(R.id.textQrResult);
        Button borrarCupo = root.findViewById(R.id.buttonNuevo);
        Button buttonVisitantes = root.findViewById(R.id.buttonVisitantes);

        String[] amap = {};
        // The empty array is wrapped in an ArrayList because Arrays.asList returns a fixed-size
        // list, and the later add calls would throw UnsupportedOperationException on it.
        List<String> spinnerArrayAcceso = new ArrayList<String>(Arrays.asList(amap));
        ArrayAdapter<String> adapterAcceso = new ArrayAdapter<String>(Objects.requireNonNull(activity),
                R.layout.spinner_tipos_acceso, R.id.spinnerTiposAccesos, spinnerArrayAcceso);
        String[] amapAcceso = {};
        List<String> spinnerArrayAccesoFisico = new ArrayList<String>(Arrays.asList(amapAcceso));
        ArrayAdapter<String> adapterAccesoFisico = new ArrayAdapter<String>(requireActivity(),
                R.layout.spinner_accesos_fisicos, R.id.spinnerAccesosFisicos, spinnerArrayAccesoFisico);

        // The credentials must be read before the connections are built, since each connection is
        // constructed with them.
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
        Contrasena = preferences.getString("Contrasena", "");
        //Solicitar Permisos de Camara
        askCameraPermissions();

        // The quota request body is {"strLogin": login}.
        JSONObject postDataParamsCupo = new JSONObject();
        try {
            postDataParamsCupo.put("strLogin", strLoginUsuarioLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClassConectionPostWhitAuth conexionPostcupo = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/" +
                "api/servicios/moviles/obtenerCupoActual", postDataParamsCupo, strLoginUsuarioLog, Contrasena);
        // get() waits for the request to finish, so it runs on a worker thread and the quota
        // texts are set on the UI thread when the reply arrives. Any network or JSON exception is
        // swallowed, and the texts keep their layout values.
        new Thread(() -> {
            try {
                String resultCupo = conexionPostcupo.execute().get();
                JSONArray jsonAcceso = new JSONArray(resultCupo);
                // Each element overwrites both texts, so a reply
                // [{"cupo":"5","cupoAutomovil":"2"},{"cupo":"7","cupoAutomovil":"1"}] leaves 7 and
                // 1 on screen; an empty array changes nothing.
                for (int i = 0; i < jsonAcceso.length(); i++) {
                    JSONObject tagobj = jsonAcceso.getJSONObject(i);
                    String cupo = tagobj.getString("cupo");
                    String cupoAutomovil = tagobj.getString("cupoAutomovil");
                    Log.e(VolleyLog.TAG, cupo);
                    activity.runOnUiThread(() -> textCupo.setText(cupo));
                    Log.e(VolleyLog.TAG, cupoAutomovil);
                    activity.runOnUiThread(() -> textCupoAuto.setText(cupoAutomovil));
                }
                Log.e(VolleyLog.TAG, resultCupo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        SharedPreferences prefe = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        strLoginUsuarioLog = prefe.getString("strLoginUsuarioLog", "");
        Contrasena = prefe.getString("Contrasena", "");


        askCameraPermissions();
        // The access-types request sends an empty JSON body, unlike the quota and physical-access
        // requests, which send strLogin.
        JSONObject postDataParams = new JSONObject();

        ClassConectionPostWhitAuth conexionPost = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/" +
                "api/servicios/moviles/obtenerTiposAccesosFisicos", postDataParams, strLoginUsuarioLog, Contrasena);
        // The types are fetched on a worker thread; the list behind the adapter and the toast are
        // touched only on the UI thread.
        new Thread(() -> {
            try {
                String result = conexionPost.execute().get();
                JSONArray jsonAcceso = new JSONArray(result);
                for (int i = 0; i < jsonAcceso.length(); i++) {
                    JSONObject tagobj = jsonAcceso.getJSONObject(i);
                    // Only the description reaches the spinner; strId is logged and then dropped.
                    String strId = tagobj.getString("strId");
                    String strDescripcion = tagobj.getString("strDescripcion");
                    Log.e(VolleyLog.TAG, strId);
                    Log.e(VolleyLog.TAG, strDescripcion);
                    final int n = i;
                    activity.runOnUiThread(() -> {
                        // The add and notifyDataSetChanged run together on the UI thread because
                        // an ArrayAdapter's backing list must change on the main thread.
                        spinnerArrayAcceso.add(strDescripcion);
                        adapterAcceso.notifyDataSetChanged();
                        String counter = String.valueOf(adapterAcceso.getItemId(n));
                    });
                }
                Log.e(VolleyLog.TAG, result);
            } catch (Exception e) {
                e.printStackTrace();
                // Only this fetch tells the user about a failure; the other requests just print
                // the stack trace.
                activity.runOnUiThread(() -> Toast.makeText(activity, "No se pudieron obtener los tipos de acceso",
                        Toast.LENGTH_LONG).show());
            }
        }).start();

        // The adapter is attached while still empty, and items appear one by one as the worker
        // posts them.
        adapterAcceso.setDropDownViewResource(R.layout.spinner_tipos_acceso);
        spinnerAccesos.setAdapter(adapterAcceso);

        SharedPreferences preferencesStarAcc = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        JSONObject postDataParamsFisicos = new JSONObject();
        try {
            postDataParamsFisicos.put("strLogin", strLoginUsuarioLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClassConectionPostWhitAuth conexionPostFisico = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/" +
                "api/servicios/moviles/obtenerAccesosFisicos", postDataParamsFisicos, strLoginUsuarioLog, Contrasena);

        new Thread(() -> {
            try {
                String resultFisicos = conexionPostFisico.execute().get();
                JSONArray jsonAccesoFis = new JSONArray(resultFisicos);
                for (int i = 0; i < jsonAccesoFis.length(); i++) {
                    JSONObject tagobj = jsonAccesoFis.getJSONObject(i);
                    // Only descriptions go into the spinner, so the selection listener requests
                    // the list again to map a description back to its id.
                    intIdAccesoFisicoArea = tagobj.getString("intIdAccesoFisicoArea");
                    String dsAccesoFisico = tagobj.getString("strDsAccesoFisicoArea");
                    Log.e(VolleyLog.TAG, intIdAccesoFisicoArea);
                    Log.e(VolleyLog.TAG, dsAccesoFisico);
                    final int n = i;
                    activity.runOnUiThread(() -> {
                        spinnerArrayAccesoFisico.add(dsAccesoFisico);
                        adapterAccesoFisico.notifyDataSetChanged();
                        String counterFisico = String.valueOf(adapterAccesoFisico.getItemId(n));
                        Log.e("COUNTERDEACCFIS: ", counterFisico);
                    });
                }
                Log.e(VolleyLog.TAG, resultFisicos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        adapterAccesoFisico.setDropDownViewResource(R.layout.spinner_accesos_fisicos);
        // Once the adapter gets its items, the Spinner reports its first item as selected. So the
        // first physical access is stored even if the user never touches the list. If the list
        // stays empty, nothing is stored.
        spinnerAccesosFisicos.setAdapter(adapterAccesoFisico);
        spinnerAccesosFisicos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on the UI thread; it reads the chosen text here, and the network lookup happens
            // on the worker thread started below.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                accesoFisGlob = spinnerAccesosFisicos.getSelectedItem().toString();
                String seleccionado = accesoFisGlob;

                // The editor is obtained on the UI thread and filled and committed later on the
                // worker thread.
                SharedPreferences.Editor editorAccFis = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                // A new connection is built for each selection, reusing the same strLogin body as
                // the initial load.
                ClassConectionPostWhitAuth conexionPostFisico = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/" +
                        "api/servicios/moviles/obtenerAccesosFisicos", postDataParamsFisicos, strLoginUsuarioLog, Contrasena);

                // The lookup and the writes that depend on it run on a worker thread.
                new Thread(() -> {
                    String posicion = null;

                    // Busca el id del acceso físico cuya descripción coincide con la seleccionada
                    try {
                        String resultFisicos = conexionPostFisico.execute().get();
                        JSONArray jsonAccesoFis = new JSONArray(resultFisicos);
                        // Example: for a reply
                        // [{"intIdAccesoFisicoArea":"3","strDsAccesoFisicoArea":"Norte"},{"intIdAccesoFisicoArea":"8","strDsAccesoFisicoArea":"Sur"}],
                        // choosing "Sur" gives posicion "8". If two entries share a description,
                        // the later id wins.
                        for (int i = 0; i < jsonAccesoFis.length(); i++) {
                            JSONObject tagobj = jsonAccesoFis.getJSONObject(i);
                            intIdAccesoFisicoArea = tagobj.getString("intIdAccesoFisicoArea");
                            String dsAccesoFisico = tagobj.getString("strDsAccesoFisicoArea");

                            if ( seleccionado.equals(dsAccesoFisico)){
                                posicion = intIdAccesoFisicoArea;
                                Log.i("IdAccesoFisicoComp", posicion);
                            }
                        }
                        Log.e(VolleyLog.TAG, resultFisicos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("POSTIONNNAENVIAR: ", String.valueOf(posicion));
                    // posicion is still null when no description matched or the request threw.
                    editorAccFis.putString("intIdAccesoFisicoArea", posicion);

                    Log.e("SELECCIONADO: ", seleccionado);
                    editorAccFis.putString("strDsAccesoFisicoArea", seleccionado);

                    // Any stored blobFotoQr is dropped whenever the physical access selection
                    // changes.
                    editorAccFis.remove("blobFotoQr");

                    // commit writes synchronously, which does not block the UI because it runs on
                    // the worker thread.
                    editorAccFis.commit();
                }).start();

            }

            // Nothing is written here, so the id and description stored earlier stay in the
            // preferences.
            public void onNothingSelected(AdapterView<?> parent) {
                // vacio
            }
        });

        //SCANNER
        mCodeScanner = new CodeScanner(activity, scannerView);
        //CUANDO ESCANEA
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // onDecoded is not assumed to run on the main thread, so the toast, the text view
                // and the preference writes are posted to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,"Escaneado con exito",
                                Toast.LENGTH_SHORT).show();
                        Log.e(VolleyLog.TAG, result.getText());
                        textqr.setText(result.getText());
                        Log.e(VolleyLog.TAG, String.valueOf(result.getResultMetadata()));

            // Cada segmento distinto de la URL base se guarda como cadena QR; prevalece el último
            String[] arrayQR = result.getText().split("=");

            // Each segment commits on its own, so the last segment decides strCadenaQr. "BASE=ABC"
            // splits into ["BASE","ABC"], which writes "" and then "ABC". Text without "=" is
            // stored whole. "BASE=" splits into ["BASE"] because split drops trailing empty
            // strings, so the result is "". "BASE=A=B" ends with "B". BASE here is the fixed
            // base-URL string.
            for (String valor:arrayQR){
                if (!valor.equals("https://www.institucion.example/documentosoficiales/?q"))
                {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    editor.putString("strCadenaQr", valor);
                    Log.e("CADENAQRAENVIAR: ", valor);
                    editor.commit();
                }else {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    editor.putString("strCadenaQr", "");
                    Log.i(VolleyLog.TAG, "NOCADENAQR");
                    editor.commit();
                }
                    }
                    }
                });

                // The activity is started from the decode callback itself, right after the UI work
                // is posted, without waiting for that work to finish.
                Intent intent = new Intent(getContext(), ChecadorActivity.class);
                startActivity(intent);
            }
        });


            // Tapping the scanner view restarts the camera preview.
            scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Log.e(VolleyLog.TAG, "TOCADO!");
            mCodeScanner.startPreview();
                }
            });
            // Opens ChecadorAdapterNuevasVisitas; the button's variable name does not match what
            // the click does.
            borrarCupo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                Log.e(VolleyLog.TAG, "NUEVO");
                    Intent intent = new Intent(getContext(), ChecadorAdapterNuevasVisitas.class);
                    startActivity(intent);
                }
            });
            // Opens the visitor screen, ChecadorActivityVisitantes.
            buttonVisitantes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(VolleyLog.TAG, "VISITANTES");
                    Intent intent = new Intent(getContext(), ChecadorActivityVisitantes.class);
                    startActivity(intent);
                }
            });
            return root;
        }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with releaseResources in onPause, so the camera is reacquired each time the
        // fragment returns to the foreground.
        mCodeScanner.startPreview();

        // The credentials are read again so the quota request below uses the values currently
        // stored.
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
        Contrasena = preferences.getString("Contrasena", "");

        askCameraPermissions();
        JSONObject postDataParamsCupo = new JSONObject();
        try {
            postDataParamsCupo.put("strLogin", strLoginUsuarioLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClassConectionPostWhitAuth conexionPostcupo = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/" +
                "api/servicios/moviles/obtenerCupoActual", postDataParamsCupo, strLoginUsuarioLog, Contrasena);
        // requireActivity throws if the fragment is not attached, rather than returning null like
        // getActivity.
        final Activity activity = requireActivity();
        // Refetches the quota on every resume, so the counts are refreshed after returning from
        // the screens opened above; results are handled as in onCreateView, with the last array
        // element deciding both texts.
        new Thread(() -> {
            try {
                String resultCupo = conexionPostcupo.execute().get();
                JSONArray jsonAcceso = new JSONArray(resultCupo);
                for (int i = 0; i < jsonAcceso.length(); i++) {
                    JSONObject tagobj = jsonAcceso.getJSONObject(i);
                    String cupo = tagobj.getString("cupo");
                    String cupoAutomovil = tagobj.getString("cupoAutomovil");
                    Log.e(VolleyLog.TAG, cupo);
                    activity.runOnUiThread(() -> textCupo.setText(cupo));
                    Log.e(VolleyLog.TAG, cupoAutomovil);
                    activity.runOnUiThread(() -> textCupoAuto.setText(cupoAutomovil));
                }
                Log.e(VolleyLog.TAG, resultCupo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    @Override
    public void onPause() {
        // Camera resources are released before super.onPause, so the camera is freed while the
        // fragment is still being paused.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    /**
     * Requests the camera permission with request code 101 only when it is not yet granted; the
     * request shows its prompt asynchronously and returns at once.
     */
    private void askCameraPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
        }
    }
}
