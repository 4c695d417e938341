package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in del backend del campus: un servidor HTTP en loopback que contesta los servicios
 * /IXSABEX/servicios/moviles/* (publicos) y /IXSABEX/api/servicios/moviles/* (Basic) desde un
 * almacen en memoria cargado de las semillas de stubs/backend/semillas. Las claves de las filas
 * que empiezan con "_" son internas y nunca se envian.
 */
public class Servidor {

    /** Atiende una peticion y devuelve lo que se responde: JSONArray, JSONObject, String o Boolean. */
    public interface Manejador {
        Object atender(Peticion p) throws Exception;
    }

    /** Una peticion: el cuerpo JSON (o la consulta de un GET) y el usuario autenticado. */
    public static class Peticion {
        public final JSONObject cuerpo;
        public final JSONObject usuario;

        Peticion(JSONObject cuerpo, JSONObject usuario) {
            this.cuerpo = cuerpo;
            this.usuario = usuario;
        }

        /** El valor de la clave como texto ("" si falta), sea numero o texto en el JSON. */
        public String s(String clave) {
            Object v = cuerpo.opt(clave);
            return v == null || v == JSONObject.NULL ? "" : String.valueOf(v);
        }
    }

    private static final String PUBLICO = "/IXSABEX/servicios/moviles/";
    private static final String API = "/IXSABEX/api/servicios/moviles/";

    private final Map<String, JSONArray> tablas = new TreeMap<>();
    private final Map<String, Manejador> rutas = new HashMap<>();
    private final Map<String, CountDownLatch> retenidos = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Carga las semillas, registra los servicios y escucha en un puerto libre de 127.0.0.1. */
    public static Servidor iniciar() throws Exception {
        Servidor s = new Servidor();
        File[] semillas = new File("stubs/backend/semillas").listFiles((d, n) -> n.endsWith(".json"));
        for (File f : semillas) {
            JSONObject datos = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = datos.keys(); it.hasNext(); ) {
                String t = it.next();
                JSONArray filas = datos.getJSONArray(t);
                for (int i = 0; i < filas.length(); i++) {
                    s.tabla(t).put(filas.get(i));
                }
            }
        }
        // Los servicios de cada area
        Sesion.registrar(s);
        Boletines.registrar(s);
        Perfil.registrar(s);
        Escolar.registrar(s);
        Docente.registrar(s);
        Pagos.registrar(s);
        Comedor.registrar(s);
        MesaAyuda.registrar(s);
        Cuestionarios.registrar(s);
        Checador.registrar(s);
        Asistencia.registrar(s);
        Inventario.registrar(s);
        Credencial.registrar(s);
        Sisar.registrar(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", s::responder);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void detener() {
        http.stop(0);
    }

    /**
     * Un servidor lento: las peticiones a ese servicio esperan a que baje el cerrojo devuelto (5 s a
     * lo mas) antes de atenderse; las demas siguen contestando.
     */
    public CountDownLatch retener(String servicio) {
        CountDownLatch c = new CountDownLatch(1);
        retenidos.put(servicio, c);
        return c;
    }

    /** La tabla con ese nombre (vacia si no existe). */
    public synchronized JSONArray tabla(String nombre) {
        return tablas.computeIfAbsent(nombre, k -> new JSONArray());
    }

    public void publico(String nombre, Manejador m) {
        rutas.put(PUBLICO + nombre, m);
    }

    public void api(String nombre, Manejador m) {
        rutas.put(API + nombre, m);
    }

    /**
     * Servicio de lectura por tabla: las filas cuyo campo coincide con la clave de la peticion, en
     * pares "claveDePeticion=campoDeFila". Una clave ausente en la peticion no encuentra nada, salvo
     * la de un filtro opcional, marcada "clave?=campo", que entonces no filtra.
     */
    public Manejador lista(String tabla, String... pares) {
        return p -> {
            JSONArray r = new JSONArray();
            for (JSONObject fila : filas(tabla)) {
                boolean ok = true;
                for (String par : pares) {
                    String[] kv = par.split("=");
                    String clave = kv[0].replace("?", "");
                    if (p.cuerpo.has(clave) ? !p.s(clave).equals(fila.optString(kv[1])) : !kv[0].endsWith("?")) {
                        ok = false;
                    }
                }
                if (ok) {
                    r.put(publica(fila));
                }
            }
            return r;
        };
    }

    /** Las filas de una tabla como objetos. */
    public Iterable<JSONObject> filas(String tabla) {
        JSONArray t = tabla(tabla);
        java.util.List<JSONObject> l = new java.util.ArrayList<>();
        for (int i = 0; i < t.length(); i++) {
            l.add(t.optJSONObject(i));
        }
        return l;
    }

    /** La primera fila cuyo campo vale el texto dado, o null. */
    public JSONObject buscar(String tabla, String campo, String valor) {
        for (JSONObject f : filas(tabla)) {
            if (f.optString(campo).equals(valor)) {
                return f;
            }
        }
        return null;
    }

    /** El siguiente entero libre del campo en la tabla. */
    public long siguienteId(String tabla, String campo) {
        long max = 0;
        for (JSONObject f : filas(tabla)) {
            max = Math.max(max, f.optLong(campo));
        }
        return max + 1;
    }

    /** Copia de la fila sin las claves internas ("_..."). */
    public static JSONObject publica(JSONObject fila) {
        JSONObject r = new JSONObject();
        for (Iterator<String> it = fila.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.startsWith("_")) {
                try {
                    r.put(k, fila.opt(k));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return r;
    }

    private void responder(HttpExchange ex) throws IOException {
        int codigo = 200;
        String cuerpo;
        try {
            String ruta = ex.getRequestURI().getPath();
            Manejador m = rutas.get(ruta);
            JSONObject usuario = null;
            if (ruta.startsWith(API)) {
                usuario = autenticar(ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (m == null) {
                codigo = 404;
                cuerpo = "";
            } else if (ruta.startsWith(API) && usuario == null) {
                codigo = 401;
                cuerpo = "";
            } else {
                String texto = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JSONObject datos = texto.isEmpty() ? new JSONObject() : new JSONObject(new JSONTokener(texto));
                String consulta = ex.getRequestURI().getRawQuery();
                if (consulta != null) {
                    for (String par : consulta.split("&")) {
                        String[] kv = par.split("=", 2);
                        datos.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    }
                }
                CountDownLatch c = retenidos.get(ruta.substring(ruta.lastIndexOf('/') + 1));
                if (c != null) {
                    c.await(5, TimeUnit.SECONDS);
                }
                Object r;
                synchronized (this) {
                    r = m.atender(new Peticion(datos, usuario));
                }
                cuerpo = ascii(String.valueOf(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            codigo = 500;
            cuerpo = "";
        }
        byte[] b = cuerpo.getBytes(StandardCharsets.US_ASCII);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(codigo, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Basic usuario:contrasena contra los usuarios sembrados; null si no coincide. */
    private JSONObject autenticar(String encabezado) {
        if (encabezado == null || !encabezado.startsWith("Basic ")) {
            return null;
        }
        String[] uc = new String(Base64.getDecoder().decode(encabezado.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        JSONObject u = buscar("usuarios", "strLoginUsuarioLog", uc[0]);
        return u != null && uc.length == 2 && u.optString("_contrasena").equals(uc[1]) ? u : null;
    }

    /** Una sola linea en ASCII: los caracteres fuera de ASCII van como escapes \\uXXXX. */
    private static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c > 126 || c == '\n' || c == '\r') {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
