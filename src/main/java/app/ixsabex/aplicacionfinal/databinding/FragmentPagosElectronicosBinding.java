/*
 * Binds the views of the fragment_pagos_electronicos layout to typed final fields, so callers
 * reach each widget without their own findViewById calls. Both inflate methods inflate the layout
 * and hand the result to bind. bind looks up every required child by id in a fixed order and
 * builds the object only if all twenty-one are found. The root is a LinearLayout that the binding
 * keeps privately and returns through getRoot. A missing child ends binding with a
 * NullPointerException naming that id, so the layout and this class must agree on ids and view
 * types.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentPagosElectronicosBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same view that was passed to bind, cast to
   * LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView Conceptos;

  @NonNull
  public final TextView NoConcepto;

  @NonNull
  public final TextView anio;

  @NonNull
  public final Button buttonAgregarConcepto;

  @NonNull
  public final Button buttonAvisoPrivacidad;

  @NonNull
  public final Button buttonLimpiarConceptos;

  @NonNull
  public final Button buttonRealizarPago;

  @NonNull
  public final EditText editTextCantidad;

  /**
   * Filled from the lista_conceptos id, so the field name and the layout id differ; renaming
   * either side means changing the lookup in bind.
   */
  @NonNull
  public final TextView listaConceptos;

  @NonNull
  public final TextView mes;

  @NonNull
  public final RelativeLayout relAnio;

  @NonNull
  public final RelativeLayout relmes;

  @NonNull
  public final Spinner spinnerAno;

  @NonNull
  public final Spinner spinnerConceptos;

  @NonNull
  public final Spinner spinnerMes;

  @NonNull
  public final Spinner spinnerPeriodos;

  @NonNull
  public final TextView texoConcepto;

  @NonNull
  public final TextView textTotalConceptos;

  @NonNull
  public final TextView textTotalConceptosContenido;

  @NonNull
  public final TextView textViewPeriodoAcademico;

  /**
   * Looked up below the root like every other field, by the id whole. Being a LinearLayout, as the
   * root is, does not exempt it from the missing-view check.
   */
  @NonNull
  public final LinearLayout whole;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * the constructor just stores the references it is given.
   */
  private FragmentPagosElectronicosBinding(@NonNull LinearLayout rootView,
      @NonNull ListView Conceptos, @NonNull TextView NoConcepto, @NonNull TextView anio,
      @NonNull Button buttonAgregarConcepto, @NonNull Button buttonAvisoPrivacidad,
      @NonNull Button buttonLimpiarConceptos, @NonNull Button buttonRealizarPago,
      @NonNull EditText editTextCantidad, @NonNull TextView listaConceptos, @NonNull TextView mes,
      @NonNull RelativeLayout relAnio, @NonNull RelativeLayout relmes, @NonNull Spinner spinnerAno,
      @NonNull Spinner spinnerConceptos, @NonNull Spinner spinnerMes,
      @NonNull Spinner spinnerPeriodos, @NonNull TextView texoConcepto,
      @NonNull TextView textTotalConceptos, @NonNull TextView textTotalConceptosContenido,
      @NonNull TextView textViewPeriodoAcademico, @NonNull LinearLayout whole) {
    this.rootView = rootView;
    this.Conceptos = Conceptos;
    this.NoConcepto = NoConcepto;
    this.anio = anio;
    this.buttonAgregarConcepto = buttonAgregarConcepto;
    this.buttonAvisoPrivacidad = buttonAvisoPrivacidad;
    this.buttonLimpiarConceptos = buttonLimpiarConceptos;
    this.buttonRealizarPago = buttonRealizarPago;
    this.editTextCantidad = editTextCantidad;
    this.listaConceptos = listaConceptos;
    this.mes = mes;
    this.relAnio = relAnio;
    this.relmes = relmes;
    this.spinnerAno = spinnerAno;
    this.spinnerConceptos = spinnerConceptos;
    this.spinnerMes = spinnerMes;
    this.spinnerPeriodos = spinnerPeriodos;
    this.texoConcepto = texoConcepto;
    this.textTotalConceptos = textTotalConceptos;
    this.textTotalConceptosContenido = textTotalConceptosContenido;
    this.textViewPeriodoAcademico = textViewPeriodoAcademico;
    this.whole = whole;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast when they use the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; bind then resolves the children.
   */
  @NonNull
  public static FragmentPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root receives layout parameters
    // from parent without being added. It is then added by hand only when asked, and either way
    // bind runs on the same root.
    View root = inflater.inflate(R.layout.fragment_pagos_electronicos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosElectronicosBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup writes id before searching, so when a break leaves this labeled block, id still
    // holds the one that failed. Example: if Conceptos is found but NoConcepto is not, the second
    // check breaks with id equal to R.id.NoConcepto and the later lookups never run.
    missingId: {
      id = R.id.Conceptos;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what triggers the break. A view of the wrong type instead fails with ClassCastException
      // at this assignment.
      ListView Conceptos = ViewBindings.findChildViewById(rootView, id);
      if (Conceptos == null) {
        break missingId;
      }

      id = R.id.NoConcepto;
      TextView NoConcepto = ViewBindings.findChildViewById(rootView, id);
      if (NoConcepto == null) {
        break missingId;
      }

      id = R.id.anio;
      TextView anio = ViewBindings.findChildViewById(rootView, id);
      if (anio == null) {
        break missingId;
      }

      id = R.id.buttonAgregarConcepto;
      Button buttonAgregarConcepto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgregarConcepto == null) {
        break missingId;
      }

      id = R.id.buttonAvisoPrivacidad;
      Button buttonAvisoPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvisoPrivacidad == null) {
        break missingId;
      }

      id = R.id.buttonLimpiarConceptos;
      Button buttonLimpiarConceptos = ViewBindings.findChildViewById(rootView, id);
      if (buttonLimpiarConceptos == null) {
        break missingId;
      }

      id = R.id.buttonRealizarPago;
      Button buttonRealizarPago = ViewBindings.findChildViewById(rootView, id);
      if (buttonRealizarPago == null) {
        break missingId;
      }

      id = R.id.editTextCantidad;
      EditText editTextCantidad = ViewBindings.findChildViewById(rootView, id);
      if (editTextCantidad == null) {
        break missingId;
      }

      id = R.id.lista_conceptos;
      TextView listaConceptos = ViewBindings.findChildViewById(rootView, id);
      if (listaConceptos == null) {
        break missingId;
      }

      id = R.id.mes;
      TextView mes = ViewBindings.findChildViewById(rootView, id);
      if (mes == null) {
        break missingId;
      }

      id = R.id.relAnio;
      RelativeLayout relAnio = ViewBindings.findChildViewById(rootView, id);
      if (relAnio == null) {
        break missingId;
      }

      id = R.id.relmes;
      RelativeLayout relmes = ViewBindings.findChildViewById(rootView, id);
      if (relmes == null) {
        break missingId;
      }

      id = R.id.spinnerAno;
      Spinner spinnerAno = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAno == null) {
        break missingId;
      }

      id = R.id.spinnerConceptos;
      Spinner spinnerConceptos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConceptos == null) {
        break missingId;
      }

      id = R.id.spinnerMes;
      Spinner spinnerMes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMes == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodos;
      Spinner spinnerPeriodos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodos == null) {
        break missingId;
      }

      id = R.id.texoConcepto;
      TextView texoConcepto = ViewBindings.findChildViewById(rootView, id);
      if (texoConcepto == null) {
        break missingId;
      }

      id = R.id.textTotalConceptos;
      TextView textTotalConceptos = ViewBindings.findChildViewById(rootView, id);
      if (textTotalConceptos == null) {
        break missingId;
      }

      id = R.id.textTotalConceptosContenido;
      TextView textTotalConceptosContenido = ViewBindings.findChildViewById(rootView, id);
      if (textTotalConceptosContenido == null) {
        break missingId;
      }

      id = R.id.textViewPeriodoAcademico;
      TextView textViewPeriodoAcademico = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodoAcademico == null) {
        break missingId;
      }

      id = R.id.whole;
      LinearLayout whole = ViewBindings.findChildViewById(rootView, id);
      if (whole == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and that happens after the lookups, not before.
      return new FragmentPagosElectronicosBinding((LinearLayout) rootView, Conceptos, NoConcepto,
          anio, buttonAgregarConcepto, buttonAvisoPrivacidad, buttonLimpiarConceptos,
          buttonRealizarPago, editTextCantidad, listaConceptos, mes, relAnio, relmes, spinnerAno,
          spinnerConceptos, spinnerMes, spinnerPeriodos, texoConcepto, textTotalConceptos,
          textTotalConceptosContenido, textViewPeriodoAcademico, whole);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form, so the
    // message ends with something like id/NoConcepto rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate get either a fully
    // filled binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
