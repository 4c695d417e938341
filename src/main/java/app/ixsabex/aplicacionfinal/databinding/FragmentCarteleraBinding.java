/*
 * Binds the layout fragment_cartelera: a ConstraintLayout root with a GridLayout and a
 * NestedProgress view. inflate creates the tree, and bind finds both children by id before
 * building the instance. If either is missing, bind throws a NullPointerException naming it.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentCarteleraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridCartelera;

  @NonNull
  public final NestedProgress loaderCartelera;

  /**
   * Stores the root and the two children; only bind calls it, and only after both lookups succeed.
   */
  private FragmentCarteleraBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridCartelera, @NonNull NestedProgress loaderCartelera) {
    this.rootView = rootView;
    this.gridCartelera = gridCartelera;
    this.loaderCartelera = loaderCartelera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarteleraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarteleraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cartelera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarteleraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // gridCartelera is looked up before loaderCartelera, so if both are missing the error names
      // gridCartelera.
      id = R.id.gridCartelera;
      GridLayout gridCartelera = ViewBindings.findChildViewById(rootView, id);
      if (gridCartelera == null) {
        break missingId;
      }

      id = R.id.loaderCartelera;
      NestedProgress loaderCartelera = ViewBindings.findChildViewById(rootView, id);
      if (loaderCartelera == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, after both children have been found.
      return new FragmentCarteleraBinding((ConstraintLayout) rootView, gridCartelera,
          loaderCartelera);
    }
    // id here is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
