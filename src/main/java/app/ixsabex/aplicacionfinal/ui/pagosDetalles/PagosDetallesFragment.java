/*
 * Shows a student's payment history. It reads the login, password and academic-record id from the
 * "Preferences" store, posts the id to the payments endpoint on a background thread, and parses
 * the returned JSON array into PagosDetallesTO records. The records go to PagosDetallesAdapter on
 * the UI thread. A progress loader is shown while this runs and hidden on success, on failure or
 * when there is no connection. The view is returned at once, and the list fills in later.
 */
package app.ixsabex.aplicacionfinal.ui.pagosDetalles;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.PagosDetallesTO;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagosDetallesFragment extends Fragment
{
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalles_pagos, container, false);
        ListView myListView = view.findViewById(R.id.lstdetallesPagos);
        NestedProgress loaderRecibos= view.findViewById(R.id.loaderRecibos);
        Global global = new Global();
        String strLoginUsuarioLog;
        String Contrasena;
        String HistorialAcademico;

        // Missing keys default to empty strings, so nothing here fails when they are unset; the
        // request is simply built with empty values.
        SharedPreferences pref = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        strLoginUsuarioLog = pref.getString("strLoginUsuarioLog", "");
        Contrasena = pref.getString("Contrasena", "");
        HistorialAcademico = pref.getString("HistorialAcademico", "");

        JSONObject postDataParams = new JSONObject();

        //parametro de la conexión
        try {
            postDataParams.put("idHistorialAcademico", HistorialAcademico);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the connection check, so each branch below, and each outcome of the thread,
        // has to hide it again.
        loaderRecibos.setVisibility(View.VISIBLE);

        //Verificar que el usuario este conectado a internet
        if (global.hayConexion(requireContext()))
        {
            // The call to get() and the JSON parsing run on this separate thread so they stay off
            // the UI thread; only the final view updates are posted back.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClassConectionPostWhitAuth conn = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPagosAlumno", postDataParams, strLoginUsuarioLog, Contrasena);
                    try {
                        // The response must be a JSON array. Any other text, for example an error
                        // message, makes new JSONArray throw, and control jumps to the catch
                        // below.
                        String data = conn.execute().get();
                        JSONArray jsonArray = new JSONArray(data);
                        List<PagosDetallesTO> lstPagos = new ArrayList<>();
                        for(int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws if a key is missing, which drops the whole list,
                            // not just this entry. A JSON null comes back as the text "null".
                            String idPago = jsonObject.getString("lngIdPago");
                            String strFcImpresion = jsonObject.getString("strFcImpresion");
                            String strConceptos = jsonObject.getString("strConceptos");
                            String total = jsonObject.getString("total");
                            String fcPago = jsonObject.getString("strFcPago");
                            String banco = jsonObject.getString("strBanco");
                            String estatus = jsonObject.getString("strEstatus");
                            String color = jsonObject.getString("strColor");
                            // A null bank arrives as "null" and is blanked so the row shows
                            // nothing. The other fields keep "null" as text, and for strColor that
                            // text is what the adapter checks for.
                            if(banco.equals("null"))
                            {
                                banco = "";
                            }

                            // The constructor receives total before strConceptos, unlike the parse
                            // order above; keep the argument order in step with the constructor
                            // when fields change.
                            lstPagos.add(new PagosDetallesTO(idPago, strFcImpresion, total, strConceptos, fcPago, banco, estatus, color));
                        }
                        // The adapter is built on the worker thread but attached only inside
                        // runOnUiThread, since the ListView may be touched only on the UI thread.
                        PagosDetallesAdapter adapter = new PagosDetallesAdapter(getContext(), lstPagos);
                        // requireActivity() throws IllegalStateException if the fragment was
                        // detached before the response arrived. That exception is caught below
                        // like a network failure.
                        requireActivity().runOnUiThread(() ->{
                            myListView.setAdapter(adapter);
                            loaderRecibos.setVisibility(View.GONE);
                        });
                    } catch (Exception e) {
                        // Network and parsing failures end here; the loader is hidden and the user is told.
                        e.printStackTrace();
                        // getActivity() is used instead of requireActivity(), so a detached
                        // fragment simply skips the error toast instead of throwing again from the
                        // worker thread.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                loaderRecibos.setVisibility(View.GONE);
                                Toast.makeText(activity, "No se pudieron obtener los pagos.", Toast.LENGTH_LONG).show();
                            });
                        }
                    }
                }
            });
            thread.start();
        } else {
            //Mostrar el error de conexion de internet.
            global.showAlertConex(requireContext());
            // The loader was made visible before the check, so it must be hidden on this path too.
            loaderRecibos.setVisibility(View.GONE);
        }

        // This returns before the thread finishes. myListView and loaderRecibos are captured by
        // the thread and updated later on the UI thread.
        return view;
    }
}
