/*
 * Robolectric tests that log in as the teacher against the test backend and drive the teacher
 * screens: the current-period schedule, the subject list under Calificaciones, and the
 * grade-capture activity for each acta. The helpers chain together. consultarMaterias picks a
 * period and runs the query, and filaEnPantalla scrolls to a row. abrirCaptura taps that row's
 * button, and capturar builds CalificacionesAlumnosActivity from the started intent, then waits
 * through listos until every visible row's final-grade spinner is filled. Many tests first replace
 * server endpoints with servidor.api, or edit a table from servidor.tabla. They then check toasts,
 * dialogs, preferences and the stored rows read back with fila.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ui.calificaciones.CalificacionesAlumnosActivity;
import app.ixsabex.aplicacionfinal.ui.calificaciones.CalificacionesFragment;
import app.ixsabex.aplicacionfinal.ui.horarios.HorarioDocenteFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Servidor;

/** Docente: horario, sus materias y la captura de calificaciones por acta. */
@RunWith(RobolectricTestRunner.class)
public class DocenteTest extends ConBackend {
    /**
     * Compared verbatim with the latest toast, so any change to the app's wording or punctuation
     * breaks the tests that use it. Non-ASCII characters are written as Unicode escapes.
     */
    private static final String OBLIGATORIA = "\u00a1La calificaci\u00f3n final de todos los estudiantes es obligatoria!.";

    /**
     * Looks up one stored backend row. Callers read it with optString, so values compare as
     * strings, and a field that is absent reads as "" because that is optString's default.
     */
    private JSONObject fila(String tabla, String campo, String valor) {
        return servidor.buscar(tabla, campo, valor);
    }

