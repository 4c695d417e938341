/*
 * Builds the main menu screen: it shows the signed-in user's name and login from the private
 * "Preferences" store, then asks the server for up to six summary figures and shows each one in a
 * card. The request is built from the stored login and password and is sent on a worker thread
 * that waits for the result, checks connectivity first and parses the reply as a JSON array. Every
 * view change is posted back to the UI thread with runOnUiThread. A missing network shows a
 * connection alert. Parse or request failures hide the loader and show an error alert through
 * Global.
 */
package app.ixsabex.aplicacionfinal.ui.menuprincipal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.android.volley.VolleyLog;
import com.sn.lib.NestedProgress;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Keeps no fields: every view and value lives in locals of onCreateView, and the lambdas capture
 * them, so each new view gets its own request.
 */
public class MenuPrincipalFragment extends Fragment {



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself; passing true would add it twice.
        View root = inflater.inflate(R.layout.fragment_menu_principal, container, false);

        // userNombre gets the first two words of the stored full name. userMatricula gets the
        // stored login, not the matricula local computed below.
        TextView userNombre = root.findViewById(R.id.user_nombre);
        TextView userMatricula = root.findViewById(R.id.user_matricula);

        // Progress view whose visibility is the only loading state; the worker thread hides it on
        // the success and failure paths.
        NestedProgress loader = root.findViewById(R.id.loaderMain);

        // Cards are filled by position in the response array: element 0 goes to cuadro1 and
        // element 5 to cuadro6. A card is made visible only when its element arrives, so with a
        // three-element reply cuadro4 to cuadro6 keep their layout visibility.
        CardView cuadro1 = root.findViewById(R.id.cuadro_1);
        CardView cuadro2 = root.findViewById(R.id.cuadro_2);
        CardView cuadro3 = root.findViewById(R.id.cuadro_3);
        CardView cuadro4 = root.findViewById(R.id.cuadro_4);
        CardView cuadro5 = root.findViewById(R.id.cuadro_5);
        CardView cuadro6 = root.findViewById(R.id.cuadro_6);

        // Each titulo view receives the element's strDato value, not strDescripcionCifra.
        TextView titulo1 = root.findViewById(R.id.titulo_1);
        TextView titulo2 = root.findViewById(R.id.titulo_2);
        TextView titulo3 = root.findViewById(R.id.titulo_3);
        TextView titulo4 = root.findViewById(R.id.titulo_4);
        TextView titulo5 = root.findViewById(R.id.titulo_5);
        TextView titulo6 = root.findViewById(R.id.titulo_6);

        // Each valores view receives strDescripcionCifra and is also the view recolored by
        // strColor.
        TextView valores1 = root.findViewById(R.id.valores_1);
        TextView valores2 = root.findViewById(R.id.valores_2);
        TextView valores3 = root.findViewById(R.id.valores_3);
        TextView valores4 = root.findViewById(R.id.valores_4);
        TextView valores5 = root.findViewById(R.id.valores_5);
        TextView valores6 = root.findViewById(R.id.valores_6);

        // Each icono view gets a drawable chosen by strIcono through setBackgroundResource, so the
        // background is replaced, not the image source.
        ImageView icono1 = root.findViewById(R.id.icono_1);
        ImageView icono2 = root.findViewById(R.id.icono_2);
        ImageView icono3 = root.findViewById(R.id.icono_3);
        ImageView icono4 = root.findViewById(R.id.icono_4);
        ImageView icono5 = root.findViewById(R.id.icono_5);
        ImageView icono6 = root.findViewById(R.id.icono_6);

        // onCreateView runs while the fragment is attached, so requireActivity is safe to call
        // here, unlike on the worker thread later.
        SharedPreferences Preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        // Every missing key falls back to "". toPass is sent both as strUsuario in the body and as
        // the login to the connection class, and contrasenia goes with it.
        String toPass = Preferences.getString("strLoginUsuarioLog", "");
        String nombreCompleto = Preferences.getString("strNombreCompleto", "");
        String contrasenia = Preferences.getString("Contrasena", "");
        String nombre;
        String matricula;

        // nombre is the text before the first space, or the whole string when there is none. "Ana
        // Lopez" gives "Ana", and an empty stored name gives "".
        if (nombreCompleto.contains(" ")) {
            nombre = nombreCompleto.split(" ")[0];
        } else {
            nombre = nombreCompleto;
        }

        // matricula is the second space-separated word, or empty when there is no space.
        // For "Ana Lopez Ruiz" the header reads "Ana Lopez". For "Ana" it reads "Ana ".
        if (nombreCompleto.contains(" ")) {
            matricula = nombreCompleto.split(" ")[1];
        } else {
            matricula = "";
        }

        // Used only for the two alerts, and only from UI-thread callbacks.
        Global global = new Global();

        userNombre.setText(nombre + " " + matricula);
        // Shows the login value itself, the same string later sent as strUsuario.
        userMatricula.setText(toPass);

