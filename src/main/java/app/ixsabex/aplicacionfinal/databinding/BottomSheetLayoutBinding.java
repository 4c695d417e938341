/*
 * Binds the bottom_sheet_layout views: a CardView root, two Buttons and twelve TextViews. inflate
 * creates the tree and hands its root to bind. bind casts the root, stores it as bottomSheet, then
 * finds each child by id in a fixed order. The first missing child ends in a NullPointerException
 * naming its resource, and the private constructor runs only when all fourteen lookups succeed.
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

/**
 * All fields are final and non-null after bind; instances cannot be made except through bind.
 */
@SuppressWarnings("all")
public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as the root returned by getRoot, taken from the root itself and not searched
   * by id.
   */
  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final Button imgEliminarTxt;

  @NonNull
  public final Button imgFirmarTxt;

  /**
   * The tv_ and txt_ views that share a suffix have separate ids. bind checks each one on its own,
   * so both views of a pair must exist in the layout.
   */
  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvEstatusTicket;

  @NonNull
  public final TextView tvFolio;

  @NonNull
  public final TextView tvLiberado;

  @NonNull
  public final TextView tvNoTicket;

  @NonNull
  public final TextView tvSolicitado;

  @NonNull
  public final TextView txtDescripcion;

  @NonNull
  public final TextView txtEstatusTicket;

  @NonNull
  public final TextView txtFolio;

  @NonNull
  public final TextView txtLiberado;

  @NonNull
  public final TextView txtNoTicket;

  @NonNull
  public final TextView txtSolicitado;

  /**
   * Private and unchecked: it trusts bind to have verified every argument is non-null.
   */
  private BottomSheetLayoutBinding(@NonNull CardView rootView, @NonNull CardView bottomSheet,
      @NonNull Button imgEliminarTxt, @NonNull Button imgFirmarTxt,
      @NonNull TextView tvDescripcion, @NonNull TextView tvEstatusTicket, @NonNull TextView tvFolio,
      @NonNull TextView tvLiberado, @NonNull TextView tvNoTicket, @NonNull TextView tvSolicitado,
      @NonNull TextView txtDescripcion, @NonNull TextView txtEstatusTicket,
      @NonNull TextView txtFolio, @NonNull TextView txtLiberado, @NonNull TextView txtNoTicket,
      @NonNull TextView txtSolicitado) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imgEliminarTxt = imgEliminarTxt;
    this.imgFirmarTxt = imgFirmarTxt;
    this.tvDescripcion = tvDescripcion;
    this.tvEstatusTicket = tvEstatusTicket;
    this.tvFolio = tvFolio;
    this.tvLiberado = tvLiberado;
    this.tvNoTicket = tvNoTicket;
    this.tvSolicitado = tvSolicitado;
    this.txtDescripcion = txtDescripcion;
    this.txtEstatusTicket = txtEstatusTicket;
    this.txtFolio = txtFolio;
    this.txtLiberado = txtLiberado;
    this.txtNoTicket = txtNoTicket;
    this.txtSolicitado = txtSolicitado;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching is done below, so bind
    // receives the card and not parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView throws ClassCastException before any child is
      // checked.
      CardView bottomSheet = (CardView) rootView;

      // id is written before each search and left in place on a break. For example, if tv_folio is
      // missing, imgEliminarTxt through tv_estatusTicket are found, id stays at R.id.tv_folio, and
      // the message names that view.
      id = R.id.imgEliminarTxt;
      Button imgEliminarTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgEliminarTxt == null) {
        break missingId;
      }

      id = R.id.imgFirmarTxt;
      Button imgFirmarTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmarTxt == null) {
        break missingId;
      }

      id = R.id.tv_descripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tv_estatusTicket;
      TextView tvEstatusTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatusTicket == null) {
        break missingId;
      }

      id = R.id.tv_folio;
      TextView tvFolio = ViewBindings.findChildViewById(rootView, id);
      if (tvFolio == null) {
        break missingId;
      }

      id = R.id.tv_liberado;
      TextView tvLiberado = ViewBindings.findChildViewById(rootView, id);
      if (tvLiberado == null) {
        break missingId;
      }

      // The resource name mixes cases as tv_No_ticket; the field drops the underscores and
      // capitalises the part after each one, giving tvNoTicket.
      id = R.id.tv_No_ticket;
      TextView tvNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTicket == null) {
        break missingId;
      }

      id = R.id.tv_solicitado;
      TextView tvSolicitado = ViewBindings.findChildViewById(rootView, id);
      if (tvSolicitado == null) {
        break missingId;
      }

      id = R.id.txt_descripcion;
      TextView txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txt_estatusTicket;
      TextView txtEstatusTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtEstatusTicket == null) {
        break missingId;
      }

      id = R.id.txt_folio;
      TextView txtFolio = ViewBindings.findChildViewById(rootView, id);
      if (txtFolio == null) {
        break missingId;
      }

      id = R.id.txt_liberado;
      TextView txtLiberado = ViewBindings.findChildViewById(rootView, id);
      if (txtLiberado == null) {
        break missingId;
      }

      id = R.id.txt_No_ticket;
      TextView txtNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTicket == null) {
        break missingId;
      }

      id = R.id.txt_solicitado;
      TextView txtSolicitado = ViewBindings.findChildViewById(rootView, id);
      if (txtSolicitado == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups returned non-null.
      return new BottomSheetLayoutBinding((CardView) rootView, bottomSheet, imgEliminarTxt,
          imgFirmarTxt, tvDescripcion, tvEstatusTicket, tvFolio, tvLiberado, tvNoTicket,
          tvSolicitado, txtDescripcion, txtEstatusTicket, txtFolio, txtLiberado, txtNoTicket,
          txtSolicitado);
    }
    // Converts the remembered id into its resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
