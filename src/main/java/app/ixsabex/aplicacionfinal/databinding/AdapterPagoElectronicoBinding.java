/*
 * Binds the adapter_pago_electronico layout: an ImageView and eight TextViews under a CardView
 * root. Callers inflate the layout through inflate or pass an existing row to bind. bind looks up
 * each child in a fixed order and builds a binding only when all are found; otherwise it throws
 * with the first missing id.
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

public final class AdapterPagoElectronicoBinding implements ViewBinding {
  /**
   * The CardView root. bind casts the view it receives to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field names drop the underscores of the layout ids. For example, imgDeleteConcepto maps to
   * img_delete_concepto and txtCantidad maps to txt_Cantidad.
   */
  @NonNull
  public final ImageView imgDeleteConcepto;

  @NonNull
  public final TextView txtCantidad;

  @NonNull
  public final TextView txtCantidadContenido;

  @NonNull
  public final TextView txtConcepto;

  @NonNull
  public final TextView txtConceptoContenido;

  @NonNull
  public final TextView txtContentFechaInicio;

  @NonNull
  public final TextView txtFechaInicio;

  @NonNull
  public final TextView txtMonto;

  @NonNull
  public final TextView txtMontoContenido;

  /**
   * Private. Every argument has already been checked for null in bind.
   */
  private AdapterPagoElectronicoBinding(@NonNull CardView rootView,
      @NonNull ImageView imgDeleteConcepto, @NonNull TextView txtCantidad,
      @NonNull TextView txtCantidadContenido, @NonNull TextView txtConcepto,
      @NonNull TextView txtConceptoContenido, @NonNull TextView txtContentFechaInicio,
      @NonNull TextView txtFechaInicio, @NonNull TextView txtMonto,
      @NonNull TextView txtMontoContenido) {
    this.rootView = rootView;
    this.imgDeleteConcepto = imgDeleteConcepto;
    this.txtCantidad = txtCantidad;
    this.txtCantidadContenido = txtCantidadContenido;
    this.txtConcepto = txtConcepto;
    this.txtConceptoContenido = txtConceptoContenido;
    this.txtContentFechaInicio = txtContentFechaInicio;
    this.txtFechaInicio = txtFechaInicio;
    this.txtMonto = txtMonto;
    this.txtMontoContenido = txtMontoContenido;
  }

  /**
   * Returns the view given to bind, typed as CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static AdapterPagoElectronicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AdapterPagoElectronicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pago_electronico, parent, false);
    // Attaching here instead of through the inflater keeps the row, not the parent, as the value
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing every id below. The first missing id ends the lookups.
   */
  @NonNull
  public static AdapterPagoElectronicoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break skips the return and reaches the throw, with id set to the id that failed.
    missingId: {
      // Declared as an ImageView, so the view with this id must be an ImageView or a subclass, or
      // the assignment fails with a ClassCastException.
      id = R.id.img_delete_concepto;
      ImageView imgDeleteConcepto = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteConcepto == null) {
        break missingId;
      }

      id = R.id.txt_Cantidad;
      TextView txtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (txtCantidad == null) {
        break missingId;
      }

      id = R.id.txt_CantidadContenido;
      TextView txtCantidadContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtCantidadContenido == null) {
        break missingId;
      }

      id = R.id.txt_Concepto;
      TextView txtConcepto = ViewBindings.findChildViewById(rootView, id);
      if (txtConcepto == null) {
        break missingId;
      }

      id = R.id.txt_ConceptoContenido;
      TextView txtConceptoContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtConceptoContenido == null) {
        break missingId;
      }

      // Example: if txt_Content_FechaInicio is missing, the first five lookups succeed and the
      // sixth breaks with id set to R.id.txt_Content_FechaInicio.
      id = R.id.txt_Content_FechaInicio;
      TextView txtContentFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (txtContentFechaInicio == null) {
        break missingId;
      }

      id = R.id.txt_FechaInicio;
      TextView txtFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaInicio == null) {
        break missingId;
      }

      id = R.id.txt_Monto;
      TextView txtMonto = ViewBindings.findChildViewById(rootView, id);
      if (txtMonto == null) {
        break missingId;
      }

      id = R.id.txt_MontoContenido;
      TextView txtMontoContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtMontoContenido == null) {
        break missingId;
      }

      // The CardView cast runs only after all nine children are found.
      return new AdapterPagoElectronicoBinding((CardView) rootView, imgDeleteConcepto,
          txtCantidad, txtCantidadContenido, txtConcepto, txtConceptoContenido,
          txtContentFechaInicio, txtFechaInicio, txtMonto, txtMontoContenido);
    }
    // The package:type/entry name of the failed id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
