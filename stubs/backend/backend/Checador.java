package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checador del vigilante: accesos fisicos, documentos por token QR (personas y visitantes), registro
 * de entradas y salidas con el cupo que resulta, y el alta, busqueda y reenvio de pase de visitantes.
 */
public class Checador {
    /** Foto de los visitantes que se dieron de alta sin foto. */
    private static final String SIN_FOTO = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mOYRiJgGNUwqmH4agAAO2/CEKse+moAAAAASUVORK5CYII=";

    public static void registrar(Servidor s) {
        s.api("obtenerAccesosFisicos", s.lista("accesosFisicos", "strLogin=_strLogin"));
        s.api("obtenerTiposAccesosFisicos", s.lista("tiposAccesosFisicos"));
        s.api("obtenerTiposVisitante", s.lista("tiposVisitante"));

        // El documento del token; Entrada o Salida segun el ultimo registro de esa persona o visitante.
        s.api("obtenerConsultaDocAccesoFisico", p -> {
            JSONArray r = new JSONArray();
            JSONObject doc = s.buscar("documentosQr", "_strCadenaQr", p.s("strCadenaQr"));
            if (doc != null) {
                JSONObject ultimo = ultimosRegistros(s).get(clave(doc));
                String tipo = ultimo != null && ultimo.optString("strTipoAcceso").equals("Entrada") ? "Salida" : "Entrada";
                r.put(Servidor.publica(doc).put("strTipoAcceso", tipo));
            }
            return r;
        });

        s.api("guardarRegistroAcceso", p -> {
            s.tabla("registrosAcceso").put(new JSONObject(p.cuerpo.toString()));
            return true;
        });

        // Dentro esta quien tiene una Entrada como ultimo registro; con vehiculo cuenta tambien como automovil.
        s.api("obtenerCupoActual", p -> {
            int cupo = 0;
            int cupoAutomovil = 0;
            for (JSONObject ultimo : ultimosRegistros(s).values()) {
                if (ultimo.optString("strTipoAcceso").equals("Entrada")) {
                    cupo++;
                    if (!ultimo.optString("lngIdVehiculoPersonal", "0").equals("0")) {
                        cupoAutomovil++;
                    }
                }
            }
            return new JSONArray().put(new JSONObject().put("cupo", String.valueOf(cupo))
                    .put("cupoAutomovil", String.valueOf(cupoAutomovil)));
        });

        // Alta del visitante y de su pase (documento con token QR) para el checador.
        s.api("guardarRegistroAccesoVisitante", p -> {
            String id = String.valueOf(s.siguienteId("visitantes", "lngIdVisitante"));
            String nombre = (p.s("strNbVisitante") + " " + p.s("strApPaterno") + " " + p.s("strApMaterno")).trim();
            String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            s.tabla("visitantes").put(new JSONObject()
                    .put("lngIdVisitante", id).put("strNbVisitante", nombre)
                    .put("strCorreo", p.s("strCorreo")).put("strTelefono", p.s("strTelefono"))
                    .put("fcAlta", hoy).put("fcBaja", hoy).put("strDsEstatus", "ACTIVO").put("strDsTipo", p.s("strDsTipo"))
                    .put("blnPermiteReenviar", String.valueOf(!p.s("strCorreo").isEmpty()))
                    .put("_strNombre", p.s("strNbVisitante")).put("_strApPaterno", p.s("strApPaterno"))
                    .put("_strApMaterno", p.s("strApMaterno")).put("_strMatricula", p.s("strMatricula"))
                    .put("_intEdad", p.s("intEdad")).put("_blobDocumentoVisitante", p.s("blobDocumentoVisitante"))
                    .put("_strLogin", p.s("strLogin")));
            String foto = p.s("blobDocumentoVisitante").isEmpty() ? SIN_FOTO : p.s("blobDocumentoVisitante");
            JSONObject doc = new JSONObject().put("_strCadenaQr", "VIS" + id + "QR").put("lngIdPersona", "0")
                    .put("strNombre", nombre).put("blbFotografia", foto).put("strCurp", "").put("lngIdVehiculoPersonal", "0")
                    .put("lngIdVisitante", id).put("strObservaciones", "Vigente el " + hoy).put("strTipo", "Visitante")
                    .put("fcImpresionDocumento", hoy);
            for (String vacio : new String[]{"strDsNivelEducativo", "strDsProgramaEducativo", "strArea", "strTokenMovilJefe",
                    "strColor", "strTipoDuenio"}) {
                doc.put(vacio, "");
            }
            s.tabla("documentosQr").put(doc.put("lngIdHistorialAcademico", "0").put("lngIdHistorialLaboral", "0")
                    .put("lngNmFolioDocumento", id).put("strEtiqueta", "VISITANTE"));
            return true;
        });

        // Busqueda por nombre y apellidos (un dato vacio no filtra).
        s.api("obtenerVisitante", p -> {
            JSONArray r = new JSONArray();
            for (JSONObject v : s.filas("visitantes")) {
                if (contiene(v, "_strNombre", p.s("strNbVisitante")) && contiene(v, "_strApPaterno", p.s("strApPaterno"))
                        && contiene(v, "_strApMaterno", p.s("strApMaterno"))) {
                    r.put(Servidor.publica(v));
                }
            }
            return r;
        });

        // Solo se reenvia el pase del visitante que lo permite.
        s.api("reenviarCorreoVisitante", p -> {
            JSONObject v = s.buscar("visitantes", "lngIdVisitante", p.s("lngIdVisitante"));
            if (v == null || !v.optString("blnPermiteReenviar").equals("true")) {
                return false;
            }
            s.tabla("reenviosCorreoVisitante").put(new JSONObject(p.cuerpo.toString()));
            return true;
        });
    }

    /** Persona o visitante de un documento o registro. */
    static String clave(JSONObject fila) {
        return fila.optString("lngIdPersona") + "/" + fila.optString("lngIdVisitante");
    }

    /** El ultimo registro de acceso de cada persona o visitante. */
    static Map<String, JSONObject> ultimosRegistros(Servidor s) {
        Map<String, JSONObject> r = new LinkedHashMap<>();
        for (JSONObject reg : s.filas("registrosAcceso")) {
            r.put(clave(reg), reg);
        }
        return r;
    }

    private static boolean contiene(JSONObject fila, String campo, String buscado) {
        return fila.optString(campo).toLowerCase().contains(buscado.trim().toLowerCase());
    }
}
