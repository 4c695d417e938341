/*
 * Gives typed access to the views of the fragment_pago_electronico layout. A caller gets an
 * instance either from inflate, which inflates the layout and then hands the result to bind, or by
 * calling bind on a view that is already inflated. bind looks up each of the twenty-one child
 * views by id in a fixed order and throws at the first one it cannot find. As a result, a
 * constructed instance never holds a null view reference. The root is exposed only through getRoot
 * and must be a ConstraintLayout.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

/**
 * View binding for the {@code fragment_pago_electronico} layout.
 */
public final class FragmentPagoElectronicoBinding implements ViewBinding {
  /**
   * This field is private and is returned only by getRoot. Its ConstraintLayout type is what the
   * cast in bind enforces on the root view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once, by the constructor, from the view that bind
   * found under the matching id. Callers read these fields directly; there are no getters.
   */
  @NonNull
  public final Button btnAgregarConcepto;

  @NonNull
  public final Button btnAvisoPrivacidad;

  @NonNull
  public final Button btnGenerarPago;

  @NonNull
  public final Button btnLimpiarConceptos;

  @NonNull
  public final EditText editTxtCantidad;

  @NonNull
  public final ListView listViewConceptos;

  @NonNull
  public final NestedProgress loaderPagos;

  @NonNull
  public final Spinner spnrAnio;

  @NonNull
  public final Spinner spnrConceptos;

  @NonNull
  public final Spinner spnrMes;

  @NonNull
  public final Spinner spnrPeriodos;

  @NonNull
  public final TextView tvAnio;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvConcepto;

  @NonNull
  public final TextView tvListConceptos;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvPeriodoAcademico;

  @NonNull
  public final TextView txtConcepto;

  @NonNull
  public final TextView txtNoConceptos;

  @NonNull
  public final TextView txtTotalConceptos;

