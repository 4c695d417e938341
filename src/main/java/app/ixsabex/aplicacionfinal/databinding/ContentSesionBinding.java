/*
 * Wraps the content_sesion layout, whose binding exposes only its ConstraintLayout root and no
 * child views; inflate builds the tree and bind checks and casts the root.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ixsabex.aplicacionfinal.R;

public final class ContentSesionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSesionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. During inflation it only lends layout
   * parameters, and the root is added to it by hand afterwards.
   */
  @NonNull
  public static ContentSesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_sesion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSesionBinding bind(@NonNull View rootView) {
    // The only check bind makes. There are no children to look up, so any ConstraintLayout passes
    // and any other view type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSesionBinding((ConstraintLayout) rootView);
  }
}
