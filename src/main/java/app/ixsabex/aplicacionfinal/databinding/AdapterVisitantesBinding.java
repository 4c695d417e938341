/*
 * Holds typed references to the views of the adapter_visitantes layout, so callers avoid repeated
 * id lookups. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each required child by id,
 * stops at the first one that is absent, and calls the private constructor only when all of them
 * exist. The root RelativeLayout is stored twice: once as the value of getRoot and once as wraper.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Every public field is final and set once by the constructor. Because bind checks each lookup for
 * null before it constructs, a built instance never holds a null view.
 */
public final class AdapterVisitantesBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as wraper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button imageButtonReenviar;

  @NonNull
  public final ImageView imageFotoVisitantes;

  /**
   * Each TextView field from here on is bound in bind to the layout id of the same name, and bind
   * looks them up in the order they are declared.
   */
  @NonNull
  public final TextView textCorreo;

  @NonNull
  public final TextView textCorreoContenido;

  @NonNull
  public final TextView textDsEstatus;

  @NonNull
  public final TextView textDsEstatusContenido;

  @NonNull
  public final TextView textFechaAlta;

  @NonNull
  public final TextView textFechaAltaContenido;

  @NonNull
  public final TextView textFechaBaja;

  @NonNull
  public final TextView textFechaBajaContenido;

  @NonNull
  public final TextView textIdVisitante;

  @NonNull
  public final TextView textIdVisitanteContenido;

  @NonNull
  public final TextView textNombreVisitante;

  @NonNull
  public final TextView textNombreVisitanteContenido;

  @NonNull
  public final TextView textPermiteEnviar;

  @NonNull
  public final TextView textPermiteEnviarContenido;

  @NonNull
  public final TextView textTelefono;

  @NonNull
  public final TextView textTelefonoContenido;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it refers to the same
   * RelativeLayout as getRoot().
   */
  @NonNull
  public final RelativeLayout wraper;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null. The constructor does no checks of its own and only stores the references.
   */
  private AdapterVisitantesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button imageButtonReenviar, @NonNull ImageView imageFotoVisitantes,
      @NonNull TextView textCorreo, @NonNull TextView textCorreoContenido,
      @NonNull TextView textDsEstatus, @NonNull TextView textDsEstatusContenido,
      @NonNull TextView textFechaAlta, @NonNull TextView textFechaAltaContenido,
      @NonNull TextView textFechaBaja, @NonNull TextView textFechaBajaContenido,
      @NonNull TextView textIdVisitante, @NonNull TextView textIdVisitanteContenido,
      @NonNull TextView textNombreVisitante, @NonNull TextView textNombreVisitanteContenido,
      @NonNull TextView textPermiteEnviar, @NonNull TextView textPermiteEnviarContenido,
      @NonNull TextView textTelefono, @NonNull TextView textTelefonoContenido,
      @NonNull RelativeLayout wraper) {
    this.rootView = rootView;
    this.imageButtonReenviar = imageButtonReenviar;
    this.imageFotoVisitantes = imageFotoVisitantes;
    this.textCorreo = textCorreo;
    this.textCorreoContenido = textCorreoContenido;
    this.textDsEstatus = textDsEstatus;
    this.textDsEstatusContenido = textDsEstatusContenido;
    this.textFechaAlta = textFechaAlta;
    this.textFechaAltaContenido = textFechaAltaContenido;
    this.textFechaBaja = textFechaBaja;
    this.textFechaBajaContenido = textFechaBajaContenido;
    this.textIdVisitante = textIdVisitante;
    this.textIdVisitanteContenido = textIdVisitanteContenido;
    this.textNombreVisitante = textNombreVisitante;
    this.textNombreVisitanteContenido = textNombreVisitanteContenido;
    this.textPermiteEnviar = textPermiteEnviar;
    this.textPermiteEnviarContenido = textPermiteEnviarContenido;
    this.textTelefono = textTelefono;
    this.textTelefonoContenido = textTelefonoContenido;
    this.wraper = wraper;
  }

  /**
   * Returns the root stored at construction, which is the same view object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AdapterVisitantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static AdapterVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. Inflating with true would return the parent instead of the new root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.adapter_visitantes, parent, false);
    if (attachToParent) {
      // Added after inflation with the parent's layout params, so the result matches inflating
      // directly into parent.
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id throws from this call.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be a RelativeLayout that contains every
   * listed id, or this method throws.
   */
  @NonNull
  public static AdapterVisitantesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes its id into id before searching, so after a break, id still names the
    // view that was absent. For example, if textCorreo is missing, the two earlier lookups
    // succeed, id becomes R.id.textCorreo, the lookup returns null, and control jumps past the
    // block.
    missingId: {
      id = R.id.imageButtonReenviar;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The result is cast to the declared local type.
      Button imageButtonReenviar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonReenviar == null) {
        break missingId;
      }

      id = R.id.imageFotoVisitantes;
      ImageView imageFotoVisitantes = ViewBindings.findChildViewById(rootView, id);
      if (imageFotoVisitantes == null) {
        break missingId;
      }

      id = R.id.textCorreo;
      TextView textCorreo = ViewBindings.findChildViewById(rootView, id);
      if (textCorreo == null) {
        break missingId;
      }

      id = R.id.textCorreoContenido;
      TextView textCorreoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textCorreoContenido == null) {
        break missingId;
      }

      id = R.id.textDsEstatus;
      TextView textDsEstatus = ViewBindings.findChildViewById(rootView, id);
      if (textDsEstatus == null) {
        break missingId;
      }

      id = R.id.textDsEstatusContenido;
      TextView textDsEstatusContenido = ViewBindings.findChildViewById(rootView, id);
      if (textDsEstatusContenido == null) {
        break missingId;
      }

      id = R.id.textFechaAlta;
      TextView textFechaAlta = ViewBindings.findChildViewById(rootView, id);
      if (textFechaAlta == null) {
        break missingId;
      }

      id = R.id.textFechaAltaContenido;
      TextView textFechaAltaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textFechaAltaContenido == null) {
        break missingId;
      }

      id = R.id.textFechaBaja;
      TextView textFechaBaja = ViewBindings.findChildViewById(rootView, id);
      if (textFechaBaja == null) {
        break missingId;
      }

      id = R.id.textFechaBajaContenido;
      TextView textFechaBajaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textFechaBajaContenido == null) {
        break missingId;
      }

      id = R.id.textIdVisitante;
      TextView textIdVisitante = ViewBindings.findChildViewById(rootView, id);
      if (textIdVisitante == null) {
        break missingId;
      }

      id = R.id.textIdVisitanteContenido;
      TextView textIdVisitanteContenido = ViewBindings.findChildViewById(rootView, id);
      if (textIdVisitanteContenido == null) {
        break missingId;
      }

      id = R.id.textNombreVisitante;
      TextView textNombreVisitante = ViewBindings.findChildViewById(rootView, id);
      if (textNombreVisitante == null) {
        break missingId;
      }

      id = R.id.textNombreVisitanteContenido;
      TextView textNombreVisitanteContenido = ViewBindings.findChildViewById(rootView, id);
      if (textNombreVisitanteContenido == null) {
        break missingId;
      }

      id = R.id.textPermiteEnviar;
      TextView textPermiteEnviar = ViewBindings.findChildViewById(rootView, id);
      if (textPermiteEnviar == null) {
        break missingId;
      }

      id = R.id.textPermiteEnviarContenido;
      TextView textPermiteEnviarContenido = ViewBindings.findChildViewById(rootView, id);
      if (textPermiteEnviarContenido == null) {
        break missingId;
      }

      id = R.id.textTelefono;
      TextView textTelefono = ViewBindings.findChildViewById(rootView, id);
      if (textTelefono == null) {
        break missingId;
      }

      id = R.id.textTelefonoContenido;
      TextView textTelefonoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textTelefonoContenido == null) {
        break missingId;
      }

      // The root is cast rather than searched, and only after all lookups. A root of another type
      // therefore fails with ClassCastException only when every child id was found.
      RelativeLayout wraper = (RelativeLayout) rootView;

      // Reached only when all eighteen lookups returned non-null. rootView is cast a second time
      // for the root field, so the root field and wraper hold the same reference.
      return new AdapterVisitantesBinding((RelativeLayout) rootView, imageButtonReenviar,
          imageFotoVisitantes, textCorreo, textCorreoContenido, textDsEstatus,
          textDsEstatusContenido, textFechaAlta, textFechaAltaContenido, textFechaBaja,
          textFechaBajaContenido, textIdVisitante, textIdVisitanteContenido, textNombreVisitante,
          textNombreVisitanteContenido, textPermiteEnviar, textPermiteEnviarContenido,
          textTelefono, textTelefonoContenido, wraper);
    }
    // Turns the numeric id into its resource name, of the form package:id/textCorreo, so the
    // message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whichever id is absent; only the message
    // differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
