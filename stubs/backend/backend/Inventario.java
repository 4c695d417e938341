/*
 * Keeps every inventory update in Servidor's in-memory tables, so rows added here last only while
 * the server runs. iniRegActInventario opens an update, guardarBienActInv adds detail rows to it
 * and finRegActInventario marks it closed. The space's latest update then sets the permiteeliminar
 * flag of each item shown.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Actualizacion de inventario por espacio: terrenos, edificios y espacios del administrador, las
 * actualizaciones (una abierta por espacio) con sus bienes registrados, la consulta de un bien y
 * la foto de un bien.
 */
public class Inventario {
    public static void registrar(Servidor s) {
        s.api("obtenerTerrenosAdmin", s.lista("invTerrenos", "strLogin=_strLogin"));
        s.api("obtenerEdificiosAdmin", s.lista("invEdificios", "intIdTerreno=_intIdTerreno"));
        s.api("obtenerEspaciosEdifAdmin", s.lista("invEspacios", "intIdEdificio=_intIdEdificio"));

        // Los bienes de la ultima actualizacion del espacio; solo se eliminan mientras esta abierta.
        s.api("obtenerAvanceActualizacionInven", p -> {
            JSONObject act = ultima(s, p.s("idEspacio"));
            JSONArray bienes = new JSONArray();
            if (act != null) {
                for (JSONObject d : s.filas("invDetalles")) {
                    if (d.optString("_idActualizacion").equals(act.getString("idActualizacion"))) {
                        JSONObject b = Servidor.publica(d);
                        b.put("permiteeliminar", act.optBoolean("_cerrada") ? "false" : "true");
                        bienes.put(b);
                    }
                }
            }
            JSONObject espacio = s.buscar("invEspacios", "intIdEspacio", p.s("idEspacio"));
            Object mensaje = act != null && bienes.length() == 0 && espacio != null
                    ? "A\u00fan no se ha registrado ning\u00fan bien en " + espacio.getString("strNbEspacio")
                    : JSONObject.NULL;
            return new JSONObject().put("objeto", bienes).put("objetoExtra", mensaje);
        });

        // Continua la actualizacion abierta del espacio o empieza una nueva.
        s.api("iniRegActInventario", p -> {
            if (s.buscar("invEspacios", "intIdEspacio", p.s("idEspacio")) == null) {
                return new JSONObject().put("blnValido", "false").put("objeto", JSONObject.NULL);
            }
            JSONObject act = ultima(s, p.s("idEspacio"));
            if (act == null || act.optBoolean("_cerrada")) {
                act = new JSONObject().put("idActualizacion", String.valueOf(s.siguienteId("invActualizaciones", "idActualizacion")))
                        .put("_idEspacio", p.s("idEspacio")).put("_login", p.s("login")).put("_cerrada", false);
                s.tabla("invActualizaciones").put(act);
            }
            return new JSONObject().put("blnValido", "true").put("objeto", act.getString("idActualizacion"));
        });

        // Registra un bien en la actualizacion; si ya estaba, devuelve su detalle para eliminarlo.
        s.api("guardarBienActInv", p -> {
            String codigo = p.s("idBienPatrimonial");
            JSONObject bien = s.buscar("invBienes", "lngIdBienPatrimonial", codigo);
            JSONObject r = new JSONObject().put("blnValido", "false").put("objeto", JSONObject.NULL)
                    .put("objetoExtra2", JSONObject.NULL).put("objetoExtra3", JSONObject.NULL);
            String mensaje;
            if (bien == null) {
                mensaje = "El c\u00f3digo " + codigo + " no corresponde a ning\u00fan bien";
            } else {
                r.put("objetoExtra2", bien.has("_foto") ? bien.get("_foto") : JSONObject.NULL);
                JSONObject previo = null;
                for (JSONObject d : s.filas("invDetalles")) {
                    if (d.optString("_idActualizacion").equals(p.s("idActualizacion")) && d.optString("idBienPatrimonial").equals(codigo)) {
                        previo = d;
                    }
                }
                if (previo != null) {
                    mensaje = "El bien " + codigo + " ya est\u00e1 registrado en este espacio";
                    r.put("objeto", previo.getString("idDetalleActualizacion"));
                } else {
                    s.tabla("invDetalles").put(new JSONObject()
                            .put("idDetalleActualizacion", String.valueOf(s.siguienteId("invDetalles", "idDetalleActualizacion")))
                            .put("idBienPatrimonial", codigo).put("dsBienPatrimonial", bien.getString("strDsBienPatrimonial"))
                            .put("_idActualizacion", p.s("idActualizacion")));
                    mensaje = "Bien " + codigo + " registrado: " + bien.getString("strDsBienPatrimonial");
                    boolean enEspacio = bien.optString("_intIdEspacio").equals(p.s("idEspacio"));
                    if (!enEspacio) {
                        mensaje += ". No estaba asignado a este espacio";
                    }
                    r.put("blnValido", "true").put("objetoExtra3", enEspacio ? "0xB8DCEB" : "0xF5E3A1");
                }
            }
            return r.put("lstMensajesValidacion", new JSONArray().put(new JSONObject().put("mensaje", mensaje)));
        });

        s.api("eliminarBienActInv", p -> {
            JSONArray detalles = s.tabla("invDetalles");
            for (int i = 0; i < detalles.length(); i++) {
                if (detalles.getJSONObject(i).optString("idDetalleActualizacion").equals(p.s("idDetalleActualizacion"))) {
                    detalles.remove(i);
                    return "Registro eliminado";
                }
            }
            return "El registro no existe";
        });

        s.api("finRegActInventario", p -> {
            JSONObject act = s.buscar("invActualizaciones", "idActualizacion", p.s("idActualizacion"));
            if (act == null || act.optBoolean("_cerrada")) {
                return "false";
            }
            act.put("_cerrada", true);
            return "true";
        });

        // El bien con su ubicacion (terreno, edificio y espacio por nombre; vacios si no tiene).
        s.api("consultarBienAdmin", p -> {
            JSONArray r = new JSONArray();
            JSONObject bien = s.buscar("invBienes", "lngIdBienPatrimonial", p.s("lngIdBienPatrimonial"));
            if (bien != null) {
                JSONObject espacio = s.buscar("invEspacios", "intIdEspacio", bien.optString("_intIdEspacio"));
                JSONObject edificio = espacio == null ? null : s.buscar("invEdificios", "intIdEdificio", espacio.optString("_intIdEdificio"));
                JSONObject terreno = edificio == null ? null : s.buscar("invTerrenos", "intIdTerreno", edificio.optString("_intIdTerreno"));
                r.put(Servidor.publica(bien)
                        .put("strNbTerreno", terreno == null ? "" : terreno.getString("strDsBienPatrimonial"))
                        .put("strNbEdificio", edificio == null ? "" : edificio.getString("strDsEdificio"))
                        .put("strNbEspacio", espacio == null ? "" : espacio.getString("strNbEspacio")));
            }
            return r;
        });

        // Foto del bien (no esta en el catalogo; nombrada como sus hermanos): {login, idBienPatrimonial, strFotoBien}.
        s.api("guardarFotoBienActInv", p -> {
            JSONObject bien = s.buscar("invBienes", "lngIdBienPatrimonial", p.s("idBienPatrimonial"));
            if (bien == null || p.s("strFotoBien").isEmpty()) {
                return "false";
            }
            bien.put("_foto", p.s("strFotoBien"));
            return "true";
        });
    }

    /** La ultima actualizacion del espacio, o null si nunca se empezo una. */
    private static JSONObject ultima(Servidor s, String idEspacio) {
        JSONObject act = null;
        for (JSONObject a : s.filas("invActualizaciones")) {
            if (a.optString("_idEspacio").equals(idEspacio)) {
                act = a;
            }
        }
        return act;
    }
}
