package backend;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SISAR: areas de seguimiento del usuario, sus temas (atendidos = estatus 2, no atendidos = 1) por
 * semana, catalogos de prioridades y metas, y guardarTema (crea, cambia, retroalimenta o saca de la
 * agenda). Los temas guardan ids; area, prioridad y meta se leen de sus catalogos al responder.
 */
public class Sisar {
    public static void registrar(Servidor s) {
        s.api("sisar/obtenerAreasSeguimiento", p -> {
            JSONArray r = new JSONArray();
            for (JSONObject a : s.filas("sisarAreas")) {
                if (a.optString("_login").equals(p.s("login"))) {
                    JSONObject o = Servidor.publica(a);
                    o.put("atendidos", String.valueOf(contar(s, a.getString("idAreaCampus"), "2")));
                    o.put("pendientes", String.valueOf(contar(s, a.getString("idAreaCampus"), "1")));
                    r.put(o);
                }
            }
            return r;
        });
        s.api("sisar/obtenerTemasAreas", p -> {
            // "null" (o vacio) pide todas las semanas; si no, la semana del anio (numero o texto)
            String semana = p.s("nmSemanaActual");
            boolean todas = semana.isEmpty() || semana.equals("null");
            JSONArray r = new JSONArray();
            for (JSONObject t : s.filas("sisarTemas")) {
                if (t.getString("idAreaCampus").equals(p.s("idAreaCampus"))
                        && t.getString("clEstatusAtendido").equals(p.s("clEstatusAtendido"))
                        && (todas || String.valueOf(semana(t)).equals(semana))) {
                    r.put(tema(s, t));
                }
            }
            return r;
        });
        s.api("sisar/obtenerPrioridades", s.lista("sisarPrioridades"));
        s.api("sisar/obtenerMetas", s.lista("sisarMetas"));
        s.api("sisar/guardarTema", p -> {
            JSONObject t;
            if (p.s("idTema").equals("null")) {
                t = new JSONObject();
                t.put("idTema", String.valueOf(s.siguienteId("sisarTemas", "idTema")));
                t.put("_semanasAtras", 0);
                s.tabla("sisarTemas").put(t);
            } else {
                t = s.buscar("sisarTemas", "idTema", p.s("idTema"));
                if (t == null) {
                    return respuesta("false", "El tema no existe");
                }
            }
            for (String k : new String[]{"nbTema", "idAreaCampus", "idPrioridad", "clEstatusAtendido", "avance",
                    "pendientes", "observaciones", "retroalimentacion", "idMeta"}) {
                t.put(k, p.s(k));
            }
            t.put("_usuarioAudit", p.s("usuarioAudit"));
            return respuesta("true", "Tema guardado correctamente");
        });
    }

    private static int contar(Servidor s, String idAreaCampus, String estatus) throws Exception {
        int n = 0;
        for (JSONObject t : s.filas("sisarTemas")) {
            if (t.getString("idAreaCampus").equals(idAreaCampus) && t.getString("clEstatusAtendido").equals(estatus)) {
                n++;
            }
        }
        return n;
    }

    /** Semana del anio del tema: la actual menos las semanas que lleva ("_semanasAtras"). */
    private static int semana(JSONObject t) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_YEAR, -t.optInt("_semanasAtras"));
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /** El tema como lo lee la app, con los datos de su area, prioridad y meta. */
    private static JSONObject tema(Servidor s, JSONObject t) throws Exception {
        JSONObject area = s.buscar("sisarAreas", "idAreaCampus", t.getString("idAreaCampus"));
        JSONObject prioridad = s.buscar("sisarPrioridades", "intIdPrioridad", t.optString("idPrioridad"));
        JSONObject meta = s.buscar("sisarMetas", "idMeta", t.getString("idMeta"));
        boolean enAgenda = t.getString("clEstatusAtendido").equals("2");
        JSONObject o = new JSONObject();
        o.put("idTema", t.getString("idTema"));
        o.put("idAreaCampus", t.getString("idAreaCampus"));
        o.put("idMeta", t.getString("idMeta"));
        o.put("area", area.getString("area"));
        o.put("idPrioridad", t.optString("idPrioridad"));
        o.put("dsPrioridad", prioridad == null ? "" : prioridad.getString("strDsPrioridad"));
        o.put("colorPrioridad", prioridad == null ? JSONObject.NULL : prioridad.getString("_color"));
        o.put("clEstatusAtendido", t.getString("clEstatusAtendido"));
        o.put("atendido", String.valueOf(enAgenda));
        o.put("nbTema", t.getString("nbTema"));
        o.put("avance", t.getString("avance"));
        o.put("pendientes", t.getString("pendientes"));
        o.put("observaciones", t.optString("observaciones", "null"));
        // solo se editan o sacan de la agenda los temas en agenda de un area que admite agregar
        o.put("permiteModificar", String.valueOf(enAgenda && area.getString("permiteAgregar").equals("true")));
        o.put("retroalimentacion", t.optString("retroalimentacion", "null"));
        o.put("permiteRetroalimentacion", area.getString("_permiteRetroalimentacion"));
        o.put("clMeta", meta.getString("clMeta"));
        o.put("dsMEta", meta.getString("dsMeta"));
        return o;
    }

    private static JSONObject respuesta(String blnValido, String mensaje) throws Exception {
        return new JSONObject().put("blnValido", blnValido).put("mensaje", mensaje);
    }
}
