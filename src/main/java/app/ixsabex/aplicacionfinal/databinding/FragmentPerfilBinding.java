/*
 * Binds the views of the fragment_perfil layout, whose root is a ConstraintLayout, to fourteen
 * typed final fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * checks each required child in the listed order and throws a NullPointerException naming the
 * first absent id. Callers get either a fully filled binding or an exception, so the fields never
 * hold null.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentPerfilBinding implements ViewBinding {
  /**
   * The root view given to bind, held as a ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEditarDatos;

  /**
   * Typed as CardView, not Button, so the layout element with this id must be a CardView;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView buttonEditarFoto;

  @NonNull
  public final ImageView imageFoto;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final TextView nombrePerfil;

  @NonNull
  public final TextView nombrePerfilContenido;

  /**
   * bind only requires that the view with id pb3 is a NestedProgress; any other type fails at its
   * assignment.
   */
  @NonNull
  public final NestedProgress pb3;

  @NonNull
  public final TableLayout tablalast;

  @NonNull
  public final TextView textTelefono;

  @NonNull
  public final TextView txtCorreo;

  @NonNull
  public final TextView txtCorreoContenido;

  @NonNull
  public final TextView txtTelefonoContenido;

  @NonNull
  public final CardView viewimageFoto;

  /**
   * Private so that only bind, after every null check has passed, can create an instance; it
   * stores the fourteen child references and the root.
   */
  private FragmentPerfilBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditarDatos, @NonNull CardView buttonEditarFoto,
      @NonNull ImageView imageFoto, @NonNull RelativeLayout loader, @NonNull ImageView logo2,
      @NonNull TextView nombrePerfil, @NonNull TextView nombrePerfilContenido,
      @NonNull NestedProgress pb3, @NonNull TableLayout tablalast, @NonNull TextView textTelefono,
      @NonNull TextView txtCorreo, @NonNull TextView txtCorreoContenido,
      @NonNull TextView txtTelefonoContenido, @NonNull CardView viewimageFoto) {
    this.rootView = rootView;
    this.buttonEditarDatos = buttonEditarDatos;
    this.buttonEditarFoto = buttonEditarFoto;
    this.imageFoto = imageFoto;
    this.loader = loader;
    this.logo2 = logo2;
    this.nombrePerfil = nombrePerfil;
    this.nombrePerfilContenido = nombrePerfilContenido;
    this.pb3 = pb3;
    this.tablalast = tablalast;
    this.textTelefono = textTelefono;
    this.txtCorreo = txtCorreo;
    this.txtCorreoContenido = txtCorreoContenido;
    this.txtTelefonoContenido = txtTelefonoContenido;
    this.viewimageFoto = viewimageFoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The inflater
   * itself is always told not to attach, so the root is added at most once.
   */
  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after any break it names the view that was not found.
    // For example, if only loader is absent, the first three checks pass and the fourth breaks
    // with id equal to R.id.loader.
    missingId: {
      id = R.id.buttonEditarDatos;
      Button buttonEditarDatos = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditarDatos == null) {
        break missingId;
      }

      id = R.id.buttonEditarFoto;
      CardView buttonEditarFoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditarFoto == null) {
        break missingId;
      }

      id = R.id.imageFoto;
      ImageView imageFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageFoto == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.nombrePerfil;
      TextView nombrePerfil = ViewBindings.findChildViewById(rootView, id);
      if (nombrePerfil == null) {
        break missingId;
      }

      id = R.id.nombrePerfilContenido;
      TextView nombrePerfilContenido = ViewBindings.findChildViewById(rootView, id);
      if (nombrePerfilContenido == null) {
        break missingId;
      }

      id = R.id.pb3;
      NestedProgress pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.tablalast;
      TableLayout tablalast = ViewBindings.findChildViewById(rootView, id);
      if (tablalast == null) {
        break missingId;
      }

      id = R.id.textTelefono;
      TextView textTelefono = ViewBindings.findChildViewById(rootView, id);
      if (textTelefono == null) {
        break missingId;
      }

      id = R.id.txtCorreo;
      TextView txtCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreo == null) {
        break missingId;
      }

      id = R.id.txtCorreoContenido;
      TextView txtCorreoContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreoContenido == null) {
        break missingId;
      }

      id = R.id.txtTelefonoContenido;
      TextView txtTelefonoContenido = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefonoContenido == null) {
        break missingId;
      }

      id = R.id.viewimageFoto;
      CardView viewimageFoto = ViewBindings.findChildViewById(rootView, id);
      if (viewimageFoto == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all children were found.
      return new FragmentPerfilBinding((ConstraintLayout) rootView, buttonEditarDatos,
          buttonEditarFoto, imageFoto, loader, logo2, nombrePerfil, nombrePerfilContenido, pb3,
          tablalast, textTelefono, txtCorreo, txtCorreoContenido, txtTelefonoContenido,
          viewimageFoto);
    }
    // Converts the failing id to its package:type/entry resource name so the message shows a
    // readable name, such as one ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
