package app.ixsabex.aplicacionfinal.ui.mesaDeAyuda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Clase que se encarga de manejar la solicitud de un nuevo ticket, incluyendo categorías, ...
 * Información de quién lo solicita, etc
 */
public class NewTicketFragment extends Fragment {

    public NewTicketFragment() {
    }

    /**
     * Builds the new-ticket form. It loads categories into the spinner, tracks the selected
     * category id and validates the contact fields before sending.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Global global = new Global();
        View root = inflater.inflate(R.layout.fragment_new_ticket, container, false);
        Activity activity = getActivity();
        // Slots: [0] description, [1] selected category id, [2] email, [3] phone. A single array
        // lets the listeners share the values.
        String[] values = new String[4];
        values[1] = "";
        Spinner spinner_categorias = root.findViewById(R.id.spnr_categoria1);
        Button save = root.findViewById(R.id.btn_save1);
        Button cancel = root.findViewById(R.id.btn_cancel1);
        EditText descripcion = root.findViewById(R.id.editTextDescrip1);
        descripcion.setText(""); // Se encarga de limpiar el campo en caso de que se haya insertado
        // información con anterioridad
        descripcion.setMovementMethod(new ScrollingMovementMethod()); // Añade el scroll a la caja
        // de texto
        EditText correo = root.findViewById(R.id.editTextTextEmailAddress1); // Obtiene el correo
        correo.setText(""); // Se encarga de limpiar el campo en caso de que se haya insertado
        // información con anterioridad
        EditText telefono = root.findViewById(R.id.editTextPhone1); // Obtiene el número de tel.
        telefono.setText(""); // Se encarga de limpiar el campo en caso de que se haya insertado
        // información con anterioridad
        String grados[] = {}; // Arreglo para llenar el spinner
        List<String> objects = new ArrayList<>((Arrays.asList(grados)));
        // The placeholder sits at index 0, so spinner position n matches category n-1 in the
        // server's array.
        objects.add("--Seleccione--");
        // El siguiente ArrayAdapter se encarga de establecer el texto para el spinner, junto
        // con las categorías
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                Objects.requireNonNull(activity),
                R.layout.spinner_ticket_categorias,
                R.id.spinner_ticketCategorias,
                objects);
        // El SharedPreferences guarda la info del usuario logeado, como su usuario y contraseña
        SharedPreferences preferences = requireActivity().getSharedPreferences(
                "Preferences", Context.MODE_PRIVATE
        );
        String usr = preferences.getString("strLoginUsuarioLog", "");
        String pwd = preferences.getString("Contrasena", "");
        JSONObject obj = new JSONObject();
        try {
            obj.put("default", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Verifica que tenga acceso a la red para poder llenar los datos y enviarlos
        if (global.hayConexion(requireContext())) {
            // Consulta al servicio para llenar las categorías a las que se les puede asignar
            // el ticket de información. Es necesario proporcionar el usuario y contraseña
            // para la consulta al servicio
            ClassConectionPostWhitAuth consultacategorias = new ClassConectionPostWhitAuth(Global.servicio
                    + "/IXSABEX/api/servicios/moviles/obtenerCategoriasPeticiones", obj, usr, pwd);
            new Thread(() -> {
                try {
                    String servicio2 = "";
                    // get() waits for the response on this worker thread. Each category is added on
                    // the UI thread, to the adapter attached below. If the call fails (null when the
                    // server cannot be reached), the spinner holds only the placeholder. If parsing
                    // fails partway, the categories read before the bad element stay.
                    servicio2 = consultacategorias.execute().get();
                    JSONArray JArray = new JSONArray(servicio2);
                    // Ciclo for para insertar las categorías en el spinner
                    for (int i = 0; i < JArray.length(); i++) {
                        // Se obtiene el array con la información del JSON
                        JSONObject categ;
                        categ = JArray.getJSONObject(i);
                        String categorias = categ.getString("strDsCategoria");
                        /** Se agrega el valor de categorías a la lista creada con anterioridad **/
                        activity.runOnUiThread(() -> {
                            objects.add(categorias);
                            spinnerAdapter.notifyDataSetChanged();
                        });

                    }

                } catch (ExecutionException | JSONException | InterruptedException | NullPointerException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(activity, "No se pudieron cargar las categorías", Toast.LENGTH_SHORT).show());
                }
            }).start();
            /** Se llena el spinner **/
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_ticket_categorias);
            spinner_categorias.setAdapter(spinnerAdapter); // Se asigna el arreglo al spinner
            // en la plantilla
            /** Ahora se trata de un listener para el spinner, para que el usuario pueda seleccionar
             *  un elemento del arreglo de categorías y ese dato pueda mandarse a la función en la API
             *  para poder guardar la información **/
            spinner_categorias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int aux;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int idx, long l) {
                    JSONObject obj =  new JSONObject();
                    try{
                        obj.put("default", "default");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    // Each selection fetches the category list again and indexes that fresh copy.
                    // The mapping holds only if the server returns the same order as the first
                    // call.
                    ClassConectionPostWhitAuth consultacategorias = new ClassConectionPostWhitAuth(Global.servicio
                            + "/IXSABEX/api/servicios/moviles/obtenerCategoriasPeticiones", obj, usr, pwd);
                    // The list is fetched on a worker thread. Until it arrives no category counts
                    // as chosen, and the id it gives is kept only while this position is still the
                    // selected one.
                    values[1] = "";
                    new Thread(() -> {
                        JSONArray JArray;
                        JSONObject categ;
                        String idCategoria;

                        try {
                            String servicio2 = "";
                            servicio2 = consultacategorias.execute().get();
                            JArray = new JSONArray(servicio2);

                            // Choosing the placeholder clears the id, which the save checks treat as
                            // no category chosen. A failed request (null when the server cannot be
                            // reached) clears it too.
                            if (idx == 0) {
                                idCategoria = "";
                            } else {
                                aux = idx - 1; // Considerando que se inserta el texto
                                // "--Seleccion--", es necesario colocar en valores[1] el
                                // idCategoría a una posición menor, si no ocurre esto
                                // el valor introducido en valores[1] se recorriá y
                                // quedaría erroneamente la asignación del idCat
                                categ = JArray.getJSONObject(aux);
                                String iduid = categ.getString("intIdCategoriaProblema");
                                idCategoria = iduid;

                            }

                        } catch (ExecutionException | InterruptedException |
                                JSONException | NullPointerException e) {
                            e.printStackTrace();
                            idCategoria = "";
                        }
                        String elegida = idCategoria;
                        activity.runOnUiThread(() -> {
                            if (spinner_categorias.getSelectedItemPosition() == idx) {
                                values[1] = elegida;
                            }
                        });
                    }).start();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else global.showAlertConex(requireContext()); // En caso de que no tenga red
        // muestra un mensaje
        /**
         *
         *
         * Método 'save.setOnClickListener', el cual guarda la información que ha colocado el usuario
         * como descripción, categoria a la que quiere asignar el ticket, el correo y el telefono a los cuales
         * quiere que se le envíen las respectivas notificaciones por el ticket enviado
         *
         *
         */
        // Si se presiona el botón para guardar la información ...
        save.setOnClickListener(v -> {
            // Se verifica si hay o no conexión a la red
            if (global.hayConexion(requireContext())) {
                // Se convierte a String la información insertada, típicamente recibido por el
                // usuario
                values[0] = String.valueOf(descripcion.getText());
                values[2] = String.valueOf(correo.getText());
                values[3] = String.valueOf(telefono.getText());
                // Las siguientes líneas verifican si el usuario ha ingresado o no un correo y/o
                // un teléfono, para crear el ticket y/o enviar la información
                if (values[2].equals("") && values[3].equals("")) {
                    // With no email and no phone the ticket can still be sent. The description is
                    // checked before the category, so only the first missing one is reported.
                    if (values[0].equals("")) {
                        Toast.makeText(activity, "Escriba una descripción", Toast.LENGTH_SHORT).show();
                    } else if (values[1].equals(""))
                        Toast.makeText(activity, "Seleccione una categoría", Toast.LENGTH_SHORT).show();
                    else if (values[0] != "" && values[1] != "")
                        // Tanto correo como teléfono no tienen información, pero se envía por el ticket
                        enviarGuardado(activity, values[0], values[1], values[2], values[3],
                                descripcion, correo, telefono, spinner_categorias);

                } else {

                    // At least one contact field has text here. Description and category are not
                    // checked in this branch; enviarGuardado reports them. This block handles a
                    // valid email: the ticket is sent when the phone is empty or exactly 10
                    // characters long, otherwise "Teléfono inválido" is shown. Only the length of
                    // the phone is checked.
                    if (validarEmail(values[2]) && values[3].equals("")) {
                        // Si hay un correo válido, pero no existe info en teléfono
                        enviarGuardado(activity, values[0], values[1], values[2], values[3],
                                descripcion, correo, telefono, spinner_categorias);
                    } else if (validarEmail(values[2]) && !values[3].equals("")) {
                        // Si se tiene información en correo y en teléfono ..
                        if (values[3].length() == 10) {
                            // ... y el teléfono tiene 10 caracteres ..
                            // Función para enviar la información
                            enviarGuardado(activity, values[0], values[1], values[2], values[3],
                                    descripcion, correo, telefono, spinner_categorias);
                        } else {
                            if (values[3].length() != 10) {
                                // ... y el teléfono no tiene 10 números?
                                Toast.makeText(activity, "Teléfono inválido", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Funciones para verificar tanto el teléfono sea válido y el correo no, y la segunda
                    // para que el correo sea válido y el teléfono no
                    if (values[3].length() == 10 && values[2].equals("")) {
                        // This check is not chained to the block above. It sends when the phone
                        // has exactly 10 characters and the email is empty, and reports an invalid
                        // email when one is present. The conditions exclude one another, so each
                        // input gives one send or one message. For example, a valid email with a
                        // 10-character phone is sent above and passes here silently.
                        enviarGuardado(activity, values[0], values[1], values[2], values[3],
                                descripcion, correo, telefono, spinner_categorias);
                    } else if (values[3].length() == 10 && values[2] != "") {
                        if (!validarEmail(values[2]) && !validarEmail(values[2])) {
                            Toast.makeText(activity, "Correo inválido", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Ambos correo y teléfono están erróneos
                    else if (!validarEmail(values[2]) && values[3].length() != 10) {
                        // Reached with an empty or invalid email and a phone that is not 10
                        // characters long. The message names the field holding bad text. For
                        // example, an empty phone with "abc" as email gives "Correo inválido".
                        if (values[3].equals("") && !validarEmail(values[2])) {
                            Toast.makeText(activity, "Correo inválido", Toast.LENGTH_SHORT).show();
                        } else if (values[2].equals("") && values[3].length() != 10)
                            Toast.makeText(activity, "Teléfono inválido", Toast.LENGTH_SHORT).show();
                        else if (!validarEmail(values[2]) && values[3].length() != 10)
                            Toast.makeText(activity, "Correo y teléfono inválidos", Toast.LENGTH_SHORT).show();
                    }

                }
            } else
                global.showAlertConex(requireContext()); // Muestra un AlertDialog diciendo que no
            // tiene acceso a red

        });
        /** Botón que redirige al fragment de menú principal de ticket **/
        cancel.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.nav_mesa_ayuda));

        return root;
    }

    /** Método para verificar si el correo es válido o no **/
    private boolean validarEmail(String email) {
        // An empty string does not match, so an empty email field counts as invalid here.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
/**
 *
 *
 * Método 'enviarGuardado', el cual envía toda la información insertada por el usuario para la
 * solicitud del ticket como descripción, categoria, correo y teléfono si se insertaron.
 *
 *
 */
/** Función para enviar la información al servicio en la API **/
    public void enviarGuardado(Activity activity, String value, String id, String correo,
                               String tel, EditText descrip, EditText emailV, EditText telV,
                               Spinner spinner) {
        // Sends the ticket. On success it shows the server's message, clears the form and returns
        // to the help-desk menu. Description and category are checked again because the contact
        // branch of the save handler calls here without checking them.
        Global global = new Global();

        // Listener para regresar al menú de tickets
        View.OnClickListener functionClick = Navigation.createNavigateOnClickListener(R.id.nav_mesa_ayuda);

        if (value.equals("")) {
            Toast.makeText(activity, "Aún hay campos vacíos", Toast.LENGTH_SHORT).show();
        } else if (id.equals(""))
            Toast.makeText(activity, "Seleccione una categoría", Toast.LENGTH_SHORT).show();
        else if (value != "" && id != "") {

            // Se obtiene la información del usuario almacenada en SharedPreferences
            SharedPreferences prefs = requireActivity().getSharedPreferences(
                    "Preferences", Context.MODE_PRIVATE
            );
            String usr = prefs.getString("strLoginUsuarioLog", "");
            String pwd = prefs.getString("Contrasena", "");
            // The same stored person id fills both the requester and the registrant fields.
            String persona = prefs.getString("Persona", "");
            JSONObject data = new JSONObject();
            try {
                data.put("strDescripcion", value);
                // Sent as the text read from intIdCategoriaProblema, without converting it to a
                // number.
                data.put("intIdCategoria", id);
                data.put("strDsCorreo", correo);
                data.put("strNmTelefono", tel);
                data.put("intIdPersonaSolicita", persona);
                data.put("strUsuarioAudit", usr);
                data.put("longIdPersonaRegistra", persona);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Verifica si se tiene acceso a red
            if(global.hayConexion(requireContext())) {
                // Conexión necesaria al servicio de SIIA Móvil para guardar la información
                ClassConectionPostWhitAuth consulta = new ClassConectionPostWhitAuth(Global.servicio
                        + "/IXSABEX/api/servicios/moviles/guardarTicket", data, usr, pwd);
                new Thread(() -> {
                    try {
                        String servicio = "";
                            // get() waits for the server on this worker thread, so the dialog
                            // appears only after the response arrives. It is shown on the UI
                            // thread, and not once the form has been left.
                            servicio = consulta.execute().get();
                            JSONObject ticket = new JSONObject(servicio);
                            String resp = "";
                            // Each pass reads the same key. A missing "objeto" throws JSONException,
                            // and then no dialog is shown and the form keeps its values.
                            for (int i = 0; i < ticket.length(); i++) {
                                resp = ticket.getString("objeto");
                            }
                            String mensaje = resp;
                            activity.runOnUiThread(() -> {
                                if (!isAdded()) {
                                    return;
                                }
                                /***
                                 *
                                 * Línea que muestra la ventana de exito
                                 *
                                 */
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog_SUCESS).create();
                                alertDialog.setTitle(requireContext().getResources().getString(R.string.ticket_registro_success));
                                alertDialog.setMessage(mensaje);
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.reservations_default_ok),
                                        (dialog, which) -> {
                                            // Se limpia la información con los
                                            // set's predeterminados
                                            descrip.setText("");
                                            spinner.setSelection(0);
                                            emailV.setText("");
                                            telV.setText("");
                                            functionClick.onClick(getView()); // Se regresa al menú de tickets
                                        });
                                alertDialog.show();
                            });
                    } catch (ExecutionException | JSONException | InterruptedException | NullPointerException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity, "No se pudo registrar el ticket", Toast.LENGTH_SHORT).show());
                    }
                }).start();
            }

            else{
                global.showAlertConex(requireContext());
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