  @NonNull
  public final TextView txtTotalConceptosContenido;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. Several parameters share a type (four Buttons, four Spinners and ten TextViews). A
   * swapped argument at the call site would still compile but would put views in the wrong fields.
   */
  private FragmentPagoElectronicoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgregarConcepto, @NonNull Button btnAvisoPrivacidad,
      @NonNull Button btnGenerarPago, @NonNull Button btnLimpiarConceptos,
      @NonNull EditText editTxtCantidad, @NonNull ListView listViewConceptos,
      @NonNull NestedProgress loaderPagos, @NonNull Spinner spnrAnio,
      @NonNull Spinner spnrConceptos, @NonNull Spinner spnrMes, @NonNull Spinner spnrPeriodos,
      @NonNull TextView tvAnio, @NonNull TextView tvCantidad, @NonNull TextView tvConcepto,
      @NonNull TextView tvListConceptos, @NonNull TextView tvMes,
      @NonNull TextView tvPeriodoAcademico, @NonNull TextView txtConcepto,
      @NonNull TextView txtNoConceptos, @NonNull TextView txtTotalConceptos,
      @NonNull TextView txtTotalConceptosContenido) {
    this.rootView = rootView;
    this.btnAgregarConcepto = btnAgregarConcepto;
    this.btnAvisoPrivacidad = btnAvisoPrivacidad;
    this.btnGenerarPago = btnGenerarPago;
    this.btnLimpiarConceptos = btnLimpiarConceptos;
    this.editTxtCantidad = editTxtCantidad;
    this.listViewConceptos = listViewConceptos;
    this.loaderPagos = loaderPagos;
    this.spnrAnio = spnrAnio;
    this.spnrConceptos = spnrConceptos;
    this.spnrMes = spnrMes;
    this.spnrPeriodos = spnrPeriodos;
    this.tvAnio = tvAnio;
    this.tvCantidad = tvCantidad;
    this.tvConcepto = tvConcepto;
    this.tvListConceptos = tvListConceptos;
    this.tvMes = tvMes;
    this.tvPeriodoAcademico = tvPeriodoAcademico;
    this.txtConcepto = txtConcepto;
    this.txtNoConceptos = txtNoConceptos;
    this.txtTotalConceptos = txtTotalConceptos;
    this.txtTotalConceptosContenido = txtTotalConceptosContenido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout parameters are not built for any
   * container. It also never attaches the view anywhere.
   */
  @NonNull
  public static FragmentPagoElectronicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoElectronicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent. Passing parent still lets it build layout parameters suited to that container.
    // Any attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_pago_electronico, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a view is missing, bind throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView should be the root of this layout. If it is not a ConstraintLayout, the cast at the
   * end throws ClassCastException. Each id is searched for beneath rootView, not matched against
   * rootView itself.
   */
  @NonNull
  public static FragmentPagoElectronicoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, and id still holds the id that failed.
    // Control can only reach the code after the block through such a break, because the block ends
    // in a return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if
      // editTxt_Cantidad and spnr_Mes are both absent, only editTxt_Cantidad is reported, because
      // it is checked fifth and spnr_Mes tenth.
      id = R.id.btn_AgregarConcepto;
      Button btnAgregarConcepto = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregarConcepto == null) {
        break missingId;
      }

      id = R.id.btn_AvisoPrivacidad;
      Button btnAvisoPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (btnAvisoPrivacidad == null) {
        break missingId;
      }

      id = R.id.btn_GenerarPago;
      Button btnGenerarPago = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarPago == null) {
        break missingId;
      }

      id = R.id.btn_LimpiarConceptos;
      Button btnLimpiarConceptos = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpiarConceptos == null) {
        break missingId;
      }

      id = R.id.editTxt_Cantidad;
      EditText editTxtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCantidad == null) {
        break missingId;
      }

      id = R.id.listView_Conceptos;
      ListView listViewConceptos = ViewBindings.findChildViewById(rootView, id);
      if (listViewConceptos == null) {
        break missingId;
      }

      id = R.id.loaderPagos;
      NestedProgress loaderPagos = ViewBindings.findChildViewById(rootView, id);
      if (loaderPagos == null) {
        break missingId;
      }

      id = R.id.spnr_Anio;
      Spinner spnrAnio = ViewBindings.findChildViewById(rootView, id);
      if (spnrAnio == null) {
        break missingId;
      }

      id = R.id.spnr_Conceptos;
      Spinner spnrConceptos = ViewBindings.findChildViewById(rootView, id);
      if (spnrConceptos == null) {
        break missingId;
      }

      id = R.id.spnr_Mes;
      Spinner spnrMes = ViewBindings.findChildViewById(rootView, id);
      if (spnrMes == null) {
        break missingId;
      }

      id = R.id.spnr_Periodos;
      Spinner spnrPeriodos = ViewBindings.findChildViewById(rootView, id);
      if (spnrPeriodos == null) {
        break missingId;
      }

      id = R.id.tv_anio;
      TextView tvAnio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnio == null) {
        break missingId;
      }

      id = R.id.tv_cantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tv_concepto;
      TextView tvConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tvConcepto == null) {
        break missingId;
      }

      id = R.id.tv_list_conceptos;
      TextView tvListConceptos = ViewBindings.findChildViewById(rootView, id);
      if (tvListConceptos == null) {
        break missingId;
      }

      id = R.id.tv_mes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tv_PeriodoAcademico;
      TextView tvPeriodoAcademico = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodoAcademico == null) {
        break missingId;
      }

      id = R.id.txt_Concepto;
      TextView txtConcepto = ViewBindings.findChildViewById(rootView, id);
      if (txtConcepto == null) {
        break missingId;
      }

      id = R.id.txt_NoConceptos;
      TextView txtNoConceptos = ViewBindings.findChildViewById(rootView, id);
      if (txtNoConceptos == null) {
        break missingId;
      }

      id = R.id.txt_totalConceptos;
      TextView txtTotalConceptos = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalConceptos == null) {
        break missingId;
      }

      id = R.id.txt_TotalConceptosContenido;
      TextView txtTotalConceptosContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalConceptosContenido == null) {
        break missingId;
      }

      // Execution gets here only after all twenty-one lookups have succeeded. The argument order
      // must follow the constructor's parameter list exactly.
      return new FragmentPagoElectronicoBinding((ConstraintLayout) rootView, btnAgregarConcepto,
          btnAvisoPrivacidad, btnGenerarPago, btnLimpiarConceptos, editTxtCantidad,
          listViewConceptos, loaderPagos, spnrAnio, spnrConceptos, spnrMes, spnrPeriodos, tvAnio,
          tvCantidad, tvConcepto, tvListConceptos, tvMes, tvPeriodoAcademico, txtConcepto,
          txtNoConceptos, txtTotalConceptos, txtTotalConceptosContenido);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than returning a binding, because that binding would
    // break the non-null contract declared on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
