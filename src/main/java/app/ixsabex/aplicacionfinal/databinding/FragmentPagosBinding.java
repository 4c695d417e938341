/*
 * Gives typed access to the views of the fragment_pagos layout. A caller gets an instance either
 * from inflate, which inflates the layout and passes the result to bind, or by calling bind on a
 * view that is already inflated. bind looks up twenty-seven child views by id (twenty TextViews,
 * five TableRows, a ListView and a NestedProgress) in a fixed order. The first missing view ends
 * the lookup with an exception, so no constructed instance holds a null reference. The root is
 * exposed only through getRoot and must be a ConstraintLayout.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

/**
 * View binding for the {@code fragment_pagos} layout.
 */
public final class FragmentPagosBinding implements ViewBinding {
  /**
   * This field is private and is returned only by getRoot. bind casts the incoming root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten TextView fields from canCreden through canReins are bound by bind under ids of the
   * same names. Like every field here, each is final and is set once by the constructor.
   */
  @NonNull
  public final TextView canCreden;

  @NonNull
  public final TextView canExaExtra;

  @NonNull
  public final TextView canExaTitulo;

  @NonNull
  public final TextView canIns;

  @NonNull
  public final TextView canPaCreden;

  @NonNull
  public final TextView canPaExaExtra;

  @NonNull
  public final TextView canPaExaTitulo;

  @NonNull
  public final TextView canPaIns;

  @NonNull
  public final TextView canPaReins;

  @NonNull
  public final TextView canReins;

  /**
   * These fields are typed as ListView and NestedProgress, and bind's lookups are typed to match.
   * If the view under one of these ids is some other type, bind fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ListView listPeriodos;

  @NonNull
  public final NestedProgress loaderEdoCuenta;

  /**
   * The five TableRow fields hold the row containers themselves, not the TextViews inside them.
   * Those TextViews are bound separately.
   */
  @NonNull
  public final TableRow rowCredencial;

  @NonNull
  public final TableRow rowExamenExtraordinario;

  @NonNull
  public final TableRow rowExamenTitulo;

  @NonNull
  public final TableRow rowInscripcion;

  @NonNull
  public final TableRow rowReinscripcion;

