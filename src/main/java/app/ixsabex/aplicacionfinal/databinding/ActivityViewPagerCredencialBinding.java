/*
 * Binds the activity_view_pager_credencial layout, a LinearLayout root with a ViewPager2 placed
 * between two image views, to typed fields. inflate creates the tree and always returns through
 * bind. bind resolves next, pagerCredencial and previus in that order and throws on the first one
 * it cannot find.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityViewPagerCredencialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ViewPager2 pagerCredencial;

  @NonNull
  public final ImageView previus;

  private ActivityViewPagerCredencialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView next, @NonNull ViewPager2 pagerCredencial, @NonNull ImageView previus) {
    this.rootView = rootView;
    this.next = next;
    this.pagerCredencial = pagerCredencial;
    this.previus = previus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerCredencialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerCredencialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. A null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_pager_credencial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerCredencialBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being resolved. If pagerCredencial and previus are both missing, the
    // break happens at pagerCredencial, so previus is never looked up or reported.
    missingId: {
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagerCredencial;
      ViewPager2 pagerCredencial = ViewBindings.findChildViewById(rootView, id);
      if (pagerCredencial == null) {
        break missingId;
      }

      id = R.id.previus;
      ImageView previus = ViewBindings.findChildViewById(rootView, id);
      if (previus == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityViewPagerCredencialBinding((LinearLayout) rootView, next, pagerCredencial,
          previus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
