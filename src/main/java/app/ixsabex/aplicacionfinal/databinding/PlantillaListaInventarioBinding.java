/*
 * Inflates or wraps the plantilla_lista_inventario layout, whose root is a CardView, and exposes
 * one Button, four TextViews and a second reference to the root card. Both inflate overloads end
 * in bind, which searches for the children in a fixed order and builds the object only when all
 * are found. As a result every public field is non-null.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class PlantillaListaInventarioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnElimBien;

  /**
   * Holds the same CardView object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final CardView inventarioPlantilla;

  @NonNull
  public final TextView tvIdBienPatrimonial;

  @NonNull
  public final TextView tvNoTicket;

  @NonNull
  public final TextView txtDsBienPatrimonial;

  @NonNull
  public final TextView txtIdBienPatrimonial;

  private PlantillaListaInventarioBinding(@NonNull CardView rootView, @NonNull Button btnElimBien,
      @NonNull CardView inventarioPlantilla, @NonNull TextView tvIdBienPatrimonial,
      @NonNull TextView tvNoTicket, @NonNull TextView txtDsBienPatrimonial,
      @NonNull TextView txtIdBienPatrimonial) {
    this.rootView = rootView;
    this.btnElimBien = btnElimBien;
    this.inventarioPlantilla = inventarioPlantilla;
    this.tvIdBienPatrimonial = tvIdBienPatrimonial;
    this.tvNoTicket = tvNoTicket;
    this.txtDsBienPatrimonial = txtDsBienPatrimonial;
    this.txtIdBienPatrimonial = txtIdBienPatrimonial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantillaListaInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantillaListaInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters. The explicit addView below
    // attaches the view and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.plantilla_lista_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantillaListaInventarioBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // btnElimBien is searched first. The root is then taken as inventarioPlantilla, followed by
    // tv_idBienPatrimonial, tv_No_ticket, txt_dsBienPatrimonial and txt_idBienPatrimonial; the
    // first id not found ends the block.
    missingId: {
      id = R.id.btnElimBien;
      Button btnElimBien = ViewBindings.findChildViewById(rootView, id);
      if (btnElimBien == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is cast, so this entry can never be reported
      // missing. A root that is not a CardView throws ClassCastException at this point, after
      // btnElimBien was already found.
      CardView inventarioPlantilla = (CardView) rootView;

      id = R.id.tv_idBienPatrimonial;
      TextView tvIdBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvIdBienPatrimonial == null) {
        break missingId;
      }

      id = R.id.tv_No_ticket;
      TextView tvNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTicket == null) {
        break missingId;
      }

      id = R.id.txt_dsBienPatrimonial;
      TextView txtDsBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (txtDsBienPatrimonial == null) {
        break missingId;
      }

      id = R.id.txt_idBienPatrimonial;
      TextView txtIdBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (txtIdBienPatrimonial == null) {
        break missingId;
      }

      // The same root cast is repeated for rootView, so the rootView and inventarioPlantilla
      // fields refer to one object.
      return new PlantillaListaInventarioBinding((CardView) rootView, btnElimBien,
          inventarioPlantilla, tvIdBienPatrimonial, tvNoTicket, txtDsBienPatrimonial,
          txtIdBienPatrimonial);
    }
    // Converts the id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
