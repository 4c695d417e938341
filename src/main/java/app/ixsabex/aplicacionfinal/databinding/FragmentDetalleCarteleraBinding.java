/*
 * Binds a FrameLayout-rooted layout to a LinearLayout and an image button found by id, plus
 * frameCartelera, which is the root itself. inflate delegates to bind, which throws naming the
 * first missing id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentDetalleCarteleraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contenido;

  /**
   * Refers to the same FrameLayout as rootView and getRoot(); it is never looked up separately.
   */
  @NonNull
  public final FrameLayout frameCartelera;

  @NonNull
  public final ImageButton idCerrar;

  private FragmentDetalleCarteleraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contenido, @NonNull FrameLayout frameCartelera,
      @NonNull ImageButton idCerrar) {
    this.rootView = rootView;
    this.contenido = contenido;
    this.frameCartelera = frameCartelera;
    this.idCerrar = idCerrar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleCarteleraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleCarteleraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_detalle_cartelera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleCarteleraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If contenido is missing, the block exits before frameCartelera is assigned or idCerrar is
    // searched, with id equal to R.id.contenido.
    missingId: {
      id = R.id.contenido;
      LinearLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      // The root is taken as this field directly, since it is the root and not a child; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout frameCartelera = (FrameLayout) rootView;

      id = R.id.idCerrar;
      ImageButton idCerrar = ViewBindings.findChildViewById(rootView, id);
      if (idCerrar == null) {
        break missingId;
      }

      return new FragmentDetalleCarteleraBinding((FrameLayout) rootView, contenido, frameCartelera,
          idCerrar);
    }
    // Turns the id recorded by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
