/*
 * Builds a binding for the fragment_horarios layout that holds its RelativeLayout root, a ListView
 * and two TextViews in final fields. The inflate overloads create the tree and pass its root to
 * bind. bind resolves each child by id, one after another, and returns an instance only when every
 * child is present; otherwise it throws. The layout and field set match the class for
 * fragment_horario_docente, except that the list field is HorariosEst.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentHorariosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView HorariosEst;

  @NonNull
  public final TextView Listas;

  @NonNull
  public final TextView textPeriodoLetra;

  private FragmentHorariosBinding(@NonNull RelativeLayout rootView, @NonNull ListView HorariosEst,
      @NonNull TextView Listas, @NonNull TextView textPeriodoLetra) {
    this.rootView = rootView;
    this.HorariosEst = HorariosEst;
    this.Listas = Listas;
    this.textPeriodoLetra = textPeriodoLetra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind cast and stored, which is the view a caller places on
    // screen.
    return rootView;
  }

  @NonNull
  public static FragmentHorariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added by
    // hand below, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_horarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorariosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each typed lookup throws ClassCastException at assignment if a view with this id exists
      // but has a different class.
      id = R.id.HorariosEst;
      ListView HorariosEst = ViewBindings.findChildViewById(rootView, id);
      if (HorariosEst == null) {
        break missingId;
      }

      id = R.id.Listas;
      TextView Listas = ViewBindings.findChildViewById(rootView, id);
      if (Listas == null) {
        break missingId;
      }

      id = R.id.textPeriodoLetra;
      TextView textPeriodoLetra = ViewBindings.findChildViewById(rootView, id);
      if (textPeriodoLetra == null) {
        break missingId;
      }

      // The root itself is never searched for by id; it only has to be a RelativeLayout, or the
      // cast fails.
      return new FragmentHorariosBinding((RelativeLayout) rootView, HorariosEst, Listas,
          textPeriodoLetra);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, for
    // example app.ixsabex.aplicacionfinal:id/textPeriodoLetra when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
