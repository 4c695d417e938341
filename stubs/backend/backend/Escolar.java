package backend;

import org.json.JSONObject;

/** Expediente del alumno: kardex, boleta por periodo y tipo de acreditacion, y horario del periodo. */
public class Escolar {
    public static void registrar(Servidor s) {
        // El encabezado del kardex y sus materias, en un solo objeto.
        s.api("obtenerKardex", p -> {
            JSONObject encabezado = s.buscar("kardex", "_idHistorialAcademico", p.s("idHistorialAcademico"));
            JSONObject r = encabezado == null ? new JSONObject() : Servidor.publica(encabezado);
            return r.put("calificaciones", s.lista("kardexCalificaciones", "idHistorialAcademico=_idHistorialAcademico").atender(p));
        });
        s.api("obtenerTiposAcreditacion", s.lista("tiposAcreditacion"));
        s.api("obtenerBoleta", p -> new JSONObject().put("calificaciones",
                s.lista("boleta", "alumPer=_alumPer", "tipoAcred=_tipoAcred").atender(p)));
        s.api("obtenerHorarioEstudiante", s.lista("horarioEstudiante", "idAlumnoPeriodo=_idAlumnoPeriodo"));
    }
}
