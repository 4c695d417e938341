package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mesa de ayuda: leyenda de videoconferencia, catalogos, tickets de la persona (alta, busqueda,
 * firma de un ticket resuelto y baja de uno recien registrado).
 */
public class MesaAyuda {
    /** Estatus de peticion: 1 registrado, 2 en proceso, 3 resuelto, 4 cerrado (firmado). */
    private static final String REGISTRADO = "1", RESUELTO = "3", CERRADO = "4";

    public static void registrar(Servidor s) {
        // La leyenda depende del usuario; sin fila propia se toma la general (_strLoginUsuarioLog "")
        s.api("obtenerLeyendasVideoConferencia", p -> {
            JSONObject f = s.buscar("leyendasVideoConferencia", "_strLoginUsuarioLog", p.usuario.getString("strLoginUsuarioLog"));
            return Servidor.publica(f != null ? f : s.buscar("leyendasVideoConferencia", "_strLoginUsuarioLog", ""));
        });
        s.api("obtenerCategoriasPeticiones", s.lista("categoriasPeticiones"));
        s.api("obtenerCatEstatusPeticiones", s.lista("catEstatusPeticiones"));
        s.api("obtenerCatEvaluaciones", s.lista("catEvaluaciones"));
        s.api("obtenerCatGradosSatisfaccion", s.lista("catGradosSatisfaccion"));

        s.api("guardarTicket", p -> {
            long folio = s.siguienteId("tickets", "intIdPeticion");
            String numero = String.format("T-%04d", folio);
            JSONObject t = new JSONObject();
            t.put("intIdPeticion", String.valueOf(folio));
            t.put("strNmTicket", numero);
            t.put("strDesStPeticion", estatus(s, REGISTRADO));
            t.put("strDescripcion", p.s("strDescripcion"));
            t.put("strFcPeticion", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            t.put("strFcLiberacion", JSONObject.NULL);
            t.put("blnPermitirModificar", "false");
            t.put("blnPermitirEliminar", "true");
            t.put("blnPermitirFirmar", "false");
            t.put("_intStPeticiones", REGISTRADO);
            t.put("_intIdPersona", p.s("intIdPersonaSolicita"));
            t.put("_intIdCategoria", p.s("intIdCategoria"));
            t.put("_strDsCorreo", p.s("strDsCorreo"));
            t.put("_strNmTelefono", p.s("strNmTelefono"));
            t.put("_strUsuarioAudit", p.s("strUsuarioAudit"));
            s.tabla("tickets").put(t);
            return new JSONObject().put("objeto", "Se registró el ticket " + numero + ". Te avisaremos cuando sea atendido.");
        });

        // Filtros: persona exacta; numero y descripcion por texto contenido; estatus ("" o "0" = todos)
        s.api("obtenerTickets", p -> {
            JSONArray r = new JSONArray();
            String numero = p.s("strNumeroTicket").toLowerCase(), texto = p.s("strDescripcion").toLowerCase(),
                    estatus = p.s("intBuscar");
            for (JSONObject t : s.filas("tickets")) {
                if (t.getString("_intIdPersona").equals(p.s("intIdPersona"))
                        && t.getString("strNmTicket").toLowerCase().contains(numero)
                        && t.getString("strDescripcion").toLowerCase().contains(texto)
                        && (estatus.isEmpty() || estatus.equals("0") || estatus.equals(t.getString("_intStPeticiones")))) {
                    r.put(Servidor.publica(t));
                }
            }
            return r;
        });

        // Solo un ticket resuelto se firma; queda cerrado y ya no se puede firmar otra vez
        s.api("firmarTicket", p -> {
            JSONObject t = s.buscar("tickets", "intIdPeticion", p.s("intIdPeticion"));
            if (t == null || !t.getString("_intStPeticiones").equals(RESUELTO)) {
                return "false";
            }
            t.put("_intStPeticiones", CERRADO);
            t.put("strDesStPeticion", estatus(s, CERRADO));
            t.put("blnPermitirFirmar", "false");
            t.put("_idEvaluacionServicio", p.s("idEvaluacionServicio"));
            t.put("_intIdGradoSatisfaccion", p.s("intIdGradoSatisfaccion"));
            t.put("_strObservaciones", p.s("strObservaciones"));
            t.put("_strUsuarioFirma", p.s("strUsuarioAudit"));
            return "true";
        });

        // Solo se elimina un ticket que lo permite (recien registrado)
        s.api("eliminarTicket", p -> {
            JSONArray t = s.tabla("tickets");
            for (int i = 0; i < t.length(); i++) {
                JSONObject f = t.getJSONObject(i);
                if (f.getString("intIdPeticion").equals(p.s("intIdPeticion")) && f.getString("blnPermitirEliminar").equals("true")) {
                    t.remove(i);
                    return "true";
                }
            }
            return "false";
        });
    }

    /** La descripcion del estatus en el catalogo. */
    private static String estatus(Servidor s, String id) {
        return s.buscar("catEstatusPeticiones", "intStPeticiones", id).optString("strDsPeticion");
    }
}
