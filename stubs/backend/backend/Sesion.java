package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Inicio de sesion, cifras del menu principal y los periodos del alumno (que usan varias pantallas). */
public class Sesion {
    public static void registrar(Servidor s) {
        s.publico("inicioSesion", p -> {
            JSONArray r = new JSONArray();
            JSONObject u = s.buscar("usuarios", "strLoginUsuarioLog", p.s("strUsuario"));
            if (u != null && u.getString("_contrasena").equals(p.s("strContrasena"))) {
                r.put(Servidor.publica(u));
            }
            return r;
        });
        s.api("obtenerCifras", s.lista("cifras", "strUsuario=_usuario"));
        s.api("obtenerPeriodosAlumno", s.lista("periodosAlumno", "idHistorialAcademico=_idHistorialAcademico"));
    }
}