    @Test
    public void horarioDocenteMuestraLasClasesDelPeriodoActual() {
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_horario_docente);
        assertTrue(pantalla(s) instanceof HorarioDocenteFragment);
        View v = pantalla(s).requireView();
        ListView lista = v.findViewById(R.id.HorariosDoc);
        // The schedule loads asynchronously, so the adapter must exist before its count or rows
        // can be read.
        esperar(() -> lista.getAdapter() != null);
        assertEquals("AGOSTO-DICIEMBRE 2026", texto(v, R.id.textPeriodoLetra));
        assertEquals(2, lista.getCount());
        assertEquals(Arrays.asList("Día:", "Lunes", "Materia:", "Programación Orientada a Objetos", "Docente:",
                "Carlos Méndez Soto", "Hora:", "07:00", "a", "09:00", "Aula:", "A-12", "Grupo:", "ISC-3A", "Oferta:",
                "3101"), textos(lista.getAdapter().getView(0, null, lista)));
        // Index 3 is the subject's value because each row lists labels and values alternately, as
        // row 0 above shows ("Día:", "Lunes", "Materia:", ...).
        assertEquals("Bases de Datos", textos(lista.getAdapter().getView(1, null, lista)).get(3));
    }

    @Test
    public void sinPeriodosHorarioYMateriasAvisan() {
        Sesion s = entrar("docente", "docente123");
        JSONArray periodos = servidor.tabla("periodosPlantilla");
        // Empties the template periods in place with remove(0) until none remain, keeping the same
        // array object that tabla returned, before any screen is opened.
        while (periodos.length() > 0) {
            periodos.remove(0);
        }
        abrir(s, R.id.nav_horario_docente);
        // Waits for the toast rather than asserting at once, since the schedule request finishes
        // off the main thread.
        esperar(() -> "No hay materias asignadas en el periodo actual.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) pantalla(s).requireView().findViewById(R.id.HorariosDoc)).getAdapter());

        // Clears the first toast so the next assertion can only pass on the toast raised by the
        // Calificaciones query.
        ShadowToast.reset();
        abrir(s, R.id.nav_calificaciones);
        pantalla(s).requireView().findViewById(R.id.buttonCalificaciones).performClick();
        assertEquals("No hay materias asignadas en el periodo actual.", ShadowToast.getTextOfLatestToast());
        // No adapter at all, rather than an empty one, shows the query never filled the list.
        assertNull(((ListView) pantalla(s).requireView().findViewById(R.id.UnidadesDeAprendizaje)).getAdapter());
    }

    /** Abre "Calificaciones", elige el periodo y consulta; devuelve la lista de materias. */
    private static ListView consultarMaterias(Sesion s, int periodo) {
        // Expects exactly two periods in the spinner. With any other count the wait is never met,
        // so the helper is tied to this fixture.
        View v = pantalla(s).requireView();
        Spinner periodos = v.findViewById(R.id.spinnerPeriodosCalificaciones);
        esperar(() -> periodos.getCount() == 2);
        periodos.setSelection(periodo);
        // Lets the selection listener run before the query button is pressed, so the query uses
        // the chosen period.
        idle();
        ListView lista = v.findViewById(R.id.UnidadesDeAprendizaje);
        // Keeps the old adapter so the wait below only ends on a new one; on a second query the
        // previous adapter would otherwise satisfy it. The extra childCount > 0 condition means
        // this helper suits only queries that return at least one subject.
        Object antes = lista.getAdapter();
        ((Button) v.findViewById(R.id.buttonCalificaciones)).performClick();
        esperar(() -> lista.getAdapter() != antes && lista.getChildCount() > 0);
        return lista;
    }

    /** Desplaza la lista hasta la fila dada y devuelve su vista en pantalla. */
    private static View filaEnPantalla(ListView lista, int i) {
        // ListView holds views only for visible rows, so the child index is the position minus the
        // first visible position. For example, row 1 with row 0 at the top is child 1.
        lista.setSelection(i);
        idle();
        return lista.getChildAt(i - lista.getFirstVisiblePosition());
    }

    @Test
    public void materiasDelPeriodoYSuBotonAbreLaCaptura() {
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_calificaciones);
        assertTrue(pantalla(s) instanceof CalificacionesFragment);
        Spinner periodos = pantalla(s).requireView().findViewById(R.id.spinnerPeriodosCalificaciones);

        // Period index 1 is "ENERO-JUNIO 2026", with one subject. Index 0, the current period, has
        // two.
        ListView lista = consultarMaterias(s, 1);
        assertEquals("ENERO-JUNIO 2026", periodos.getSelectedItem());
        assertEquals(1, lista.getCount());
        assertEquals("Fundamentos de Programación", texto(lista.getChildAt(0), R.id.textMateriaContenido));

        lista = consultarMaterias(s, 0);
        assertEquals(2, lista.getCount());
        assertEquals(Arrays.asList("Programa educativo:", "Ingeniería en Sistemas Computacionales", "Materia:",
                "Bases de Datos", "Oferta:", "3102", "Grupo:", "ISC-5B", "Calificar"), textos(filaEnPantalla(lista, 1)));

        // Tapping the row's button stores the offer and subject in preferences and starts the
        // capture activity. The test reads that intent instead of launching it.
        filaEnPantalla(lista, 1).findViewById(R.id.imageButtonFirmar).performClick();
        assertEquals("3102", preferencias().getString("LngIdOferta", null));
        assertEquals("Bases de Datos", preferencias().getString("StrMateria", null));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(CalificacionesAlumnosActivity.class.getName(), i.getComponent().getClassName());
    }

    /** Entra como docente, abre la captura de la materia de la fila dada (periodo actual) y espera sus alumnos. */
    private static CalificacionesAlumnosActivity abrirCaptura(int materia) {
        // materia is the row position in the current-period list. Position 0 is offer 3101 (three
        // students, two actas) and position 1 is offer 3102 (twelve students), as the tests below
        // show.
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_calificaciones);
        filaEnPantalla(consultarMaterias(s, 0), materia).findViewById(R.id.imageButtonFirmar).performClick();
        return capturar(shadowOf(s).getNextStartedActivity());
    }

    /** Abre la captura con ese intent y espera sus alumnos. */
    private static CalificacionesAlumnosActivity capturar(Intent i) {
        // setup() runs the activity through its lifecycle up to visible. The wait then covers the
        // asynchronous load of actas, students and grade options.
        CalificacionesAlumnosActivity a = Robolectric.buildActivity(CalificacionesAlumnosActivity.class, i).setup().get();
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        esperar(() -> alumnos.getAdapter() != null && listos(alumnos));
        return a;
    }

    /** Filas en pantalla y con los valores de calificacion ya cargados en su spinner final. */
    private static boolean listos(ListView alumnos) {
        // No children yet means the rows are not laid out, even if the adapter is set.
        if (alumnos.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < alumnos.getChildCount(); i++) {
            // 8 is "--Selecciona--" plus "5" to "10" and "NP". With fewer grade types this never
            // holds, which is why the single-type test below waits on a count above zero instead.
            if (spinner(alumnos, i, R.id.spinnerCalificacionesFinales).getCount() != 8) {
                return false;
            }
        }
        return true;
    }

    /**
     * fila is a child index among the rows on screen, not an adapter position.
     */
    private static Spinner spinner(ListView alumnos, int fila, int id) {
        return alumnos.getChildAt(fila).findViewById(id);
    }

    /** Elige en el spinner la opcion con ese texto. */
    private static void elegir(Spinner sp, String valor) {
        // Selects by equals on each item. When nothing matches, the selection is left as it was;
        // when several match, the last one wins.
        for (int i = 0; i < sp.getCount(); i++) {
            if (sp.getItemAtPosition(i).equals(valor)) {
                sp.setSelection(i);
            }
        }
        // Runs the selection listener so the row's chosen grade is recorded before the next step.
        idle();
    }

    /** Elige el acta por posicion y espera a que su lista de alumnos este lista. */
    private static ListView elegirActa(CalificacionesAlumnosActivity a, int acta) {
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // Same adapter-change wait as in consultarMaterias. Selecting the acta already shown would
        // not produce a new adapter, so the wait would not end.
        Object antes = alumnos.getAdapter();
        ((Spinner) a.findViewById(R.id.spinnerActas)).setSelection(acta);
        esperar(() -> alumnos.getAdapter() != antes && listos(alumnos));
        return alumnos;
    }

    @Test
    public void capturaGuardaLasCalificacionesYAlVolverAlActaSeVen() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        assertEquals("Programación Orientada a Objetos", texto(a.getWindow().getDecorView(), R.id.textMateriaContenido));
        assertEquals("3101", texto(a.getWindow().getDecorView(), R.id.textOfertaContenido));
        Spinner actas = a.findViewById(R.id.spinnerActas);
        assertEquals(2, actas.getCount());
        // El acta "Ordinario" (la primera) pide tambien la calificacion ordinaria y muestra el promedio.
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // The Ordinario acta lists three students, and its rows show the average and both
        // spinners.
        assertEquals(3, alumnos.getCount());
        assertEquals(View.VISIBLE, spinner(alumnos, 0, R.id.spinnerCalificacionesOrdinario).getVisibility());
        assertEquals(Arrays.asList("20240017", "López Ruiz Ana", "Promedio:", "8.5", "Final:", "--Selecciona--",
                "Ordinario:", "--Selecciona--"), textos(alumnos.getChildAt(0)));
        assertEquals(Arrays.asList("--Selecciona--", "5", "6", "7", "8", "9", "10", "NP"), opciones(
                spinner(alumnos, 0, R.id.spinnerCalificacionesOrdinario)));

        alumnos = elegirActa(a, 1);
        assertEquals("Extraordinario", actas.getSelectedItem());
        assertEquals(2, alumnos.getCount());
        // Extraordinario rows hide the ordinario spinner with GONE, so its texts also drop out of
        // the row's list.
        assertEquals(View.GONE, spinner(alumnos, 0, R.id.spinnerCalificacionesOrdinario).getVisibility());
        assertEquals(Arrays.asList("20230045", "Ramos Cruz Diego", "Final:", "--Selecciona--"), textos(alumnos.getChildAt(0)));

        elegir(spinner(alumnos, 0, R.id.spinnerCalificacionesFinales), "8");
        elegir(spinner(alumnos, 1, R.id.spinnerCalificacionesFinales), "NP");
        a.findViewById(R.id.imageButtonGuardar).performClick();
        esperar(() -> "Calificaciones guardadas correctamente.".equals(ShadowToast.getTextOfLatestToast()));
        // Saving is asynchronous. The wait is on student 6302 (the "NP"), and student 6301 is then
        // checked directly, since both are sent by the same save.
        esperar(() -> "NP".equals(fila("alumnosActa", "lngIdAlumnoActa", "6302").optString("intClCalificacionFinal")));
        assertEquals("8", fila("alumnosActa", "lngIdAlumnoActa", "6301").optString("intClCalificacionFinal"));
        // The ordinario grade stays empty because an Extraordinario acta collects only the final
        // grade.
        assertEquals("", fila("alumnosActa", "lngIdAlumnoActa", "6301").optString("intClCalificacion"));
        // Plain Guardar keeps acta 4103 at status "A". Only Guardar y cerrar changes it.
        assertEquals("A", fila("actas", "lngIdActa", "4103").optString("strClEstatusActa"));

        // Switching to the other acta and back forces a fresh load, so textCalifTest shows what
        // the server stored, not what is still selected in the spinners.
        elegirActa(a, 0);
        alumnos = elegirActa(a, 1);
        assertEquals("8", texto(alumnos.getChildAt(0), R.id.textCalifTest));
        assertEquals("NP", texto(alumnos.getChildAt(1), R.id.textCalifTest));
    }

    /** Desplaza la lista hasta el alumno y devuelve su spinner final, ya con sus valores cargados. */
    private static Spinner enPantalla(ListView alumnos, int alumno) {
        alumnos.setSelection(alumno);
        // setSelection only asks for a scroll. The wait ends once the student is inside the
        // visible range and every visible row has its eight options, so the computed child index
        // is valid.
        esperar(() -> listos(alumnos) && alumno <= alumnos.getLastVisiblePosition() && alumno >= alumnos.getFirstVisiblePosition());
        idle();
        return spinner(alumnos, alumno - alumnos.getFirstVisiblePosition(), R.id.spinnerCalificacionesFinales);
    }

    @Test
    public void actaMasLargaQueLaPantallaGuardaATodosYAlReabrirlaLosMuestra() {
        CalificacionesAlumnosActivity a = abrirCaptura(1);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // Offer 3102 has twelve students but fewer child views, so rows are recycled while
        // scrolling and each grade must survive its row being rebuilt.
        assertEquals(12, alumnos.getCount());
        assertTrue(alumnos.getChildCount() < 12);
        String[] notas = {"5", "6", "7", "8", "9", "10", "NP", "10", "9", "8", "7", "6"};
        for (int i = 0; i < 12; i++) {
            elegir(enPantalla(alumnos, i), notas[i]);
        }
        // De vuelta arriba, la fila reconstruida conserva lo elegido.
        assertEquals("5", enPantalla(alumnos, 0).getSelectedItem());
        a.findViewById(R.id.imageButtonGuardar).performClick();
        esperar(() -> "Calificaciones guardadas correctamente.".equals(ShadowToast.getTextOfLatestToast()));
        // Waits on the last student, 6212, whose grade is "6". The loop then maps position i to id
        // 6201 + i; for example, i = 6 is 6207 with "NP".
        esperar(() -> "6".equals(fila("alumnosActa", "lngIdAlumnoActa", "6212").optString("intClCalificacionFinal")));
        for (int i = 0; i < 12; i++) {
            assertEquals(notas[i], fila("alumnosActa", "lngIdAlumnoActa", String.valueOf(6201 + i)).optString("intClCalificacionFinal"));
        }

        // Reopens the capture with the same intent, so the grades come from the server rather than
        // from the earlier activity's state. The loop walks from 11 down to 0, scrolling
        // backwards.
        alumnos = capturar(a.getIntent()).findViewById(R.id.Estudiantes);
        for (int i = 11; i >= 0; i--) {
            assertEquals(notas[i], enPantalla(alumnos, i).getSelectedItem());
        }
    }

    @Test
    public void actaLargaNoSeCierraSinLasCalificacionesFueraDePantalla() {
        CalificacionesAlumnosActivity a = abrirCaptura(1);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // Only the rows currently on screen get a grade, so the students below stay ungraded.
        for (int i = 0; i < alumnos.getChildCount(); i++) {
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesFinales), "8");
        }
        a.findViewById(R.id.imageButtonGuardaryCerrar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(OBLIGATORIA, ShadowToast.getTextOfLatestToast());
        assertEquals("A", fila("actas", "lngIdActa", "4102").optString("strClEstatusActa"));
        assertEquals("", fila("alumnosActa", "lngIdAlumnoActa", "6201").optString("intClCalificacionFinal"));
    }

    /**
     * Items in spinner order, so the assertions also check their ordering.
     */
    private static List<Object> opciones(Spinner sp) {
        List<Object> r = new ArrayList<>();
        for (int i = 0; i < sp.getCount(); i++) {
            r.add(sp.getItemAtPosition(i));
        }
        return r;
    }

    @Test
    public void conUnSoloTipoDeCalificacionLosSpinnersLoOfrecen() {
        JSONArray tipos = servidor.tabla("tiposCalificaciones");
        // Keeps only the first grade type by removing index 1 until one entry is left. The
        // spinners should then offer the placeholder plus that one value.
        while (tipos.length() > 1) {
            tipos.remove(1);
        }
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_calificaciones);
        filaEnPantalla(consultarMaterias(s, 0), 0).findViewById(R.id.imageButtonFirmar).performClick();
        CalificacionesAlumnosActivity a = Robolectric.buildActivity(CalificacionesAlumnosActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // listos cannot be used here because it expects eight options. The wait only needs the
        // first row's spinner to have some options.
        esperar(() -> alumnos.getChildCount() > 0 && spinner(alumnos, 0, R.id.spinnerCalificacionesFinales).getCount() > 0);
        idle();
        assertEquals(Arrays.asList("--Selecciona--", "5"), opciones(spinner(alumnos, 0, R.id.spinnerCalificacionesFinales)));
        assertEquals(Arrays.asList("--Selecciona--", "5"), opciones(spinner(alumnos, 0, R.id.spinnerCalificacionesOrdinario)));
    }

    @Test
    public void sinActaCargadaLosBotonesSeApaganYNoGuardan() {
        Servidor.Manejador actas = servidor.lista("actas", "lngIdOferta=_lngIdOferta");
        int[] veces = {0};
        // Wraps the normal actas handler. Because the counter is post-incremented, the first call
        // sees 0 and gets the real actas, while every later call gets an empty array.
        servidor.api("obtenerActasMaterias", p -> veces[0]++ == 0 ? actas.atender(p) : new JSONArray());
        Sesion s = entrar("docente", "docente123");
        abrir(s, R.id.nav_calificaciones);
        filaEnPantalla(consultarMaterias(s, 0), 0).findViewById(R.id.imageButtonFirmar).performClick();
        CalificacionesAlumnosActivity a = Robolectric.buildActivity(CalificacionesAlumnosActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        Button guardar = a.findViewById(R.id.imageButtonGuardar);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        // Waits until the endpoint has been hit twice and Guardar is disabled. The click below
        // must then raise no toast, neither success nor validation.
        esperar(() -> veces[0] == 2 && alumnos.getAdapter() != null && !guardar.isEnabled());
        ShadowToast.reset();
        guardar.performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siLasActasNoLleganAlElegirOtraNoQuedanLosDatosDeLaAnterior() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        // From here the actas request fails for any acta chosen after the capture opened.
        servidor.api("obtenerActasMaterias", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        Button guardar = a.findViewById(R.id.imageButtonGuardar);
        Object antes = alumnos.getAdapter();
        ((Spinner) a.findViewById(R.id.spinnerActas)).setSelection(1);
        // Only a new adapter is awaited, not listos, because the expected list is empty.
        esperar(() -> alumnos.getAdapter() != antes);
        // Los alumnos del acta ordinaria no quedan bajo el acta elegida, ni se pueden guardar.
        assertEquals(0, alumnos.getCount());
        esperar(() -> !guardar.isEnabled());

        // Si llega el acta pero no sus alumnos, las filas que quedan son de la anterior: no se guardan.
        servidor.api("obtenerActasMaterias", servidor.lista("actas", "lngIdOferta=_lngIdOferta"));
        elegirActa(a, 0);
        int[] veces = {0};
        servidor.api("obtenerAlumnosActas", p -> {
            veces[0]++;
            throw new IllegalStateException("sin base de datos");
        });
        ((Spinner) a.findViewById(R.id.spinnerActas)).setSelection(1);
        // Exactly one student request has failed. The three rows still on screen belong to the
        // Ordinario acta, and Guardar must stay disabled so they are not saved under the
        // Extraordinario acta.
        esperar(() -> veces[0] == 1);
        idle();
        assertEquals(3, alumnos.getCount());
        assertFalse(guardar.isEnabled());
    }

    /** El aviso de conexion esta en pantalla. */
    private static boolean avisoDeConexion(CalificacionesAlumnosActivity a) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // String.valueOf guards a null message by turning it into "null", which never equals the
        // resource string.
        return d != null && d.isShowing() && a.getString(R.string.AlertConexErr).equals(String.valueOf(shadowOf(d).getMessage()));
    }

    @Test
    public void siElServidorNoGuardaLasCalificacionesNoSeDanPorGuardadas() {
        // Both save endpoints throw, so neither button may report success.
        servidor.api("guardarCalificaciones", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        servidor.api("guardaryCerrarCalificaciones", p -> {
            throw new IllegalStateException("sin base de datos");
        });
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        ListView alumnos = elegirActa(a, 1);
        elegir(spinner(alumnos, 0, R.id.spinnerCalificacionesFinales), "8");
        elegir(spinner(alumnos, 1, R.id.spinnerCalificacionesFinales), "9");
        ShadowToast.reset();
        a.findViewById(R.id.imageButtonGuardar).performClick();
        // Ends on either outcome. The following assertNull then requires that the outcome was the
        // connection dialog, not a toast.
        esperar(() -> ShadowToast.getTextOfLatestToast() != null || avisoDeConexion(a));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Dismisses the first connection dialog so it cannot satisfy the second wait before the
        // new request has failed.
        ShadowAlertDialog.getLatestDialog().dismiss();
        a.findViewById(R.id.imageButtonGuardaryCerrar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null || avisoDeConexion(a));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Confirma "Guardar y cerrar" sobre el acta elegida. */
    private static void guardarYCerrar(CalificacionesAlumnosActivity a) {
        // Does not wait for the server. Callers rely on the later preference or stored-row checks
        // to see the result.
        a.findViewById(R.id.imageButtonGuardaryCerrar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void alGuardarYCerrarSeRecarganLasActasDeLaOferta() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        ListView alumnos = elegirActa(a, 1);
        elegir(spinner(alumnos, 0, R.id.spinnerCalificacionesFinales), "8");
        elegir(spinner(alumnos, 1, R.id.spinnerCalificacionesFinales), "9");
        guardarYCerrar(a);
        // The preference "estatusActa" records the closed status, "C", after the Extraordinario
        // acta is closed.
        assertEquals("C", preferencias().getString("estatusActa", null));

        // After closing, the actas are reloaded and the Ordinario acta can still be chosen and
        // filled. Both its final and ordinario grades are set so validation passes.
        alumnos = elegirActa(a, 0);
        for (int i = 0; i < 3; i++) {
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesFinales), "9");
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesOrdinario), "8");
        }
        guardarYCerrar(a);
        assertEquals("C", preferencias().getString("estatusActa", null));
    }

    @Test
    public void elegirUnActaNoDetieneLaPantallaMientrasLleganSusAlumnos() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        Button guardar = a.findViewById(R.id.imageButtonGuardar);
        Object antes = alumnos.getAdapter();
        // Holds the student request until the latch is counted down below.
        CountDownLatch lento = servidor.retener("obtenerAlumnosActas");
        ((Spinner) a.findViewById(R.id.spinnerActas)).setSelection(1);
        idle();
        // La pantalla respondio antes que el servidor; mientras tanto no se guarda sobre el acta anterior.
        assertSame(antes, alumnos.getAdapter());
        assertFalse(guardar.isEnabled());
        lento.countDown();
        esperar(() -> alumnos.getAdapter() != antes && listos(alumnos) && guardar.isEnabled());
        assertEquals(2, alumnos.getCount());
    }

    @Test
    public void actaOrdinariaNoSeGuardaSinLaCalificacionOrdinaria() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        for (int i = 0; i < 3; i++) {
            // Only final grades are filled. The Ordinario acta also requires the ordinario grade,
            // so nothing reaches student 6101.
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesFinales), "9");
        }
        a.findViewById(R.id.imageButtonGuardar).performClick();
        idle();
        assertEquals(OBLIGATORIA, ShadowToast.getTextOfLatestToast());
        assertEquals("", fila("alumnosActa", "lngIdAlumnoActa", "6101").optString("intClCalificacionFinal"));
    }

    @Test
    public void guardarYCerrarPideConfirmacionYCierraElActa() {
        CalificacionesAlumnosActivity a = abrirCaptura(0);
        ListView alumnos = a.findViewById(R.id.Estudiantes);
        String[] finales = {"9", "7", "10"};
        for (int i = 0; i < 3; i++) {
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesFinales), finales[i]);
            elegir(spinner(alumnos, i, R.id.spinnerCalificacionesOrdinario), "8");
        }
        Button guardar = a.findViewById(R.id.imageButtonGuardar);
        Button cerrar = a.findViewById(R.id.imageButtonGuardaryCerrar);

        cerrar.performClick();
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Una vez cerrada el acta ya no podrás modificar las calificaciones. ¿Deseas continuar?",
                shadowOf(dialogo).getMessage().toString());
        // Cancelling leaves acta 4101 open, saves nothing and keeps both buttons usable.
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("A", fila("actas", "lngIdActa", "4101").optString("strClEstatusActa"));
        assertEquals("", fila("alumnosActa", "lngIdAlumnoActa", "6101").optString("intClCalificacionFinal"));
        assertTrue(guardar.isEnabled() && cerrar.isEnabled());

        cerrar.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The latest dialog after confirming is the waiting dialog, shown while the save runs.
        AlertDialog espera = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(espera.isShowing());
        esperar(() -> "Calificaciones guardadas correctamente.".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject acta = fila("actas", "lngIdActa", "4101");
        assertEquals("C", acta.optString("strClEstatusActa"));
        // Closing also clears blnPermiteCalificar. On this screen the buttons are disabled and the
        // list becomes INVISIBLE.
        assertFalse(acta.optBoolean("blnPermiteCalificar"));
        assertEquals("10", fila("alumnosActa", "lngIdAlumnoActa", "6103").optString("intClCalificacionFinal"));
        assertEquals("8", fila("alumnosActa", "lngIdAlumnoActa", "6103").optString("intClCalificacion"));
        assertFalse(guardar.isEnabled() || cerrar.isEnabled());
        assertEquals(View.INVISIBLE, alumnos.getVisibility());
        // Advancing the main looper by 3500 ms is enough for the waiting dialog to be dismissed.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertFalse(espera.isShowing());

        // De vuelta al acta cerrada: muestra lo guardado, pero ya no deja cambiarlo.
        elegirActa(a, 1);
        alumnos = elegirActa(a, 0);
        assertEquals(View.VISIBLE, alumnos.getVisibility());
        assertEquals("9", texto(alumnos.getChildAt(0), R.id.textCalifTest));
        assertEquals("8", texto(alumnos.getChildAt(0), R.id.textCalifOrdTest));
        // The reloaded closed acta shows the stored grades, but its spinners and both buttons stay
        // disabled.
        assertFalse(spinner(alumnos, 0, R.id.spinnerCalificacionesFinales).isEnabled());
        assertFalse(spinner(alumnos, 0, R.id.spinnerCalificacionesOrdinario).isEnabled());
        assertFalse(guardar.isEnabled() || cerrar.isEnabled());
    }
}
