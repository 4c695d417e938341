/*
 * Binds the activity_temas_area layout, a RelativeLayout root with a FrameLayout container inside
 * it, to typed fields. inflate creates the view tree and passes it to bind. bind checks for the
 * container and reuses the root as temasActivity, so that field and getRoot return the same
 * object.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityTemasAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fcvMainContainer;

  @NonNull
  public final RelativeLayout temasActivity;

  private ActivityTemasAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fcvMainContainer, @NonNull RelativeLayout temasActivity) {
    this.rootView = rootView;
    this.fcvMainContainer = fcvMainContainer;
    this.temasActivity = temasActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemasAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemasAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the attachToParent branch does, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_temas_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemasAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fcv_main_container is the only child searched for, so it is the only id that can reach the
      // error message.
      id = R.id.fcv_main_container;
      FrameLayout fcvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvMainContainer == null) {
        break missingId;
      }

      // temasActivity is the root view itself rather than a looked-up child, so it cannot be
      // missing. The cast fails if the root is not a RelativeLayout.
      RelativeLayout temasActivity = (RelativeLayout) rootView;

      return new ActivityTemasAreaBinding((RelativeLayout) rootView, fcvMainContainer,
          temasActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
