/*
 * Binds the image_alert layout: it checks that the RelativeLayout root holds the ImageView
 * imagenBien and returns a binding that exposes both.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ImageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view tracked; bind refuses to build the binding without it.
   */
  @NonNull
  public final ImageView imagenBien;

  private ImageAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagenBien) {
    this.rootView = rootView;
    this.imagenBien = imagenBien;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching happens below and throws
    // NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.image_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imagenBien;
      ImageView imagenBien = ViewBindings.findChildViewById(rootView, id);
      if (imagenBien == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing imagenBien is reported before a root that is
      // not a RelativeLayout could raise ClassCastException.
      return new ImageAlertBinding((RelativeLayout) rootView, imagenBien);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
