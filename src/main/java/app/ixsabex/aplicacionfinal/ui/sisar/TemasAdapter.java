/*
 * Binds a list of TemasTO records to cards in a RecyclerView and sets each card's texts,
 * background color and visible buttons from the record's string flags. Each card can open a dialog
 * to add or edit the retroalimentacion text. Accepting the dialog posts the whole record with the
 * new text to the guardarTema endpoint on a worker thread, and on success the item at its adapter
 * position is replaced with a rebuilt TemasTO. When permiteMdificar is "true", the card also opens
 * AgregarTemaFragment with the record in a Bundle, and offers a confirmed post that sends
 * clEstatusAtendido 1 and removes the card. The model list is the caller's own list, changed in
 * place here, and the context is cast to Activity and FragmentActivity, so it must be one.
 */
package app.ixsabex.aplicacionfinal.ui.sisar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.TemasTO;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter and whole-card click listener at once: every card created here reports its clicks to
 * this object, which passes them on to the optional listener field.
 */
public class TemasAdapter extends RecyclerView.Adapter<TemasAdapter.ViewHolder> implements View.OnClickListener {

    LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the removals and insertions done after a successful save
     * also change the caller's list; getItemCount reads its size directly.
     */
    ArrayList<TemasTO> model;
    Context context;
    /**
     * Target for whole-card clicks; while it is null, onClick ignores them.
     */
    private View.OnClickListener listener;

