/*
 * Inflates or wraps the nav_header_sesion layout and keeps only its LinearLayout root. No child
 * views are looked up, so the binding offers nothing beyond getRoot.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ixsabex.aplicacionfinal.R;

public final class NavHeaderSesionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavHeaderSesionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderSesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderSesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView, which
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.nav_header_sesion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderSesionBinding bind(@NonNull View rootView) {
    // This check runs despite the annotation, so a null root fails with a NullPointerException
    // carrying the message "rootView" rather than passing the cast. A non-null root that is not a
    // LinearLayout still throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderSesionBinding((LinearLayout) rootView);
  }
}
