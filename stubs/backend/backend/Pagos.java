/*
 * Answers the payment services from in-memory tables and contacts no bank. generarPagoBanco only
 * appends a pending row to pagosAlumno and returns BANCO followed by the new lngIdPago.
 * obtenerPagosAlumno then lists that row under the lnLngIdHistorialAcad that was sent.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Estado de cuenta, recibos y pago electronico del alumno. */
public class Pagos {
    /** Pagina de pago del banco (externa: solo se contesta su direccion). */
    static final String BANCO = "https://pagos.banco.example/pago/";

    public static void registrar(Servidor s) {
        s.api("obtenerEdoCuentaAlumno", p -> {
            JSONObject fila = s.buscar("edoCuenta", "_idHistorialAcademico", p.s("idHistorialAcademico"));
            return fila != null ? Servidor.publica(fila)
                    : new JSONObject().put("lstConceptosTO", new JSONArray()).put("hasResumenTO", new JSONObject());
        });
        s.api("obtenerPagosAlumno", s.lista("pagosAlumno", "idHistorialAcademico=_idHistorialAcademico"));
        s.api("obtenerConceptosPagos", s.lista("conceptosPagos", "alumPer=_lngIdAlumnoPeriodo"));
        s.api("obtenerMesesPagos", s.lista("mesesPagos"));
        s.api("obtenerAniosPagos", s.lista("aniosPagos"));
        // Guarda el cargo como recibo pendiente (con sus conceptos y total) y contesta la
        // direccion de la pagina de pago del banco.
        s.api("generarPagoBanco", p -> {
            JSONArray conceptos = p.cuerpo.getJSONArray("lstConceptos");
            StringBuilder nombres = new StringBuilder();
            for (int i = 0; i < conceptos.length(); i++) {
                nombres.append(i > 0 ? ", " : "").append(conceptos.getJSONObject(i).getString("strDescripcion"));
            }
            long id = s.siguienteId("pagosAlumno", "lngIdPago");
            String url = BANCO + id;
            s.tabla("pagosAlumno").put(new JSONObject()
                    .put("_idHistorialAcademico", p.s("lnLngIdHistorialAcad"))
                    .put("_intIdAlumnoPeriodo", p.s("intIdAlumnoPeriodo"))
                    .put("_strIdPeriodo", p.s("strIdPeriodo"))
                    .put("_strCorreoUsuario", p.s("strCorreoUsuario"))
                    .put("_strUsuarioAudit", p.s("strUsuarioAudit"))
                    .put("_lstConceptos", conceptos)
                    .put("_totalDeposito", p.cuerpo.getDouble("totalDeposito"))
                    .put("_url", url)
                    .put("lngIdPago", String.valueOf(id))
                    .put("strFcImpresion", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()))
                    .put("strConceptos", nombres.toString())
                    .put("total", String.format(Locale.US, "$%,.2f", p.cuerpo.getDouble("totalDeposito")))
                    .put("strFcPago", "")
                    .put("strBanco", JSONObject.NULL)
                    .put("strEstatus", "Pendiente de pago")
                    .put("strColor", "red;color:white"));
            return url;
        });
    }
}
