package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Asistencia por QR: eventos del administrador y escuela de verano (SOV). Las personas y los tokens
 * QR son los del checador (tabla documentosQr); una segunda asistencia de la misma persona se rechaza.
 */
public class Asistencia {
    public static void registrar(Servidor s) {
        s.api("obtenerEventosRegistroAdmin", s.lista("eventosAdmin", "login=_login"));

        s.api("guardarRegistroAsistenteEvento", p -> {
            for (JSONObject a : s.filas("asistenciasEvento")) {
                if (a.optString("idEventoConstancia").equals(p.s("idEventoConstancia"))
                        && a.optString("idPersonaAsistencia").equals(p.s("idPersonaAsistencia"))
                        && a.optString("idVisitante").equals(p.s("idVisitante"))) {
                    return respuesta(false, "La persona ya tiene registrada su asistencia a este evento.");
                }
            }
            s.tabla("asistenciasEvento").put(new JSONObject(p.cuerpo.toString()));
            return respuesta(true, "Asistencia registrada.");
        });

        // La solicitud es la de un aspirante de la escuela de verano; una asistencia por dia.
        s.api("guardarRegistroAsistenteSov", p -> {
            JSONObject doc = s.buscar("documentosQr", "lngIdVisitante", p.s("idSolicitudIngreso"));
            if (doc == null || !doc.optString("strTipo").equals("Aspirante SOV")) {
                return respuesta(false, "La solicitud no es de la escuela de verano.");
            }
            String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JSONObject a : s.filas("asistenciasSov")) {
                if (a.optString("idSolicitudIngreso").equals(p.s("idSolicitudIngreso")) && a.optString("_fcRegistro").equals(hoy)) {
                    return respuesta(false, "El aspirante ya tiene registrada su asistencia de hoy.");
                }
            }
            s.tabla("asistenciasSov").put(new JSONObject(p.cuerpo.toString()).put("_fcRegistro", hoy));
            return respuesta(true, "Asistencia registrada.");
        });
    }

    private static JSONObject respuesta(boolean valido, String mensaje) throws Exception {
        return new JSONObject().put("blnValido", String.valueOf(valido)).put("mensaje", mensaje);
    }
}
