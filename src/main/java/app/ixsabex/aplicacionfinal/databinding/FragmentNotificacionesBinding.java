/*
 * Binds the fragment_notificaciones layout, whose ScrollView root holds one required ListView;
 * bind finds the list by id and throws NullPointerException with the id's resource name if it is
 * absent.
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

/**
 * A view binding for the fragment_notificaciones.xml layout file.
 */
public final class FragmentNotificacionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only child held; the binding sets no adapter on it, so it shows nothing until one is
   * supplied.
   */
  @NonNull
  public final ListView listaMensajes;

  private FragmentNotificacionesBinding(@NonNull ScrollView rootView,
      @NonNull ListView listaMensajes) {
    this.rootView = rootView;
    this.listaMensajes = listaMensajes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the ScrollView root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_notificaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacionesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listaMensajes;
      ListView listaMensajes = ViewBindings.findChildViewById(rootView, id);
      if (listaMensajes == null) {
        break missingId;
      }

      // rootView is cast to ScrollView here, so a tree with a different root type throws
      // ClassCastException.
      return new FragmentNotificacionesBinding((ScrollView) rootView, listaMensajes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
