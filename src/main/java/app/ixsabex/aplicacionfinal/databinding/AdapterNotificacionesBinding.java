/*
 * Binds the adapter_notificaciones layout: four TextViews under a LinearLayout root. Both inflate
 * methods end in bind, which returns a binding only when all four views exist. Otherwise it throws
 * with the id of the first view missing.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterNotificacionesBinding implements ViewBinding {
  /**
   * The LinearLayout root. bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEstatusMensaje;

  @NonNull
  public final TextView textFechaContenido;

  @NonNull
  public final TextView textMensaje;

  @NonNull
  public final TextView textOfertaContenido;

  /**
   * Private. bind calls it only after all four lookups have returned non-null views.
   */
  private AdapterNotificacionesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textEstatusMensaje, @NonNull TextView textFechaContenido,
      @NonNull TextView textMensaje, @NonNull TextView textOfertaContenido) {
    this.rootView = rootView;
    this.textEstatusMensaje = textEstatusMensaje;
    this.textFechaContenido = textFechaContenido;
    this.textMensaje = textMensaje;
    this.textOfertaContenido = textOfertaContenido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdapterNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static AdapterNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_notificaciones, parent, false);
    // Inflating with false and attaching here means bind always receives the row, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in constructor order. Only the first missing id is reported.
   */
  @NonNull
  public static AdapterNotificacionesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Example: if textMensaje is absent, the first two lookups pass and the third breaks with id
    // equal to R.id.textMensaje.
    missingId: {
      id = R.id.textEstatusMensaje;
      TextView textEstatusMensaje = ViewBindings.findChildViewById(rootView, id);
      if (textEstatusMensaje == null) {
        break missingId;
      }

      id = R.id.textFechaContenido;
      TextView textFechaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textFechaContenido == null) {
        break missingId;
      }

      id = R.id.textMensaje;
      TextView textMensaje = ViewBindings.findChildViewById(rootView, id);
      if (textMensaje == null) {
        break missingId;
      }

      id = R.id.textOfertaContenido;
      TextView textOfertaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textOfertaContenido == null) {
        break missingId;
      }

      return new AdapterNotificacionesBinding((LinearLayout) rootView, textEstatusMensaje,
          textFechaContenido, textMensaje, textOfertaContenido);
    }
    // The package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
