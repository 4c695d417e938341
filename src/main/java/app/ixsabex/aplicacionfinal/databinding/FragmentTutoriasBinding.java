/*
 * Binds the fragment_tutorias layout, a ScrollView root holding one required ListView, and exposes
 * that list as a field for callers.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentTutoriasBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView listaTutorias;

  private FragmentTutoriasBinding(@NonNull ScrollView rootView, @NonNull ListView listaTutorias) {
    this.rootView = rootView;
    this.listaTutorias = listaTutorias;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached separately below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutoriasBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // There is only one lookup, so any failure in bind always reports R.id.listaTutorias.
      id = R.id.listaTutorias;
      ListView listaTutorias = ViewBindings.findChildViewById(rootView, id);
      if (listaTutorias == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the view handed to bind has a different
      // root type.
      return new FragmentTutoriasBinding((ScrollView) rootView, listaTutorias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
