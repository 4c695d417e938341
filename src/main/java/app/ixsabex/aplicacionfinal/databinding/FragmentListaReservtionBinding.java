/*
 * Binds the fragment_lista_reservtion layout, whose LinearLayout root is also exposed as
 * fragListRes and which holds one RecyclerView. The inflate overloads create the tree and pass its
 * root to bind. bind takes the root directly, then looks up the RecyclerView by id and throws if
 * it is absent.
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

public final class FragmentListaReservtionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragListRes;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListaReservtionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragListRes, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragListRes = fragListRes;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the fragListRes field, since both come from the one root view.
    return rootView;
  }

  @NonNull
  public static FragmentListaReservtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaReservtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only by the following step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lista_reservtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaReservtionBinding bind(@NonNull View rootView) {
    // The root layout itself is exposed as fragListRes.
    LinearLayout fragListRes = (LinearLayout) rootView;

    int id;
    missingId: {
      // This is the only required child. If it is absent, the message names id/recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragListRes.
      return new FragmentListaReservtionBinding((LinearLayout) rootView, fragListRes, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
