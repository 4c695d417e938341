/*
 * Shows a student's account statement by sending one authenticated request built from stored
 * preferences on a background thread and filling two parts of the screen from the JSON reply. The
 * first five entries of lstConceptosTO fill a fixed table of five rows with counts and a colour.
 * hasResumenTO becomes a flat list of maps (period title, header, one row per month, blank spacer)
 * that PagosAdapter renders. All view changes and list additions are posted to the root view, so
 * they run on the UI thread in the order posted. A failed request or a concept list that cannot be
 * parsed hides the loader and shows the connection alert.
 */
package app.ixsabex.aplicacionfinal.ui.pagos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagosFragment extends Fragment {

    /**
     * Rows for the period list, rebuilt for each response; rows are only added inside posted
     * runnables, and each adapter receives a copy.
     */
    private ArrayList<HashMap> list;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_pagos, container, false);
        NestedProgress loaderEdoCuenta = root.findViewById(R.id.loaderEdoCuenta);
        // Used for the connection check, the service base URL and the connection alert.
        Global globals = new Global();

        TextView canIns = root.findViewById(R.id.canIns);
        TextView canReins = root.findViewById(R.id.canReins);
        TextView canCreden = root.findViewById(R.id.canCreden);
        TextView canExaExtra = root.findViewById(R.id.canExaExtra);
        TextView canExaTitulo = root.findViewById(R.id.canExaTitulo);
        TextView canPaIns = root.findViewById(R.id.canPaIns);
        TextView canPaReins = root.findViewById(R.id.canPaReins);
        TextView canPaCreden = root.findViewById(R.id.canPaCreden);
        TextView canPaExaExtra = root.findViewById(R.id.canPaExaExtra);
        TextView canPaExaTitulo = root.findViewById(R.id.canPaExaTitulo);
        TableRow rowInscripcion = root.findViewById(R.id.rowInscripcion);
        TableRow rowReinscripcion = root.findViewById(R.id.rowReinscripcion);
        TableRow rowCredencial = root.findViewById(R.id.rowCredencial);
        TableRow rowExamenExtraordinario = root.findViewById(R.id.rowExamenExtraordinario);
        TableRow rowExamenTitulo = root.findViewById(R.id.rowExamenTitulo);

        // Missing entries read as empty strings and are sent as they are.
        SharedPreferences sharedPreferences= requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usuario = sharedPreferences.getString("strLoginUsuarioLog", "");
        String password = sharedPreferences.getString("Contrasena", "");
        String idHistorialAcademico = sharedPreferences.getString("HistorialAcademico", "");

        // The request body carries only idHistorialAcademico; if put fails, the error is printed
        // and the body is sent without it.
        JSONObject parametros = new JSONObject();
        try {
            parametros.put("idHistorialAcademico", idHistorialAcademico);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader is shown before the connection check. The no-connection branch hides it at
        // once; otherwise it is hidden when an adapter is set or the request fails.
        loaderEdoCuenta.setVisibility(View.VISIBLE);
        //Consumir servicio de estado de cuenta
        if(globals.hayConexion(requireContext())) {
            ClassConectionPostWhitAuth consultaEdoCuenta = new ClassConectionPostWhitAuth(
                    Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerEdoCuentaAlumno", parametros, usuario, password);

            // execute().get() blocks until the response arrives, so the work runs on its own
            // thread. Every view change is posted back to the UI thread through the root view.
            new Thread(() -> {
                try {
                    String edoCuenta = consultaEdoCuenta.execute().get();
                    JSONObject edoCuentaJson = new JSONObject(edoCuenta);
                    // Entries are matched by position: index 0 fills the Ins row, 1 Reins, 2
                    // Creden, 3 ExaExtra and 4 ExaTitulo; entries past index 4 are read but not
                    // shown.
                    JSONArray LstConceptosTO = edoCuentaJson.getJSONArray("lstConceptosTO");
                    for (int i = 0; i < LstConceptosTO.length(); i++) {
                        JSONObject concepto = LstConceptosTO.getJSONObject(i);
                        String intCantidad = concepto.getString("intCantidad");
                        String intCantidadPagados = concepto.getString("intCantidadPagados");
                        String intCantidadBecados = concepto.getString("intCantidadBecados");
                        String strColor = concepto.getString("strColor");
                        // Scholarship and paid counts are added into one figure, e.g.
                        // intCantidadPagados "2" and intCantidadBecados "1" show 3 beside
                        // intCantidad; both strings must hold integers.
                        int totalPagados = Integer.parseInt(intCantidadBecados) + Integer.parseInt(intCantidadPagados);
                        // Each loop pass captures its own effectively final values, so every
                        // posted runnable shows the entry it was created for.
                        if (i == 0) {
                            root.post(() -> {
                                canIns.setText(intCantidad);
                                canPaIns.setText(String.valueOf(totalPagados));
                                // Only these two exact, case-sensitive strings change the row
                                // colour; any other value leaves the layout's default background.
                                if (strColor.equals("green;color:white")) {
                                    rowInscripcion.setBackgroundColor(Color.parseColor("#99cc99"));
                                } else if (strColor.equals("red;color:white")) {
                                    rowInscripcion.setBackgroundColor(Color.parseColor("#eacccc"));
                                }
                            });
                        } else if (i == 1) {
                            root.post(() -> {
                                canReins.setText(intCantidad);
                                canPaReins.setText(String.valueOf(totalPagados));
                                if (strColor.equals("green;color:white")) {
                                    rowReinscripcion.setBackgroundColor(Color.parseColor("#99cc99"));
                                } else if (strColor.equals("red;color:white")) {
                                    rowReinscripcion.setBackgroundColor(Color.parseColor("#eacccc"));
                                }
                            });
                        } else if (i == 2) {
                            root.post(() -> {
                                canCreden.setText(intCantidad);
                                canPaCreden.setText(String.valueOf(totalPagados));
                                if (strColor.equals("green;color:white")) {
                                    rowCredencial.setBackgroundColor(Color.parseColor("#99cc99"));
                                } else if (strColor.equals("red;color:white")) {
                                    rowCredencial.setBackgroundColor(Color.parseColor("#eacccc"));
                                }
                            });
                        } else if (i == 3) {
                            root.post(() -> {
                                canExaExtra.setText(intCantidad);
                                canPaExaExtra.setText(String.valueOf(totalPagados));
                                if (strColor.equals("green;color:white")) {
                                    rowExamenExtraordinario.setBackgroundColor(Color.parseColor("#99cc99"));
                                } else if (strColor.equals("red;color:white")) {
                                    rowExamenExtraordinario.setBackgroundColor(Color.parseColor("#eacccc"));
                                }
                            });
                        } else if (i == 4) {
                            root.post(() -> {
                                canExaTitulo.setText(intCantidad);
                                canPaExaTitulo.setText(String.valueOf(totalPagados));
                                if (strColor.equals("green;color:white")) {
                                    rowExamenTitulo.setBackgroundColor(Color.parseColor("#99cc99"));
                                } else if (strColor.equals("red;color:white")) {
                                    rowExamenTitulo.setBackgroundColor(Color.parseColor("#eacccc"));
                                }
                            });
                        }
                    }

                    try {
                    // The same reply is parsed again for the period summary; a missing
                    // hasResumenTO goes to the inner catch, which hides the loader without an
                    // alert and keeps the table filled above.
                    JSONObject edoCuentaDetalleJson = new JSONObject(edoCuenta);
                    JSONObject hasResumenTO = edoCuentaDetalleJson.getJSONObject("hasResumenTO");
                    // A fresh list is assigned for each response; the runnables posted below fill
                    // it on the UI thread.
                    list = new ArrayList<>();

                    // Periods appear in the order keys() yields them.
                    Iterator<String> keys = hasResumenTO.keys();
                    while (keys.hasNext()) {
                        String periodo = keys.next();
                        JSONObject datosPeriodo = null;
                        try {
                            datosPeriodo = hasResumenTO.getJSONObject(periodo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If strPeriodo is missing, null is kept and the title row shows an empty
                        // first cell.
                        String strPeriodo = null;
                        try {
                            strPeriodo = datosPeriodo.getString("strPeriodo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The title map is created here but filled and appended in the posted
                        // runnable, so every list change happens on the UI thread in posting
                        // order.
                        HashMap citem = new HashMap();

                        // Copied into an effectively final variable so the lambda can capture it.
                        String finalStrPeriodo = strPeriodo;
                        // Adds the period title, which has only FIRST set, and then the
                        // "Mes"/"Pago" header row; a period with two months gives five rows in
                        // all: title, header, two months and a spacer.
                        root.post(() -> {
                            citem.put(Constant.FIRST_COLUMN, finalStrPeriodo);
                            list.add(citem);

                            HashMap encabezado = new HashMap();
                            encabezado.put(Constant.FIRST_COLUMN, "Mes");
                            encabezado.put(Constant.SECOND_COLUMN, "Pago");
                            list.add(encabezado);
                        });

                        JSONArray listaConceptos = null;
                        try {
                            listaConceptos = datosPeriodo.getJSONArray("lstDetalleTO");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // One row per month entry; its strEstatus text later decides the row
                        // colour in PagosAdapter.
                        for (int j = 0; j < Objects.requireNonNull(listaConceptos).length(); j++) {
                            JSONObject concepto = null;
                            try {
                                concepto = listaConceptos.getJSONObject(j);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String strDescripcionMes = null;
                            String strEstatus = null;

                            try {
                                strDescripcionMes = concepto.getString("strDescripcionMes");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                strEstatus = concepto.getString("strEstatus");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // Final copies for the anonymous Runnable below.
                            String finalStrDescripcionMes = strDescripcionMes;
                            String finalStrEstatus = strEstatus;
                            // Pairs month and status, e.g. {First=Enero, Second=Pagado} is shown
                            // green by the adapter.
                            root.post(new Runnable() {
                                @Override
                                public void run() {
                                    HashMap citem = new HashMap();
                                    citem.put(Constant.FIRST_COLUMN, finalStrDescripcionMes);
                                    citem.put(Constant.SECOND_COLUMN, finalStrEstatus);
                                    list.add(citem);
                                }
                            });
                        }
                        // A row of single spaces separates one period from the next.
                        root.post(new Runnable() {
                            @Override
                            public void run() {
                                HashMap citem = new HashMap();
                                citem.put(Constant.FIRST_COLUMN, " ");
                                citem.put(Constant.SECOND_COLUMN, " ");
                                list.add(citem);
                            }
                        });
                        // Posted once per period, so the adapter is replaced after each period
                        // with a copy of every row added so far; because posted runnables run in
                        // order, the last one shows the full list. If hasResumenTO has no periods,
                        // no adapter is posted and this runnable never hides the loader.
                        root.post(new Runnable() {
                            @Override
                            public void run() {
                                ListView listView = root.findViewById(R.id.listPeriodos);
                                listView.setAdapter(new PagosAdapter(PagosFragment.this, new ArrayList<>(list)));
                                loaderEdoCuenta.setVisibility(View.GONE);
                            }
                        });
                    }
                }catch (JSONException e){
                    // Reached when hasResumenTO or a period entry cannot be parsed at the outer
                    // level; the concept table keeps whatever was posted before.
                    e.printStackTrace();
                    root.post(() -> loaderEdoCuenta.setVisibility(View.GONE));
                }
                } catch (ExecutionException | JSONException | InterruptedException e) {
                    e.printStackTrace();
                    root.post(() -> {
                        loaderEdoCuenta.setVisibility(View.GONE);
                        globals.showAlertConex(root.getContext());
                    });
                }
            }).start();
        } else{
            // Without a connection no request is made; the alert is shown and the loader hidden
            // right away.
            globals.showAlertConex(requireContext());
            loaderEdoCuenta.setVisibility(View.GONE);
        }
        // Returns before the reply arrives; the table and list are filled later by the posted
        // runnables.
        return root;
    }
}
