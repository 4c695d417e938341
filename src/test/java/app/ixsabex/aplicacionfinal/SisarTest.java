/*
 * Robolectric tests for SISAR: the area grid GridMenuPrincipal, the per-area TemasArea with its
 * TemasList fragments, and the AgregarTemaFragment form. The h1600dp qualifier makes the screen
 * tall enough that every topic card is laid out, so counting RecyclerView children equals counting
 * topics. abrirSisar logs in as admin and keeps the grid controller in areas. abrirArea reuses
 * that grid and keeps its TemasArea controller in temasArea, so tests can pause and resume either
 * screen. Helpers pick the last fragment of a type, read card texts, and wait for asynchronous
 * loads before comparing them with servidor rows.
 */
package app.ixsabex.aplicacionfinal;

import static app.ixsabex.aplicacionfinal.Ayudante.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ui.sisar.AgregarTemaFragment;
import app.ixsabex.aplicacionfinal.ui.sisar.GridMenuPrincipal;
import app.ixsabex.aplicacionfinal.ui.sisar.TemasArea;
import app.ixsabex.aplicacionfinal.ui.sisar.TemasList;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pantalla alta: las tarjetas de temas caben todas sin desplazar la lista. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SisarTest extends ConBackend {
    /**
     * The toast shown when the priority or a required text field is missing.
     */
    private static final String FALTAN = "Seleccione la prioridad y complete los campos requeridos";
    /**
     * Set by abrirSisar and kept so tests can drive the grid's lifecycle. JUnit creates a new
     * instance per test, so it starts null in each one.
     */
    private ActivityController<GridMenuPrincipal> areas;
    /**
     * Set by abrirArea so a test can pause and resume the topic screen it opened last.
     */
    private ActivityController<TemasArea> temasArea;

    /** Entra como admin (privilegio SISAR) y abre la cuadricula de areas desde el menu lateral. */
    private RecyclerView abrirSisar() {
        Sesion s = entrar("admin", "admin123");
        abrir(s, R.id.nav_sisar);
        // The menu entry starts GridMenuPrincipal as a separate activity, captured here instead of
        // launched.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(GridMenuPrincipal.class.getName(), i.getComponent().getClassName());
        areas = Robolectric.buildActivity(GridMenuPrincipal.class, i).setup();
        RecyclerView rv = areas.get().findViewById(R.id.recycler_view_item);
        // The backend has three areas, and the test waits until all three tiles are laid out.
        esperar(() -> rv.getChildCount() == 3);
        return rv;
    }

    /** Toca el mosaico del area y abre la pantalla de sus temas. */
    private TemasArea abrirArea(int posicion) {
        // When the grid is already open, it is reused; otherwise it is opened, so a test can call
        // abrirArea several times.
        RecyclerView rv = areas == null ? abrirSisar() : areas.get().findViewById(R.id.recycler_view_item);
        rv.getChildAt(posicion).findViewById(R.id.background).performClick();
        // This is read from the application's shadow, which records activities started from any
        // context, including the tile's click handler.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        temasArea = Robolectric.buildActivity(TemasArea.class, i).setup();
        return temasArea.get();
    }

    /** La lista de temas que se ve (la ultima agregada al contenedor). */
    private static View lista(TemasArea t) {
        Fragment ultima = null;
        // Changing filters can add new list fragments, so the loop keeps the last one found. If no
        // list exists, ultima stays null and requireView throws.
        for (Fragment f : t.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemasList) {
                ultima = f;
            }
        }
        return ultima.requireView();
    }

    private static List<String> temas(TemasArea t) {
        RecyclerView rv = lista(t).findViewById(R.id.recyclerViewTema);
        List<String> r = new ArrayList<>();
        // Only laid-out children are counted, which is why the tall-screen configuration is
        // needed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            r.add(texto(rv.getChildAt(i), R.id.tv_tema));
        }
        return r;
    }

    /** Espera la lista y a que la pantalla termine de pintarla (la app la pinta 700 ms despues). */
    private static void esperarTemas(TemasArea t, String... nombres) {
        // The wait matches the data first. The looper is then advanced past the delayed repaint,
        // and the list is checked again so a late repaint cannot slip past.
        esperar(() -> temas(t).equals(Arrays.asList(nombres)));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(nombres), temas(t));
    }

    private static View tarjeta(TemasArea t, String nombre) {
        RecyclerView rv = lista(t).findViewById(R.id.recyclerViewTema);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texto(rv.getChildAt(i), R.id.tv_tema).equals(nombre)) {
                return rv.getChildAt(i);
            }
        }
        // The failure names the topic, so a missing card is easy to tell apart from a wrong text.
        throw new AssertionError("no se ve el tema " + nombre);
    }

    private static void tocar(View v, float x) {
        // Both events share one timestamp. Down then up at the same x counts as a tap at that
        // point.
        long t = SystemClock.uptimeMillis();
        for (int accion : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The tap goes at half the view's height, so it lands on the track.
            MotionEvent e = MotionEvent.obtain(t, t, accion, x, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            // recycle returns each event to the platform pool once it has been dispatched.
            e.recycle();
        }
        idle();
    }

    /** El formulario de tema, ya con las prioridades cargadas. */
    private static View formulario(TemasArea t) {
        Fragment f = null;
        for (Fragment x : t.getSupportFragmentManager().getFragments()) {
            if (x instanceof AgregarTemaFragment) {
                f = x;
            }
        }
        View v = f.requireView();
        Spinner prioridad = v.findViewById(R.id.spnr_prioridad);
        // Four entries means the priorities have loaded. In these tests, positions 1 to 3 carry
        // idPrioridad 1 to 3, for example position 2 is "Media" with id "2".
        esperar(() -> prioridad.getAdapter().getCount() == 4);
        AutoCompleteTextView meta = v.findViewById(R.id.autocomplete_meta);
        // The meta adapter is set only after the metas arrive, so typing before that would find
        // nothing to filter.
        esperar(() -> meta.getAdapter() != null);
        return v;
    }

    /** Escribe el inicio de una meta y toca la unica sugerencia. */
    private static void elegirMeta(View formulario, String inicio) {
        AutoCompleteTextView meta = formulario.findViewById(R.id.autocomplete_meta);
        // Focus is requested before typing, and the drop-down is then opened by hand.
        meta.requestFocus();
        meta.setText(inicio);
        // The filter runs asynchronously. For "Dig", it narrows to the single meta "Digitalizar
        // los trámites escolares.", which is stored as idMeta "2".
        esperar(() -> meta.getAdapter().getCount() == 1);
        meta.showDropDown();
        idle();
        // The popup is looked up through the application's shadow, which keeps the latest
        // ListPopupWindow shown.
        ListView sugerencias = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        esperar(() -> sugerencias.getChildCount() == 1);
        // The item click on position 0 selects the meta in the form, as a user tap would.
        sugerencias.performItemClick(sugerencias.getChildAt(0), 0, 0);
        idle();
    }

    /** Toca "guardar" cuando el boton vuelve a estar activo. */
    private static void guardar(View formulario) {
        Button b = formulario.findViewById(R.id.btn_saveTema);
        // The test waits until the button is enabled again, so the click is not lost.
        esperar(b::isEnabled);
        b.performClick();
        idle();
    }

    private JSONObject tema(String id) {
        // Looks up the topic row by idTema; the tests read and change row "101", the first topic
        // of Servicios Escolares.
        return servidor.buscar("sisarTemas", "idTema", id);
    }

    @Test
    public void lasAreasMuestranColorYConteosYAbrenSusTemas() throws Exception {
        // The recorded subscriptions are cleared first, so the check below proves that opening
        // SISAR subscribes to the topic.
        FirebaseMessaging.temas.clear();
        RecyclerView rv = abrirSisar();
        assertTrue(FirebaseMessaging.temas.contains("sisar_production"));
        View escolares = rv.getChildAt(0);
        assertEquals("01", texto(escolares, R.id.number_area));
        assertEquals("Servicios Escolares", texto(escolares, R.id.title_text_view));
        // The badges show the area's counts: 3 for avance and 2 for pendiente. A later test
        // expects avance to become 4 after adding a topic.
        assertEquals("3", texto(escolares, R.id.BadgeAvanceValor));
        assertEquals("2", texto(escolares, R.id.BadgePendienteValor));
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) escolares.findViewById(R.id.background).getBackground()).getColor());
        assertEquals("Rectoría", texto(rv.getChildAt(2), R.id.title_text_view));

        // The row is changed before the area opens. The card keeps the first 50 characters, which
        // end at "publicó", and appends "...".
        tema("101").put("avance", "Se liberó el módulo de pagos en línea y se publicó el manual");
        TemasArea t = abrirArea(0);
        // Area 0 passes idAreaCampus "11", the same id that new topics in this area are stored
        // with.
        assertEquals("11", t.getIntent().getStringExtra("idAreaCampus"));
        esperarTemas(t, "Reinscripciones en línea");
        View tarjeta = tarjeta(t, "Reinscripciones en línea");
        assertEquals("Alta", texto(tarjeta, R.id.txt_prioridad));
        assertEquals("M2: Digitalizar los trámites escolares.", texto(tarjeta, R.id.txt_meta));
        assertEquals("Pruebas con alumnos de nuevo ingreso", texto(tarjeta, R.id.txt_pendiente));
        // un avance de mas de 50 caracteres se ve recortado
        assertEquals("Se liberó el módulo de pagos en línea y se publicó...", texto(tarjeta, R.id.txt_avance));
    }

    @Test
    public void alSalirYVolverLosTemasSiguenListados() {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        // Pausing and resuming must leave the list showing the same topic.
        temasArea.pause().resume();
        esperarTemas(t, "Reinscripciones en línea");
    }

    @Test
    public void elEstatusYLaSemanaCambianLaLista() {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        TextView semana = lista(t).findViewById(R.id.labelSemana);
        // The label starts at the current week of the year, taken from Calendar the same way.
        assertEquals("Semana: " + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR), semana.getText().toString());

        SegmentedButtonGroup estatus = lista(t).findViewById(R.id.buttonGroup_vectorDrawable);
        // The second status segment switches to the other status; here it lists "Constancias
        // digitales".
        estatus.getChildAt(1).performClick();
        esperarTemas(t, "Constancias digitales");

        // la semana 0 del deslizador pide todas las semanas
        RangeSlider deslizador = lista(t).findViewById(R.id.sliderSemana);
        // Touching at the track's side padding hits the slider's start, which is week 0.
        tocar(deslizador, deslizador.getTrackSidePadding());
        esperarTemas(t, "Constancias digitales", "Depuración de expedientes");
        assertEquals("Todas las semanas", semana.getText().toString());

        // Back on the first status with all weeks, three topics are listed.
        estatus.getChildAt(0).performClick();
        esperarTemas(t, "Reinscripciones en línea", "Actualización de kárdex", "Calendario escolar 2027");
    }

    @Test
    public void agregarUnTemaLoGuardaYLoMuestraEnLaListaYEnLosConteos() throws Exception {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        // The floating button opens the form in create mode for the current area.
        lista(t).findViewById(R.id.floatingOptions).performClick();
        idle();
        View f = formulario(t);
        assertEquals("Crear nuevo tema en Servicios Escolares", texto(f, R.id.tv_addTema));
        ((EditText) f.findViewById(R.id.edtTxt_nombreTema)).setText("Titulación en línea");
        ((Spinner) f.findViewById(R.id.spnr_prioridad)).setSelection(2);
        elegirMeta(f, "Dig");
        ((EditText) f.findViewById(R.id.edtTxt_avance)).setText("Requisitos publicados");
        ((EditText) f.findViewById(R.id.edtTxt_pendientes)).setText("Agenda de ceremonias");
        ((EditText) f.findViewById(R.id.edtTxt_observaciones)).setText("Con Servicios Escolares");
        guardar(f);
        esperar(() -> "Tema guardado correctamente".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject nuevo = servidor.buscar("sisarTemas", "nbTema", "Titulación en línea");
        // The new row keeps the area id, the chosen priority position as idPrioridad, and the
        // chosen meta.
        assertEquals("11", nuevo.getString("idAreaCampus"));
        assertEquals("2", nuevo.getString("idPrioridad"));
        assertEquals("2", nuevo.getString("idMeta"));
        // A new topic is stored with clEstatusAtendido "2", the status of the first segment, so it
        // appears in the open list.
        assertEquals("2", nuevo.getString("clEstatusAtendido"));
        assertEquals("Agenda de ceremonias", nuevo.getString("pendientes"));
        // No feedback is entered for a new topic, and the stored field reads as "null".
        assertEquals("null", nuevo.getString("retroalimentacion"));
        esperarTemas(t, "Reinscripciones en línea", "Titulación en línea");
        assertEquals("Media", texto(tarjeta(t, "Titulación en línea"), R.id.txt_prioridad));

        // al volver a la cuadricula se leen otra vez los conteos
        areas.pause().resume();
        RecyclerView rv = areas.get().findViewById(R.id.recycler_view_item);
        esperar(() -> rv.getChildCount() == 3 && texto(rv.getChildAt(0), R.id.BadgeAvanceValor).equals("4"));
    }

    @Test
    public void elFormularioNoGuardaIncompletoYSoloAgreganLasAreasQueLoPermiten() {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        lista(t).findViewById(R.id.floatingOptions).performClick();
        idle();
        View f = formulario(t);
        // The row count is taken before any attempt, so the final check proves that no incomplete
        // save reached the server.
        int antes = servidor.tabla("sisarTemas").length();

        // An empty form fails the priority-and-fields check first.
        guardar(f);
        assertEquals(FALTAN, ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.edtTxt_nombreTema)).setText("Becas");
        ((EditText) f.findViewById(R.id.edtTxt_avance)).setText("Convocatoria");
        ((EditText) f.findViewById(R.id.edtTxt_pendientes)).setText("Dictamen");
        guardar(f);
        // Filled texts without a priority still give the same message.
        assertEquals(FALTAN, ShadowToast.getTextOfLatestToast());
        ((Spinner) f.findViewById(R.id.spnr_prioridad)).setSelection(1);
        idle();
        guardar(f);
        // With a priority but no meta, the form asks for the meta instead.
        assertEquals("Por favor seleccione una meta", ShadowToast.getTextOfLatestToast());
        elegirMeta(f, "Dig");
        // limpiarMeta clears the chosen meta, so the next save is rejected again.
        f.findViewById(R.id.limpiarMeta).performClick();
        guardar(f);
        assertEquals("Por favor seleccione una meta", ShadowToast.getTextOfLatestToast());
        assertEquals(antes, servidor.tabla("sisarTemas").length());

        // Rectoria no admite agregar: sin boton de agregar ni de editar o sacar de la agenda
        TemasArea rectoria = abrirArea(2);
        esperarTemas(rectoria, "Informe anual");
        // Rectoría allows no additions, and its cards hide both the edit and the
        // remove-from-agenda buttons.
        assertEquals(View.GONE, lista(rectoria).findViewById(R.id.floatingOptions).getVisibility());
        View tarjeta = tarjeta(rectoria, "Informe anual");
        assertEquals(View.GONE, tarjeta.findViewById(R.id.btn_editarTema).getVisibility());
        assertEquals(View.GONE, tarjeta.findViewById(R.id.btn_sacarTema).getVisibility());
    }

    @Test
    public void editarUnTemaGuardaLosCambiosYLosMuestra() throws Exception {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        // The card's edit button opens the same form in edit mode, filled from topic "101".
        tarjeta(t, "Reinscripciones en línea").findViewById(R.id.btn_editarTema).performClick();
        idle();
        View f = formulario(t);
        assertEquals("Editar tema en Servicios Escolares", texto(f, R.id.tv_addTema));
        assertEquals("Reinscripciones en línea", texto(f, R.id.edtTxt_nombreTema));
        assertEquals("Se liberó el módulo de pagos", texto(f, R.id.edtTxt_avance));
        assertEquals("Digitalizar los trámites escolares.", texto(f, R.id.autocomplete_meta));
        Spinner prioridad = f.findViewById(R.id.spnr_prioridad);
        // The priority is selected asynchronously after loading; position 1 matches the row's
        // current idPrioridad.
        esperar(() -> prioridad.getSelectedItemPosition() == 1);

        ((EditText) f.findViewById(R.id.edtTxt_avance)).setText("Módulo de pagos en producción");
        // Position 3 is stored as idPrioridad "3" and shown as "Baja".
        prioridad.setSelection(3);
        idle();
        guardar(f);
        esperar(() -> "Tema guardado correctamente".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject cambiado = tema("101");
        assertEquals("Módulo de pagos en producción", cambiado.getString("avance"));
        assertEquals("3", cambiado.getString("idPrioridad"));
        // The meta and the status were not touched, so they keep their previous values.
        assertEquals("2", cambiado.getString("idMeta"));
        assertEquals("2", cambiado.getString("clEstatusAtendido"));
        // The wait covers both the list and the card text, since the list repaints after saving.
        esperar(() -> temas(t).equals(Collections.singletonList("Reinscripciones en línea"))
                && texto(tarjeta(t, "Reinscripciones en línea"), R.id.txt_avance).equals("Módulo de pagos en producción"));
        assertEquals("Baja", texto(tarjeta(t, "Reinscripciones en línea"), R.id.txt_prioridad));
    }

    @Test
    public void laRetroalimentacionSeAgregaYSeEdita() throws Exception {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        View tarjeta = tarjeta(t, "Reinscripciones en línea");
        // With no feedback yet, the edit-feedback button is hidden and only the add button is
        // offered.
        assertEquals(View.GONE, tarjeta.findViewById(R.id.edit_retroalimenacion).getVisibility());
        tarjeta.findViewById(R.id.btn_add_retroalim).performClick();
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.edit_txt_retroalim)).setText("Revisar fechas con Finanzas");
        // la pantalla no espera al servidor: el dialogo sigue abierto mientras guarda
        CountDownLatch lento = servidor.retener("guardarTema");
        // The held save keeps the dialog open after idle, so the test can see that the tap did not
        // block.
        dialogo.findViewById(R.id.dialog_btn_aceptar).performClick();
        idle();
        assertTrue(dialogo.isShowing());
        lento.countDown();
        // Once the latch is released, the dialog closes by itself after the save.
        esperar(() -> !dialogo.isShowing());
        idle();
        assertEquals("Revisar fechas con Finanzas", tema("101").getString("retroalimentacion"));
        assertEquals("Revisar fechas con Finanzas", texto(tarjeta(t, "Reinscripciones en línea"), R.id.txt_retroalimentacion));

        // The card is looked up again because the list repaints after saving.
        tarjeta = tarjeta(t, "Reinscripciones en línea");
        // Once feedback exists, the add button is hidden and editing opens the dialog prefilled
        // with the stored text.
        assertEquals(View.GONE, tarjeta.findViewById(R.id.btn_add_retroalim).getVisibility());
        tarjeta.findViewById(R.id.edit_retroalimenacion).performClick();
        AlertDialog edicion = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText texto = edicion.findViewById(R.id.edit_txt_retroalim);
        assertEquals("Revisar fechas con Finanzas", texto.getText().toString());
        texto.setText("Fechas confirmadas");
        edicion.findViewById(R.id.dialog_btn_aceptar).performClick();
        esperar(() -> !edicion.isShowing());
        idle();
        assertEquals("Fechas confirmadas", tema("101").getString("retroalimentacion"));
        assertEquals("Fechas confirmadas", texto(tarjeta(t, "Reinscripciones en línea"), R.id.txt_retroalimentacion));
    }

    @Test
    public void sacarDeLaAgendaPideConfirmacionYPasaElTemaANoAtendidos() throws Exception {
        TemasArea t = abrirArea(0);
        esperarTemas(t, "Reinscripciones en línea");
        tarjeta(t, "Reinscripciones en línea").findViewById(R.id.btn_sacarTema).performClick();
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The confirmation quotes the topic name on its own line.
        assertEquals("¿Está seguro de que desea sacar de la agenda el tema:\nReinscripciones en línea?",
                shadowOf(dialogo).getMessage().toString());
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling leaves the topic with status "2", in the open list.
        assertEquals("2", tema("101").getString("clEstatusAtendido"));

        tarjeta(t, "Reinscripciones en línea").findViewById(R.id.btn_sacarTema).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming stores status "1", which moves the topic out of the first segment.
        assertEquals("1", tema("101").getString("clEstatusAtendido"));
        assertEquals("Tema guardado correctamente", ShadowToast.getTextOfLatestToast());
        // With no names given, the helper waits for the first segment's list to be empty.
        esperarTemas(t);

        ((SegmentedButtonGroup) lista(t).findViewById(R.id.buttonGroup_vectorDrawable)).getChildAt(1).performClick();
        esperarTemas(t, "Reinscripciones en línea", "Constancias digitales");
        // In the second segment the moved topic is listed, but its remove button is hidden.
        assertEquals(View.GONE, tarjeta(t, "Reinscripciones en línea").findViewById(R.id.btn_sacarTema).getVisibility());
    }
}
