/*
 * Maps a layout rooted in a ConstraintLayout onto seven typed child fields: two image views, an
 * animated SVG view, three text views and a card view. inflate builds the view tree and hands its
 * root to bind, and bind can also be called alone on an already inflated view. bind fails fast
 * with the name of the first child id it cannot find, so callers never receive a partly filled
 * instance.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.jaredrummler.android.widget.AnimatedSvgView;

public final class FragmentCredencialDocenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView QRImageDocente;

  @NonNull
  public final AnimatedSvgView animatedSvgViewDoc;

  @NonNull
  public final ImageView avatarFotoDocente;

  @NonNull
  public final TextView nameDocente;

  @NonNull
  public final TextView programDocente;

  @NonNull
  public final TextView rol1;

  @NonNull
  public final CardView viewAvatarDocente;

  private FragmentCredencialDocenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView QRImageDocente, @NonNull AnimatedSvgView animatedSvgViewDoc,
      @NonNull ImageView avatarFotoDocente, @NonNull TextView nameDocente,
      @NonNull TextView programDocente, @NonNull TextView rol1,
      @NonNull CardView viewAvatarDocente) {
    this.rootView = rootView;
    this.QRImageDocente = QRImageDocente;
    this.animatedSvgViewDoc = animatedSvgViewDoc;
    this.avatarFotoDocente = avatarFotoDocente;
    this.nameDocente = nameDocente;
    this.programDocente = programDocente;
    this.rol1 = rol1;
    this.viewAvatarDocente = viewAvatarDocente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCredencialDocenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCredencialDocenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credencial_docente, parent, false);
    // addView runs after inflation so the root is attached exactly once; parent must be non-null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCredencialDocenteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. A missing QRImageDocente, for instance, stops the block at
    // once with id equal to R.id.QRImageDocente, and none of the other six are searched.
    missingId: {
      id = R.id.QRImageDocente;
      ImageView QRImageDocente = ViewBindings.findChildViewById(rootView, id);
      if (QRImageDocente == null) {
        break missingId;
      }

      id = R.id.animated_svg_view_doc;
      // The lookup is generic, so the assignment casts to AnimatedSvgView; a differently typed
      // view with this id throws ClassCastException.
      AnimatedSvgView animatedSvgViewDoc = ViewBindings.findChildViewById(rootView, id);
      if (animatedSvgViewDoc == null) {
        break missingId;
      }

      id = R.id.avatarFotoDocente;
      ImageView avatarFotoDocente = ViewBindings.findChildViewById(rootView, id);
      if (avatarFotoDocente == null) {
        break missingId;
      }

      id = R.id.nameDocente;
      TextView nameDocente = ViewBindings.findChildViewById(rootView, id);
      if (nameDocente == null) {
        break missingId;
      }

      id = R.id.programDocente;
      TextView programDocente = ViewBindings.findChildViewById(rootView, id);
      if (programDocente == null) {
        break missingId;
      }

      id = R.id.rol1;
      TextView rol1 = ViewBindings.findChildViewById(rootView, id);
      if (rol1 == null) {
        break missingId;
      }

      id = R.id.viewAvatarDocente;
      // This is the last required child; passing this check means all seven were found.
      CardView viewAvatarDocente = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarDocente == null) {
        break missingId;
      }

      // The root is cast again here for the typed rootView field; a root that is not a
      // ConstraintLayout fails at this point.
      return new FragmentCredencialDocenteBinding((ConstraintLayout) rootView, QRImageDocente,
          animatedSvgViewDoc, avatarFotoDocente, nameDocente, programDocente, rol1,
          viewAvatarDocente);
    }
    // getResourceName gives the full resource name of the failed id, so the message shows a name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
