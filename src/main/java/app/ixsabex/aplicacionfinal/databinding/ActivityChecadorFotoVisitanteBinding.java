/*
 * Binds the activity_checador_foto_visitante layout, a LinearLayout root whose two Buttons and one
 * ImageView are exposed as final fields. inflate builds the view tree and delegates to bind. bind
 * looks up GuardarFoto, buttonTomarFoto and imageFoto in that order and constructs the binding
 * only if all three exist. A missing view stops the search and raises a NullPointerException that
 * carries its resource name.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityChecadorFotoVisitanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button GuardarFoto;

  @NonNull
  public final Button buttonTomarFoto;

  @NonNull
  public final ImageView imageFoto;

  private ActivityChecadorFotoVisitanteBinding(@NonNull LinearLayout rootView,
      @NonNull Button GuardarFoto, @NonNull Button buttonTomarFoto, @NonNull ImageView imageFoto) {
    this.rootView = rootView;
    this.GuardarFoto = GuardarFoto;
    this.buttonTomarFoto = buttonTomarFoto;
    this.imageFoto = imageFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecadorFotoVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecadorFotoVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root itself. A given parent is used
    // only for layout params until addView runs below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_checador_foto_visitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecadorFotoVisitanteBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Example: if GuardarFoto is found but buttonTomarFoto is not, the break leaves id at
    // R.id.buttonTomarFoto, and imageFoto is never looked up.
    missingId: {
      id = R.id.GuardarFoto;
      Button GuardarFoto = ViewBindings.findChildViewById(rootView, id);
      if (GuardarFoto == null) {
        break missingId;
      }

      id = R.id.buttonTomarFoto;
      Button buttonTomarFoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTomarFoto == null) {
        break missingId;
      }

      id = R.id.imageFoto;
      ImageView imageFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageFoto == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the layout root is some other
      // type.
      return new ActivityChecadorFotoVisitanteBinding((LinearLayout) rootView, GuardarFoto,
          buttonTomarFoto, imageFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
