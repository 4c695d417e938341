/*
 * Turns the inflated layout fragment_actualizacion__inventario into one object whose public final
 * fields hold its views: the root LinearLayout, two buttons, a floating action button, a
 * RecyclerView and three spinners. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only after every lookup has succeeded. A
 * missing child stops binding with a NullPointerException that names its id, so no instance is
 * ever built with a null field.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from inflate or bind, because the constructor is private, so each field
 * refers to a view from the same inflated tree.
 */
public final class FragmentActualizacionInventarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of searching
   * for it among the children.
   */
  @NonNull
  public final LinearLayout actualizaInvetarioFrag;

  @NonNull
  public final Button btnInicScan;

  @NonNull
  public final Button btnVerAvance;

  @NonNull
  public final FloatingActionButton floatingConsultar;

  @NonNull
  public final RecyclerView recyclerViewInventario;

  @NonNull
  public final Spinner spnrEdificioScan;

  @NonNull
  public final Spinner spnrEspacioScan;

  @NonNull
  public final Spinner spnrTerrenoScan;

  /**
   * Stores the views as bind passes them, with no lookup or check of its own.
   */
  private FragmentActualizacionInventarioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualizaInvetarioFrag, @NonNull Button btnInicScan,
      @NonNull Button btnVerAvance, @NonNull FloatingActionButton floatingConsultar,
      @NonNull RecyclerView recyclerViewInventario, @NonNull Spinner spnrEdificioScan,
      @NonNull Spinner spnrEspacioScan, @NonNull Spinner spnrTerrenoScan) {
    this.rootView = rootView;
    this.actualizaInvetarioFrag = actualizaInvetarioFrag;
    this.btnInicScan = btnInicScan;
    this.btnVerAvance = btnVerAvance;
    this.floatingConsultar = floatingConsultar;
    this.recyclerViewInventario = recyclerViewInventario;
    this.spnrEdificioScan = spnrEdificioScan;
    this.spnrEspacioScan = spnrEspacioScan;
    this.spnrTerrenoScan = spnrTerrenoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActualizacionInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActualizacionInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout params suited to that parent, and false is
    // passed so the inflater does not attach it; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_actualizacion__inventario, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActualizacionInventarioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself must be a LinearLayout, or this cast throws ClassCastException before any
      // child lookup runs.
      LinearLayout actualizaInvetarioFrag = (LinearLayout) rootView;

      // Each id is written to id before its lookup, so after a break, id names the view that was
      // not found.
      id = R.id.btn_inic_scan;
      Button btnInicScan = ViewBindings.findChildViewById(rootView, id);
      if (btnInicScan == null) {
        break missingId;
      }

      id = R.id.btn_ver_avance;
      Button btnVerAvance = ViewBindings.findChildViewById(rootView, id);
      if (btnVerAvance == null) {
        break missingId;
      }

      id = R.id.floatingConsultar;
      FloatingActionButton floatingConsultar = ViewBindings.findChildViewById(rootView, id);
      if (floatingConsultar == null) {
        break missingId;
      }

      id = R.id.recyclerViewInventario;
      RecyclerView recyclerViewInventario = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInventario == null) {
        break missingId;
      }

      id = R.id.spnr_edificio_scan;
      Spinner spnrEdificioScan = ViewBindings.findChildViewById(rootView, id);
      if (spnrEdificioScan == null) {
        break missingId;
      }

      id = R.id.spnr_espacio_scan;
      Spinner spnrEspacioScan = ViewBindings.findChildViewById(rootView, id);
      if (spnrEspacioScan == null) {
        break missingId;
      }

      id = R.id.spnr_terreno_scan;
      Spinner spnrTerrenoScan = ViewBindings.findChildViewById(rootView, id);
      if (spnrTerrenoScan == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned views.
      return new FragmentActualizacionInventarioBinding((LinearLayout) rootView,
          actualizaInvetarioFrag, btnInicScan, btnVerAvance, floatingConsultar,
          recyclerViewInventario, spnrEdificioScan, spnrEspacioScan, spnrTerrenoScan);
    }
    // For example, if btn_inic_scan is found but btn_ver_avance is not, id still holds
    // R.id.btn_ver_avance, and the message ends with that id's full name in
    // package:id/btn_ver_avance form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
