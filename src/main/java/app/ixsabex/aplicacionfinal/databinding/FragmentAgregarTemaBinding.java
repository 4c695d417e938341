/*
 * Binds the layout fragment_agregar_tema to typed fields: a FrameLayout root, an
 * AutoCompleteTextView, two buttons, four EditTexts, an ImageView, a Spinner and a TextView. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves the ten children
 * one after another and builds the instance only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Callers reach the views through the
 * fields and the tree through getRoot.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Holds references only; it keeps no state beyond the views found when it was bound.
 */
public final class FragmentAgregarTemaBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it typed as FrameLayout rather than as a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteMeta;

  @NonNull
  public final Button btnCancelTema;

  @NonNull
  public final Button btnSaveTema;

  @NonNull
  public final EditText edtTxtAvance;

  @NonNull
  public final EditText edtTxtNombreTema;

  @NonNull
  public final EditText edtTxtObservaciones;

  @NonNull
  public final EditText edtTxtPendientes;

  @NonNull
  public final ImageView limpiarMeta;

  @NonNull
  public final Spinner spnrPrioridad;

  @NonNull
  public final TextView tvAddTema;

  /**
   * Private, so every instance has passed the null checks in bind first.
   */
  private FragmentAgregarTemaBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autocompleteMeta, @NonNull Button btnCancelTema,
      @NonNull Button btnSaveTema, @NonNull EditText edtTxtAvance,
      @NonNull EditText edtTxtNombreTema, @NonNull EditText edtTxtObservaciones,
      @NonNull EditText edtTxtPendientes, @NonNull ImageView limpiarMeta,
      @NonNull Spinner spnrPrioridad, @NonNull TextView tvAddTema) {
    this.rootView = rootView;
    this.autocompleteMeta = autocompleteMeta;
    this.btnCancelTema = btnCancelTema;
    this.btnSaveTema = btnSaveTema;
    this.edtTxtAvance = edtTxtAvance;
    this.edtTxtNombreTema = edtTxtNombreTema;
    this.edtTxtObservaciones = edtTxtObservaciones;
    this.edtTxtPendientes = edtTxtPendientes;
    this.limpiarMeta = limpiarMeta;
    this.spnrPrioridad = spnrPrioridad;
    this.tvAddTema = tvAddTema;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and is left unattached,
   * ready for the caller to place it.
   */
  @NonNull
  public static FragmentAgregarTemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgregarTemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false gives the root matching layout params,
    // but adds it nowhere yet.
    View root = inflater.inflate(R.layout.fragment_agregar_tema, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgregarTemaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order, and the first one that fails wins: if both autocomplete_meta
      // and tv_addTema are missing, only autocomplete_meta is reported.
      id = R.id.autocomplete_meta;
      AutoCompleteTextView autocompleteMeta = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteMeta == null) {
        break missingId;
      }

      id = R.id.btn_cancelTema;
      Button btnCancelTema = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTema == null) {
        break missingId;
      }

      id = R.id.btn_saveTema;
      Button btnSaveTema = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTema == null) {
        break missingId;
      }

      id = R.id.edtTxt_avance;
      EditText edtTxtAvance = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtAvance == null) {
        break missingId;
      }

      id = R.id.edtTxt_nombreTema;
      EditText edtTxtNombreTema = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtNombreTema == null) {
        break missingId;
      }

      id = R.id.edtTxt_observaciones;
      EditText edtTxtObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtObservaciones == null) {
        break missingId;
      }

      id = R.id.edtTxt_pendientes;
      EditText edtTxtPendientes = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtPendientes == null) {
        break missingId;
      }

      // An ImageView here, so the layout's limpiarMeta view must be an ImageView or a subclass for
      // the typed lookup to hold.
      id = R.id.limpiarMeta;
      ImageView limpiarMeta = ViewBindings.findChildViewById(rootView, id);
      if (limpiarMeta == null) {
        break missingId;
      }

      id = R.id.spnr_prioridad;
      Spinner spnrPrioridad = ViewBindings.findChildViewById(rootView, id);
      if (spnrPrioridad == null) {
        break missingId;
      }

      id = R.id.tv_addTema;
      TextView tvAddTema = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTema == null) {
        break missingId;
      }

      // The root is cast only at this point, after all ten lookups, so a root that is not a
      // FrameLayout gets past the checks and then throws ClassCastException.
      return new FragmentAgregarTemaBinding((FrameLayout) rootView, autocompleteMeta, btnCancelTema,
          btnSaveTema, edtTxtAvance, edtTxtNombreTema, edtTxtObservaciones, edtTxtPendientes,
          limpiarMeta, spnrPrioridad, tvAddTema);
    }
    // Reached only through a break, when id holds the last id tried; getResourceName turns that
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
