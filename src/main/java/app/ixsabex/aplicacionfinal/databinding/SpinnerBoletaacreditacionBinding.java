/*
 * Inflates or wraps the spinner_boletaacreditacion layout, whose root is a LinearLayout, and
 * exposes its single TextView, tipoAcreditacion. Both inflate overloads funnel into bind, so an
 * instance exists only when that child was found.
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

public final class SpinnerBoletaacreditacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipoAcreditacion;

  private SpinnerBoletaacreditacionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipoAcreditacion) {
    this.rootView = rootView;
    this.tipoAcreditacion = tipoAcreditacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBoletaacreditacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBoletaacreditacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout parameters. The addView below
    // attaches the view and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.spinner_boletaacreditacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBoletaacreditacionBinding bind(@NonNull View rootView) {
    // One lookup is made; a missing tipoAcreditacion is reported by resource name in a
    // NullPointerException.
    int id = R.id.tipoAcreditacion;
    TextView tipoAcreditacion = ViewBindings.findChildViewById(rootView, id);
    if (tipoAcreditacion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new SpinnerBoletaacreditacionBinding((LinearLayout) rootView, tipoAcreditacion);
  }
}
