/*
 * Inflates the adapter_preguntas layout, or wraps a view that already holds it, and exposes its
 * root ConstraintLayout with six TextViews, an EditText, a Spinner and a LinearLayout as final
 * fields. Both inflate overloads delegate to bind, which checks the nine children in a fixed
 * order. It either builds the binding or throws, naming the first absent ID. Every field therefore
 * refers to a view inside the root, and none is reassigned afterwards.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterPreguntasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blnPreguntaEsDependiente;

  @NonNull
  public final TextView blnPreguntaTieneDependencia;

  @NonNull
  public final EditText editTextPregunta;

  @NonNull
  public final TextView intClTipoPregunta;

  @NonNull
  public final TextView lngIdSeccionPregunta;

  @NonNull
  public final TextView notaDep;

  @NonNull
  public final LinearLayout preguntasLayout;

  @NonNull
  public final Spinner spinnerPregunta;

  @NonNull
  public final TextView strDsPregunta;

  private AdapterPreguntasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blnPreguntaEsDependiente, @NonNull TextView blnPreguntaTieneDependencia,
      @NonNull EditText editTextPregunta, @NonNull TextView intClTipoPregunta,
      @NonNull TextView lngIdSeccionPregunta, @NonNull TextView notaDep,
      @NonNull LinearLayout preguntasLayout, @NonNull Spinner spinnerPregunta,
      @NonNull TextView strDsPregunta) {
    this.rootView = rootView;
    this.blnPreguntaEsDependiente = blnPreguntaEsDependiente;
    this.blnPreguntaTieneDependencia = blnPreguntaTieneDependencia;
    this.editTextPregunta = editTextPregunta;
    this.intClTipoPregunta = intClTipoPregunta;
    this.lngIdSeccionPregunta = lngIdSeccionPregunta;
    this.notaDep = notaDep;
    this.preguntasLayout = preguntasLayout;
    this.spinnerPregunta = spinnerPregunta;
    this.strDsPregunta = strDsPregunta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreguntasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreguntasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root; returning the parent
    // instead would hand bind the wrong view to cast as the root.
    View root = inflater.inflate(R.layout.adapter_preguntas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreguntasBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Since id is set before each lookup, a break leaves it on the failing ID. For example, if
    // only notaDep and spinnerPregunta are absent, the five earlier lookups pass, the break comes
    // at notaDep, and spinnerPregunta is never checked or reported.
    missingId: {
      id = R.id.blnPreguntaEsDependiente;
      TextView blnPreguntaEsDependiente = ViewBindings.findChildViewById(rootView, id);
      if (blnPreguntaEsDependiente == null) {
        break missingId;
      }

      id = R.id.blnPreguntaTieneDependencia;
      TextView blnPreguntaTieneDependencia = ViewBindings.findChildViewById(rootView, id);
      if (blnPreguntaTieneDependencia == null) {
        break missingId;
      }

      id = R.id.editTextPregunta;
      EditText editTextPregunta = ViewBindings.findChildViewById(rootView, id);
      if (editTextPregunta == null) {
        break missingId;
      }

      id = R.id.intClTipoPregunta;
      TextView intClTipoPregunta = ViewBindings.findChildViewById(rootView, id);
      if (intClTipoPregunta == null) {
        break missingId;
      }

      id = R.id.lngIdSeccionPregunta;
      TextView lngIdSeccionPregunta = ViewBindings.findChildViewById(rootView, id);
      if (lngIdSeccionPregunta == null) {
        break missingId;
      }

      id = R.id.notaDep;
      TextView notaDep = ViewBindings.findChildViewById(rootView, id);
      if (notaDep == null) {
        break missingId;
      }

      id = R.id.preguntasLayout;
      LinearLayout preguntasLayout = ViewBindings.findChildViewById(rootView, id);
      if (preguntasLayout == null) {
        break missingId;
      }

      id = R.id.spinnerPregunta;
      Spinner spinnerPregunta = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPregunta == null) {
        break missingId;
      }

      id = R.id.strDsPregunta;
      TextView strDsPregunta = ViewBindings.findChildViewById(rootView, id);
      if (strDsPregunta == null) {
        break missingId;
      }

      return new AdapterPreguntasBinding((ConstraintLayout) rootView, blnPreguntaEsDependiente,
          blnPreguntaTieneDependencia, editTextPregunta, intClTipoPregunta, lngIdSeccionPregunta,
          notaDep, preguntasLayout, spinnerPregunta, strDsPregunta);
    }
    // Reached only through a break, so id here is always the ID of a view that was not found;
    // getResourceName gives it in readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
