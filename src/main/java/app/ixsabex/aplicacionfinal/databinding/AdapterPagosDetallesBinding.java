/*
 * Inflates the adapter_pagos_detalles layout, or wraps a view that already holds it, and exposes
 * its root LinearLayout with seven TextViews and two TableRows as final fields. Both inflate
 * overloads end in bind, the only caller of the private constructor. An instance therefore exists
 * only when all nine child views were found. Fields are set once and never reassigned.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterPagosDetallesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lngIdPago;

  @NonNull
  public final TextView montoPago;

  @NonNull
  public final TableRow rowInscripcion;

  @NonNull
  public final TableRow rowReinscripcion;

  @NonNull
  public final TextView strBanco;

  @NonNull
  public final TextView strConceptos;

  @NonNull
  public final TextView strEstatus;

  @NonNull
  public final TextView strFcImpresion;

  @NonNull
  public final TextView strFcPago;

  private AdapterPagosDetallesBinding(@NonNull LinearLayout rootView, @NonNull TextView lngIdPago,
      @NonNull TextView montoPago, @NonNull TableRow rowInscripcion,
      @NonNull TableRow rowReinscripcion, @NonNull TextView strBanco,
      @NonNull TextView strConceptos, @NonNull TextView strEstatus,
      @NonNull TextView strFcImpresion, @NonNull TextView strFcPago) {
    this.rootView = rootView;
    this.lngIdPago = lngIdPago;
    this.montoPago = montoPago;
    this.rowInscripcion = rowInscripcion;
    this.rowReinscripcion = rowReinscripcion;
    this.strBanco = strBanco;
    this.strConceptos = strConceptos;
    this.strEstatus = strEstatus;
    this.strFcImpresion = strFcImpresion;
    this.strFcPago = strFcPago;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPagosDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPagosDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself rather than the parent;
    // attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.adapter_pagos_detalles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPagosDetallesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because id is assigned before each lookup, it still holds the failing ID after the break.
    // For example, if strBanco is absent, the checks for lngIdPago through rowReinscripcion pass,
    // id becomes R.id.strBanco, and that name goes into the exception.
    missingId: {
      id = R.id.lngIdPago;
      TextView lngIdPago = ViewBindings.findChildViewById(rootView, id);
      if (lngIdPago == null) {
        break missingId;
      }

      id = R.id.montoPago;
      TextView montoPago = ViewBindings.findChildViewById(rootView, id);
      if (montoPago == null) {
        break missingId;
      }

      id = R.id.rowInscripcion;
      TableRow rowInscripcion = ViewBindings.findChildViewById(rootView, id);
      if (rowInscripcion == null) {
        break missingId;
      }

      id = R.id.rowReinscripcion;
      TableRow rowReinscripcion = ViewBindings.findChildViewById(rootView, id);
      if (rowReinscripcion == null) {
        break missingId;
      }

      id = R.id.strBanco;
      TextView strBanco = ViewBindings.findChildViewById(rootView, id);
      if (strBanco == null) {
        break missingId;
      }

      id = R.id.strConceptos;
      TextView strConceptos = ViewBindings.findChildViewById(rootView, id);
      if (strConceptos == null) {
        break missingId;
      }

      id = R.id.strEstatus;
      TextView strEstatus = ViewBindings.findChildViewById(rootView, id);
      if (strEstatus == null) {
        break missingId;
      }

      id = R.id.strFcImpresion;
      TextView strFcImpresion = ViewBindings.findChildViewById(rootView, id);
      if (strFcImpresion == null) {
        break missingId;
      }

      id = R.id.strFcPago;
      TextView strFcPago = ViewBindings.findChildViewById(rootView, id);
      if (strFcPago == null) {
        break missingId;
      }

      return new AdapterPagosDetallesBinding((LinearLayout) rootView, lngIdPago, montoPago,
          rowInscripcion, rowReinscripcion, strBanco, strConceptos, strEstatus, strFcImpresion,
          strFcPago);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
