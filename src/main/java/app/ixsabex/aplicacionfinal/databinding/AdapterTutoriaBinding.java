/*
 * Inflates the adapter_tutoria layout, or wraps a view that already holds it, and exposes its root
 * RelativeLayout with fourteen TextViews, two Buttons and the root again as final fields. Both
 * inflate overloads end in bind, which looks up sixteen children by ID in a fixed order and
 * throws, naming the first one absent. The wraper field is not a separate child. bind fills it
 * with the root itself, so it and getRoot return the same object.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterTutoriaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firmar;

  /**
   * The TextView whose resource ID is R.id.id; its name matches the int local in bind, which is
   * why bind holds this view as idText before passing it in.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final Button imageButtonFirmar;

  @NonNull
  public final Button imageButtonRechazar;

  @NonNull
  public final TextView textDescripcion;

  @NonNull
  public final TextView textDescripcionContenido;

  @NonNull
  public final TextView textEstatus2;

  @NonNull
  public final TextView textEstatusContenido2;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textFechaContenido;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textNumero;

  @NonNull
  public final TextView textNumeroContenido;

  @NonNull
  public final TextView textOfertaContenido;

  @NonNull
  public final TextView textTutor;

  @NonNull
  public final TextView textTutorContenido;

  /**
   * Holds the same RelativeLayout as rootView, not a separate child, so changes made through it
   * affect the whole inflated layout.
   */
  @NonNull
  public final RelativeLayout wraper;

  private AdapterTutoriaBinding(@NonNull RelativeLayout rootView, @NonNull TextView firmar,
      @NonNull TextView id, @NonNull Button imageButtonFirmar, @NonNull Button imageButtonRechazar,
      @NonNull TextView textDescripcion, @NonNull TextView textDescripcionContenido,
      @NonNull TextView textEstatus2, @NonNull TextView textEstatusContenido2,
      @NonNull TextView textFecha, @NonNull TextView textFechaContenido, @NonNull TextView textId,
      @NonNull TextView textNumero, @NonNull TextView textNumeroContenido,
      @NonNull TextView textOfertaContenido, @NonNull TextView textTutor,
      @NonNull TextView textTutorContenido, @NonNull RelativeLayout wraper) {
    this.rootView = rootView;
    this.firmar = firmar;
    this.id = id;
    this.imageButtonFirmar = imageButtonFirmar;
    this.imageButtonRechazar = imageButtonRechazar;
    this.textDescripcion = textDescripcion;
    this.textDescripcionContenido = textDescripcionContenido;
    this.textEstatus2 = textEstatus2;
    this.textEstatusContenido2 = textEstatusContenido2;
    this.textFecha = textFecha;
    this.textFechaContenido = textFechaContenido;
    this.textId = textId;
    this.textNumero = textNumero;
    this.textNumeroContenido = textNumeroContenido;
    this.textOfertaContenido = textOfertaContenido;
    this.textTutor = textTutor;
    this.textTutorContenido = textTutorContenido;
    this.wraper = wraper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTutoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout params from the XML are not
    // applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTutoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root; when
    // attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_tutoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTutoriaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before looking up, so a break leaves id on the failing ID. For example,
    // if textFecha is absent, the eight lookups from firmar to textEstatusContenido2 pass, the
    // break skips the remaining seven and the constructor, and textFecha is reported.
    missingId: {
      id = R.id.firmar;
      TextView firmar = ViewBindings.findChildViewById(rootView, id);
      if (firmar == null) {
        break missingId;
      }

      id = R.id.id;
      // Named idText because the int id above already occupies that name in this scope; the view
      // then goes into the field called id.
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.imageButtonFirmar;
      Button imageButtonFirmar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFirmar == null) {
        break missingId;
      }

      id = R.id.imageButtonRechazar;
      Button imageButtonRechazar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRechazar == null) {
        break missingId;
      }

      id = R.id.textDescripcion;
      TextView textDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (textDescripcion == null) {
        break missingId;
      }

      id = R.id.textDescripcionContenido;
      TextView textDescripcionContenido = ViewBindings.findChildViewById(rootView, id);
      if (textDescripcionContenido == null) {
        break missingId;
      }

      id = R.id.textEstatus2;
      TextView textEstatus2 = ViewBindings.findChildViewById(rootView, id);
      if (textEstatus2 == null) {
        break missingId;
      }

      id = R.id.textEstatusContenido2;
      TextView textEstatusContenido2 = ViewBindings.findChildViewById(rootView, id);
      if (textEstatusContenido2 == null) {
        break missingId;
      }

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textFechaContenido;
      TextView textFechaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textFechaContenido == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textNumero;
      TextView textNumero = ViewBindings.findChildViewById(rootView, id);
      if (textNumero == null) {
        break missingId;
      }

      id = R.id.textNumeroContenido;
      TextView textNumeroContenido = ViewBindings.findChildViewById(rootView, id);
      if (textNumeroContenido == null) {
        break missingId;
      }

      id = R.id.textOfertaContenido;
      TextView textOfertaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textOfertaContenido == null) {
        break missingId;
      }

      id = R.id.textTutor;
      TextView textTutor = ViewBindings.findChildViewById(rootView, id);
      if (textTutor == null) {
        break missingId;
      }

      id = R.id.textTutorContenido;
      TextView textTutorContenido = ViewBindings.findChildViewById(rootView, id);
      if (textTutorContenido == null) {
        break missingId;
      }

      // wraper is the root cast once more rather than a lookup, so the root must be a
      // RelativeLayout or this line throws ClassCastException.
      RelativeLayout wraper = (RelativeLayout) rootView;

      return new AdapterTutoriaBinding((RelativeLayout) rootView, firmar, idText, imageButtonFirmar,
          imageButtonRechazar, textDescripcion, textDescripcionContenido, textEstatus2,
          textEstatusContenido2, textFecha, textFechaContenido, textId, textNumero,
          textNumeroContenido, textOfertaContenido, textTutor, textTutorContenido, wraper);
    }
    // The String may reuse the label's name, since Java keeps labels apart from variables;
    // getResourceName renders id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
