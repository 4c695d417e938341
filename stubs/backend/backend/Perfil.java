package backend;

import org.json.JSONObject;

/** Perfil: datos de contacto (correo y telefono) y fotografia de la persona. */
public class Perfil {
    public static void registrar(Servidor s) {
        s.api("obtenerDatosPersona", p -> Servidor.publica(s.buscar("datosPersona", "_strLogin", p.s("strLogin"))));
        s.api("obtenerFotografia", p -> Servidor.publica(s.buscar("fotografias", "_lngIdPersona", p.s("lngIdPersona"))));
        s.api("actualizarDatosPersona", p -> {
            JSONObject fila = s.buscar("datosPersona", "_strLogin", p.s("strLogin"));
            fila.put("dscorreo", p.s("dscorreo"));
            fila.put("lngNmTelefono", p.s("lngNmTelefono"));
            return true;
        });
        // Guarda la fotografia nueva (data URI) solo si a la persona se le permite cambiarla.
        s.api("guardarFotografia", p -> {
            JSONObject fila = s.buscar("fotografias", "_lngIdPersona", p.s("lngIdPersona"));
            if (fila == null || !fila.getString("boolPermiteCambiarFoto").equals("true")) {
                return false;
            }
            fila.put("fotografia", p.s("fotografia"));
            return true;
        });
    }
}
