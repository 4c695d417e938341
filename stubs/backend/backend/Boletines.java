package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Boletines, cartelera de eventos y bandeja de notificaciones: servicios publicos, sin sesion. */
public class Boletines {
    public static void registrar(Servidor s) {
        s.publico("obtenerBoletines", s.lista("boletines"));
        s.publico("obtenerCartelera", s.lista("cartelera"));
        // Las notificaciones van a una persona (_idPersona) o a un grupo (_dsGrupo). Sin sesion la
        // app manda "0"/"all", que no nombran a nadie: la bandeja llega vacia.
        s.publico("obtenerNotificacionesMovil", p -> {
            JSONArray r = new JSONArray();
            for (JSONObject fila : s.filas("notificaciones")) {
                if (fila.getString("_idPersona").equals(p.s("idPersona")) || fila.getString("_dsGrupo").equals(p.s("dsGrupo"))) {
                    r.put(Servidor.publica(fila));
                }
            }
            return r;
        });
    }
}
