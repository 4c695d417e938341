/*
 * Inflates or wraps the lista_reservaciones layout, whose root is a CardView, and exposes one
 * ImageView and eight TextViews. Both inflate overloads end in bind, which searches for the nine
 * child ids in a fixed order and stops at the first one it cannot find. The object is built only
 * when all nine are present, so every public field is non-null.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ListaReservacionesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvHora;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView txtEstatus;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtHora;

  @NonNull
  public final TextView txtId;

  /**
   * Private, so bind is the only source of instances; each field is assigned once here and never
   * changes.
   */
  private ListaReservacionesBinding(@NonNull CardView rootView, @NonNull ImageView imgCancel,
      @NonNull TextView tvEstatus, @NonNull TextView tvFecha, @NonNull TextView tvHora,
      @NonNull TextView tvId, @NonNull TextView txtEstatus, @NonNull TextView txtFecha,
      @NonNull TextView txtHora, @NonNull TextView txtId) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.tvEstatus = tvEstatus;
    this.tvFecha = tvFecha;
    this.tvHora = tvHora;
    this.tvId = tvId;
    this.txtEstatus = txtEstatus;
    this.txtFecha = txtFecha;
    this.txtHora = txtHora;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaReservacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaReservacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false. The view is attached only
    // through the explicit addView below, which fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lista_reservaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaReservacionesBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // Lookup order is img_Cancel, the four tv_ ids, then the four txt_ ids. For example, if
    // tv_hora is absent, the first three checks pass, id is set to tv_hora and the block is left,
    // so tv_id and all txt_ views are never searched and the error names tv_hora.
    missingId: {
      id = R.id.img_Cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.tv_estatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tv_fecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tv_hora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.txt_estatus;
      TextView txtEstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEstatus == null) {
        break missingId;
      }

      id = R.id.txt_fecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txt_hora;
      TextView txtHora = ViewBindings.findChildViewById(rootView, id);
      if (txtHora == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ListaReservacionesBinding((CardView) rootView, imgCancel, tvEstatus, tvFecha,
          tvHora, tvId, txtEstatus, txtFecha, txtHora, txtId);
    }
    // The numeric id is turned into its resource name, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
