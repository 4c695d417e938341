/*
 * Links the main menu grid layout to a typed view field. inflate creates the view tree and passes
 * it to bind, which requires the single RecyclerView and otherwise throws a NullPointerException
 * naming its id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Binds activity_grid_menu_principal. The grid of area tiles is required.
 */
public final class ActivityGridMenuPrincipalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  private ActivityGridMenuPrincipalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewItem) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned. When
    // attachToParent is true the view is then added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_grid_menu_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridMenuPrincipalBinding bind(@NonNull View rootView) {
    int id;
    // A missing RecyclerView breaks out of this block to the error code below it, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGridMenuPrincipalBinding((LinearLayout) rootView, recyclerViewItem);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
