/*
 * Sends a JSON object as a POST body with HTTP Basic authentication and returns the reply as text.
 * doInBackground yields the body on 200, "Error: " plus the status for other codes, and null when
 * any exception occurs. fallo turns those failure shapes, plus an empty body, into one boolean for
 * callers.
 */
package app.ixsabex.aplicacionfinal;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * It keeps no status field, so the status is visible only through the returned string.
 */
public class ClassConectionPostWhitAuth extends AsyncTask<Void, Integer, String> {

    public String linkrequestAPI;
    public JSONObject posParam;
    public String usuario;
    public String contra;

    public ClassConectionPostWhitAuth(String linkrequestAPI, JSONObject request, String strUsuario, String strContrasena) {
        this.linkrequestAPI = linkrequestAPI;
        this.posParam = request;
        this.usuario = strUsuario;
        this.contra = strContrasena;
    }

    @Override
    protected String doInBackground(Void... params) {
        String resp ="";
        String urlKey = linkrequestAPI;
        try {
            URL urlConexion = new URL(urlKey);
            HttpURLConnection httpURLConnection = (HttpURLConnection)
                    urlConexion.openConnection();

            // parameters ends up as posParam itself; a null request makes names() throw, and the
            // catch turns that into a null result.
            JSONObject parameters = new JSONObject();
            parameters = posParam;
            // Only the key names are logged, so values such as the password stay out of the log.
            Log.i("JSON", String.valueOf(parameters.names()));


            httpURLConnection.setRequestMethod("POST");
            String authStr = usuario+":"+contra;
            // The credentials are joined as "user:password" and Base64-encoded without line wraps
            // to form the header value.
            httpURLConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(authStr.getBytes(), Base64.NO_WRAP));
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(5000);


            OutputStream os = httpURLConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new
                    OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(String.valueOf(parameters));
            writer.flush();
            // The body must be fully written and the stream closed before getResponseCode, which
            // sends the request and waits for the reply.
            writer.close();
            os.close();


            int respuestacode = httpURLConnection.getResponseCode();
            Log.i("STATUS", String.valueOf(httpURLConnection.getResponseCode()));


            if (respuestacode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new
                        InputStreamReader(httpURLConnection.getInputStream()));
                StringBuffer sb = new StringBuffer("");
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }


                reader.close();
                resp = sb.toString(); //response data
            } else {
                // For a 403 reply the caller receives "Error: 403", which fallo recognises by its
                // prefix.
                resp = "Error: " + respuestacode;

            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = null;
        }
        return resp;
    }

    /** A failed request: null (no reply), an empty body or "Error: <code>". */
    public static boolean fallo(String respuesta) {
        // For example, "Error: 500" and "" count as failures, while "[]" or "true" do not.
        return respuesta == null || respuesta.isEmpty() || respuesta.startsWith("Error: ");
    }

}
