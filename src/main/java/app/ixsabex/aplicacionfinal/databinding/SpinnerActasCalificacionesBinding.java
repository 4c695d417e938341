/*
 * Inflates or wraps the spinner_actas_calificaciones layout, whose root is a LinearLayout, and
 * exposes its single TextView, spinnerActasCalificaciones. Both inflate overloads funnel into
 * bind, so an instance exists only when that child was found.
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

public final class SpinnerActasCalificacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerActasCalificaciones;

  private SpinnerActasCalificacionesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerActasCalificaciones) {
    this.rootView = rootView;
    this.spinnerActasCalificaciones = spinnerActasCalificaciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerActasCalificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerActasCalificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters. The addView below does the
    // attaching and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.spinner_actas_calificaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerActasCalificacionesBinding bind(@NonNull View rootView) {
    // Only one id is required, so a direct null check is enough. If the view is missing, its
    // resource name goes into the NullPointerException message.
    int id = R.id.spinnerActasCalificaciones;
    TextView spinnerActasCalificaciones = ViewBindings.findChildViewById(rootView, id);
    if (spinnerActasCalificaciones == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root to LinearLayout throws ClassCastException for any other root type.
    return new SpinnerActasCalificacionesBinding((LinearLayout) rootView,
        spinnerActasCalificaciones);
  }
}
