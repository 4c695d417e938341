/*
 * Binds the views of the adapter_checador layout, whose root is a RelativeLayout, to typed fields
 * so callers reach each button, spinner, switch, image and text view without searching the view
 * tree themselves. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated view to bind; both paths end in bind, which looks up every required id
 * in a fixed order and only then calls the private constructor. A binding therefore exists only
 * when every view was found. It holds plain references to views that belong to the view tree and
 * keeps no other state.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Instances never change after construction: every field is final and is set exactly once by the
 * private constructor, which only bind calls.
 */
public final class AdapterChecadorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * static type is RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field comes from a lookup in bind that was already checked against null, so
   * none of them is null once an instance exists, which is what the NonNull annotations promise.
   */
  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final Button buttonRegistrar;

  @NonNull
  public final ImageView imageFotoPersona;

  @NonNull
  public final Spinner spinnerAccesosFisicos;

  @NonNull
  public final Spinner spinnerTiposAccesos;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textViewAccesosFisicos;

  @NonNull
  public final TextView textViewArea;

  @NonNull
  public final TextView textViewAreaTexto;

  @NonNull
  public final TextView textViewColor;

  @NonNull
  public final TextView textViewColorTexto;

  @NonNull
  public final TextView textViewCurpTexto;

  @NonNull
  public final TextView textViewEtiqueta;

  @NonNull
  public final TextView textViewFechaImpresion;

  @NonNull
  public final TextView textViewFechaImpresionTexto;

  @NonNull
  public final TextView textViewFolioDocumento;

  @NonNull
  public final TextView textViewFolioDocumentoTexto;

  @NonNull
  public final TextView textViewHistAcad;

  @NonNull
  public final TextView textViewHistAcadTexto;

  @NonNull
  public final TextView textViewHistLab;

  @NonNull
  public final TextView textViewHistLabTexto;

  @NonNull
  public final TextView textViewIdPersona;

  @NonNull
  public final TextView textViewIdPersonaJefe;

  @NonNull
  public final TextView textViewIdPersonaJefeTexto;

  @NonNull
  public final TextView textViewIdPersonaTexto;

  @NonNull
  public final TextView textViewNivelEdu;

  @NonNull
  public final TextView textViewNivelEduTexto;

  @NonNull
  public final TextView textViewNombre;

  @NonNull
  public final TextView textViewNombreTexto;

  @NonNull
  public final TextView textViewProgramaEdu;

  @NonNull
  public final TextView textViewProgramaEduTexto;

  @NonNull
  public final TextView textViewTipo;

  @NonNull
  public final TextView textViewTipoAcceso;

  @NonNull
  public final TextView textViewTipoAccesoTexto;

  @NonNull
  public final TextView textViewTipoTexto;

  @NonNull
  public final TextView textViewVigencia;

  @NonNull
  public final TextView textViewVigenciaTexto;

  /**
   * Stores the references without checking them; correctness rests on bind passing the views in
   * exactly this parameter order.
   */
  private AdapterChecadorBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancelar,
      @NonNull Button buttonRegistrar, @NonNull ImageView imageFotoPersona,
      @NonNull Spinner spinnerAccesosFisicos, @NonNull Spinner spinnerTiposAccesos,
      @NonNull Switch switch1, @NonNull TextView textViewAccesosFisicos,
      @NonNull TextView textViewArea, @NonNull TextView textViewAreaTexto,
      @NonNull TextView textViewColor, @NonNull TextView textViewColorTexto,
      @NonNull TextView textViewCurpTexto, @NonNull TextView textViewEtiqueta,
      @NonNull TextView textViewFechaImpresion, @NonNull TextView textViewFechaImpresionTexto,
      @NonNull TextView textViewFolioDocumento, @NonNull TextView textViewFolioDocumentoTexto,
      @NonNull TextView textViewHistAcad, @NonNull TextView textViewHistAcadTexto,
      @NonNull TextView textViewHistLab, @NonNull TextView textViewHistLabTexto,
      @NonNull TextView textViewIdPersona, @NonNull TextView textViewIdPersonaJefe,
      @NonNull TextView textViewIdPersonaJefeTexto, @NonNull TextView textViewIdPersonaTexto,
      @NonNull TextView textViewNivelEdu, @NonNull TextView textViewNivelEduTexto,
      @NonNull TextView textViewNombre, @NonNull TextView textViewNombreTexto,
      @NonNull TextView textViewProgramaEdu, @NonNull TextView textViewProgramaEduTexto,
      @NonNull TextView textViewTipo, @NonNull TextView textViewTipoAcceso,
      @NonNull TextView textViewTipoAccesoTexto, @NonNull TextView textViewTipoTexto,
      @NonNull TextView textViewVigencia, @NonNull TextView textViewVigenciaTexto) {
    this.rootView = rootView;
    this.buttonCancelar = buttonCancelar;
    this.buttonRegistrar = buttonRegistrar;
    this.imageFotoPersona = imageFotoPersona;
    this.spinnerAccesosFisicos = spinnerAccesosFisicos;
    this.spinnerTiposAccesos = spinnerTiposAccesos;
    this.switch1 = switch1;
    this.textViewAccesosFisicos = textViewAccesosFisicos;
    this.textViewArea = textViewArea;
    this.textViewAreaTexto = textViewAreaTexto;
    this.textViewColor = textViewColor;
    this.textViewColorTexto = textViewColorTexto;
    this.textViewCurpTexto = textViewCurpTexto;
    this.textViewEtiqueta = textViewEtiqueta;
    this.textViewFechaImpresion = textViewFechaImpresion;
    this.textViewFechaImpresionTexto = textViewFechaImpresionTexto;
    this.textViewFolioDocumento = textViewFolioDocumento;
    this.textViewFolioDocumentoTexto = textViewFolioDocumentoTexto;
    this.textViewHistAcad = textViewHistAcad;
    this.textViewHistAcadTexto = textViewHistAcadTexto;
    this.textViewHistLab = textViewHistLab;
    this.textViewHistLabTexto = textViewHistLabTexto;
    this.textViewIdPersona = textViewIdPersona;
    this.textViewIdPersonaJefe = textViewIdPersonaJefe;
    this.textViewIdPersonaJefeTexto = textViewIdPersonaJefeTexto;
    this.textViewIdPersonaTexto = textViewIdPersonaTexto;
    this.textViewNivelEdu = textViewNivelEdu;
    this.textViewNivelEduTexto = textViewNivelEduTexto;
    this.textViewNombre = textViewNombre;
    this.textViewNombreTexto = textViewNombreTexto;
    this.textViewProgramaEdu = textViewProgramaEdu;
    this.textViewProgramaEduTexto = textViewProgramaEduTexto;
    this.textViewTipo = textViewTipo;
    this.textViewTipoAcceso = textViewTipoAcceso;
    this.textViewTipoAccesoTexto = textViewTipoAccesoTexto;
    this.textViewTipoTexto = textViewTipoTexto;
    this.textViewVigencia = textViewVigencia;
    this.textViewVigenciaTexto = textViewVigenciaTexto;
  }

  /**
   * Returns the same top-level view that was given to bind, not a copy or a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element
   * and the caller must give the view layout params when adding it somewhere.
   */
  @NonNull
  public static AdapterChecadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by
   * calling addView directly.
   */
  @NonNull
  public static AdapterChecadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the inflated root rather than the parent, so bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.adapter_checador, parent, false);
    // Attaching is done by hand after inflation, so the returned binding always wraps the inflated
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Checks the ids in the same order as the fields; a layout missing several views reports only
   * the first one in this order, so if both switch1 and textViewNombre are absent, the message
   * names switch1.
   */
  @NonNull
  public static AdapterChecadorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the return at its end and continues with the message and
    // exception below it; falling through to the end of the block never happens, because the block
    // ends in a return.
    missingId: {
      // The id must be assigned before each lookup; if it were assigned afterward, a failure would
      // report the previous view's id instead of the missing one.
      id = R.id.buttonCancelar;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches, which is the only case that breaks out.
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.buttonRegistrar;
      Button buttonRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrar == null) {
        break missingId;
      }

      id = R.id.imageFotoPersona;
      ImageView imageFotoPersona = ViewBindings.findChildViewById(rootView, id);
      if (imageFotoPersona == null) {
        break missingId;
      }

      id = R.id.spinnerAccesosFisicos;
      Spinner spinnerAccesosFisicos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccesosFisicos == null) {
        break missingId;
      }

      id = R.id.spinnerTiposAccesos;
      Spinner spinnerTiposAccesos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTiposAccesos == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textViewAccesosFisicos;
      TextView textViewAccesosFisicos = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccesosFisicos == null) {
        break missingId;
      }

      id = R.id.textViewArea;
      TextView textViewArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewArea == null) {
        break missingId;
      }

      id = R.id.textViewAreaTexto;
      TextView textViewAreaTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewAreaTexto == null) {
        break missingId;
      }

      id = R.id.textViewColor;
      TextView textViewColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewColor == null) {
        break missingId;
      }

      id = R.id.textViewColorTexto;
      TextView textViewColorTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorTexto == null) {
        break missingId;
      }

      id = R.id.textViewCurpTexto;
      TextView textViewCurpTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurpTexto == null) {
        break missingId;
      }

      id = R.id.textViewEtiqueta;
      TextView textViewEtiqueta = ViewBindings.findChildViewById(rootView, id);
      if (textViewEtiqueta == null) {
        break missingId;
      }

      id = R.id.textViewFechaImpresion;
      TextView textViewFechaImpresion = ViewBindings.findChildViewById(rootView, id);
      if (textViewFechaImpresion == null) {
        break missingId;
      }

      id = R.id.textViewFechaImpresionTexto;
      TextView textViewFechaImpresionTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewFechaImpresionTexto == null) {
        break missingId;
      }

      id = R.id.textViewFolioDocumento;
      TextView textViewFolioDocumento = ViewBindings.findChildViewById(rootView, id);
      if (textViewFolioDocumento == null) {
        break missingId;
      }

      id = R.id.textViewFolioDocumentoTexto;
      TextView textViewFolioDocumentoTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewFolioDocumentoTexto == null) {
        break missingId;
      }

      id = R.id.textViewHistAcad;
      TextView textViewHistAcad = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistAcad == null) {
        break missingId;
      }

      id = R.id.textViewHistAcadTexto;
      TextView textViewHistAcadTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistAcadTexto == null) {
        break missingId;
      }

      id = R.id.textViewHistLab;
      TextView textViewHistLab = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistLab == null) {
        break missingId;
      }

      id = R.id.textViewHistLabTexto;
      TextView textViewHistLabTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistLabTexto == null) {
        break missingId;
      }

      id = R.id.textViewIdPersona;
      TextView textViewIdPersona = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPersona == null) {
        break missingId;
      }

      id = R.id.textViewIdPersonaJefe;
      TextView textViewIdPersonaJefe = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPersonaJefe == null) {
        break missingId;
      }

      id = R.id.textViewIdPersonaJefeTexto;
      TextView textViewIdPersonaJefeTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPersonaJefeTexto == null) {
        break missingId;
      }

      id = R.id.textViewIdPersonaTexto;
      TextView textViewIdPersonaTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPersonaTexto == null) {
        break missingId;
      }

      id = R.id.textViewNivelEdu;
      TextView textViewNivelEdu = ViewBindings.findChildViewById(rootView, id);
      if (textViewNivelEdu == null) {
        break missingId;
      }

      id = R.id.textViewNivelEduTexto;
      TextView textViewNivelEduTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewNivelEduTexto == null) {
        break missingId;
      }

      id = R.id.textViewNombre;
      TextView textViewNombre = ViewBindings.findChildViewById(rootView, id);
      if (textViewNombre == null) {
        break missingId;
      }

      id = R.id.textViewNombreTexto;
      TextView textViewNombreTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewNombreTexto == null) {
        break missingId;
      }

      id = R.id.textViewProgramaEdu;
      TextView textViewProgramaEdu = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgramaEdu == null) {
        break missingId;
      }

      id = R.id.textViewProgramaEduTexto;
      TextView textViewProgramaEduTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgramaEduTexto == null) {
        break missingId;
      }

      id = R.id.textViewTipo;
      TextView textViewTipo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipo == null) {
        break missingId;
      }

      id = R.id.textViewTipoAcceso;
      TextView textViewTipoAcceso = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoAcceso == null) {
        break missingId;
      }

      id = R.id.textViewTipoAccesoTexto;
      TextView textViewTipoAccesoTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoAccesoTexto == null) {
        break missingId;
      }

      id = R.id.textViewTipoTexto;
      TextView textViewTipoTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoTexto == null) {
        break missingId;
      }

      id = R.id.textViewVigencia;
      TextView textViewVigencia = ViewBindings.findChildViewById(rootView, id);
      if (textViewVigencia == null) {
        break missingId;
      }

      id = R.id.textViewVigenciaTexto;
      TextView textViewVigenciaTexto = ViewBindings.findChildViewById(rootView, id);
      if (textViewVigenciaTexto == null) {
        break missingId;
      }

      // Reached only after all the lookups have succeeded. The cast throws ClassCastException if
      // bind was given a root that is not a RelativeLayout. Many arguments share the type
      // TextView, so swapping two of them here would still compile but would bind the fields to
      // the wrong views.
      return new AdapterChecadorBinding((RelativeLayout) rootView, buttonCancelar, buttonRegistrar,
          imageFotoPersona, spinnerAccesosFisicos, spinnerTiposAccesos, switch1,
          textViewAccesosFisicos, textViewArea, textViewAreaTexto, textViewColor,
          textViewColorTexto, textViewCurpTexto, textViewEtiqueta, textViewFechaImpresion,
          textViewFechaImpresionTexto, textViewFolioDocumento, textViewFolioDocumentoTexto,
          textViewHistAcad, textViewHistAcadTexto, textViewHistLab, textViewHistLabTexto,
          textViewIdPersona, textViewIdPersonaJefe, textViewIdPersonaJefeTexto,
          textViewIdPersonaTexto, textViewNivelEdu, textViewNivelEduTexto, textViewNombre,
          textViewNombreTexto, textViewProgramaEdu, textViewProgramaEduTexto, textViewTipo,
          textViewTipoAcceso, textViewTipoAccesoTexto, textViewTipoTexto, textViewVigencia,
          textViewVigenciaTexto);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form; with switch1
    // missing, the message ends in id/switch1.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a complete binding or an exception
    // that names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
