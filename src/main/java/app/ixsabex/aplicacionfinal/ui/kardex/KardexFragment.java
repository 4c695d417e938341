/*
 * Shows a student's kardex: a header with name, student id, program, faculty, passed and failed
 * counts and average, and below it a list of graded courses. On creation it reads the stored
 * login, password and academic-history id from the "Preferences" shared preferences. If glob
 * reports a connection, it starts one worker thread that sends two authenticated POST requests,
 * one after the other, to the obtenerKardex endpoint. The first response fills the header and the
 * second response's calificaciones array becomes the list through DetallesAdapter, with every view
 * change posted back through runOnUiThread. Without a connection no request is made and a
 * connection alert is shown.
 */
package app.ixsabex.aplicacionfinal.ui.kardex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.KardexDetallesTO;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KardexFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_kardex, container, false);

        //Definición Loader
        final NestedProgress lProgrees = root.findViewById(R.id.loaderKardex);

        // headInvisible and headVisible are toggle icons for the headKardex table. The click
        // listeners below keep exactly one of the two icons visible, and the table is shown
        // whenever headInvisible is.
        final ImageView headInvisible = root.findViewById(R.id.headInvisible);

        final ImageView headVisible = root.findViewById(R.id.headVisible);

        final TableLayout headKardex = root.findViewById(R.id.headKardex);

        final Global glob = new Global();

        final TextView NombreEd = root.findViewById(R.id.NombreEd);

        final TextView MatriculaEd = root.findViewById(R.id.MatriculaEd);

        final TextView ProgramaEdu = root.findViewById(R.id.ProgramaEdu);

        final TextView facultadEd = root.findViewById(R.id.FacultadEd);

        final TextView txtAprobadas = root.findViewById(R.id.aprobadas);

        final TextView txtReprobadas = root.findViewById(R.id.reprobadas);

        final TextView txtPromedio = root.findViewById(R.id.promedio);

        final TextView txtAprobadasDetalle = root.findViewById(R.id.aprobadas);

        final TextView txtReprobadasDetalle = root.findViewById(R.id.reprobadas);

        SharedPreferences prefs = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String stringLogin = prefs.getString("strLoginUsuarioLog", "");
        String stringPassword = prefs.getString("Contrasena", "");//"" is the default value.
        final String stringHistorialAcademico = prefs.getString("HistorialAcademico", "");
        // The request body is {"idHistorialAcademico": <stored id>}, and the stored login and
        // password go with each request to ClassConectionPostWhitAuth.
        final JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("idHistorialAcademico", stringHistorialAcademico);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader stays visible until the course list adapter is set, the list request fails,
        // or the no-connection branch hides it.
        lProgrees.setVisibility(View.VISIBLE);

        headInvisible.setOnClickListener(view -> {
            headInvisible.setVisibility(View.GONE);
            headKardex.setVisibility(View.GONE);
            headVisible.setVisibility(View.VISIBLE);
        });
        headVisible.setOnClickListener(view -> {
            headVisible.setVisibility(View.GONE);
            headInvisible.setVisibility(View.VISIBLE);
            headKardex.setVisibility(View.VISIBLE);
        });

        if (glob.hayConexion(requireContext())) {
            // All network work and JSON parsing stay on this thread. A failure in the first
            // request is only logged, so the list request is still sent afterwards.
            new Thread(() -> {
                final ClassConectionPostWhitAuth classConectionPostResumen = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerKardex", jsonBody, stringLogin, stringPassword);

                try {
                    // get() blocks this worker thread until the request finishes. Its
                    // ExecutionException and InterruptedException reach the catch below, together
                    // with any parse error.
                    final String returnResumenKardex = classConectionPostResumen.execute().get();

                    JSONObject jsonObjectResumen = new JSONObject(returnResumenKardex);

                    // getString throws JSONException if any of these nine keys is missing, and
                    // then none of the header is filled.
                    String strMatricula = jsonObjectResumen.getString("strMatricula");
                    String strNombreAlumno = jsonObjectResumen.getString("strNombreAlumno");
                    String strProgramaEducativo = jsonObjectResumen.getString("strProgramaEducativo");
                    String strFacultad = jsonObjectResumen.getString("strFacultad");
                    String intNbMatAprobadas = jsonObjectResumen.getString("intNbMatAprobadas");
                    String intNbMatReprobadas = jsonObjectResumen.getString("intNbMatReprobadas");
                    String dblPromedioGeneral = jsonObjectResumen.getString("dblPromedioGeneral");
                    String strDsMatAprobadas = jsonObjectResumen.getString("strDsMatAprobadas");
                    String strDsMatReprobadas = jsonObjectResumen.getString("strDsMatReprobadas");

                    // Views can be touched only on the UI thread. getActivity() is null if the
                    // fragment is no longer attached when the response arrives.
                    final Activity activity = getActivity();
                    // Returning here ends the whole thread, so the list request below is also
                    // skipped when the fragment has been detached.
                    if (activity == null) return;
                    activity.runOnUiThread(()->{
                        txtAprobadas.setText(intNbMatAprobadas);
                        txtReprobadas.setText(intNbMatReprobadas);
                        txtPromedio.setText(dblPromedioGeneral);
                        NombreEd.setText(strNombreAlumno);
                        MatriculaEd.setText(strMatricula);
                        ProgramaEdu.setText(strProgramaEducativo);
                        facultadEd.setText(strFacultad);
                        // The detail text is a leading space, the count, then the description in
                        // parentheses: count "30" with description "X" gives " 30 ( X)".
                        txtAprobadasDetalle.setText(" "+intNbMatAprobadas.concat(" ( "+strDsMatAprobadas+")"));
                        txtReprobadasDetalle.setText(" "+intNbMatReprobadas.concat(" ( "+strDsMatReprobadas+")"));
                    });

                } catch (ExecutionException | InterruptedException | JSONException e) {
                    e.printStackTrace();
                }

                // The second request sends the same id to the same endpoint, and only the
                // calificaciones array of its response is read.
                final JSONObject jsonBody2 = new JSONObject();
                try {
                    jsonBody2.put("idHistorialAcademico", stringHistorialAcademico);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final ClassConectionPostWhitAuth classConectionPost = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerKardex", jsonBody2, stringLogin, stringPassword);
                try {
                    final String returnKardex = classConectionPost.execute().get();

                    JSONObject jsonObject = new JSONObject(returnKardex);

                    JSONArray jsonViewResources = jsonObject.getJSONArray("calificaciones");

                    final List<KardexDetallesTO> lstKardex = new ArrayList<>();

                    // The record constructor takes lngIdOferta last, not in the order the keys are
                    // read. An empty array yields an empty list and an empty ListView.
                    for (int i = 0; i < jsonViewResources.length(); i++) {
                        JSONObject jsonObjectResources = jsonViewResources.getJSONObject(i);

                        String lngIdOferta = jsonObjectResources.getString("lngIdOferta");
                        String strMateria = jsonObjectResources.getString("strMateria");
                        String intSemestre = jsonObjectResources.getString("intSemestre");
                        String strPeriodo = jsonObjectResources.getString("strPeriodo");
                        String strNmCalificacion = jsonObjectResources.getString("strNmCalificacion");
                        String strDsCalificacion = jsonObjectResources.getString("strDsCalificacion");
                        String strTipoAcreditacion = jsonObjectResources.getString("strTipoAcreditacion");

                        lstKardex.add(new KardexDetallesTO(strMateria, intSemestre, strPeriodo, strNmCalificacion, strDsCalificacion, strTipoAcreditacion, lngIdOferta));
                    }

                    ListView lstdetallesKardex = root.findViewById(R.id.lstdetallesKardex);

                    // The adapter is built with the activity as its context, so a detached
                    // fragment with a null activity stops here before touching the list.
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    DetallesAdapter adapter = new DetallesAdapter(activity, lstKardex);

                    activity.runOnUiThread(()->{

                        lstdetallesKardex.setAdapter(adapter);

                        // The loader is hidden once the list is set.
                        lProgrees.setVisibility(View.GONE);


                    });

                } catch (ExecutionException | InterruptedException | JSONException e) {
                    // Any network or parse failure of the list request hides the loader and shows
                    // glob's JSON alert. The header may still have been filled by the first
                    // request.
                    e.printStackTrace();
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            lProgrees.setVisibility(View.GONE);
                            glob.showAlertJSONException(activity);
                        });
                    }
                }

            }).start();

        } else {
            // No thread is started here, so the loader shown earlier must be hidden right away.
            lProgrees.setVisibility(View.GONE);

            glob.showAlertConex(requireContext());
        }
        return root;
    }
}
