/*
 * Inflates or wraps the spinner_anio_pagos_electronicos layout, whose root is a LinearLayout, and
 * exposes its one TextView, anioPagosElectronicos. Both inflate overloads end in bind, which
 * builds the object only when that child is present.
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

public final class SpinnerAnioPagosElectronicosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anioPagosElectronicos;

  private SpinnerAnioPagosElectronicosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anioPagosElectronicos) {
    this.rootView = rootView;
    this.anioPagosElectronicos = anioPagosElectronicos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAnioPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAnioPagosElectronicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching. The explicit addView attaches the view
    // and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.spinner_anio_pagos_electronicos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAnioPagosElectronicosBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block. When anioPagosElectronicos is absent, its
    // resource name is put into the NullPointerException.
    int id = R.id.anioPagosElectronicos;
    TextView anioPagosElectronicos = ViewBindings.findChildViewById(rootView, id);
    if (anioPagosElectronicos == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new SpinnerAnioPagosElectronicosBinding((LinearLayout) rootView,
        anioPagosElectronicos);
  }
}
