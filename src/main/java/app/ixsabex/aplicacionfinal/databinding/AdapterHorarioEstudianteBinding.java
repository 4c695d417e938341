/*
 * Binds the views of the adapter_horario_estudiante layout to typed fields, so callers do not have
 * to look up views by id again and again. Both inflate methods end in bind, and callers can also
 * pass an already inflated row to bind directly. bind finds sixteen TextViews under a
 * RelativeLayout root. If all are found, it passes them with the root to the private constructor,
 * so every field of a returned binding is non-null. The first view that cannot be found stops the
 * lookups and raises an exception naming that view's id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterHorarioEstudianteBinding implements ViewBinding {
  /**
   * The root of the inflated row. bind casts the view it is given to RelativeLayout, so a root of
   * any other type ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and set once in the constructor, so a binding always refers to the
   * views of the single row it was built from.
   */
  @NonNull
  public final TextView textAula;

  @NonNull
  public final TextView textAulaContenido;

  @NonNull
  public final TextView textDia;

  @NonNull
  public final TextView textDiaContenido;

  @NonNull
  public final TextView textDocente;

  @NonNull
  public final TextView textDocenteContenido;

  @NonNull
  public final TextView textGrupo;

  @NonNull
  public final TextView textGrupoContenido;

  @NonNull
  public final TextView textHora;

  @NonNull
  public final TextView textHoraContenido;

  @NonNull
  public final TextView textHoraContenido2;

  @NonNull
  public final TextView textHoraMedio;

  @NonNull
  public final TextView textMateria;

  @NonNull
  public final TextView textMateriaContenido;

  @NonNull
  public final TextView textOferta;

  @NonNull
  public final TextView textOfertaContenido2;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private AdapterHorarioEstudianteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAula, @NonNull TextView textAulaContenido, @NonNull TextView textDia,
      @NonNull TextView textDiaContenido, @NonNull TextView textDocente,
      @NonNull TextView textDocenteContenido, @NonNull TextView textGrupo,
      @NonNull TextView textGrupoContenido, @NonNull TextView textHora,
      @NonNull TextView textHoraContenido, @NonNull TextView textHoraContenido2,
      @NonNull TextView textHoraMedio, @NonNull TextView textMateria,
      @NonNull TextView textMateriaContenido, @NonNull TextView textOferta,
      @NonNull TextView textOfertaContenido2) {
    this.rootView = rootView;
    this.textAula = textAula;
    this.textAulaContenido = textAulaContenido;
    this.textDia = textDia;
    this.textDiaContenido = textDiaContenido;
    this.textDocente = textDocente;
    this.textDocenteContenido = textDocenteContenido;
    this.textGrupo = textGrupo;
    this.textGrupoContenido = textGrupoContenido;
    this.textHora = textHora;
    this.textHoraContenido = textHoraContenido;
    this.textHoraContenido2 = textHoraContenido2;
    this.textHoraMedio = textHoraMedio;
    this.textMateria = textMateria;
    this.textMateriaContenido = textMateriaContenido;
    this.textOferta = textOferta;
    this.textOfertaContenido2 = textOfertaContenido2;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. The return type is narrower than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container.
   */
  @NonNull
  public static AdapterHorarioEstudianteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build layout params during inflation. parent must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static AdapterHorarioEstudianteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_horario_estudiante, parent, false);
    // Inflation passes false and attaches here instead. With attachToRoot set to true,
    // LayoutInflater would return the parent rather than the row, and bind would get the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or a view with the same child ids and
   * types. The lookups run in the same order as the constructor parameters.
   */
  @NonNull
  public static AdapterHorarioEstudianteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any break skips the return statement and lands on the throw below, with id still holding the
    // id of the lookup that failed.
    missingId: {
      // Worked case: if the row has no textDia, the lookups for textAula and textAulaContenido
      // succeed, the third returns null, and the break leaves id equal to R.id.textDia. The error
      // then names that view.
      id = R.id.textAula;
      TextView textAula = ViewBindings.findChildViewById(rootView, id);
      if (textAula == null) {
        break missingId;
      }

      id = R.id.textAulaContenido;
      TextView textAulaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textAulaContenido == null) {
        break missingId;
      }

      id = R.id.textDia;
      TextView textDia = ViewBindings.findChildViewById(rootView, id);
      if (textDia == null) {
        break missingId;
      }

      id = R.id.textDiaContenido;
      TextView textDiaContenido = ViewBindings.findChildViewById(rootView, id);
      if (textDiaContenido == null) {
        break missingId;
      }

      id = R.id.textDocente;
      TextView textDocente = ViewBindings.findChildViewById(rootView, id);
      if (textDocente == null) {
        break missingId;
      }

      id = R.id.textDocenteContenido;
      TextView textDocenteContenido = ViewBindings.findChildViewById(rootView, id);
      if (textDocenteContenido == null) {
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

      id = R.id.textHora;
      TextView textHora = ViewBindings.findChildViewById(rootView, id);
      if (textHora == null) {
        break missingId;
      }

      id = R.id.textHoraContenido;
      TextView textHoraContenido = ViewBindings.findChildViewById(rootView, id);
      if (textHoraContenido == null) {
        break missingId;
      }

      id = R.id.textHoraContenido2;
      TextView textHoraContenido2 = ViewBindings.findChildViewById(rootView, id);
      if (textHoraContenido2 == null) {
        break missingId;
      }

      id = R.id.textHoraMedio;
      TextView textHoraMedio = ViewBindings.findChildViewById(rootView, id);
      if (textHoraMedio == null) {
        break missingId;
      }

      // The field textMateria maps to the layout id text_materia, unlike the camelCase ids around
      // it. Renaming either the field or the id must keep this pairing.
      id = R.id.text_materia;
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

      id = R.id.textOfertaContenido2;
      TextView textOfertaContenido2 = ViewBindings.findChildViewById(rootView, id);
      if (textOfertaContenido2 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a missing child is reported
      // before a root of the wrong type would be.
      return new AdapterHorarioEstudianteBinding((RelativeLayout) rootView, textAula,
          textAulaContenido, textDia, textDiaContenido, textDocente, textDocenteContenido,
          textGrupo, textGrupoContenido, textHora, textHoraContenido, textHoraContenido2,
          textHoraMedio, textMateria, textMateriaContenido, textOferta, textOfertaContenido2);
    }
    // getResourceName gives the fully qualified name in package:type/entry form, which is clearer
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the view's id, not later as a bare null dereference
    // on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