  /**
   * The field textView and the textView fields with a number in the name match ids of the same
   * names. The digits are only part of each name, and this code attaches no order or meaning to
   * them.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  /**
   * The constructor is private, so every instance comes from bind. It takes twenty-seven views,
   * twenty of them TextViews. Because so many parameters share a type, a reordered argument would
   * compile silently and put views in the wrong fields.
   */
  private FragmentPagosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView canCreden,
      @NonNull TextView canExaExtra, @NonNull TextView canExaTitulo, @NonNull TextView canIns,
      @NonNull TextView canPaCreden, @NonNull TextView canPaExaExtra,
      @NonNull TextView canPaExaTitulo, @NonNull TextView canPaIns, @NonNull TextView canPaReins,
      @NonNull TextView canReins, @NonNull ListView listPeriodos,
      @NonNull NestedProgress loaderEdoCuenta, @NonNull TableRow rowCredencial,
      @NonNull TableRow rowExamenExtraordinario, @NonNull TableRow rowExamenTitulo,
      @NonNull TableRow rowInscripcion, @NonNull TableRow rowReinscripcion,
      @NonNull TextView textView, @NonNull TextView textView12, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView textView28,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.canCreden = canCreden;
    this.canExaExtra = canExaExtra;
    this.canExaTitulo = canExaTitulo;
    this.canIns = canIns;
    this.canPaCreden = canPaCreden;
    this.canPaExaExtra = canPaExaExtra;
    this.canPaExaTitulo = canPaExaTitulo;
    this.canPaIns = canPaIns;
    this.canPaReins = canPaReins;
    this.canReins = canReins;
    this.listPeriodos = listPeriodos;
    this.loaderEdoCuenta = loaderEdoCuenta;
    this.rowCredencial = rowCredencial;
    this.rowExamenExtraordinario = rowExamenExtraordinario;
    this.rowExamenTitulo = rowExamenTitulo;
    this.rowInscripcion = rowInscripcion;
    this.rowReinscripcion = rowReinscripcion;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView28 = textView28;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentPagosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns this layout's root
    // rather than the parent. Passing parent still gives the root layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_pagos, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView should be the root of this layout. Ids are searched for beneath it, not matched
   * against rootView itself. If rootView is not a ConstraintLayout, the cast in the final return
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentPagosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id set to the id that failed.
    // The block ends in a return, so only a break reaches the code that follows.
    missingId: {
      // Lookups follow this fixed order and stop at the first null, so only one missing id is ever
      // reported. If canIns and rowCredencial were both absent, canIns, checked fourth, would be
      // named, and rowCredencial, checked thirteenth, would never be looked up.
      id = R.id.canCreden;
      TextView canCreden = ViewBindings.findChildViewById(rootView, id);
      if (canCreden == null) {
        break missingId;
      }

      id = R.id.canExaExtra;
      TextView canExaExtra = ViewBindings.findChildViewById(rootView, id);
      if (canExaExtra == null) {
        break missingId;
      }

      id = R.id.canExaTitulo;
      TextView canExaTitulo = ViewBindings.findChildViewById(rootView, id);
      if (canExaTitulo == null) {
        break missingId;
      }

      id = R.id.canIns;
      TextView canIns = ViewBindings.findChildViewById(rootView, id);
      if (canIns == null) {
        break missingId;
      }

      id = R.id.canPaCreden;
      TextView canPaCreden = ViewBindings.findChildViewById(rootView, id);
      if (canPaCreden == null) {
        break missingId;
      }

      id = R.id.canPaExaExtra;
      TextView canPaExaExtra = ViewBindings.findChildViewById(rootView, id);
      if (canPaExaExtra == null) {
        break missingId;
      }

      id = R.id.canPaExaTitulo;
      TextView canPaExaTitulo = ViewBindings.findChildViewById(rootView, id);
      if (canPaExaTitulo == null) {
        break missingId;
      }

      id = R.id.canPaIns;
      TextView canPaIns = ViewBindings.findChildViewById(rootView, id);
      if (canPaIns == null) {
        break missingId;
      }

      id = R.id.canPaReins;
      TextView canPaReins = ViewBindings.findChildViewById(rootView, id);
      if (canPaReins == null) {
        break missingId;
      }

      id = R.id.canReins;
      TextView canReins = ViewBindings.findChildViewById(rootView, id);
      if (canReins == null) {
        break missingId;
      }

      id = R.id.listPeriodos;
      ListView listPeriodos = ViewBindings.findChildViewById(rootView, id);
      if (listPeriodos == null) {
        break missingId;
      }

      id = R.id.loaderEdoCuenta;
      NestedProgress loaderEdoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (loaderEdoCuenta == null) {
        break missingId;
      }

      id = R.id.rowCredencial;
      TableRow rowCredencial = ViewBindings.findChildViewById(rootView, id);
      if (rowCredencial == null) {
        break missingId;
      }

      id = R.id.rowExamenExtraordinario;
      TableRow rowExamenExtraordinario = ViewBindings.findChildViewById(rootView, id);
      if (rowExamenExtraordinario == null) {
        break missingId;
      }

      id = R.id.rowExamenTitulo;
      TableRow rowExamenTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rowExamenTitulo == null) {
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

      // In this run, textView3 through textView8 come after textView28. So if textView3 and
      // textView12 were both missing, textView12 would be the one reported, because it is checked
      // earlier.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Execution gets here only when all twenty-seven lookups have succeeded. The arguments must
      // stay in the constructor's parameter order.
      return new FragmentPagosBinding((ConstraintLayout) rootView, canCreden, canExaExtra,
          canExaTitulo, canIns, canPaCreden, canPaExaExtra, canPaExaTitulo, canPaIns, canPaReins,
          canReins, listPeriodos, loaderEdoCuenta, rowCredencial, rowExamenExtraordinario,
          rowExamenTitulo, rowInscripcion, rowReinscripcion, textView, textView12, textView16,
          textView20, textView24, textView28, textView3, textView4, textView5, textView8);
    }
    // getResourceName converts the failing id into its full package, type and entry name, which
    // makes the missing view identifiable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. No partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
