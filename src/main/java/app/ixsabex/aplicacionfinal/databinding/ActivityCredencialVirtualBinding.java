/*
 * Links the virtual-credential layout to typed view fields. inflate creates the view tree and
 * passes it to bind, which looks up six child views by id and builds the binding only when all of
 * them are found. A missing view stops the lookup with a NullPointerException naming that id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.jaredrummler.android.widget.AnimatedSvgView;

/**
 * Binds activity_credencial_virtual. The animated shield, the photo, the QR image and the three
 * text views are all required.
 */
public final class ActivityCredencialVirtualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedSvgView animatedSvgView;

  @NonNull
  public final ImageView fotoUsuario;

  @NonNull
  public final ImageView imagenQR;

  @NonNull
  public final TextView rolX;

  @NonNull
  public final TextView txtNombreUsuario;

  @NonNull
  public final TextView txtProgramaUsuario;

  private ActivityCredencialVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedSvgView animatedSvgView, @NonNull ImageView fotoUsuario,
      @NonNull ImageView imagenQR, @NonNull TextView rolX, @NonNull TextView txtNombreUsuario,
      @NonNull TextView txtProgramaUsuario) {
    this.rootView = rootView;
    this.animatedSvgView = animatedSvgView;
    this.fotoUsuario = fotoUsuario;
    this.imagenQR = imagenQR;
    this.rolX = rolX;
    this.txtNombreUsuario = txtNombreUsuario;
    this.txtProgramaUsuario = txtProgramaUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredencialVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredencialVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_credencial_virtual, parent, false);
    if (attachToParent) {
      // The parent is added to by hand here, and it must be non-null whenever attachToParent is
      // true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredencialVirtualBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup the error message names
    // that exact view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips to the error code below it.
    // Only the first missing view in this order is reported: if fotoUsuario is found but imagenQR
    // is not, the message names imagenQR.
    missingId: {
      id = R.id.animated_svg_view;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
      AnimatedSvgView animatedSvgView = ViewBindings.findChildViewById(rootView, id);
      if (animatedSvgView == null) {
        break missingId;
      }

      id = R.id.fotoUsuario;
      ImageView fotoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (fotoUsuario == null) {
        break missingId;
      }

      id = R.id.imagenQR;
      ImageView imagenQR = ViewBindings.findChildViewById(rootView, id);
      if (imagenQR == null) {
        break missingId;
      }

      id = R.id.rolX;
      TextView rolX = ViewBindings.findChildViewById(rootView, id);
      if (rolX == null) {
        break missingId;
      }

      id = R.id.txtNombreUsuario;
      TextView txtNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreUsuario == null) {
        break missingId;
      }

      id = R.id.txtProgramaUsuario;
      TextView txtProgramaUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramaUsuario == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCredencialVirtualBinding((LinearLayout) rootView, animatedSvgView,
          fotoUsuario, imagenQR, rolX, txtNombreUsuario, txtProgramaUsuario);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
