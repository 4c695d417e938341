/*
 * Binds a ConstraintLayout-rooted layout to a progress indicator from an external library, a list
 * view and a text view. inflate builds the tree and delegates to bind, which looks up the three
 * children in order and throws naming the first one absent.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentDetallesPagosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedProgress loaderRecibos;

  @NonNull
  public final ListView lstdetallesPagos;

  @NonNull
  public final TextView txtlstRecibos;

  private FragmentDetallesPagosBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedProgress loaderRecibos, @NonNull ListView lstdetallesPagos,
      @NonNull TextView txtlstRecibos) {
    this.rootView = rootView;
    this.loaderRecibos = loaderRecibos;
    this.lstdetallesPagos = lstdetallesPagos;
    this.txtlstRecibos = txtlstRecibos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetallesPagosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetallesPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind then casts; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_detalles_pagos, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetallesPagosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run loaderRecibos, lstdetallesPagos, txtlstRecibos. A missing lstdetallesPagos
    // leaves id at R.id.lstdetallesPagos and skips txtlstRecibos.
    missingId: {
      id = R.id.loaderRecibos;
      NestedProgress loaderRecibos = ViewBindings.findChildViewById(rootView, id);
      if (loaderRecibos == null) {
        break missingId;
      }

      id = R.id.lstdetallesPagos;
      ListView lstdetallesPagos = ViewBindings.findChildViewById(rootView, id);
      if (lstdetallesPagos == null) {
        break missingId;
      }

      id = R.id.txtlstRecibos;
      TextView txtlstRecibos = ViewBindings.findChildViewById(rootView, id);
      if (txtlstRecibos == null) {
        break missingId;
      }

      // Only reached when all three children exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentDetallesPagosBinding((ConstraintLayout) rootView, loaderRecibos,
          lstdetallesPagos, txtlstRecibos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
