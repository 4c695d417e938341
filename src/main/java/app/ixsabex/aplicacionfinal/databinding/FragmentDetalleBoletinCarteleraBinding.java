/*
 * Binds a FrameLayout-rooted layout to a LinearLayout, an image button and a button, each found by
 * id. Both inflate overloads end in bind, which throws naming the first missing id, so every field
 * of a returned instance is non-null.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentDetalleBoletinCarteleraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contenido;

  @NonNull
  public final ImageButton idCerrar;

  @NonNull
  public final Button url;

  private FragmentDetalleBoletinCarteleraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contenido, @NonNull ImageButton idCerrar, @NonNull Button url) {
    this.rootView = rootView;
    this.contenido = contenido;
    this.idCerrar = idCerrar;
    this.url = url;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleBoletinCarteleraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller still has to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleBoletinCarteleraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detalle_boletin_cartelera, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleBoletinCarteleraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go contenido, idCerrar, url. If idCerrar is absent, id is left at R.id.idCerrar and
    // url is not searched.
    missingId: {
      id = R.id.contenido;
      LinearLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R.id.idCerrar;
      ImageButton idCerrar = ViewBindings.findChildViewById(rootView, id);
      if (idCerrar == null) {
        break missingId;
      }

      id = R.id.url;
      Button url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here; a root of another type throws ClassCastException.
      return new FragmentDetalleBoletinCarteleraBinding((FrameLayout) rootView, contenido, idCerrar,
          url);
    }
    // getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
