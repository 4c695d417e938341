package backend;

import org.json.JSONObject;

/** Reservaciones del comedor: dias y horarios, reservar, consultar y cancelar. */
public class Comedor {
    public static void registrar(Servidor s) {
        s.api("obtenerDias", s.lista("diasComedor"));
        s.api("obtenerHoras", s.lista("horasComedor", "fechaDia=_fecha"));
        // Solo se guarda un horario que existe ese dia y si la persona no tiene ya una
        // reservacion vigente para el mismo dia.
        s.api("guardarReservacion", p -> {
            JSONObject horario = null;
            for (JSONObject h : s.filas("horasComedor")) {
                if (h.getString("_fecha").equals(p.s("strFechaReservacion")) && h.getString("strId").equals(p.s("strHoraReservacion"))) {
                    horario = h;
                }
            }
            if (horario == null) {
                return false;
            }
            for (JSONObject r : s.filas("reservacionesComedor")) {
                if (r.getString("_lngIdPersona").equals(p.s("lngIdPersona"))
                        && r.getString("strFechaReservacion").equals(p.s("strFechaReservacion"))
                        && !r.getString("strEstatus").equals("Cancelada")) {
                    return false;
                }
            }
            s.tabla("reservacionesComedor").put(new JSONObject()
                    .put("_lngIdPersona", p.s("lngIdPersona"))
                    .put("_strUsuarioAudit", p.s("strUsuarioAudit"))
                    .put("lngIdCitaComedor", String.valueOf(s.siguienteId("reservacionesComedor", "lngIdCitaComedor")))
                    .put("strFechaReservacion", p.s("strFechaReservacion"))
                    .put("strHoraReservacion", horario.getString("strDescripcion"))
                    .put("strEstatus", "Reservada")
                    .put("blnPermiteCancelar", "true"));
            return true;
        });
        s.api("obtenerReservaciones", s.lista("reservacionesComedor", "lngIdPersona=_lngIdPersona"));
        // strUsuarioAudit trae el id de la persona: solo cancela sus propias reservaciones.
        s.api("cancelarReservacion", p -> {
            JSONObject r = s.buscar("reservacionesComedor", "lngIdCitaComedor", p.s("lngIdCitaComedor"));
            if (r == null || !r.getString("_lngIdPersona").equals(p.s("strUsuarioAudit"))
                    || !r.getString("blnPermiteCancelar").equals("true")) {
                return false;
            }
            r.put("strEstatus", "Cancelada").put("blnPermiteCancelar", "false");
            return true;
        });
    }
}
