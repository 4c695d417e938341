/*
 * Wraps the view tree of the fragment_horario_docente layout in an object whose final fields point
 * at its ListView and two TextViews, so callers reach them without looking them up again. Both
 * inflate overloads build the tree and pass its root to bind, and bind can also be called alone on
 * a tree inflated elsewhere. bind finds each required child by id in a fixed order and either
 * returns a fully filled binding or throws, so an instance never holds a null view.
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

public final class FragmentHorarioDocenteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView HorariosDoc;

  @NonNull
  public final TextView Listas;

  @NonNull
  public final TextView textPeriodoLetra;

  private FragmentHorarioDocenteBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView HorariosDoc, @NonNull TextView Listas,
      @NonNull TextView textPeriodoLetra) {
    this.rootView = rootView;
    this.HorariosDoc = HorariosDoc;
    this.Listas = Listas;
    this.textPeriodoLetra = textPeriodoLetra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that bind received, so code written against ViewBinding gets
    // the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static FragmentHorarioDocenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false for attaching, the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorarioDocenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching waits for the
    // next step; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_horario_docente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorarioDocenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, so if several views are absent the error names the one
      // checked first.
      id = R.id.HorariosDoc;
      ListView HorariosDoc = ViewBindings.findChildViewById(rootView, id);
      if (HorariosDoc == null) {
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

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // all three children were found.
      return new FragmentHorarioDocenteBinding((RelativeLayout) rootView, HorariosDoc, Listas,
          textPeriodoLetra);
    }
    // If HorariosDoc was found but Listas was not, id still holds R.id.Listas here, and the name
    // comes out as app.ixsabex.aplicacionfinal:id/Listas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
