/*
 * Binds the adapter_pagos layout: two TextViews, FirstText and strMateriaReal, under a
 * LinearLayout root. inflate builds the row and hands it to bind, which returns a binding only if
 * both views exist and otherwise throws with the missing id.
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

public final class AdapterPagosBinding implements ViewBinding {
  /**
   * The LinearLayout root. bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FirstText;

  @NonNull
  public final TextView strMateriaReal;

  private AdapterPagosBinding(@NonNull LinearLayout rootView, @NonNull TextView FirstText,
      @NonNull TextView strMateriaReal) {
    this.rootView = rootView;
    this.FirstText = FirstText;
    this.strMateriaReal = strMateriaReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching.
   */
  @NonNull
  public static AdapterPagosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AdapterPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pagos, parent, false);
    // The row is attached here rather than by the inflater, so bind always receives the row
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * FirstText is checked first. If both views are missing, only FirstText is reported.
   */
  @NonNull
  public static AdapterPagosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.FirstText;
      TextView FirstText = ViewBindings.findChildViewById(rootView, id);
      if (FirstText == null) {
        break missingId;
      }

      id = R.id.strMateriaReal;
      TextView strMateriaReal = ViewBindings.findChildViewById(rootView, id);
      if (strMateriaReal == null) {
        break missingId;
      }

      return new AdapterPagosBinding((LinearLayout) rootView, FirstText, strMateriaReal);
    }
    // The package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
