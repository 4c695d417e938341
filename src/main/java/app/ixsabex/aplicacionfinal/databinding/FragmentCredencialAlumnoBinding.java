/*
 * Binds a ConstraintLayout-rooted layout to typed fields for two image views, an animated SVG view
 * from an external library, three text views and a card view. Both inflate overloads end in bind.
 * bind searches for each of the seven children by id in declaration order and builds the instance
 * only if none is missing; otherwise it throws, naming the first absent id.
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

public final class FragmentCredencialAlumnoBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView QRImageAlumno;

  @NonNull
  public final AnimatedSvgView animatedSvgViewAlum;

  @NonNull
  public final ImageView avatarFotoAlumno;

  @NonNull
  public final TextView nameAlumno;

  @NonNull
  public final TextView programAlumno;

  @NonNull
  public final TextView rol2;

  @NonNull
  public final CardView viewAvatarAlumno;

  private FragmentCredencialAlumnoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView QRImageAlumno, @NonNull AnimatedSvgView animatedSvgViewAlum,
      @NonNull ImageView avatarFotoAlumno, @NonNull TextView nameAlumno,
      @NonNull TextView programAlumno, @NonNull TextView rol2, @NonNull CardView viewAvatarAlumno) {
    this.rootView = rootView;
    this.QRImageAlumno = QRImageAlumno;
    this.animatedSvgViewAlum = animatedSvgViewAlum;
    this.avatarFotoAlumno = avatarFotoAlumno;
    this.nameAlumno = nameAlumno;
    this.programAlumno = programAlumno;
    this.rol2 = rol2;
    this.viewAvatarAlumno = viewAvatarAlumno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCredencialAlumnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller is responsible for adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCredencialAlumnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_credencial_alumno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCredencialAlumnoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id left at that view's id. If only rol2 were absent,
    // the five earlier lookups succeed, id ends as R.id.rol2, and viewAvatarAlumno is never
    // searched.
    missingId: {
      id = R.id.QRImageAlumno;
      ImageView QRImageAlumno = ViewBindings.findChildViewById(rootView, id);
      if (QRImageAlumno == null) {
        break missingId;
      }

      id = R.id.animated_svg_view_Alum;
      // The generic lookup result is assigned to AnimatedSvgView, so a view of a different class
      // with this id would throw ClassCastException here.
      AnimatedSvgView animatedSvgViewAlum = ViewBindings.findChildViewById(rootView, id);
      if (animatedSvgViewAlum == null) {
        break missingId;
      }

      id = R.id.avatarFotoAlumno;
      ImageView avatarFotoAlumno = ViewBindings.findChildViewById(rootView, id);
      if (avatarFotoAlumno == null) {
        break missingId;
      }

      id = R.id.nameAlumno;
      TextView nameAlumno = ViewBindings.findChildViewById(rootView, id);
      if (nameAlumno == null) {
        break missingId;
      }

      id = R.id.programAlumno;
      TextView programAlumno = ViewBindings.findChildViewById(rootView, id);
      if (programAlumno == null) {
        break missingId;
      }

      id = R.id.rol2;
      TextView rol2 = ViewBindings.findChildViewById(rootView, id);
      if (rol2 == null) {
        break missingId;
      }

      id = R.id.viewAvatarAlumno;
      CardView viewAvatarAlumno = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarAlumno == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast, even after all lookups passed.
      return new FragmentCredencialAlumnoBinding((ConstraintLayout) rootView, QRImageAlumno,
          animatedSvgViewAlum, avatarFotoAlumno, nameAlumno, programAlumno, rol2,
          viewAvatarAlumno);
    }
    // Resolves the failed id to its resource name for the message; this is the only way out of
    // bind besides the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
