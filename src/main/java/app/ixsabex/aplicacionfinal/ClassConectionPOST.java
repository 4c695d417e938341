package app.ixsabex.aplicacionfinal;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ClassConectionPOST extends AsyncTask<Void, Void, String> {
    public String linkrequestAPI;
    public JSONObject posParam;
    int codeParm;

    public int getCode() {
        return codeParm;
    }

    public int setCode(int code) {
        return this.codeParm = code;
    }


    //CONSTRUCTOR POST SIN AUTENTICACIÓN
    public ClassConectionPOST(String linkrequestAPI, JSONObject paramPost) {
        this.linkrequestAPI = linkrequestAPI;
        this.posParam = paramPost;
    }


    @Override
    protected String doInBackground(Void... params) {
        // PARAMETROS PARA HACER POST SIN AUTENTICACION


        String urlKey = linkrequestAPI;
        try {
            //Realiza la coneccion
            URL urlConBa = new URL(urlKey);
            HttpURLConnection httpURLConnectionC = (HttpURLConnection) urlConBa.openConnection();

            //Crea un objeto para enviar los datos por medio de un objeto Json

            JSONObject parameters = new JSONObject();
            parameters = posParam;

            // Solo se registran las claves, los valores pueden incluir la contraseña
            Log.i("JSON", String.valueOf(parameters.names()));

            //establece que accion llevara a cabo
            httpURLConnectionC.setReadTimeout(15000);
            httpURLConnectionC.setConnectTimeout(15000);
            httpURLConnectionC.setRequestMethod("POST");
            httpURLConnectionC.setRequestProperty("Content-Type", "application/json");
            httpURLConnectionC.setDoInput(true);
            httpURLConnectionC.setDoOutput(true);

            //tipo de datos
            OutputStream os = httpURLConnectionC.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(String.valueOf(parameters));
            writer.flush();
            writer.close();
            os.close();

            //obtiene la respuesta del servidor y devuelve el codigo de respuesta
            int responseCode = httpURLConnectionC.getResponseCode();
            this.setCode(responseCode);
            Log.i("STATUS", String.valueOf(httpURLConnectionC.getResponseCode()));

            //Si fue exitoso el codigo de respuesta CODIGO 200 "OK"
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //lee la respuesta del servidor
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnectionC.getInputStream()));
                StringBuffer sb = new StringBuffer("");
                String line;
                while ((line = reader.readLine()) != null) {
                sb.append(line);
                }
                reader.close();
                //Convierte la respuesta y la devuelve en tipo String
                String respuesta = sb.toString();
                return respuesta;
            } else {
                return "Error: " + responseCode;
            }
        } catch(UnknownHostException e){
            Log.e("No network", "Sin conexión:"+ e);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
