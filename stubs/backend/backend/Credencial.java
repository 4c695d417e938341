package backend;

import org.json.JSONArray;

/** Credencial virtual: los datos de la credencial de docente (tipo 1) o de alumno (tipo 2) de una persona. */
public class Credencial {
    public static void registrar(Servidor s) {
        Servidor.Manejador credenciales = s.lista("credenciales", "idPersona=_idPersona", "intTipoCredencial=_intTipoCredencial");
        // Un objeto con la credencial; sin credencial, la respuesta vacia []
        s.api("obtenerDatosCredencial", p -> {
            JSONArray r = (JSONArray) credenciales.atender(p);
            return r.length() > 0 ? r.getJSONObject(0) : r;
        });
    }
}
