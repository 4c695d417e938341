/*
 * Binds the layout fragment_calificaciones to fields for its LinearLayout root, a ListView, a
 * button, a NestedProgress view, a Spinner and two TextViews. Both inflate overloads produce the
 * view tree and pass it to bind. bind searches the children for the six ids in turn and constructs
 * the object only if none is missing. A missing child raises a NullPointerException whose message
 * names the id, and getRoot returns the root view.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentCalificacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the layout id's capitalised spelling, UnidadesDeAprendizaje, because the field
   * name follows that id.
   */
  @NonNull
  public final ListView UnidadesDeAprendizaje;

  @NonNull
  public final Button buttonCalificaciones;

  @NonNull
  public final NestedProgress loaderCalif;

  @NonNull
  public final Spinner spinnerPeriodosCalificaciones;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtLstUnidApren;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentCalificacionesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView UnidadesDeAprendizaje, @NonNull Button buttonCalificaciones,
      @NonNull NestedProgress loaderCalif, @NonNull Spinner spinnerPeriodosCalificaciones,
      @NonNull TextView textView20, @NonNull TextView txtLstUnidApren) {
    this.rootView = rootView;
    this.UnidadesDeAprendizaje = UnidadesDeAprendizaje;
    this.buttonCalificaciones = buttonCalificaciones;
    this.loaderCalif = loaderCalif;
    this.spinnerPeriodosCalificaciones = spinnerPeriodosCalificaciones;
    this.textView20 = textView20;
    this.txtLstUnidApren = txtLstUnidApren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to make layout params; false keeps the inflater from attaching, and
    // attachToParent decides that below.
    View root = inflater.inflate(R.layout.fragment_calificaciones, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalificacionesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup records its id first; if one fails, bind jumps past the constructor with that
      // id in hand.
      id = R.id.UnidadesDeAprendizaje;
      ListView UnidadesDeAprendizaje = ViewBindings.findChildViewById(rootView, id);
      if (UnidadesDeAprendizaje == null) {
        break missingId;
      }

      id = R.id.buttonCalificaciones;
      Button buttonCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalificaciones == null) {
        break missingId;
      }

      id = R.id.loaderCalif;
      NestedProgress loaderCalif = ViewBindings.findChildViewById(rootView, id);
      if (loaderCalif == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodosCalificaciones;
      Spinner spinnerPeriodosCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodosCalificaciones == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtLstUnidApren;
      TextView txtLstUnidApren = ViewBindings.findChildViewById(rootView, id);
      if (txtLstUnidApren == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast, made after all six lookups, throws
      // ClassCastException otherwise.
      return new FragmentCalificacionesBinding((LinearLayout) rootView, UnidadesDeAprendizaje,
          buttonCalificaciones, loaderCalif, spinnerPeriodosCalificaciones, textView20,
          txtLstUnidApren);
    }
    // For example, if UnidadesDeAprendizaje is found but buttonCalificaciones is not, the message
    // names buttonCalificaciones, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
