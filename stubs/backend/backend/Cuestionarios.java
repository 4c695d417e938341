package backend;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cuestionarios pendientes (por secciones de preguntas, con preguntas dependientes) y tutorias del
 * alumno (consulta por periodo y estatus, firma y rechazo).
 */
public class Cuestionarios {
    /** Estatus de tutoria: 1 pendiente, 2 firmada, 3 rechazada. */
    private static final String PENDIENTE = "1", FIRMADA = "2", RECHAZADA = "3";

    public static void registrar(Servidor s) {
        // POST con lngIdPersona en el cuerpo o GET con ?lngIdPersona=; los ya contestados no salen
        s.api("obtenerCuestionariosPendientesAlumno", p -> {
            JSONArray r = new JSONArray();
            for (JSONObject c : s.filas("cuestionariosPersona")) {
                if (c.getString("_lngIdPersona").equals(p.s("lngIdPersona")) && !c.optBoolean("_contestado")) {
                    r.put(Servidor.publica(c));
                }
            }
            return r;
        });

        // La primera seccion sin respuestas guardadas, como mapa id -> pregunta; el texto null si no queda
        s.api("obtenerSiguientesPreguntasCuestionario", p -> {
            JSONObject c = s.buscar("cuestionariosPersona", "lngIdCuestionarioPersona", p.s("lngIdCuestionarioPersona"));
            Integer seccion = c == null ? null : siguienteSeccion(s, c);
            if (seccion == null) {
                return "null";
            }
            JSONObject mapa = new JSONObject();
            for (JSONObject q : preguntas(s, c, seccion)) {
                mapa.put(q.getString("lngIdSeccionPregunta"), Servidor.publica(q));
            }
            return new JSONObject().put("mapPreguntasCuestionario", mapa);
        });

        // Guarda cada respuesta; al terminar la ultima seccion el cuestionario deja de estar pendiente
        s.api("guardarRespuestasCuestionarioMovil", p -> {
            String id = p.s("lngIdCuestionarioPersona");
            JSONObject c = s.buscar("cuestionariosPersona", "lngIdCuestionarioPersona", id);
            JSONArray lst = p.cuerpo.optJSONArray("lstPreguntasCuestionario");
            if (c == null || lst == null) {
                return "false";
            }
            for (int i = 0; i < lst.length(); i++) {
                JSONObject q = lst.getJSONObject(i);
                s.tabla("respuestasCuestionario").put(new JSONObject()
                        .put("lngIdCuestionarioPersona", id)
                        .put("lngIdSeccionPregunta", q.optString("lngIdSeccionPregunta"))
                        .put("lngIdRespuestaSeleccion", q.optString("lngIdRespuestaSeleccion"))
                        .put("strRespuestaSeleccion", q.optString("strRespuestaSeleccion"))
                        .put("strUsuario", p.s("strUsuario")));
            }
            if (siguienteSeccion(s, c) == null) {
                c.put("_contestado", true);
                c.put("strEstatus", "CONTESTADO");
                c.put("blnPermiteContestar", false);
            } else {
                c.put("strEstatus", "EN PROCESO");
            }
            return "true";
        });

        s.api("obtenerEstatusTutorias", s.lista("estatusTutorias"));
        s.api("obtenerTutoriasAlumno", s.lista("tutorias", "idHistorialAcademico=_idHistorialAcademico",
                "lngIdPeriodo=_lngIdAlumnoPeriodo", "intStTutoria?=_intClEstatusTutoria"));
        s.api("firmarTutoria", p -> cambiarTutoria(s, p, FIRMADA));
        s.api("rechazarTutoria", p -> cambiarTutoria(s, p, RECHAZADA));
    }

    /** Una tutoria pendiente del propio alumno pasa al estatus dado; responde la fila cambiada. */
    private static JSONArray cambiarTutoria(Servidor s, Servidor.Peticion p, String estatus) throws Exception {
        JSONArray r = new JSONArray();
        JSONObject t = s.buscar("tutorias", "lngIdTutoriaAx", p.s("idTutoria"));
        if (t != null && t.getString("_intClEstatusTutoria").equals(PENDIENTE)
                && t.getString("_idHistorialAcademico").equals(p.usuario.getString("idHistorialAcademico"))) {
            t.put("_intClEstatusTutoria", estatus);
            t.put("strDsEstatusTutoria", s.buscar("estatusTutorias", "intClEstatusTutoria", estatus).getString("strDsEstatusTutoria"));
            r.put(Servidor.publica(t));
        }
        return r;
    }

    /** La seccion mas baja del cuestionario con alguna pregunta sin respuesta, o null. */
    private static Integer siguienteSeccion(Servidor s, JSONObject c) {
        TreeSet<Integer> secciones = new TreeSet<>();
        for (JSONObject q : s.filas("preguntasCuestionario")) {
            if (q.optString("_lngIdCuestionario").equals(c.optString("_lngIdCuestionario"))
                    && !respondida(s, c, q)) {
                secciones.add(q.optInt("_intSeccion"));
            }
        }
        return secciones.isEmpty() ? null : secciones.first();
    }

    /** Si la pregunta ya tiene respuesta guardada para ese cuestionario de la persona. */
    private static boolean respondida(Servidor s, JSONObject c, JSONObject q) {
        for (JSONObject r : s.filas("respuestasCuestionario")) {
            if (r.optString("lngIdCuestionarioPersona").equals(c.optString("lngIdCuestionarioPersona"))
                    && r.optString("lngIdSeccionPregunta").equals(q.optString("lngIdSeccionPregunta"))) {
                return true;
            }
        }
        return false;
    }

    /** Las preguntas de una seccion, en el orden de la semilla. */
    private static java.util.List<JSONObject> preguntas(Servidor s, JSONObject c, int seccion) {
        java.util.List<JSONObject> l = new java.util.ArrayList<>();
        for (JSONObject q : s.filas("preguntasCuestionario")) {
            if (q.optString("_lngIdCuestionario").equals(c.optString("_lngIdCuestionario")) && q.optInt("_intSeccion") == seccion) {
                l.add(q);
            }
        }
        return l;
    }
}
