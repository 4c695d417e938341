/*
 * Wraps the inventario_spinner_area layout, a LinearLayout root with one required TextView, so
 * callers get that text view without searching for it by id.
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

public final class InventarioSpinnerAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by bind from R.id.inventario_spinner_area and never null once a binding exists.
   */
  @NonNull
  public final TextView inventarioSpinnerArea;

  private InventarioSpinnerAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inventarioSpinnerArea) {
    this.rootView = rootView;
    this.inventarioSpinnerArea = inventarioSpinnerArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventarioSpinnerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventarioSpinnerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than parent.
    // Attaching is done next, and only when asked.
    View root = inflater.inflate(R.layout.inventario_spinner_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventarioSpinnerAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // There is a single lookup, so any failure reports R.id.inventario_spinner_area as the missing
    // view.
    missingId: {
      id = R.id.inventario_spinner_area;
      TextView inventarioSpinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (inventarioSpinnerArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout; this is checked
      // only after the text view was found.
      return new InventarioSpinnerAreaBinding((LinearLayout) rootView, inventarioSpinnerArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
