/*
 * Binds the adapter_kardex_detalles layout to typed fields: ten TextViews under a LinearLayout
 * root. The inflate methods inflate the layout and hand the result to bind. bind looks up each
 * view in a fixed order and returns a binding only when all are present; otherwise it throws with
 * the id of the first missing view.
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

public final class AdapterKardexDetallesBinding implements ViewBinding {
  /**
   * The LinearLayout root of the row. bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intSemestre;

  @NonNull
  public final TextView lngIdOfertaKardex;

  @NonNull
  public final TextView strMateria;

  @NonNull
  public final TextView strNmCalificacion;

  @NonNull
  public final TextView strPeriodo;

  @NonNull
  public final TextView strTipoAcreditacion;

  /**
   * textView11, textView21, textView23 and textView26 are required exactly like the named fields.
   * Removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null.
   */
  private AdapterKardexDetallesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intSemestre, @NonNull TextView lngIdOfertaKardex,
      @NonNull TextView strMateria, @NonNull TextView strNmCalificacion,
      @NonNull TextView strPeriodo, @NonNull TextView strTipoAcreditacion,
      @NonNull TextView textView11, @NonNull TextView textView21, @NonNull TextView textView23,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.intSemestre = intSemestre;
    this.lngIdOfertaKardex = lngIdOfertaKardex;
    this.strMateria = strMateria;
    this.strNmCalificacion = strNmCalificacion;
    this.strPeriodo = strPeriodo;
    this.strTipoAcreditacion = strTipoAcreditacion;
    this.textView11 = textView11;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView26 = textView26;
  }

  /**
   * Returns the very view given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static AdapterKardexDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static AdapterKardexDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_kardex_detalles, parent, false);
    // Inflation passes false and the row is attached here, so the value handed to bind is always
    // the row itself rather than the parent that LayoutInflater returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every id below. Otherwise bind throws a
   * NullPointerException for a missing child, or a ClassCastException for the root.
   */
  @NonNull
  public static AdapterKardexDetallesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // break missingId exits this block, so the return is skipped and the throw after it runs with
    // id set to the failed lookup.
    missingId: {
      // Example: a row without strPeriodo gets past the first four lookups, breaks at the fifth,
      // and the exception names strPeriodo.
      id = R.id.intSemestre;
      TextView intSemestre = ViewBindings.findChildViewById(rootView, id);
      if (intSemestre == null) {
        break missingId;
      }

      id = R.id.lngIdOfertaKardex;
      TextView lngIdOfertaKardex = ViewBindings.findChildViewById(rootView, id);
      if (lngIdOfertaKardex == null) {
        break missingId;
      }

      id = R.id.strMateria;
      TextView strMateria = ViewBindings.findChildViewById(rootView, id);
      if (strMateria == null) {
        break missingId;
      }

      id = R.id.strNmCalificacion;
      TextView strNmCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (strNmCalificacion == null) {
        break missingId;
      }

      id = R.id.strPeriodo;
      TextView strPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (strPeriodo == null) {
        break missingId;
      }

      id = R.id.strTipoAcreditacion;
      TextView strTipoAcreditacion = ViewBindings.findChildViewById(rootView, id);
      if (strTipoAcreditacion == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // The root cast comes only after all ten children are found.
      return new AdapterKardexDetallesBinding((LinearLayout) rootView, intSemestre,
          lngIdOfertaKardex, strMateria, strNmCalificacion, strPeriodo, strTipoAcreditacion,
          textView11, textView21, textView23, textView26);
    }
    // The fully qualified resource name in package:type/entry form, built from the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
