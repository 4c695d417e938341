/*
 * Robolectric tests that log in as the student against the test backend and check the kardex, the
 * detailed kardex activity, the boleta and the schedule. fila renders a row through the adapter
 * with no recycled view, so a row can be read whether or not it is on screen. The boleta helpers
 * wait for both spinners to fill, and then for a new adapter with the loader hidden. Tests that
 * use servidor.retener check the screen before releasing the held reply, to show it opened without
 * waiting for the server.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ui.boleta.BoletaFragment;
import app.ixsabex.aplicacionfinal.ui.horarios.HorarioEstudianteFragment;
import app.ixsabex.aplicacionfinal.ui.kardex.KardexFragment;
import app.ixsabex.aplicacionfinal.ui.kardexDetalles.KardexDetalles;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Expediente del alumno: kardex, boleta y horario, desde el menu lateral. */
@RunWith(RobolectricTestRunner.class)
public class EscolarTest extends ConBackend {

    /** Los textos visibles de la fila i de la lista, tal como la arma su adaptador. */
    private static List<String> fila(ListView lista, int i) {
        // Passing null as the convertView makes the adapter build a fresh row, so positions beyond
        // the visible area also work.
        return textos(lista.getAdapter().getView(i, null, lista));
    }

    @Test
    public void kardexMuestraResumenYMateriasYOcultaElEncabezado() {
        Sesion s = entrar("alumno", "alumno123");
        abrir(s, R.id.nav_kardex);
        assertTrue(pantalla(s) instanceof KardexFragment);
        View v = pantalla(s).requireView();
        ListView lista = v.findViewById(R.id.lstdetallesKardex);
        // The kardex loads asynchronously, so all the summary texts are read only after the list
        // has an adapter.
        esperar(() -> lista.getAdapter() != null);

        assertEquals("Ana López Ruiz", texto(v, R.id.NombreEd));
        assertEquals("20240017", texto(v, R.id.MatriculaEd));
        assertEquals("Ingeniería en Sistemas Computacionales", texto(v, R.id.ProgramaEdu));
        assertEquals("Facultad de Ingeniería", texto(v, R.id.FacultadEd));
        // The texts keep their leading spaces exactly as the screen formats them.
        assertEquals(" 5 ( 45 créditos)", texto(v, R.id.aprobadas));
        assertEquals(" 1 ( 9 créditos)", texto(v, R.id.reprobadas));
        assertEquals("9.1", texto(v, R.id.promedio));
        assertEquals(View.GONE, v.findViewById(R.id.loaderKardex).getVisibility());

        assertEquals(6, lista.getCount());
        assertEquals(Arrays.asList("Cálculo Diferencial", "Semestre:", "1", "Periodo:", "AGOSTO-DICIEMBRE 2025",
                "Calificación:", "9 (NUEVE) ", "Acreditación:", "Ordinario", "2501"), fila(lista, 0));
        assertEquals(Arrays.asList("Cálculo Integral", "Semestre:", "2", "Periodo:", "ENERO-JUNIO 2026",
                "Calificación:", "8 (OCHO) ", "Acreditación:", "Extraordinario", "2603"), fila(lista, 5));

        View encabezado = v.findViewById(R.id.headKardex);
        // headInvisible hides the header and shows headVisible. headVisible then restores the
        // header and hides itself.
        v.findViewById(R.id.headInvisible).performClick();
        assertEquals(View.GONE, encabezado.getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.headVisible).getVisibility());
        v.findViewById(R.id.headVisible).performClick();
        assertEquals(View.VISIBLE, encabezado.getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.headVisible).getVisibility());
    }

    @Test
    public void elKardexDetalladoSeAbreSinEsperarAlServidor() {
        // la pantalla antigua pide el kardex por GET, sin credenciales, a la base guardada en "baseURL"
        servidor.publico("obtenerKardex", p -> new JSONObject().put("calificaciones",
                servidor.lista("kardexCalificaciones", "idHistorialAcademico=_idHistorialAcademico").atender(p)));
        // commit() writes synchronously, so the activity built next already sees the history id
        // and a base URL pointing at the test server.
        preferencias().edit().putString("HistorialAcademico", "5001")
                .putString("baseURL", servidor.url() + "/IXSABEX/servicios/moviles/").commit();
        CountDownLatch lento = servidor.retener("obtenerKardex");
        ListView lista = Robolectric.buildActivity(KardexDetalles.class).setup().get().findViewById(R.id.listcalificaciones);
        // Still null right after setup() while the reply is held, showing the activity finished
        // starting without the data.
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getAdapter() != null);
        assertEquals(6, lista.getCount());
        assertEquals("Cálculo Diferencial", fila(lista, 0).get(0));
    }

    /** Abre la boleta y espera a que ambos spinners tengan sus opciones. */
    private static View abrirBoleta(Sesion s) {
        abrir(s, R.id.nav_boleta);
        assertTrue(pantalla(s) instanceof BoletaFragment);
        View v = pantalla(s).requireView();
        Spinner periodos = v.findViewById(R.id.spinnerPeriodo);
        Spinner acreditaciones = v.findViewById(R.id.spinnerAcreditacion);
        // Both spinners must have their two options before a search, or a selection index could
        // fall outside the list.
        esperar(() -> periodos.getCount() == 2 && acreditaciones.getCount() == 2);
        return v;
    }

    /** Elige periodo y acreditacion, toca "Buscar" y espera la lista nueva. */
    private static ListView buscar(View v, int periodo, int acreditacion) {
        ((Spinner) v.findViewById(R.id.spinnerPeriodo)).setSelection(periodo);
        ((Spinner) v.findViewById(R.id.spinnerAcreditacion)).setSelection(acreditacion);
        // Runs the selection listeners so the search uses the chosen period and accreditation.
        idle();
        ListView lista = v.findViewById(R.id.boletaCalificaciones);
        ListAdapter antes = lista.getAdapter();
        ((Button) v.findViewById(R.id.buscarBoleta)).performClick();
        // Waits for a new adapter and for the loader to be hidden. Searching with the same adapter
        // still in place would not end the wait.
        esperar(() -> lista.getAdapter() != antes && v.findViewById(R.id.loaderBoleta).getVisibility() == View.GONE);
        return lista;
    }

    @Test
    public void boletaMuestraLasMateriasDelPeriodoYAcreditacionElegidos() {
        View v = abrirBoleta(entrar("alumno", "alumno123"));
        Spinner periodos = v.findViewById(R.id.spinnerPeriodo);
        assertEquals("AGOSTO-DICIEMBRE 2026", periodos.getItemAtPosition(0));
        assertEquals("ENERO-JUNIO 2026", periodos.getItemAtPosition(1));
        assertEquals("Extraordinario", ((Spinner) v.findViewById(R.id.spinnerAcreditacion)).getItemAtPosition(1));

        ListView lista = buscar(v, 0, 0);
        assertEquals(2, lista.getCount());
        // Sin calificacion final (null) queda en blanco; "A" se lee "Abierta".
        assertEquals(Arrays.asList("Programación Orientada a Objetos", "Carlos Méndez Soto", " (SIN CALIFICAR) ",
                "Ordinario", "Abierta", "3101"), fila(lista, 0));
        assertEquals(Arrays.asList("Estructura de Datos", "Marta Ríos Gil", "9 (NUEVE) ", "Ordinario", "Abierta",
                "3105"), fila(lista, 1));

        lista = buscar(v, 1, 0);
        assertEquals(2, lista.getCount());
        assertEquals(Arrays.asList("Álgebra Lineal", "Jorge Salas Vera", "10 (DIEZ) ", "Ordinario", "Cerrada", "2601"),
                fila(lista, 0));
        assertEquals("Cálculo Integral", fila(lista, 1).get(0));
    }

    @Test
    public void boletaSinMateriasAvisaYVaciaLaLista() {
        View v = abrirBoleta(entrar("alumno", "alumno123"));
        // The earlier search gives the list an adapter first. The empty search can then only
        // return once a new, empty adapter replaces it.
        buscar(v, 1, 1);
        ListView lista = buscar(v, 0, 1);
        assertEquals(0, lista.getCount());
        assertEquals("No se encontraron resultados.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void horarioMuestraLasClasesDelPeriodoActual() {
        Sesion s = entrar("alumno", "alumno123");
        // Held before the schedule opens, so the null-adapter check below runs while the reply is
        // pending.
        CountDownLatch lento = servidor.retener("obtenerHorarioEstudiante");
        abrir(s, R.id.nav_horario);
        assertTrue(pantalla(s) instanceof HorarioEstudianteFragment);
        View v = pantalla(s).requireView();
        ListView lista = v.findViewById(R.id.HorariosEst);
        // la pantalla se abre sin esperar al servidor
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getAdapter() != null);
        assertEquals("AGOSTO-DICIEMBRE 2026", texto(v, R.id.textPeriodoLetra));
        assertEquals(2, lista.getCount());
        assertEquals(Arrays.asList("Día:", "Lunes", "Materia:", "Programación Orientada a Objetos", "Docente:",
                "Carlos Méndez Soto", "Hora:", "07:00", "a", "09:00", "Aula:", "A-12", "Grupo:", "ISC-3A", "Oferta:",
                "3101"), fila(lista, 0));
        // Index 3 is the subject's value in the alternating label and value layout shown for row
        // 0.
        assertEquals("Estructura de Datos", fila(lista, 1).get(3));
    }
}
