/*
 * Wraps a layout whose root is a FrameLayout and which exposes no child views, so binding only
 * casts and holds the root. Callers either inflate the layout, which then binds the result, or
 * hand an already inflated view to bind.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentChecadorFragmentVisitantesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChecadorFragmentVisitantesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecadorFragmentVisitantesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecadorFragmentVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // returning the new root itself, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_checador_fragment_visitantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecadorFragmentVisitantesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChecadorFragmentVisitantesBinding((FrameLayout) rootView);
  }
}
