/*
 * Edits the person's email and phone. Both are pre-filled from shared preferences and checked as
 * the user types, and Guardar is enabled only while both are valid. Guardar posts the new values
 * with the stored credentials to the server. Results reach getTargetFragment().onActivityResult:
 * code 101 with extra key=false on Cancelar, and RESULT_OK with correo and tel extras on success.
 * Waiting for the response runs on a separate thread, while toasts, the callback and dismiss are
 * posted to the UI thread. The flags telempty and corrempty are shared by the two text watchers
 * and hold each field's validity.
 */
package app.ixsabex.aplicacionfinal.ui.perfil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialog extends DialogFragment {
    /**
     * Created in onCreateDialog, then read by the watchers and by the Guardar handler.
     */
    private EditText editTextCorreo, editTextTel;
    /**
     * telempty and corrempty are true while the phone or email is invalid, and each watcher checks
     * the other's flag before enabling Guardar. banderaTel is set in onTextChanged and read in the
     * following afterTextChanged.
     */
    private boolean telempty = false, corrempty = false, banderaTel = false;
    /**
     * Written on the worker thread and read in the UI-thread callback that the same thread posts
     * afterwards.
     */
    private String lastResponse;

    public interface Listener {
        void aplicarTexto(String correo, String tel);
    }
    public static Dialog newInstance(int title) {
        Dialog frag = new Dialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The positive button exists only once the AlertDialog is shown, so it is disabled here
        // and not in onCreateDialog. Guardar therefore starts disabled and grey, even for valid
        // pre-filled values, until an edit runs a watcher.
        final AlertDialog d = (AlertDialog)getDialog();
        if(d != null)
        {
            d.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            d.getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Global global = new Global();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(),R.style.AlertDialogSIIA2);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because setView hands the view to the AlertDialog, which
        // supplies the container; the lint warning is suppressed for that.
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.custom_dialog_perfil, null);

        SharedPreferences pref = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String correo = pref.getString("correopersona","");
        String tel = pref.getString("telefonopersona","");
        // The ids of the existing email and phone entries are read once here and sent unchanged
        // with the update.
        final String strIdPersonaCorreo = pref.getString("IdPersonaCorreo","");
        final String strIdPersonaTel = pref.getString("IdPersonaTelefono","");

        editTextCorreo = dialogView.findViewById(R.id.editTextCorreo);
        editTextTel = dialogView.findViewById(R.id.editTextTelefono);

        // Filled before the watchers are attached below, so these texts do not trigger validation.
        editTextCorreo.setText(correo);
        editTextTel.setText(tel);

        builder.setView(dialogView)
                .setTitle("Modificar datos")
                .setCancelable(false)
                .setNegativeButton("Cancelar", (dialog, id) -> {
                    // Cancel reuses the activity's own intent, adds key=false and reports result
                    // code 101. requireNonNull throws here if no target fragment was set.
                    Intent intent = requireActivity().getIntent();
                    intent.putExtra("key", false);
                    Objects.requireNonNull(getTargetFragment()).onActivityResult(getTargetRequestCode(), 101, intent);
                })
                .setPositiveButton("Guardar", (dialog, id) -> {
                    // AlertDialog buttons close the dialog when clicked, so the dialog is already
                    // gone while this request runs. The outcome shows only as a toast and in the
                    // target's result.
                    if(global.hayConexion(requireContext()))
                    {
                        String correoA = editTextCorreo.getText().toString();
                        String telA = editTextTel.getText().toString();

                        Log.e("onClick: ", telA);
                        Log.e("onClick: ", correoA);
                        Log.e("onClick: ", strIdPersonaTel);
                        Log.e("onClick: ", strIdPersonaCorreo);

                        SharedPreferences pref1 = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                        String mStrLoginUsuarioLog = pref1.getString("strLoginUsuarioLog", "");
                        String mContrasena = pref1.getString("Contrasena", "");
                        String mPersona = pref1.getString("Persona", "");
                        JSONObject postDataparams = new JSONObject();
                        try {
                            postDataparams.put("strLogin",mStrLoginUsuarioLog);
                            postDataparams.put("lngIdPersona",mPersona);
                            postDataparams.put("lngIdPersonaCorreo",strIdPersonaCorreo);
                            postDataparams.put("lngIdPersonaTelefono",strIdPersonaTel);
                            postDataparams.put("dscorreo",correoA);
                            postDataparams.put("lngNmTelefono",telA);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ClassConectionPostWhitAuth connection = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/actualizarDatosPersona",postDataparams, mStrLoginUsuarioLog,mContrasena);
                        Log.e("connection: ",connection.toString());
                        // The activity, target fragment and request code are captured before the
                        // thread starts, because requireActivity() and similar calls would throw
                        // if the dialog were detached when the response arrives.
                        final Activity activity = requireActivity();
                        final Fragment target = getTargetFragment();
                        final int requestCode = getTargetRequestCode();
                        // execute() is started here on the UI thread, and only the wait in get()
                        // is moved to the worker thread below.
                        connection.execute();
                        new Thread(() -> {
                            try {
                                // A failed request (null, or "Error: <code>" for an HTTP error) leads
                                // to the error toast, as ExecutionException and InterruptedException
                                // do; any other response counts as success.
                                lastResponse = connection.get();
                                if (lastResponse == null || lastResponse.startsWith("Error: ")) {
                                    activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),"No se pudieron modificar sus datos, intentelo mas tarde.",Toast.LENGTH_LONG).show());
                                    return;
                                }

                                activity.runOnUiThread(() -> {
                                    Log.e("Respuesta conexion", lastResponse);

                                    Log.e("correoguardar: ", correoA);
                                    Log.e("telguardar: ", telA);
                                    Toast.makeText(activity.getApplicationContext(),"Datos modificados correctamente.",Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent()
                                            .putExtra("correo",correoA)
                                            .putExtra("tel",telA);
                                    // The result is delivered only while the target is still
                                    // added. requireNonNull throws on the UI thread if no target
                                    // was set.
                                    if (Objects.requireNonNull(target).isAdded()) {
                                        target.onActivityResult(requestCode, Activity.RESULT_OK, intent);
                                    }

                                    dismiss();
                                });
                            }
                            catch (ExecutionException | InterruptedException e)
                            {
                                e.printStackTrace();
                                activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),"No se pudieron modificar sus datos, intentelo mas tarde.",Toast.LENGTH_LONG).show());
                            }
                        }).start();
                    }
                    else {
                        global.showAlertConex(requireContext());
                    }

            });

        // The email watcher decides corrempty and, together with telempty, whether Guardar is
        // enabled.
        editTextCorreo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(">>>>>" + s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //CORREO
                if (TextUtils.isEmpty(editable)) {
                    // user cleared the editext or editext empty
                    System.out.println("vacio");
                    // Empty email: the flag is set and Guardar is disabled and greyed.
                    editTextCorreo.setError("Este campo no puede quedar vacío.");
                    corrempty = true;
                    ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                } else {
                    corrempty = false ;

                    if(telempty)
                    {
                        System.out.println("NoVacioCorr");
                    }
                    else {
                        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorBlanco), PorterDuff.Mode.SRC);
                    }
                }

                    if(!isValidEmail(editable.toString()))
                    {
                        corrempty = true;
                        editTextCorreo.setError("El email no es valido.");
                        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                    }
                    else if (!telempty) {
                        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorBlanco), PorterDuff.Mode.SRC);
                    }

            }
        });

        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(">>>>>" + s.toString().length());
                // Only the length is checked, and it must be exactly 10. Nine or eleven characters
                // both set banderaTel.
                if(s.length() != 10)
                {
                    editTextTel.setError("Deben ser 10 digitos.");
                    banderaTel = true;
                }
                else {
                    banderaTel = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //TELEFONO
                if (TextUtils.isEmpty(editable) || banderaTel) {
                    // editext empty or not 10 digits
                    System.out.println("vacio");
                    // TextWatcher calls onTextChanged before afterTextChanged, so banderaTel
                    // already reflects this edit. This message replaces the one set in
                    // onTextChanged.
                    editTextTel.setError("Este campo no puede quedar vacío ni ser menos de 10 digitos.");
                    telempty = true;
                    ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                    }
                else {
                     telempty = false;

                    // Guardar stays disabled while the email is invalid, even though the phone is
                    // now valid.
                    if (corrempty)
                    {
                        System.out.println("NoVacioTel");
                    }
                    else {
                        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorBlanco), PorterDuff.Mode.SRC);
                    }
                }
            }
        });
        // On a fresh instance both flags are false, so this block is skipped and onStart does the
        // initial disabling.
        if (telempty || corrempty)
        {
            ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getBackground().setColorFilter(requireContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
        }

        return builder.create();
    }

    /**
     * String.matches checks the whole string. It needs an unquoted local part without the excluded
     * characters (dots allowed between parts) or a quoted one, then @, one or more labels each
     * ending in a dot, and a final label of 2 to 63 characters. "user@example" fails because it
     * has no dot after @.
     */
    private boolean isValidEmail(String email)
    {
        Boolean valido = true;
        String regex = "(?:[^<>()\\[\\].,;:\\s@\"]+(?:\\.[^<>()\\[\\].,;:\\s@\"]+)*|\"[^\\n\"]+\")@(?:[^<>()\\[\\].,;:\\s@\"]+\\.)+[^<>()\\[\\]\\.,;:\\s@\"]{2,63}";

        if (!email.matches(regex)) {
            valido = false;
        }
        return valido;
    }
}
