/*
 * Binds the adapter_materias_calificaciones layout: a Button, eight TextViews, and the
 * RelativeLayout root, which is exposed both as the root and as wraper. Callers inflate through
 * inflate or wrap an existing row with bind. bind looks up the children in order, throws with the
 * id of the first one missing, and otherwise builds a binding whose fields are all non-null.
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

public final class AdapterMateriasCalificacionesBinding implements ViewBinding {
  /**
   * The RelativeLayout root. It is the same object as wraper.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a Button, so the view with this id in the layout must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button imageButtonFirmar;

  @NonNull
  public final TextView textGrupo;

  @NonNull
  public final TextView textGrupoContenido;

  @NonNull
  public final TextView textMateria;

  @NonNull
  public final TextView textMateriaContenido;

  @NonNull
  public final TextView textOferta;

  @NonNull
  public final TextView textOfertaContenido;

  @NonNull
  public final TextView textProgEdu;

  @NonNull
  public final TextView textProgEduContenido;

  /**
   * Not a child view. bind takes it from rootView itself, so wraper and getRoot() always return
   * the same object.
   */
  @NonNull
  public final RelativeLayout wraper;

  /**
   * Private. Only bind creates instances, once every child is known to be present.
   */
  private AdapterMateriasCalificacionesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button imageButtonFirmar, @NonNull TextView textGrupo,
      @NonNull TextView textGrupoContenido, @NonNull TextView textMateria,
      @NonNull TextView textMateriaContenido, @NonNull TextView textOferta,
      @NonNull TextView textOfertaContenido, @NonNull TextView textProgEdu,
      @NonNull TextView textProgEduContenido, @NonNull RelativeLayout wraper) {
    this.rootView = rootView;
    this.imageButtonFirmar = imageButtonFirmar;
    this.textGrupo = textGrupo;
    this.textGrupoContenido = textGrupoContenido;
    this.textMateria = textMateria;
    this.textMateriaContenido = textMateriaContenido;
    this.textOferta = textOferta;
    this.textOfertaContenido = textOfertaContenido;
    this.textProgEdu = textProgEdu;
    this.textProgEduContenido = textProgEduContenido;
    this.wraper = wraper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the row.
   */
  @NonNull
  public static AdapterMateriasCalificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AdapterMateriasCalificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_materias_calificaciones, parent, false);
    // Attaching here, after inflating with false, keeps the inflated row as the value passed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every child id below. The lookups stop at the
   * first one missing.
   */
  @NonNull
  public static AdapterMateriasCalificacionesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw, with id holding the id that could not be found.
    missingId: {
      // findChildViewById returns its result cast to the variable's type. A view with this id that
      // is not a Button fails with a ClassCastException at this assignment.
      id = R.id.imageButtonFirmar;
      Button imageButtonFirmar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFirmar == null) {
        break missingId;
      }

      id = R.id.textGrupo;
      TextView textGrupo = ViewBindings.findChildViewById(rootView, id);
      if (textGrupo == null) {
        break missingId;
      }

      id = R.id.textGrupoContenido;
      TextView textGrupoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textGrupoContenido == null) {
        break missingId;
      }

      id = R.id.textMateria;
      TextView textMateria = ViewBindings.findChildViewById(rootView, id);
      if (textMateria == null) {
        break missingId;
      }

      id = R.id.textMateriaContenido;
      TextView textMateriaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textMateriaContenido == null) {
        break missingId;
      }

      id = R.id.textOferta;
      TextView textOferta = ViewBindings.findChildViewById(rootView, id);
      if (textOferta == null) {
        break missingId;
      }

      id = R.id.textOfertaContenido;
      TextView textOfertaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textOfertaContenido == null) {
        break missingId;
      }

      id = R.id.textProgEdu;
      TextView textProgEdu = ViewBindings.findChildViewById(rootView, id);
      if (textProgEdu == null) {
        break missingId;
      }

      id = R.id.textProgEduContenido;
      TextView textProgEduContenido = ViewBindings.findChildViewById(rootView, id);
      if (textProgEduContenido == null) {
        break missingId;
      }

      // wraper is not looked up, so it can never be the missing view. A root that is not a
      // RelativeLayout fails with a ClassCastException here instead.
      RelativeLayout wraper = (RelativeLayout) rootView;

      return new AdapterMateriasCalificacionesBinding((RelativeLayout) rootView, imageButtonFirmar,
          textGrupo, textGrupoContenido, textMateria, textMateriaContenido, textOferta,
          textOfertaContenido, textProgEdu, textProgEduContenido, wraper);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
