/*
 * Binds the activity_checador layout, whose ConstraintLayout root has one required child, the
 * TextView textView6qr. The inflate overloads inflate the layout and hand the root to bind. bind
 * returns an instance only when that child is found and otherwise throws a NullPointerException
 * naming the missing ID.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityChecadorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView6qr;

  private ActivityChecadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView6qr) {
    this.rootView = rootView;
    this.textView6qr = textView6qr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. A non-null parent
    // only supplies layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_checador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecadorBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textView6qr;
      TextView textView6qr = ViewBindings.findChildViewById(rootView, id);
      if (textView6qr == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityChecadorBinding((ConstraintLayout) rootView, textView6qr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