        // Request body is {"strUsuario": <login>}.
        JSONObject jsonParams = new JSONObject();
        // With a literal key and a String value, put does not throw here. The catch only satisfies
        // the checked exception, and the body is used either way.
        try {
            jsonParams.put("strUsuario", toPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Endpoint is the fixed path appended to the shared base address in Global.servicio.
        String rutaAuth = Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerCifras";

        // The loader is shown before the thread starts. It is hidden after a response array
        // has been parsed or when the request fails. The no-network branch leaves it visible.
        loader.setVisibility(View.VISIBLE);

        // The get() call below blocks until the request ends, so it must run off the UI thread.
        // View updates therefore go through runOnUiThread.
        Thread thread = new Thread(() -> {

            // A new connection object is made for each run, holding the URL, the body and the
            // credentials; nothing is sent until execute is called.
            ClassConectionPostWhitAuth backgroundInformacion = new ClassConectionPostWhitAuth(
                    rutaAuth, jsonParams,toPass,contrasenia);


            try {
                String response;
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // has been detached by the time this thread reaches them. That exception is
                // caught below.
                ConnectivityManager conxMangr = (ConnectivityManager)
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, hence the
                // null check. isConnectedOrConnecting also accepts a network that is still coming
                // up.
                NetworkInfo netInfo = conxMangr.getActiveNetworkInfo();
                if(netInfo !=null && netInfo.isConnectedOrConnecting()){
                    // get() parks this worker thread until the result is ready. A failure inside
                    // the task arrives as ExecutionException and an interrupted wait as
                    // InterruptedException, and both jump to the catch.
                    response = backgroundInformacion.execute().get();
                    // A null response becomes "", and nextValue on empty input throws
                    // JSONException. A JSON object, string or number reply makes the cast throw
                    // ClassCastException. Both go to the catch, so only a real array reaches the
                    // loop.
                    JSONArray jsonArray = (JSONArray) new JSONTokener(response == null ? "" : response).nextValue();
                    if(jsonArray != null){

                        // Walks every element, but only indexes 0 to 5 match a case; a seventh
                        // element is still read, and its keys still checked, yet nothing is shown
                        // for it. An empty array skips the loop and just hides the loader.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // getJSONObject throws JSONException when an element is not an object,
                            // ending the loop like a missing key.
                            JSONObject data =  jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing. That ends the
                            // whole loop in the catch, so later cards stay unfilled and the loader
                            // is hidden.
                            String strDato = data.getString("strDato");
                            // These locals are effectively final, which lets the UI-thread lambdas
                            // capture them after the loop moves on.
                            String strColor = data.getString("strColor");
                            String strIcono = data.getString("strIcono");
                            String strDescripcionCifra = data.getString("strDescripcionCifra");



                            // Position alone picks the card. For example, the third element (i =
                            // 2) fills cuadro3, titulo3, valores3 and icono3, whatever its
                            // contents.
                            switch (i) {
                                // Any change to the color or icon mapping in this case must be
                                // repeated in the other five cases, which copy it with different
                                // views.
                                case 0: {

                                     // The block is queued on the main thread and the loop does
                                     // not wait for it. Queued blocks run in posting order, so the
                                     // loader hide posted after the loop runs after every card
                                     // update.
                                     requireActivity().runOnUiThread(() -> {
                                        cuadro1.setVisibility(View.VISIBLE);
                                        titulo1.setText(strDato);
                                        valores1.setText(strDescripcionCifra);
                                        // Matching is exact and case-sensitive: "rojo" gives
                                        // #c00000, but "Rojo" or any other value leaves the
                                        // layout's text color unchanged.
                                        if (strColor.equals("rojo")) {
                                            valores1.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores1.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores1.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        // Each known key maps to one drawable. An unknown key sets
                                        // nothing, so the icon keeps whatever background the
                                        // layout gave it.
                                        if (strIcono.equals("reloj")) {
                                            icono1.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono1.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono1.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono1.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono1.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono1.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        }else if (strIcono.equals("pesos")) {
                                            icono1.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono1.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono1.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });


                                }
                                // Without the break, element 0 would fall through into case 1 and
                                // also post an update for the second card.
                                break;

                                // Same steps as the first case, applied to the second card's
                                // views.
                                case 1: {

                                     requireActivity().runOnUiThread(() -> {
                                        cuadro2.setVisibility(View.VISIBLE);
                                        titulo2.setText(strDato);
                                        valores2.setText(strDescripcionCifra);

                                        if (strColor.equals("rojo")) {
                                            valores2.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores2.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores2.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        if (strIcono.equals("reloj")) {
                                            icono2.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono2.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono2.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono2.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono2.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono2.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        }else if (strIcono.equals("pesos")) {
                                            icono2.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono2.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono2.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });


                                }break;

                                // Same steps as the first case, applied to the third card's views.
                                case 2: {

                                     requireActivity().runOnUiThread(() -> {
                                        cuadro3.setVisibility(View.VISIBLE);
                                        titulo3.setText(strDato);
                                        valores3.setText(strDescripcionCifra);


                                        if (strColor.equals("rojo")) {
                                            valores3.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores3.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores3.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        if (strIcono.equals("reloj")) {
                                            icono3.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono3.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono3.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono3.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono3.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono3.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        }else if (strIcono.equals("pesos")) {
                                            icono3.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono3.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono3.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });

                                }break;

                                // Same steps as the first case, applied to the fourth card's
                                // views.
                                case 3: {

                                     requireActivity().runOnUiThread(() -> {
                                        cuadro4.setVisibility(View.VISIBLE);
                                        titulo4.setText(strDato);
                                        valores4.setText(strDescripcionCifra);

                                        if (strColor.equals("rojo")) {
                                            valores4.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores4.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores4.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        if (strIcono.equals("reloj")) {
                                            icono4.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono4.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono4.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono4.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono4.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono4.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        } else if (strIcono.equals("pesos")) {
                                            icono4.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono4.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono4.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });


                                }break;

                                // Same steps as the first case, applied to the fifth card's views.
                                case 4: {

                                     requireActivity().runOnUiThread(() -> {
                                        cuadro5.setVisibility(View.VISIBLE);
                                        titulo5.setText(strDato);
                                        valores5.setText(strDescripcionCifra);


                                        if (strColor.equals("rojo")) {
                                            valores5.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores5.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores5.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        if (strIcono.equals("reloj")) {
                                            icono5.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono5.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono5.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono5.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono5.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono5.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        }else if (strIcono.equals("pesos")) {
                                            icono5.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono5.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono5.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });


                                }break;

                                // Last case. A reply with more than six elements has no card for
                                // the rest.
                                case 5: {

                                     requireActivity().runOnUiThread(() -> {
                                        cuadro6.setVisibility(View.VISIBLE);
                                        titulo6.setText(strDato);
                                        valores6.setText(strDescripcionCifra);

                                        if (strColor.equals("rojo")) {
                                            valores6.setTextColor(Color.parseColor("#c00000"));
                                        } else if (strColor.equals("amarillo")) {
                                            valores6.setTextColor(Color.parseColor("#ffdf00"));
                                        } else if (strColor.equals("verde")) {
                                            valores6.setTextColor(Color.parseColor("#008f39"));
                                        }

                                        if (strIcono.equals("reloj")) {
                                            icono6.setBackgroundResource(R.drawable.ic_sm_horario);
                                        } else if (strIcono.equals("calificacion")) {
                                            icono6.setBackgroundResource(R.drawable.ic_sm_boletas);
                                        } else if (strIcono.equals("alumnos")) {
                                            icono6.setBackgroundResource(R.drawable.ic_sm_tutorados);
                                        } else if (strIcono.equals("birrete")) {
                                            icono6.setBackgroundResource(R.drawable.ic_materias_aprobadas_24dp);
                                        } else if (strIcono.equals("advertencia")) {
                                            icono6.setBackgroundResource(R.drawable.ic_materias_reprobadas_24dp);
                                        } else if (strIcono.equals("alumnostutorados")) {
                                            icono6.setBackgroundResource(R.drawable.ic_sm_tutorias);
                                        }else if (strIcono.equals("pesos")) {
                                            icono6.setBackgroundResource(R.drawable.ic_attach_money_black_24dp);
                                        } else if (strIcono.equals("docentes")) {
                                            icono6.setBackgroundResource(R.drawable.ic_docentes_black_24dp);
                                        } else if (strIcono.equals("materias")) {
                                            icono6.setBackgroundResource(R.drawable.ic_materias_contacts_black_24dp);
                                        }

                                    });
                                }break;


                            }

                        }

                         // Reached only when every element parsed without an exception; any parse
                         // failure hides the loader from the catch instead.
                         requireActivity().runOnUiThread(() -> loader.setVisibility(View.GONE));
                    }
                    // response is non-null here because a null reply fails at the tokenizer first.
                    // The raw reply is logged at error level on this path.
                    Log.e(VolleyLog.TAG, response);
                }else{

                    // The alert gets the loader view's context. On this branch the loader stays
                    // visible and no card is shown.
                    requireActivity().runOnUiThread(() -> global.showAlertConex(loader.getContext()));

                }

            } catch (ExecutionException | InterruptedException | JSONException
                    | ClassCastException | IllegalStateException e) {
                // Covers a failed or interrupted wait, malformed JSON, a missing key, a non-array
                // reply and a fragment detached from its activity mid-run.
                e.printStackTrace();
                // getActivity is used here instead of requireActivity, which would throw again
                // when the IllegalStateException came from detachment. When it returns null,
                // nothing is shown.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Cards already queued before the failure stay filled. Only the loader is
                        // hidden and the error alert shown.
                        loader.setVisibility(View.GONE);
                        global.showAlertJSONException(activity);
                    });
                }
            }

        });

        // The thread is started and no reference to it is kept, so it runs to the end
        // independently of the fragment.
        thread.start();

        // Returns right away with the header filled; the cards and the loader state change later
        // as the worker thread posts updates.
        return root;
    }

}
