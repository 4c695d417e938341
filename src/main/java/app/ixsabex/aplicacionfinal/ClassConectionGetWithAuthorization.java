/*
 * Performs the same background GET as ClassConection but adds HTTP Basic authentication built from
 * the user and password given to the constructor. The status code goes into codeParm for getCode.
 * A 200 reply body is returned as one ISO-8859-1 decoded string, and any other status or an I/O
 * error returns null.
 */
package app.ixsabex.aplicacionfinal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ClassConectionGetWithAuthorization  extends AsyncTask<String, String, String> {
    /**
     * Response status of the request; 0 until a response code arrives.
     */
    int codeParm;
    private Context httpContext;
    ProgressDialog progressDialog;
    public String usuario;
    public String contra;


    /**
     * The context is only stored; the credentials are read later in doInBackground to build the
     * header.
     */
    public ClassConectionGetWithAuthorization(Context context, String usuario, String contrasena){
        this.httpContext = context;
        this.usuario = usuario;
        this.contra = contrasena;

    }

    public int getCode(){
        return codeParm;
    }

    public int setCode(int code){
        return this.codeParm = code;
    }

    protected String doInBackground(String[] args) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        InputStream inputStream;
        URL url = null;
        try {
            url = new URL(args[0]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            assert url != null;
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // For user "ana" and password "x1" the header value is "Basic " followed by the Base64
            // of "ana:x1".
            String authStr = usuario+":"+contra;
            // NO_WRAP keeps the encoded text on one line, since a line break inside a header value
            // would corrupt the request; getBytes uses the platform default charset.
            urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(authStr.getBytes(), Base64.NO_WRAP));
            urlConnection.setRequestProperty("Content-Type", "text/plain;charset=ISO-8859-1");
            urlConnection.connect();
            int status = urlConnection.getResponseCode();
            this.setCode(status);
            Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
            // The status is stored before this check, so getCode reports, for example, 401 for
            // rejected credentials even though null is returned.
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());

                //convertir la respuesta a string y constuirlo en forma de array
                reader = new BufferedReader(
                        new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                //SE hace un bucle para concatenar los resultados y que no se obtenga el ultimo
                String line;
                StringBuffer buffer = new StringBuffer();
                // Lines are joined without separators because readLine drops the terminators.
                while (((line = reader.readLine()) != null)) {
                    buffer.append(line);
                }
                return buffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }
}
