/*
 * Builds each row of a list of ChecadorTO items. Every call to getView inflates a new
 * adapter_checador row and fills two spinners, one for access types and one for physical access
 * areas, from two web services called with the stored login and password. It then records the
 * user's picks in accesoGlob and accesoFisGlob. Both service calls use execute().get(), so getView
 * waits for each reply before it returns the row. Those two fields belong to the adapter and are
 * shared by all rows, so a selection in any row overwrites them. The Registrar button reads saved
 * profile values and builds a connection to obtenerConsultaDocAccesoFisico.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.ChecadorTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChecadorAdapter extends ArrayAdapter<ChecadorTO> {

    /**
     * The same list object given to the superclass, so reads by position here match the row count
     * it reports.
     */
    private final List<ChecadorTO> lstChecador;
    private final Context context;
    private static final String TAG = "adapterrrr";
    private Activity activity;

    private TextView textqr;

    /**
     * Hold the description last chosen in each spinner of any row. They stay "" until a selection
     * event fires.
     */
    private String accesoGlob = "";
    private String accesoFisGlob = "";


    public ChecadorAdapter(
            Context context,
            int textViewResourceId,
            List<ChecadorTO> lstChecador) {
        // The items are kept in lstChecador and also passed to the superclass, which reports the
        // row count. getView reads rows by position from that field.
        super(context, textViewResourceId, lstChecador);
        this.context = context;
        this.lstChecador = lstChecador;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with false takes the parent's layout parameters without attaching the
        // view. convertView is not reused, so every call inflates a fresh row and repeats both
        // service calls.
        View itemView = inflater.inflate(R.layout.adapter_checador, parent, false);

        // position comes from the list view and lies between 0 and the list size minus one.
        final ChecadorTO objEvento = lstChecador.get(position);

        final Spinner spinnerEntrada = (Spinner) itemView.findViewById(R.id.spinnerTiposAccesos);
        final Spinner spinnerAccesosFisicos = (Spinner) itemView.findViewById(R.id.spinnerAccesosFisicos);


        final Button btnRegistrar = (Button)itemView.findViewById(R.id.buttonRegistrar);



        // The preferences here and both spinner adapters use the adapter's context, and
        // requireNonNull throws if it is null.
        SharedPreferences preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String Usuario = preferences.getString("strLoginUsuarioLog", "");
        final String Contrasena = preferences.getString("Contrasena", "");

        List<String> strTipoAccesos = new ArrayList<String>();

        String[] tipoAccesos = {};
        // Both spinner lists start empty and are filled from the replies. ArrayAdapter keeps the
        // list it is given, so additions show once notifyDataSetChanged is called.
        strTipoAccesos = new ArrayList<String>(Arrays.asList(tipoAccesos));

        // The id passed here must name a TextView inside the spinner_tipos_acceso item layout,
        // since ArrayAdapter writes each string into that view.
        ArrayAdapter<String> arrayAdapterAccesosT = new ArrayAdapter<String>(
                        Objects.requireNonNull(this.context),
                        R.layout.spinner_tipos_acceso,
                        R.id.spinnerTiposAccesos,
                        strTipoAccesos);

        String[] tipoAccesos2= {};

        List<String> strAccesoFisico = new ArrayList<String>();

        strAccesoFisico = new ArrayList<String>(Arrays.asList(tipoAccesos2));

        ArrayAdapter<String> arrayAdapterAccesosF = new ArrayAdapter<String>(
                Objects.requireNonNull(this.context),
                R.layout.spinner_accesos_fisicos,
                R.id.spinnerAccesosFisicos,
                strAccesoFisico);






        // The access-type service is called with an empty JSON body; only the credentials identify
        // the caller.
        JSONObject oParametroAcceso = new JSONObject();
        ClassConectionPostWhitAuth oConnectionAccesos = new ClassConectionPostWhitAuth(
                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTiposAccesosFisicos",
                oParametroAcceso, Usuario, Contrasena);

        String resultadoAccesos = null;
        try {
            // Any failure here, such as a null reply, non-array JSON or a missing key, is caught
            // at the end of this try. The spinner then keeps whatever entries were added before
            // the failure.
            resultadoAccesos = (String) oConnectionAccesos.execute().get();

            JSONArray
                    aJsonArrayAccesos = new JSONArray(resultadoAccesos);

            for (int i = 0; i < aJsonArrayAccesos.length(); i++) {

                JSONObject
                        jsonObject = aJsonArrayAccesos.getJSONObject(i);


                // Only strDescripcion goes into the spinner and strId is not stored, so a chosen
                // entry is known only by its text.
                String strId = jsonObject.getString("strId");

                String strDescripcion = jsonObject.getString("strDescripcion");

                Log.e(TAG,strId);
                Log.e(TAG,strDescripcion);


                strTipoAccesos.add(strDescripcion);
                arrayAdapterAccesosT.notifyDataSetChanged();
                // ArrayAdapter.getItemId returns the position, so id equals i; on the third pass
                // it is 2.
                long id = arrayAdapterAccesosT.getItemId(i);
                String strId2 = String.valueOf(id);






            }

            Log.e(TAG,resultadoAccesos);



        } catch (Exception e) {
            e.printStackTrace();
        }



        // setDropDownViewResource is called before setAdapter, so the open list also uses the
        // spinner_tipos_acceso layout.
        arrayAdapterAccesosT.setDropDownViewResource(R.layout.spinner_tipos_acceso);
        spinnerEntrada.setAdapter(arrayAdapterAccesosT);


        // With an empty spinner, getSelectedItem() returns null and this reads "null".
        String seleccionEntrada = String.valueOf(spinnerEntrada.getSelectedItem());

        spinnerEntrada.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                // The selected item is the description string added above, so accesoGlob holds a
                // description, not an id.
                accesoGlob = spinnerEntrada.getSelectedItem().toString();

                String tmpMsg = accesoGlob;
                Log.e("POSTIONNN", String.valueOf(position));
                Log.e("onItemSelected: ", tmpMsg);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });



        SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        JSONObject oParametro = new JSONObject();
        // Reuses the Usuario and Contrasena read at the start of getView and also sends an empty
        // body.
        ClassConectionPostWhitAuth oConnectionContacto = new ClassConectionPostWhitAuth(
                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAccesosFisicos",
                oParametro, Usuario, Contrasena);

        String resultado = null;
        try {

            resultado = (String) oConnectionContacto.execute().get();


            JSONArray
                    aJsonArray = new JSONArray(resultado);

            for (int i = 0; i < aJsonArray.length(); i++) {

                JSONObject
                        jsonObject = aJsonArray.getJSONObject(i);

                // This service uses other key names than the access-type one:
                // intIdAccesoFisicoArea and strDsAccesoFisicoArea.
                String strId = jsonObject.getString("intIdAccesoFisicoArea");

                String strDescripcion = jsonObject.getString("strDsAccesoFisicoArea");

                Log.e(TAG,strId);
                Log.e(TAG,strDescripcion);




                strAccesoFisico.add(strDescripcion);
                arrayAdapterAccesosF.notifyDataSetChanged();
                long id = arrayAdapterAccesosF.getItemId(i);
                String strId2 = String.valueOf(id);



            }

            Log.e(TAG,resultado);



        } catch (Exception e) {
            e.printStackTrace();
        }



        // Set only after the loop, so the spinner receives the complete list in one step.
        arrayAdapterAccesosF.setDropDownViewResource(R.layout.spinner_accesos_fisicos);
        spinnerAccesosFisicos.setAdapter(arrayAdapterAccesosF);


        String seleccionEntrada2 = String.valueOf(spinnerEntrada.getSelectedItem());

        spinnerAccesosFisicos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                // Overwrites the adapter-wide field, so the last pick in any row wins.
                accesoFisGlob = spinnerAccesosFisicos.getSelectedItem().toString();

                String tmpMsg = accesoFisGlob;
                Log.e("POSTIONNN", String.valueOf(position));
                Log.e("onItemSelected: ", tmpMsg);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        btnRegistrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The click reads the "Preferences" store again through getContext(), so it sees
                // values saved after the row was built.
                SharedPreferences preferences = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

                JSONArray lstDatosAcceso = new JSONArray();

                JSONObject oParametroAcceso = new JSONObject();
                String Login = preferences.getString("strLoginUsuarioLog", "");
                String lngIdUsuario = preferences.getString("lngIdPersona","");
                String intIdAccesoFiscoArea = preferences.getString("intIdAccesoFisicoArea", "");
                // Long.parseLong throws NumberFormatException when the stored value is "" or not
                // numeric. Nothing here catches it, so a missing lngIdPersona ends the click with
                // an exception.
                Long longIdUsuario = Long.valueOf(Long.parseLong(lngIdUsuario));//ID DE USUARIO
                String strNombre = preferences.getString("strNombre", "");//NOMBRE
                String blbFotografia = preferences.getString("blbFotografia", "");
                String strCurp = preferences.getString("strCurp", "");
                String lngNmFolioDocumento = preferences.getString("lngNmFolioDocumento", "");
                // The same rule holds for lngNmFolioDocumento: it must be stored as a numeric
                // string.
                Long lngFolio = Long.valueOf(Long.parseLong(lngNmFolioDocumento));
                String strTipo = preferences.getString("strTipo", "");
                String fcImpresionDocumento = preferences.getString("fcImpresionDocumento", "");
                String strDsNivelEducativo = preferences.getString("strDsNivelEducativo", "");
                String strDsProgramaEducativo = preferences.getString("strDsProgramaEducativo", "");
                String strArea = preferences.getString("strArea", "");
                String strObservaciones = preferences.getString("strObservaciones", "");
                String lngIdHistorialAcademico = preferences.getString("lngIdHistorialAcademico", "");
                String lngIdHistorialLaboral = preferences.getString("lngIdHistorialLaboral", "");
                String strTipoAcceso = preferences.getString("strTipoAcceso", "");
                String intIdPersonaJefe = preferences.getString("intIdPersonaJefe", "");




                // oParametroAcceso here is the empty object created in this listener, not the one
                // from getView. Contrasena is the value captured from the enclosing method.
                ClassConectionPostWhitAuth oConnectionDocsQR = new ClassConectionPostWhitAuth(
                        Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConsultaDocAccesoFisico",
                        oParametroAcceso, Login, Contrasena);



            }
        });



        // The row returned is always the newly inflated view, never convertView.
        return itemView;

    }

}
