package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Docente: periodos de su plantilla, horario, materias y captura de calificaciones por acta. */
public class Docente {
    public static void registrar(Servidor s) {
        s.api("obtenerPeriodosPlantilla", s.lista("periodosPlantilla", "idHistorialLaboral=_idHistorialLaboral"));
        s.api("obtenerHorarioDocente", s.lista("horarioDocente", "idPlantillaEmpleado=_idPlantillaEmpleado"));
        s.api("obtenerMateriasDocente", s.lista("materiasDocente", "idPlantillaEmpleado=_idPlantillaEmpleado"));
        s.api("obtenerActasMaterias", s.lista("actas", "lngIdOferta=_lngIdOferta"));
        s.api("obtenerAlumnosActas", s.lista("alumnosActa", "lngIdActa=_lngIdActa"));
        s.api("obtenerTiposCalificaciones", s.lista("tiposCalificaciones"));
        s.api("guardarCalificaciones", p -> guardar(s, p));
        // Guarda igual y ademas cierra el acta: ya no permite calificar.
        s.api("guardaryCerrarCalificaciones", p -> {
            JSONObject acta = s.buscar("actas", "lngIdActa", p.s("lngIdActa"));
            acta.put("strClEstatusActa", "C").put("blnPermiteCalificar", false);
            return guardar(s, p);
        });
    }

    /** Escribe en cada alumno del acta las calificaciones recibidas (la ordinaria solo si viene). */
    private static Object guardar(Servidor s, Servidor.Peticion p) throws Exception {
        JSONArray lista = p.cuerpo.getJSONArray("lstAlumnoActa");
        for (int i = 0; i < lista.length(); i++) {
            JSONObject c = lista.getJSONObject(i);
            JSONObject alumno = s.buscar("alumnosActa", "lngIdAlumnoActa", c.optString("lngIdAlumnoActa"));
            if (c.has("intClCalificacion")) {
                alumno.put("intClCalificacion", c.getString("intClCalificacion"));
            }
            alumno.put("intClCalificacionFinal", c.optString("intClCalificacionFinal"));
        }
        return true;
    }
}
