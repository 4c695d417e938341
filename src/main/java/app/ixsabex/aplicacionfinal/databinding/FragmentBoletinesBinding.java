/*
 * Connects the layout fragment_boletines to three typed fields around a ConstraintLayout root: a
 * GridLayout, a NestedProgress view and a ScrollView. inflate builds the tree and bind picks out
 * the three children by id, then creates the instance. If a child is missing, bind throws a
 * NullPointerException with the missing id's name instead of returning.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentBoletinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The androidx GridLayout, not android.widget.GridLayout, so the layout must use the androidx
   * class.
   */
  @NonNull
  public final GridLayout gridBoletines;

  @NonNull
  public final NestedProgress loaderBoletines;

  @NonNull
  public final ScrollView scrollView2;

  private FragmentBoletinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridBoletines, @NonNull NestedProgress loaderBoletines,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.gridBoletines = gridBoletines;
    this.loaderBoletines = loaderBoletines;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoletinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoletinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached by hand below only when asked; parent may be null only if
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_boletines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoletinesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Three lookups in field order; the first null stops the search with id still set to that
      // view's id.
      id = R.id.gridBoletines;
      GridLayout gridBoletines = ViewBindings.findChildViewById(rootView, id);
      if (gridBoletines == null) {
        break missingId;
      }

      id = R.id.loaderBoletines;
      NestedProgress loaderBoletines = ViewBindings.findChildViewById(rootView, id);
      if (loaderBoletines == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a different root type fails after the
      // lookups.
      return new FragmentBoletinesBinding((ConstraintLayout) rootView, gridBoletines,
          loaderBoletines, scrollView2);
    }
    // Builds the message from the resource name of whichever id was being looked up at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
