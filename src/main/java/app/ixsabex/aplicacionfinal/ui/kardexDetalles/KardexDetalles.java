/*
 * Shows the student's graded courses in a list through KardexDetallesAdapter. On creation a worker
 * thread reads the academic-history id and the base URL from the "Preferences" shared preferences
 * and builds a query URL with generateUrl. It then fetches that URL through ClassConection and
 * parses the calificaciones array into KardexDetallesTO records. Only creating and setting the
 * adapter is posted to the UI thread.
 */
package app.ixsabex.aplicacionfinal.ui.kardexDetalles;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConection;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.KardexDetallesTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KardexDetalles extends AppCompatActivity {

    ListView listView;

    private static final String TAG = "KARDEXDETALLES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kardex_detalles);

        listView = findViewById(R.id.listcalificaciones);

        final ClassConection ClassConection = new ClassConection();
        // The request and the parsing run on a worker thread; only the list is set on the UI thread.
        new Thread(() -> {
            try {
                // Read values from SharedPreferences
                SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                String idHistorialAcademico = prefs.getString("HistorialAcademico", "");

                String url = generateUrl(prefs.getString("baseURL",null)+"obtenerKardex?", idHistorialAcademico);

                Log.d(TAG, "KARDEXDETALLES");

                // Se ejecuta la clase que genera la conexión con el servicio.
                final String returnKardex = ClassConection.execute(url).get();


                // The response must be a JSON object that holds a calificaciones array; otherwise
                // a JSONException ends the thread and no list is shown.
                JSONObject jsonObject = new JSONObject(returnKardex);

                JSONArray jsonViewResources = jsonObject.getJSONArray("calificaciones");

                final List<KardexDetallesTO> lstKardex = new ArrayList<>();

                for (int i = 0; i < jsonViewResources.length(); i++) {
                    JSONObject jsonObjectResources = jsonViewResources.getJSONObject(i);

                    // Each of these nine keys must be present in every element, because getString
                    // throws on a missing key and one bad element discards the whole list.
                    String lngIdPlanMateria = jsonObjectResources.getString("lngIdPlanMateria");
                    String lngIdOferta = jsonObjectResources.getString("lngIdOferta");
                    String strMateria = jsonObjectResources.getString("strMateria");
                    String strAreaMateria = jsonObjectResources.getString("strAreaMateria");
                    String intSemestre = jsonObjectResources.getString("intSemestre");
                    String strPeriodo = jsonObjectResources.getString("strPeriodo");
                    String strNmCalificacion = jsonObjectResources.getString("strNmCalificacion");
                    String strDsCalificacion = jsonObjectResources.getString("strDsCalificacion");
                    String strTipoAcreditacion = jsonObjectResources.getString("strTipoAcreditacion");

                    // lngIdOferta is passed last to match the constructor's parameter order, not
                    // the order of the reads.
                    lstKardex.add(new KardexDetallesTO(strMateria, intSemestre, strPeriodo, strNmCalificacion, strDsCalificacion, strTipoAcreditacion, lngIdOferta));
                }

                // Views are touched only inside this runnable on the UI thread, and lstKardex is
                // not changed after it is handed to the adapter.
                runOnUiThread(() -> {
                    ListView lstcalificaciones = findViewById(R.id.listcalificaciones);

                    KardexDetallesAdapter adapter = new KardexDetallesAdapter(this, lstKardex);
                    lstcalificaciones.setAdapter(adapter);
                });

            } catch (ExecutionException e) {
                // On any of the three failures the trace is printed and the list gets no adapter,
                // so the screen stays empty.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Appends the history id as the idHistorialAcademico query parameter without URL encoding, so
     * bURL must already end with "?" or "&". For example, "base/obtenerKardex?" with "42" gives
     * "base/obtenerKardex?idHistorialAcademico=42". The result is also logged under the tag "Url".
     */
    public static String generateUrl(String bURL, String histAcad) {
        String URL = bURL + "idHistorialAcademico=" + histAcad;
        Log.i("Url", URL);

        return URL;
    }
}
