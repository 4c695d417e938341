/*
 * Robolectric tests, run against the backend fixture inherited from ConBackend and logged in as
 * "alumno", cover the questionnaire and tutoring screens. Private helpers open a screen from the
 * side menu, wait for its list to fill and return it. Each test then checks the rows, the answers
 * read back from the fixture's tables, and the next activity the app starts. Several tests hold
 * one server call with the latch from servidor.retener, check that the screen did not block, then
 * count down and wait for the result, so the order retener, action, assertion, countDown matters.
 * The tutoring helpers pick spinner positions, press Buscar, and treat a new adapter instance as
 * the sign that results have arrived.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;
import app.ixsabex.aplicacionfinal.ui.tutorias.TutoriasFragment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ixsabex.aplicacionfinal.ConBackend;

@RunWith(RobolectricTestRunner.class)
public class CuestionariosTest extends ConBackend {

    /** Abre Cuestionarios desde el menu lateral y espera la lista. */
    private ListView pendientes(Sesion s) {
        abrir(s, R.id.nav_cuestionarios);
        assertTrue(pantalla(s) instanceof CuestionarioFragment);
        ListView lista = s.findViewById(R.id.cuestionariosLista);
        // While the load is held (see the activity test below) the adapter stays null, so a
        // non-null adapter marks the load as done; idle then lets layout create the child rows
        // that callers count with getChildCount.
        esperar(() -> lista.getAdapter() != null);
        idle();
        return lista;
    }

    /** La respuesta guardada para la pregunta, "id|texto". */
    private String respuesta(String pregunta) {
        // Reads the stored answer row for the question id and joins selection id and text with
        // "|"; optString yields an empty string for a missing key, so a text answer reads "|text"
        // and an answer with neither reads just "|".
        JSONObject r = servidor.buscar("respuestasCuestionario", "lngIdSeccionPregunta", pregunta);
        return r.optString("lngIdRespuestaSeleccion") + "|" + r.optString("strRespuestaSeleccion");
    }

    /** Abre las preguntas y espera a que la lista muestre las n de la seccion. */
    private static PreguntasActivity preguntas(Intent abrir, int n) {
        // setup() runs create, start and resume, but the rows appear only after the question load,
        // so the helper waits until exactly n children exist.
        PreguntasActivity a = Robolectric.buildActivity(PreguntasActivity.class, abrir).setup().get();
        ListView lista = a.findViewById(R.id.listaPreguntas);
        esperar(() -> lista.getChildCount() == n);
        return a;
    }

    /** Toca "Enviar respuestas" y devuelve la actividad que la app abre despues. */
    private Intent enviar(PreguntasActivity a) {
        a.findViewById(R.id.enviarRespuestas).performClick();
        // Sending finishes this activity; the follow-up start is read from the application's
        // shadow so it is found whichever context launched it, and only after isFinishing so that
        // it has already been recorded.
        esperar(a::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pendientesMuestranPeriodoYEstatusYContestarAbreLasPreguntas() {
        Sesion s = entrar("alumno", "alumno123");
        ListView lista = pendientes(s);
        // Two pending questionnaires: the first can be answered now, while the second is not yet
        // open, shows its opening notice as status and keeps its Contestar button hidden.
        assertEquals(2, lista.getChildCount());
        View encuesta = lista.getChildAt(0);
        assertEquals(Arrays.asList("Encuesta de servicios estudiantiles", "Periodo:", "AGOSTO-DICIEMBRE 2026", "Estatus:",
                "PENDIENTE", "Contestar"), textos(encuesta));
        View evaluacion = lista.getChildAt(1);
        assertEquals("ABRE EL 07/12/2026", texto(evaluacion, R.id.strEstatus));
        assertNotEquals(View.VISIBLE, evaluacion.findViewById(R.id.botonContestar).getVisibility());

        encuesta.findViewById(R.id.botonContestar).performClick();
        Intent preguntas = shadowOf(s).getNextStartedActivity();
        assertEquals(PreguntasActivity.class.getName(), preguntas.getComponent().getClassName());
        // Tapping Contestar also records questionnaire id 301 in preferences under
        // LngIdCuestionarioPersona.
        assertEquals("301", preferencias().getString("LngIdCuestionarioPersona", null));
    }

    @Test
    public void contestarPorSeccionesGuardaRespuestasYAlTerminarRegresaASesion() {
        Sesion s = entrar("alumno", "alumno123");
        pendientes(s).getChildAt(0).findViewById(R.id.botonContestar).performClick();
        Intent abrir = shadowOf(s).getNextStartedActivity();

        // primera seccion: la pregunta del comedor dispara la de la comida
        PreguntasActivity a = preguntas(abrir, 3);
        assertEquals("Encuesta de servicios estudiantiles", texto(a.findViewById(android.R.id.content), R.id.nombreCuestionario));
        ListView lista = a.findViewById(R.id.listaPreguntas);
        // The first section has three questions: two spinner questions, the second of which
        // carries a dependency note, and one free-text question.
        assertEquals(3, lista.getChildCount());
        Spinner comedor = lista.getChildAt(0).findViewById(R.id.spinnerPregunta);
        assertEquals(View.VISIBLE, comedor.getVisibility());
        assertEquals("¿Utilizas el servicio de comedor?", texto(lista.getChildAt(0), R.id.strDsPregunta));
        assertEquals("Responde si utilizas el comedor", texto(lista.getChildAt(1), R.id.notaDep));
        assertEquals(View.GONE, lista.getChildAt(0).findViewById(R.id.notaDep).getVisibility());
        assertEquals(View.VISIBLE, lista.getChildAt(2).findViewById(R.id.editTextPregunta).getVisibility());
        // Picking "No" on question 101 means its dependent 102 is saved empty even though "Mala"
        // is then chosen on it, which is why 102 reads back as "|" below.
        comedor.setSelection(1); // No
        ((Spinner) lista.getChildAt(1).findViewById(R.id.spinnerPregunta)).setSelection(2); // Mala
        ((EditText) lista.getChildAt(2).findViewById(R.id.editTextPregunta)).setText("Más horario en biblioteca");
        // idle lets the spinner selection callbacks run before the answers are sent.
        idle();
        Intent siguiente = enviar(a);
        // With sections left, sending opens another PreguntasActivity; after the last section the
        // app goes to Sesion instead.
        assertEquals(PreguntasActivity.class.getName(), siguiente.getComponent().getClassName());
        // Trace: selection id 1012 with no text gives "1012|", while the free-text question has an
        // empty id and gives "|Más horario en biblioteca".
        assertEquals("1012|", respuesta("101"));
        assertEquals("|", respuesta("102")); // dependiente de un "No": va vacia
        assertEquals("|Más horario en biblioteca", respuesta("103"));

        // segunda y ultima seccion
        a = preguntas(siguiente, 2);
        lista = a.findViewById(R.id.listaPreguntas);
        assertEquals("¿Recibiste tutoría este periodo?", texto(lista.getChildAt(0), R.id.strDsPregunta));
        ((EditText) lista.getChildAt(1).findViewById(R.id.editTextPregunta)).setText("Servicio social");
        Intent fin = enviar(a);
        assertEquals(Sesion.class.getName(), fin.getComponent().getClassName());
        assertEquals("2011|", respuesta("201"));
        assertEquals("|Servicio social", respuesta("202"));

        // Reloading the pending list after the last section shows that the finished questionnaire
        // has dropped out, leaving only the evaluation.
        ListView quedan = pendientes(s);
        assertEquals(1, quedan.getChildCount());
        assertEquals("Evaluación docente", texto(quedan.getChildAt(0), R.id.strDsCuestionario));
    }

    @Test
    public void dependienteDeDosOpcionesGuardaSuRespuestaConCualquieraDeEllas() throws Exception {
        // Changes the fixture before logging in by adding 102 to the dependents of answer index 1
        // of question 101, so "No" now also enables 102 and its choice is saved as 1023 instead of
        // empty.
        servidor.buscar("preguntasCuestionario", "lngIdSeccionPregunta", "101").getJSONArray("lstRespuestas")
                .getJSONObject(1).getJSONArray("lstPreguntasDependientes").put("102"); // "No" tambien dispara la 102
        Sesion s = entrar("alumno", "alumno123");
        pendientes(s).getChildAt(0).findViewById(R.id.botonContestar).performClick();
        PreguntasActivity a = preguntas(shadowOf(s).getNextStartedActivity(), 3);
        ListView lista = a.findViewById(R.id.listaPreguntas);
        ((Spinner) lista.getChildAt(0).findViewById(R.id.spinnerPregunta)).setSelection(1); // No
        ((Spinner) lista.getChildAt(1).findViewById(R.id.spinnerPregunta)).setSelection(2); // Mala
        idle();
        enviar(a);
        assertEquals("1012|", respuesta("101"));
        assertEquals("1023|", respuesta("102"));
    }

    @Test
    public void lasPreguntasSeAbrenYSeEnvianSinEsperarAlServidor() {
        Sesion s = entrar("alumno", "alumno123");
        pendientes(s).getChildAt(0).findViewById(R.id.botonContestar).performClick();
        Intent abrir = shadowOf(s).getNextStartedActivity();
        // Holding the question load before building the activity shows that setup returns with no
        // adapter yet; the rows arrive only after countDown.
        CountDownLatch lento = servidor.retener("obtenerSiguientesPreguntasCuestionario");
        PreguntasActivity a = Robolectric.buildActivity(PreguntasActivity.class, abrir).setup().get();
        ListView lista = a.findViewById(R.id.listaPreguntas);
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getChildCount() == 3);

        // el toque regresa mientras el servidor guarda; la siguiente seccion se abre con su respuesta
        lento = servidor.retener("guardarRespuestasCuestionarioMovil");
        a.findViewById(R.id.enviarRespuestas).performClick();
        idle();
        assertFalse(a.isFinishing());
        lento.countDown();
        esperar(a::isFinishing);
        assertEquals(PreguntasActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laActividadDeCuestionariosNoEsperaAlServidor() {
        entrar("alumno", "alumno123");
        // The latch is taken before CuestionarioActivity is built, so the null adapter proves that
        // setup does not wait for the pending-list call; two rows appear after release.
        CountDownLatch lento = servidor.retener("obtenerCuestionariosPendientesAlumno");
        CuestionarioActivity a = Robolectric.buildActivity(CuestionarioActivity.class).setup().get();
        ListView lista = a.findViewById(R.id.cuestionariosLista);
        assertNull(lista.getAdapter());
        lento.countDown();
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 2);
    }

    /** Abre Tutorias y espera a que los dos selectores tengan sus opciones. */
    private View tutorias(Sesion s) {
        abrir(s, R.id.nav_tutorias);
        assertTrue(pantalla(s) instanceof TutoriasFragment);
        View v = pantalla(s).requireView();
        Spinner estatus = v.findViewById(R.id.spinnerEstatus);
        // A status spinner holding three options is used as the sign that the tutoring screen has
        // finished loading its selectors.
        esperar(() -> estatus.getAdapter() != null && estatus.getCount() == 3);
        return v;
    }

    /** Elige periodo y estatus, toca Buscar y devuelve la lista. */
    private ListView buscar(View v, int periodo, int estatus) {
        ((Spinner) v.findViewById(R.id.spinnerPeriodos)).setSelection(periodo);
        ((Spinner) v.findViewById(R.id.spinnerEstatus)).setSelection(estatus);
        ListView lista = v.findViewById(R.id.Tutorias);
        // The previous adapter is kept so the wait ends on a new adapter instance, which works
        // even when the new results have the same count as the old ones.
        Object antes = lista.getAdapter();
        v.findViewById(R.id.buttontutorias).performClick();
        esperar(() -> lista.getAdapter() != antes);
        idle();
        return lista;
    }

    /** El renglon de la posicion dada, desplazando la lista hasta el como lo haria el usuario. */
    private static View renglon(ListView lista, int posicion) {
        // ListView keeps child views only for visible rows, so after scrolling the child index is
        // the position minus the first visible position; for example, position 1 with first
        // visible 1 gives child 0.
        lista.setSelection(posicion);
        idle();
        return lista.getChildAt(posicion - lista.getFirstVisiblePosition());
    }

    @Test
    public void tutoriasPorPeriodoYEstatus() {
        View v = tutorias(entrar("alumno", "alumno123"));
        Spinner periodos = v.findViewById(R.id.spinnerPeriodos);
        // Spinner positions map to the listed values: period 0 is the first period and status 1 is
        // FIRMADA, so buscar(v, 0, 0) asks for pending tutoring in the first period.
        assertEquals("AGOSTO-DICIEMBRE 2026", periodos.getItemAtPosition(0));
        assertEquals("FIRMADA", ((Spinner) v.findViewById(R.id.spinnerEstatus)).getItemAtPosition(1));

        ListView pendientes = buscar(v, 0, 0);
        assertEquals(2, pendientes.getCount());
        assertEquals(Arrays.asList("Asunto:", "Plan de estudios y carga de materias", "Fecha:", "18/09/2026", "Tutor:",
                "Mtra. Laura Gómez Ríos", "Resumen:", "Revisamos la carga de materias del semestre", "Estatus:", "PENDIENTE",
                "Tipo:", "INDIVIDUAL", "Firmar", "Rechazar"), textos(renglon(pendientes, 0)));
        assertEquals("Asesoría de cálculo integral", texto(renglon(pendientes, 1), R.id.textOfertaContenido));

        ListView firmadas = buscar(v, 1, 1);
        assertEquals(1, firmadas.getCount());
        assertEquals("Orientación vocacional", texto(renglon(firmadas, 0), R.id.textOfertaContenido));
        assertEquals(View.GONE, renglon(firmadas, 0).findViewById(R.id.imageButtonFirmar).getVisibility());

        // An empty search leaves a zero-count list and shows a toast instead of rows.
        assertEquals(0, buscar(v, 1, 0).getCount());
        assertEquals("No se encontraron tutorías", ShadowToast.getTextOfLatestToast());
    }

    /** Toca el boton del renglon y contesta la confirmacion. */
    private void confirmar(View renglon, int boton, String mensaje, int respuesta) {
        renglon.findViewById(boton).performClick();
        // Robolectric's shadow returns the most recently shown dialog; its message is checked
        // before the chosen button is pressed, and idle lets the button's callback and any
        // follow-up work run.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mensaje, shadowOf(d).getMessage().toString());
        d.getButton(respuesta).performClick();
        idle();
    }

    @Test
    public void firmarYRechazarTutoriasTrasConfirmar() throws Exception {
        View v = tutorias(entrar("alumno", "alumno123"));
        ListView pendientes = buscar(v, 0, 0);

        View plan = renglon(pendientes, 0);
        // Here the negative button declines, so the record stays PENDIENTE and the row stays
        // visible.
        confirmar(plan, R.id.imageButtonFirmar, "¿Deseas firmar esta tutoría?", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("PENDIENTE", servidor.buscar("tutorias", "lngIdTutoriaAx", "4001").getString("strDsEstatusTutoria"));
        assertEquals(View.VISIBLE, plan.getVisibility());

        // la pantalla no espera al servidor: el renglon sigue hasta que llega la respuesta
        CountDownLatch lento = servidor.retener("firmarTutoria");
        confirmar(plan, R.id.imageButtonFirmar, "¿Deseas firmar esta tutoría?", DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, plan.getVisibility());
        lento.countDown();
        esperar(() -> plan.getVisibility() == View.GONE);
        assertEquals("FIRMADA", servidor.buscar("tutorias", "lngIdTutoriaAx", "4001").getString("strDsEstatusTutoria"));

        // Position 0 now yields the second tutoring, record 4002, because the signed one no longer
        // occupies that row.
        View asesoria = renglon(pendientes, 0);
        lento = servidor.retener("rechazarTutoria");
        confirmar(asesoria, R.id.imageButtonRechazar, "¿Deseas rechazar esta tutoría?", DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, asesoria.getVisibility());
        lento.countDown();
        esperar(() -> asesoria.getVisibility() == View.GONE);
        assertEquals("RECHAZADA", servidor.buscar("tutorias", "lngIdTutoriaAx", "4002").getString("strDsEstatusTutoria"));

        // After one is signed and one rejected, the pending search is empty and the signed search
        // lists two; a signed row shows FIRMADA and hides both action buttons.
        assertEquals(0, buscar(v, 0, 0).getCount());
        ListView firmadas = buscar(v, 0, 1);
        assertEquals(2, firmadas.getCount());
        View firmada = renglon(firmadas, 0);
        assertEquals("Plan de estudios y carga de materias", texto(firmada, R.id.textOfertaContenido));
        assertEquals("FIRMADA", texto(firmada, R.id.textTutorContenido));
        assertEquals(View.GONE, firmada.findViewById(R.id.imageButtonFirmar).getVisibility());
        assertEquals(View.GONE, firmada.findViewById(R.id.imageButtonRechazar).getVisibility());
    }
}
