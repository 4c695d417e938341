/*
 * Wraps the inventario_spinner_edificio layout, a LinearLayout root holding one required TextView,
 * and hands both back through a binding built only by bind.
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

public final class InventarioSpinnerEdificioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from the view bind found under R.id.inventario_spinner_edificio,
   * so it is never null on a constructed binding.
   */
  @NonNull
  public final TextView inventarioSpinnerEdificio;

  private InventarioSpinnerEdificioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inventarioSpinnerEdificio) {
    this.rootView = rootView;
    this.inventarioSpinnerEdificio = inventarioSpinnerEdificio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventarioSpinnerEdificioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventarioSpinnerEdificioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater attaches nothing and returns the layout root itself. parent, when
    // present, just provides layout params.
    View root = inflater.inflate(R.layout.inventario_spinner_edificio, parent, false);
    // Manual attach step: calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventarioSpinnerEdificioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With one lookup inside the block, a break can only mean R.id.inventario_spinner_edificio was
    // not found under rootView.
    missingId: {
      id = R.id.inventario_spinner_edificio;
      TextView inventarioSpinnerEdificio = ViewBindings.findChildViewById(rootView, id);
      if (inventarioSpinnerEdificio == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view exception below.
      return new InventarioSpinnerEdificioBinding((LinearLayout) rootView, inventarioSpinnerEdificio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
