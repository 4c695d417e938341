/*
 * Binds the activity_tutorias layout, a ConstraintLayout root holding a single list view, to a
 * typed field. inflate creates the tree and hands it to bind, which looks up the list view by id
 * and throws if it is absent.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityTutoriasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listatutorias;

  private ActivityTutoriasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listatutorias) {
    this.rootView = rootView;
    this.listatutorias = listatutorias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so a true attachToParent must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tutorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutoriasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listatutorias is the only lookup, so id is always R.id.listatutorias whenever the error
      // path is taken.
      id = R.id.listatutorias;
      ListView listatutorias = ViewBindings.findChildViewById(rootView, id);
      if (listatutorias == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityTutoriasBinding((ConstraintLayout) rootView, listatutorias);
    }
    // The numeric id is turned into its full resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
