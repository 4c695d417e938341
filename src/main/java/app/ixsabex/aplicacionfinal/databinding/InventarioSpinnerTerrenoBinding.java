/*
 * Wraps the inventario_spinner_terreno layout, whose LinearLayout root must contain one TextView,
 * and exposes both through a binding that only bind can create.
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

public final class InventarioSpinnerTerrenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the lookup of R.id.inventario_spinner_terreno in bind and cannot be null on a built
   * binding.
   */
  @NonNull
  public final TextView inventarioSpinnerTerreno;

  private InventarioSpinnerTerrenoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inventarioSpinnerTerreno) {
    this.rootView = rootView;
    this.inventarioSpinnerTerreno = inventarioSpinnerTerreno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventarioSpinnerTerrenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventarioSpinnerTerrenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout's root view. parent only
    // affects its layout params.
    View root = inflater.inflate(R.layout.inventario_spinner_terreno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventarioSpinnerTerrenoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Holds a single lookup, so a failure always reports R.id.inventario_spinner_terreno.
    missingId: {
      id = R.id.inventario_spinner_terreno;
      TextView inventarioSpinnerTerreno = ViewBindings.findChildViewById(rootView, id);
      if (inventarioSpinnerTerreno == null) {
        break missingId;
      }

      return new InventarioSpinnerTerrenoBinding((LinearLayout) rootView, inventarioSpinnerTerreno);
    }
    // The message carries the id's resource name, ending in id/inventario_spinner_terreno, rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