    /**
     * The inflater is built once from the context and reused for every card and for the dialog
     * title bars; the context is also what the click handlers cast to Activity and
     * FragmentActivity.
     */
    public TemasAdapter(Context context, ArrayList<TemasTO> temasAreaTia) {
        this.inflater = LayoutInflater.from(context);
        this.model = temasAreaTia;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the card's layout params are resolved, but attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.card_tema_area, parent, false);
        // Whole-card clicks go to this adapter's onClick, separate from the per-button listeners
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    /**
     * Called for every bind, including when a recycled holder gets a different item, so each
     * visibility, text and listener set here overwrites what the previous item left on the holder.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every field is copied into a final local so the lambdas below capture this item's values
        // as of this bind; the save handlers resend these values and rebuild the TemasTO from
        // them.
        final int idTema = model.get(position).getIdTema();
        final String nbTema = model.get(position).getNbTema();
        final int idAreaCampus = model.get(position).getIdAreaCampus();
        final String area = model.get(position).getArea();
        final String prioridad = model.get(position).getPrioridad();
        final String dsPrioridad = model.get(position).getDsPrioridad();
        final String colorPrioridad = model.get(position).getColorPrioridad();//Aqui esta el color
        final String clEstatusAtendido = model.get(position).getClEstatusAtendido();
        final String atendido = model.get(position).getAtendido();
        final String avance = model.get(position).getAvance();
        final String pendientes = model.get(position).getPendientes();
        final String observaciones = model.get(position).getObservaciones();
        final String permiteMdificar = model.get(position).getPermiteMdificar();
        final String permiteRetroalimentacion = model.get(position).getPermiteRetroalimentacion();
        final String retroalimentacion = model.get(position).getRetroalimentacion();
        final int idMeta = model.get(position).getIdMeta();
        final String clMeta = model.get(position).getClMeta();
        final String dsMEta = model.get(position).getDsMEta();

        // Supplies hayConexion, the servicio base URL and showAlertConex used by all three server
        // calls below.
        Global global = new Global();

        holder.Tema.setText(nbTema);
        holder.Prioridad.setText(dsPrioridad);
        holder.Meta.setText(clMeta + ": " + dsMEta);

        // Texts over 50 characters are cut to their first 50 plus "...", and the literal string
        // "null" shows as empty; for example a 60-character avance is shown as characters 0 to 49
        // followed by "...", 53 characters in all.
        if (avance.length() > 50) holder.TxtAvances.setText(avance.substring(0, 50) + "...");
        else if (!avance.equals("null")) holder.TxtAvances.setText(avance);
        else holder.TxtAvances.setText("");

        if (pendientes.length() > 50) holder.TxtPendientes.setText(pendientes.substring(0, 50) + "...");
        else if (!pendientes.equals("null")) holder.TxtPendientes.setText(pendientes);
        else holder.TxtPendientes.setText("");

        if (observaciones.length() > 50) holder.TxtObservacines.setText(observaciones.substring(0, 50) + "...");
        else if (!observaciones.equals("null")) holder.TxtObservacines.setText(observaciones);
        else holder.TxtObservacines.setText("");

        // Only a value other than the string "null" is parsed; Color.parseColor takes forms such
        // as "#RRGGBB" and throws IllegalArgumentException for a string it cannot read.
        if (!Objects.equals(colorPrioridad, "null")){
            int colorBackCard = Color.parseColor(colorPrioridad);
            holder.containerCard.setBackgroundColor(colorBackCard);
        }


        // Second pass over the same three texts: values of 50 characters or fewer are set again
        // unchanged, "null" again becomes empty, and longer values match neither branch, so they
        // keep the truncated text set above.
        if (!avance.equals("null") && avance != null && avance.length() <= 50) holder.TxtAvances.setText(avance);
        else if (avance.equals("null")) holder.TxtAvances.setText("");

        if (!pendientes.equals("null") && pendientes != null && pendientes.length() <= 50) holder.TxtPendientes.setText(pendientes);
        else if (pendientes.equals("null")) holder.TxtPendientes.setText("");

        if (!observaciones.equals("null") && observaciones != null && observaciones.length() <= 50) holder.TxtObservacines.setText(observaciones);
        else if (observaciones.equals("null")) holder.TxtObservacines.setText("");

        // Unlike the other texts, retroalimentacion is shown in full with no 50-character cut.
        if (!retroalimentacion.equals("null") && retroalimentacion != null) holder.Txt_retroalimentacion.setText(retroalimentacion);
        else holder.Txt_retroalimentacion.setText("");

        //#####################Retroalimentacion#########################
        //Si se hay info en retroalimentacion
        if (!retroalimentacion.equals("null")) {
            holder.Txt_retroalimentacion.setText(retroalimentacion);
        } else {
            holder.Txt_retroalimentacion.setText("");
        }



        //Si se permite retro alimenta veo si hay retro alimentacion ya dada
        if(permiteRetroalimentacion.equals("true")){
            //Si hay retroalimentacion y no esta vacia
            if (retroalimentacion.length()>0 && !retroalimentacion.equals("null")){
                // With retroalimentacion allowed and already present, the edit and view controls
                // show and the add button hides; an empty or "null" text shows only the add
                // button, and when it is not allowed only the view stays visible.
                holder.edit_retroalimenacion.setVisibility(View.VISIBLE);
                holder.ver_retroalimentacion.setVisibility(View.VISIBLE);
                holder.btn_add_retroalim.setVisibility(View.GONE);
            }else{
                holder.btn_add_retroalim.setVisibility(View.VISIBLE);
                holder.ver_retroalimentacion.setVisibility(View.GONE);
                holder.edit_retroalimenacion.setVisibility(View.GONE);
            }
        }else{
            holder.ver_retroalimentacion.setVisibility(View.VISIBLE);
            holder.btn_add_retroalim.setVisibility(View.GONE);
            holder.edit_retroalimenacion.setVisibility(View.GONE);
        }




        //Listener para btn agregar Retroalimentacion
        holder.btn_add_retroalim.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so it reflects any
            // moves in the list since the card was bound; it is reused later to replace the item
            // at that index.
            final int positionView = holder.getAdapterPosition();

            //Obtengo valores guardados en proferences
            SharedPreferences sp = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String loginUSuario = sp.getString("strLoginUsuarioLog", "");
            String passwordLog = sp.getString("Contrasena", "");

            // The dialog takes a custom title bar and the add/edit layout; its buttons are the two
            // RelativeLayouts inside that layout rather than AlertDialog buttons.
            AlertDialog dialogAddRetroalimentacion = new AlertDialog.Builder(context, R.style.AlertDialog_shape_alert).create();
            final View viewDialog = LayoutInflater.from(context).inflate(R.layout.add_edit_retroalimentacion_dialog, null);
            final View dialogTitle = inflater.inflate(R.layout.title_bar, null);
            final TextView txt_title = (TextView) dialogTitle.findViewById(R.id.titleDialog);
            txt_title.setText(context.getResources().getString(R.string.agregar_retroalimentacion));
            txt_title.setTextColor(context.getResources().getColor(R.color.colortxtDialog));

            dialogAddRetroalimentacion.setCustomTitle(dialogTitle);

            dialogAddRetroalimentacion.setView(viewDialog);
            dialogAddRetroalimentacion.create();
            dialogAddRetroalimentacion.show();



            final EditText edit_txt_retroalim = (EditText) viewDialog.findViewById(R.id.edit_txt_retroalim);
            final RelativeLayout btn_cancelar = (RelativeLayout) viewDialog.findViewById(R.id.dialog_btn_cancel);
            final RelativeLayout btn_aceptar = (RelativeLayout) viewDialog.findViewById(R.id.dialog_btn_aceptar);

            // Apart from retroalimentacion, which is read from the EditText, every field is resent
            // exactly as captured at bind time, so the server gets the record's existing values;
            // idPrioridad carries the prioridad string.
            btn_aceptar.setOnClickListener(v1 -> {

                JSONObject requestParams = new JSONObject();
                try {
                    requestParams.put("idTema", idTema);
                    requestParams.put("nbTema", nbTema);
                    requestParams.put("idAreaCampus", idAreaCampus);
                    requestParams.put("idPrioridad", prioridad);
                    requestParams.put("clEstatusAtendido", clEstatusAtendido);
                    requestParams.put("avance", avance);
                    requestParams.put("pendientes", pendientes);
                    requestParams.put("observaciones", observaciones);
                    requestParams.put("retroalimentacion", edit_txt_retroalim.getText().toString());
                    requestParams.put("usuarioAudit", loginUSuario);
                    requestParams.put("idMeta", idMeta);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs the full payload, usuarioAudit included, at error level under the tag
                // PayLoad.
                Log.e("PayLoad", "-------->>\n" + requestParams);


                // Without a connection, showAlertConex is shown and the dialog stays open with the
                // typed text.
                if(global.hayConexion(context)){
                    // Add, edit and sacar all post to this same guardarTema path on
                    // global.servicio, with the stored login and password.
                    ClassConectionPostWhitAuth classConectionPostWhitAuthAdd = new ClassConectionPostWhitAuth(global.servicio+"/IXSABEX/api/servicios/moviles/sisar/guardarTema", requestParams, loginUSuario, passwordLog);

                    // get() blocks, so the request waits on a worker thread; the list, toasts and
                    // dialog are touched on the UI thread, unless the screen is already gone.
                    final Activity activity = (Activity) context;
                    new Thread(() -> {
                        try {

                            // The reply must be JSON with string fields blnValido and mensaje;
                            // getString throws JSONException if either is missing, which goes to
                            // the catch below and its generic toast.
                            String jsonRespuesta = classConectionPostWhitAuthAdd.execute().get();

                            JSONObject jsonObject = new JSONObject(jsonRespuesta);
                            String blnValido = jsonObject.getString("blnValido");
                            String mensaje = jsonObject.getString("mensaje");

                            activity.runOnUiThread(() -> {
                                // If the Activity was destroyed while the request ran, the result
                                // is dropped with no toast and no change to the list.
                                if (activity.isDestroyed()) return;
                                if (blnValido.equals("true")) {
                                    // On success the item is replaced in place: remove, then
                                    // insert at the same index, each with its notify call, so the
                                    // card rebinds with the new text and flips from the add button
                                    // to edit and view; saving at position 3 removes index 3 and
                                    // puts the rebuilt record back at 3.
                                    model.remove(positionView);
                                    notifyItemRemoved(positionView);
                                    Toast.makeText(v.getContext(), mensaje, Toast.LENGTH_SHORT).show();
                                    // The TemasTO constructor takes the new retroalimentacion
                                    // before permiteRetroalimentacion, unlike the getter order
                                    // above; Integer.parseInt(String.valueOf(x)) returns the same
                                    // int x.
                                    model.add(positionView, new TemasTO(Integer.parseInt(String.valueOf(idTema)), nbTema, Integer.parseInt(String.valueOf(idAreaCampus)), area, prioridad, dsPrioridad, colorPrioridad, clEstatusAtendido, atendido, avance, pendientes, observaciones, permiteMdificar, edit_txt_retroalim.getText().toString() ,permiteRetroalimentacion, idMeta, clMeta, dsMEta));
                                    notifyItemInserted(positionView);
                                    // The dialog is closed only on success; a blnValido other than
                                    // "true" only shows the server's mensaje and keeps the dialog
                                    // open for another try.
                                    dialogAddRetroalimentacion.cancel();
                                } else {
                                    Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure on the worker thread, whether from the request, get() or
                            // parsing, gives this fixed toast posted to the UI thread, and the
                            // dialog stays open.
                            activity.runOnUiThread(() -> Toast.makeText(context, "No se pudo guardar la retroalimentaci\u00f3n", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                }else{
                    global.showAlertConex(context);
                }


            });

            // Cancel only dismisses; nothing is sent and the list is unchanged.
            btn_cancelar.setOnClickListener(v1 -> dialogAddRetroalimentacion.cancel());

        });



        //Listener para btn edit Retrolimentacion
        holder.edit_retroalimenacion.setOnClickListener(v -> {
            // Edit flow: same endpoint, payload, threading and in-place replacement as the add
            // handler above; only the title string and the prefilled text differ.
            final int positionView = holder.getAdapterPosition();

            //Obtengo valores guardados en proferences
            SharedPreferences sp = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String loginUSuario = sp.getString("strLoginUsuarioLog", "");
            String passwordLog = sp.getString("Contrasena", "");

            AlertDialog dialogAddRetroalimentacion = new AlertDialog.Builder(context, R.style.AlertDialog_shape_alert).create();
            final View viewDialog = LayoutInflater.from(context).inflate(R.layout.add_edit_retroalimentacion_dialog, null);
            final View dialogTitle = inflater.inflate(R.layout.title_bar, null);
            final TextView txt_title = (TextView) dialogTitle.findViewById(R.id.titleDialog);
            txt_title.setText(context.getResources().getString(R.string.editar_retroalimentacion));
            txt_title.setTextColor(context.getResources().getColor(R.color.colortxtDialog));

            dialogAddRetroalimentacion.setCustomTitle(dialogTitle);

            dialogAddRetroalimentacion.setView(viewDialog);
            dialogAddRetroalimentacion.create();
            dialogAddRetroalimentacion.show();



            final EditText edit_txt_retroalim = (EditText) viewDialog.findViewById(R.id.edit_txt_retroalim);
            final RelativeLayout btn_cancelar = (RelativeLayout) viewDialog.findViewById(R.id.dialog_btn_cancel);
            final RelativeLayout btn_aceptar = (RelativeLayout) viewDialog.findViewById(R.id.dialog_btn_aceptar);

            // Prefilled with the text captured at bind time, so accepting without changes resends
            // the same retroalimentacion.
            edit_txt_retroalim.setText(retroalimentacion);

            btn_aceptar.setOnClickListener(v1 -> {

                JSONObject requestParams = new JSONObject();
                try {
                    requestParams.put("idTema", idTema);
                    requestParams.put("nbTema", nbTema);
                    requestParams.put("idAreaCampus", idAreaCampus);
                    requestParams.put("idPrioridad", prioridad);
                    requestParams.put("clEstatusAtendido", clEstatusAtendido);
                    requestParams.put("avance", avance);
                    requestParams.put("pendientes", pendientes);
                    requestParams.put("observaciones", observaciones);
                    requestParams.put("retroalimentacion", edit_txt_retroalim.getText().toString());
                    requestParams.put("usuarioAudit", loginUSuario);
                    requestParams.put("idMeta", idMeta);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("PayLoad", "-------->>\n" + requestParams);


                if(global.hayConexion(context)){
                    ClassConectionPostWhitAuth classConectionPostWhitAuthAdd = new ClassConectionPostWhitAuth(global.servicio+"/IXSABEX/api/servicios/moviles/sisar/guardarTema", requestParams, loginUSuario, passwordLog);

                    // get() blocks, so the request waits on a worker thread; the list, toasts and
                    // dialog are touched on the UI thread, unless the screen is already gone.
                    final Activity activity = (Activity) context;
                    new Thread(() -> {
                        try {

                            String jsonRespuesta = classConectionPostWhitAuthAdd.execute().get();

                            JSONObject jsonObject = new JSONObject(jsonRespuesta);
                            String blnValido = jsonObject.getString("blnValido");
                            String mensaje = jsonObject.getString("mensaje");

                            activity.runOnUiThread(() -> {
                                // Same destroyed-Activity guard as in the add flow: a late reply
                                // after the screen is gone changes nothing.
                                if (activity.isDestroyed()) return;
                                if (blnValido.equals("true")) {
                                    // Same remove-then-insert replacement as the add flow, using
                                    // the position read when the edit button was clicked.
                                    model.remove(positionView);
                                    notifyItemRemoved(positionView);
                                    Toast.makeText(v.getContext(), mensaje, Toast.LENGTH_SHORT).show();
                                    model.add(positionView, new TemasTO(Integer.parseInt(String.valueOf(idTema)), nbTema, Integer.parseInt(String.valueOf(idAreaCampus)), area, prioridad, dsPrioridad, colorPrioridad, clEstatusAtendido, atendido, avance, pendientes, observaciones, permiteMdificar, edit_txt_retroalim.getText().toString() , permiteRetroalimentacion, idMeta, clMeta, dsMEta));
                                    notifyItemInserted(positionView);
                                    dialogAddRetroalimentacion.cancel();
                                } else {
                                    Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> Toast.makeText(context, "No se pudo guardar la retroalimentaci\u00f3n", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                }else{
                    global.showAlertConex(context);
                }


            });

            btn_cancelar.setOnClickListener(v1 -> dialogAddRetroalimentacion.cancel());

        });








        // The button shows only for the exact string "true"; Objects.equals also covers a null
        // flag, which hides the button.
        if (Objects.equals(permiteMdificar, "true")) {
            holder.btnEditarTema.setVisibility(View.VISIBLE);
            holder.btnEditarTema.setOnClickListener(view -> {
                // The Activity's fragment container fcv_main_container is replaced by
                // AgregarTemaFragment tagged "addTema"; adding to the back stack lets Back return
                // to this list.
                FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                Fragment fragment = new AgregarTemaFragment();
                Bundle bundle = new Bundle();
                // All ids go into the Bundle as strings except idMeta, which is an int, so the
                // receiver must read each key with the matching getter.
                bundle.putString("idAreaCampus", String.valueOf(idAreaCampus));
                bundle.putString("area", area);
                bundle.putString("idTema", String.valueOf(idTema));
                bundle.putString("nbTema", nbTema);
                bundle.putString("avanceTema", avance);
                bundle.putString("pendienteTema", pendientes);
                bundle.putString("observacionesTema", observaciones);
                bundle.putString("idPrioridad", prioridad);
                bundle.putString("clEstatusAtendido", clEstatusAtendido);
                bundle.putString("retroalimentacion", retroalimentacion);
                bundle.putInt("idMeta", idMeta);
                bundle.putString("clMeta", clMeta);
                bundle.putString("dsMEta", dsMEta);
                fragment.setArguments(bundle);
                Log.e("bundle", "" + bundle);
                ft.replace(R.id.fcv_main_container, fragment, "addTema");
                ft.addToBackStack(null);
                ft.commit();
            });
        } else {
            holder.btnEditarTema.setVisibility(View.GONE);
        }

        // The same permiteMdificar check controls the sacar button, so it shows and hides together
        // with the edit button.
        if (Objects.equals(permiteMdificar, "true")) {
            holder.btnSacarDeLaAgenda.setVisibility(View.VISIBLE);
            holder.btnSacarDeLaAgenda.setOnClickListener(v -> {
                // Position and id are fixed when the button is clicked, before the confirmation
                // dialog opens, and the position is used later to remove the item.
                final int posicionView = holder.getAdapterPosition();
                final int idTemas = idTema;

                SharedPreferences sp = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final String loginUSuario = sp.getString("strLoginUsuarioLog", "");
                String passwordLog = sp.getString("Contrasena", "");

                final View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_image_warning, null);
                Log.e("XD", "FIRMANDO...." + idAreaCampus);
                final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog_shape_alert).create();

                View view1 = LayoutInflater.from(context).inflate(R.layout.title_bar, null);
                TextView title = view1.findViewById(R.id.titleDialog);
                title.setText(context.getResources().getString(R.string.confirmar_accion_title));
                title.setTextColor(context.getResources().getColor(R.color.colortxtDialog));
                dialog.setCustomTitle(view1);
                // The confirmation names the tema via nbTema on a new line before the closing
                // question mark.
                dialog.setMessage(
                        "\u00bfEst\u00e1 seguro de que desea sacar de la agenda el tema:\n" + nbTema + "?"
                );
                dialog.setView(viewDialog);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.reservations_default_ok),
                        (dialog1, which) -> {
                            // The payload matches the save requests except that clEstatusAtendido
                            // is forced to the int 1 and retroalimentacion is the bound value, not
                            // text from a dialog.
                            JSONObject requestParams = new JSONObject();
                            try {
                                requestParams.put("idTema", idTemas);
                                requestParams.put("nbTema", nbTema);
                                requestParams.put("idAreaCampus", idAreaCampus);
                                requestParams.put("idPrioridad", prioridad);
                                requestParams.put("clEstatusAtendido", 1);
                                requestParams.put("avance", avance);
                                requestParams.put("pendientes", pendientes);
                                requestParams.put("observaciones", observaciones);
                                requestParams.put("retroalimentacion", retroalimentacion);
                                requestParams.put("usuarioAudit", loginUSuario);
                                requestParams.put("idMeta", idMeta);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (global.hayConexion(context)) {

                                ClassConectionPostWhitAuth classConectionPostWhitAuthEliminar = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/sisar/guardarTema", requestParams, loginUSuario, passwordLog);

                                try {
                                    // Inside the positive-button callback, get() waits here for
                                    // the reply before the item is removed or a toast is shown.
                                    String jsonRespuesta = classConectionPostWhitAuthEliminar.execute().get();
                                    JSONObject jsonObject = new JSONObject(jsonRespuesta);
                                    String blnValido = jsonObject.getString("blnValido");
                                    String mensaje = jsonObject.getString("mensaje");

                                    // On success the item is only removed, not reinserted, so the
                                    // list shrinks by one; any other blnValido leaves it and shows
                                    // the server's mensaje.
                                    if (blnValido.equals("true")) {
                                        model.remove(posicionView);
                                        notifyItemRemoved(posicionView);
                                        Toast.makeText(v.getContext(), mensaje, Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure in the request or parsing gives this fixed toast
                                    // and leaves the list unchanged.
                                    Toast.makeText(context, "No se pudo sacar el tema de la agenda", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                global.showAlertConex(context);
                            }
                        }
                );
                // The empty handler is enough: AlertDialog closes itself when one of its buttons
                // is pressed.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.Dialog_cancelar),
                        (dialogInterface, i) -> {
                        }
                );
                dialog.show();
            });
        } else {
            holder.btnSacarDeLaAgenda.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared model, so every change to that list must be
        // paired with a notify call, as the save and sacar handlers do.
        return model.size();
    }

    /**
     * Looks up every card view once by id in card_tema_area so that onBindViewHolder only sets
     * values on the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView Tema;
        TextView Prioridad;
        TextView Meta;
        TextView TxtAvances;
        TextView TxtPendientes;
        TextView TxtObservacines;
        RelativeLayout containerCard;
        RelativeLayout btnEditarTema;
        RelativeLayout btnSacarDeLaAgenda;

        LinearLayout retroalim_section;
        RelativeLayout ver_retroalimentacion;
        RelativeLayout btn_add_retroalim;
        TextView Txt_retroalimentacion;
        RelativeLayout edit_retroalimenacion;



        /**
         * Each id must exist in card_tema_area; findViewById returns null for one that is missing,
         * and the bind code would then fail when it uses that field.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            Tema = itemView.findViewById(R.id.tv_tema);
            Prioridad = itemView.findViewById(R.id.txt_prioridad);
            Meta = itemView.findViewById(R.id.txt_meta);
            TxtAvances = itemView.findViewById(R.id.txt_avance);
            TxtPendientes = itemView.findViewById(R.id.txt_pendiente);
            TxtObservacines = itemView.findViewById(R.id.txt_observaciones);
            containerCard = itemView.findViewById(R.id.containerCard);
            btnEditarTema = itemView.findViewById(R.id.btn_editarTema);
            btnSacarDeLaAgenda = itemView.findViewById(R.id.btn_sacarTema);

            retroalim_section = itemView.findViewById(R.id.retroalim_section);
            ver_retroalimentacion = itemView.findViewById(R.id.ver_retroalimentacion);
            btn_add_retroalim = itemView.findViewById(R.id.btn_add_retroalim);
            Txt_retroalimentacion = itemView.findViewById(R.id.txt_retroalimentacion);
            edit_retroalimenacion = itemView.findViewById(R.id.edit_retroalimenacion);



        }

    }

    /**
     * Whole-card clicks registered in onCreateViewHolder arrive here and are passed to listener
     * unchanged.
     */
    @Override
    public void onClick(View view) {

        if (listener != null) {

            listener.onClick(view);
        }
    }

}
