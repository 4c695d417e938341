/*
 * Inflates or wraps the spinner_boletaperiodo layout, whose root is a LinearLayout, and exposes
 * its one TextView, Periodo. Both inflate overloads end in bind, which builds the object only when
 * Periodo is present.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class SpinnerBoletaperiodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Periodo;

  private SpinnerBoletaperiodoBinding(@NonNull LinearLayout rootView, @NonNull TextView Periodo) {
    this.rootView = rootView;
    this.Periodo = Periodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBoletaperiodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBoletaperiodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters here; the addView below attaches the view and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_boletaperiodo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBoletaperiodoBinding bind(@NonNull View rootView) {
    // A single check suffices: a missing Periodo is reported by resource name in a
    // NullPointerException.
    int id = R.id.Periodo;
    TextView Periodo = ViewBindings.findChildViewById(rootView, id);
    if (Periodo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new SpinnerBoletaperiodoBinding((LinearLayout) rootView, Periodo);
  }
}
