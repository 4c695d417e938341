/*
 * Wraps the layout fragment_boleta: a LinearLayout root holding a ListView, a button, a
 * NestedProgress view, two spinners and three TextViews, each exposed as a public final field.
 * inflate creates the view tree and passes it to bind, which finds each child by id. bind returns
 * a new instance only when all eight are present, and otherwise throws naming the missing one.
 * getRoot gives back the root for the caller to attach or return as the content view.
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

/**
 * Only inflate and bind produce instances, and either way every field is checked as non-null
 * before the constructor runs.
 */
public final class FragmentBoletaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView boletaCalificaciones;

  @NonNull
  public final Button buscarBoleta;

  /**
   * Typed as the library class NestedProgress, so the layout must declare that same view class
   * under loaderBoleta.
   */
  @NonNull
  public final NestedProgress loaderBoleta;

  @NonNull
  public final Spinner spinnerAcreditacion;

  @NonNull
  public final Spinner spinnerPeriodo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView50;

  /**
   * Plain assignment; all validation has already happened in bind.
   */
  private FragmentBoletaBinding(@NonNull LinearLayout rootView,
      @NonNull ListView boletaCalificaciones, @NonNull Button buscarBoleta,
      @NonNull NestedProgress loaderBoleta, @NonNull Spinner spinnerAcreditacion,
      @NonNull Spinner spinnerPeriodo, @NonNull TextView textView13, @NonNull TextView textView20,
      @NonNull TextView textView50) {
    this.rootView = rootView;
    this.boletaCalificaciones = boletaCalificaciones;
    this.buscarBoleta = buscarBoleta;
    this.loaderBoleta = loaderBoleta;
    this.spinnerAcreditacion = spinnerAcreditacion;
    this.spinnerPeriodo = spinnerPeriodo;
    this.textView13 = textView13;
    this.textView20 = textView20;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoletaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoletaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the check below, while the non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_boleta, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoletaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id always holds the id being looked up, so the error path can report it; the lookups run
      // in field order, from boletaCalificaciones to textView50.
      id = R.id.boletaCalificaciones;
      ListView boletaCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (boletaCalificaciones == null) {
        break missingId;
      }

      id = R.id.buscarBoleta;
      Button buscarBoleta = ViewBindings.findChildViewById(rootView, id);
      if (buscarBoleta == null) {
        break missingId;
      }

      id = R.id.loaderBoleta;
      NestedProgress loaderBoleta = ViewBindings.findChildViewById(rootView, id);
      if (loaderBoleta == null) {
        break missingId;
      }

      id = R.id.spinnerAcreditacion;
      Spinner spinnerAcreditacion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAcreditacion == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodo;
      Spinner spinnerPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodo == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups; a root of any other type throws
      // ClassCastException here.
      return new FragmentBoletaBinding((LinearLayout) rootView, boletaCalificaciones, buscarBoleta,
          loaderBoleta, spinnerAcreditacion, spinnerPeriodo, textView13, textView20, textView50);
    }
    // For example, if the first seven views exist but textView50 does not, id equals
    // R.id.textView50, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
