/*
 * Inflates the adapter_perfil_foto layout, or wraps a view that already holds it, and exposes its
 * root LinearLayout with three Buttons, a TextView, an ImageView and a TableLayout as final
 * fields. Both inflate overloads pass the new root to bind, which resolves all six children and
 * throws if any is absent. A constructed binding therefore always holds non-null views.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterPerfilFotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Galeria;

  @NonNull
  public final Button GuardarFoto;

  @NonNull
  public final Button buttonTomarFoto;

  @NonNull
  public final TextView foto;

  @NonNull
  public final ImageView imageFoto;

  @NonNull
  public final TableLayout tablalast;

  private AdapterPerfilFotoBinding(@NonNull LinearLayout rootView, @NonNull Button Galeria,
      @NonNull Button GuardarFoto, @NonNull Button buttonTomarFoto, @NonNull TextView foto,
      @NonNull ImageView imageFoto, @NonNull TableLayout tablalast) {
    this.rootView = rootView;
    this.Galeria = Galeria;
    this.GuardarFoto = GuardarFoto;
    this.buttonTomarFoto = buttonTomarFoto;
    this.foto = foto;
    this.imageFoto = imageFoto;
    this.tablalast = tablalast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPerfilFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPerfilFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; the view joins it only through
    // the addView call below.
    View root = inflater.inflate(R.layout.adapter_perfil_foto, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPerfilFotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, Galeria first and tablalast last, so when several views are
    // absent only the earliest in this order is reported.
    missingId: {
      id = R.id.Galeria;
      Button Galeria = ViewBindings.findChildViewById(rootView, id);
      if (Galeria == null) {
        break missingId;
      }

      id = R.id.GuardarFoto;
      Button GuardarFoto = ViewBindings.findChildViewById(rootView, id);
      if (GuardarFoto == null) {
        break missingId;
      }

      id = R.id.buttonTomarFoto;
      Button buttonTomarFoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTomarFoto == null) {
        break missingId;
      }

      id = R.id.foto;
      TextView foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.imageFoto;
      ImageView imageFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageFoto == null) {
        break missingId;
      }

      id = R.id.tablalast;
      TableLayout tablalast = ViewBindings.findChildViewById(rootView, id);
      if (tablalast == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after all six children were found.
      return new AdapterPerfilFotoBinding((LinearLayout) rootView, Galeria, GuardarFoto,
          buttonTomarFoto, foto, imageFoto, tablalast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
