/*
 * Inflates or wraps the spinner_calificacion_ordinario layout, whose root is a LinearLayout, and
 * exposes its one TextView. The field name spinnerCalificacionesOrdinario differs from the layout
 * name. Both inflate overloads end in bind, so an instance exists only when that child was found.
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

public final class SpinnerCalificacionOrdinarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerCalificacionesOrdinario;

  private SpinnerCalificacionOrdinarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerCalificacionesOrdinario) {
    this.rootView = rootView;
    this.spinnerCalificacionesOrdinario = spinnerCalificacionesOrdinario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCalificacionOrdinarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCalificacionOrdinarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters. The explicit addView attaches
    // the view and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.spinner_calificacion_ordinario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCalificacionOrdinarioBinding bind(@NonNull View rootView) {
    // The lookup uses the id spinnerCalificacionesOrdinario, not the layout name; if that view is
    // absent, its resource name appears in the NullPointerException.
    int id = R.id.spinnerCalificacionesOrdinario;
    TextView spinnerCalificacionesOrdinario = ViewBindings.findChildViewById(rootView, id);
    if (spinnerCalificacionesOrdinario == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to LinearLayout throws ClassCastException for any other root type.
    return new SpinnerCalificacionOrdinarioBinding((LinearLayout) rootView,
        spinnerCalificacionesOrdinario);
  }
}
