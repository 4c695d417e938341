/*
 * Inflates the adapter_pagos_electronicos layout, or wraps a view that already holds it, and
 * exposes its root RelativeLayout with ten TextViews as final fields. Each inflate overload ends
 * in bind, which resolves every TextView by ID. It builds the binding only once all of them are
 * present. Holding the returned object gives direct access to each view without searching the
 * hierarchy again, and no field is reassigned after construction.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterPagosElectronicosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textAnioInit;

  @NonNull
  public final TextView textCantidad;

  @NonNull
  public final TextView textCantidadContenido;

  @NonNull
  public final TextView textConcepto;

  @NonNull
  public final TextView textConceptoContenido;

  @NonNull
  public final TextView textIdConcepto;

  @NonNull
  public final TextView textMesInit;

  @NonNull
  public final TextView textMonto;

  @NonNull
  public final TextView textMontoContenido;

  @NonNull
  public final TextView textMontoSimple;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private AdapterPagosElectronicosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAnioInit, @NonNull TextView textCantidad,
      @NonNull TextView textCantidadContenido, @NonNull TextView textConcepto,
      @NonNull TextView textConceptoContenido, @NonNull TextView textIdConcepto,
      @NonNull TextView textMesInit, @NonNull TextView textMonto,
      @NonNull TextView textMontoContenido, @NonNull TextView textMontoSimple) {
    this.rootView = rootView;
    this.textAnioInit = textAnioInit;
    this.textCantidad = textCantidad;
    this.textCantidadContenido = textCantidadContenido;
    this.textConcepto = textConcepto;
    this.textConceptoContenido = textConceptoContenido;
    this.textIdConcepto = textIdConcepto;
    this.textMesInit = textMesInit;
    this.textMonto = textMonto;
    this.textMontoContenido = textMontoContenido;
    this.textMontoSimple = textMontoSimple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root element, so the
    // root's XML width and height are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pagos_electronicos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPagosElectronicosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id first, so when a lookup returns null and breaks out, id names that view.
    // For example, if textMonto is absent, the seven lookups before it succeed, the break skips
    // the rest and the constructor, and the exception names textMonto.
    missingId: {
      id = R.id.textAnioInit;
      TextView textAnioInit = ViewBindings.findChildViewById(rootView, id);
      if (textAnioInit == null) {
        break missingId;
      }

      id = R.id.textCantidad;
      TextView textCantidad = ViewBindings.findChildViewById(rootView, id);
      if (textCantidad == null) {
        break missingId;
      }

      id = R.id.textCantidadContenido;
      TextView textCantidadContenido = ViewBindings.findChildViewById(rootView, id);
      if (textCantidadContenido == null) {
        break missingId;
      }

      id = R.id.textConcepto;
      TextView textConcepto = ViewBindings.findChildViewById(rootView, id);
      if (textConcepto == null) {
        break missingId;
      }

      id = R.id.textConceptoContenido;
      TextView textConceptoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textConceptoContenido == null) {
        break missingId;
      }

      id = R.id.textIdConcepto;
      TextView textIdConcepto = ViewBindings.findChildViewById(rootView, id);
      if (textIdConcepto == null) {
        break missingId;
      }

      id = R.id.textMesInit;
      TextView textMesInit = ViewBindings.findChildViewById(rootView, id);
      if (textMesInit == null) {
        break missingId;
      }

      id = R.id.textMonto;
      TextView textMonto = ViewBindings.findChildViewById(rootView, id);
      if (textMonto == null) {
        break missingId;
      }

      id = R.id.textMontoContenido;
      TextView textMontoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textMontoContenido == null) {
        break missingId;
      }

      id = R.id.textMontoSimple;
      TextView textMontoSimple = ViewBindings.findChildViewById(rootView, id);
      if (textMontoSimple == null) {
        break missingId;
      }

      return new AdapterPagosElectronicosBinding((RelativeLayout) rootView, textAnioInit,
          textCantidad, textCantidadContenido, textConcepto, textConceptoContenido, textIdConcepto,
          textMesInit, textMonto, textMontoContenido, textMontoSimple);
    }
    // The String may share the label's name because Java keeps labels in a separate namespace from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means bind never hands back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
