/*
 * Binds the views of the activity_checador_adapter_visitantes layout to typed final fields, so
 * callers reach them without repeated ID lookups. Either inflate overload inflates that layout and
 * passes the new root to bind. bind looks up ten child views by ID in a fixed order and builds the
 * instance only when every one is found. The first ID that finds nothing ends the lookups and is
 * reported by resource name in a NullPointerException. All fields are assigned once, in the
 * private constructor.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityChecadorAdapterVisitantesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ListaResultado;

  @NonNull
  public final ListView Visitantes;

  @NonNull
  public final Button buttonBuscarVisitante;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final TextView textApellidoMat;

  @NonNull
  public final EditText textApellidoMatContenido;

  @NonNull
  public final TextView textApellidoPat;

  @NonNull
  public final EditText textApellidoPatContenido;

  @NonNull
  public final TextView textNombre;

  @NonNull
  public final EditText textNombreContenido;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   * Each argument is stored as given.
   */
  private ActivityChecadorAdapterVisitantesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ListaResultado, @NonNull ListView Visitantes,
      @NonNull Button buttonBuscarVisitante, @NonNull Button buttonCancelar,
      @NonNull TextView textApellidoMat, @NonNull EditText textApellidoMatContenido,
      @NonNull TextView textApellidoPat, @NonNull EditText textApellidoPatContenido,
      @NonNull TextView textNombre, @NonNull EditText textNombreContenido) {
    this.rootView = rootView;
    this.ListaResultado = ListaResultado;
    this.Visitantes = Visitantes;
    this.buttonBuscarVisitante = buttonBuscarVisitante;
    this.buttonCancelar = buttonCancelar;
    this.textApellidoMat = textApellidoMat;
    this.textApellidoMatContenido = textApellidoMatContenido;
    this.textApellidoPat = textApellidoPat;
    this.textApellidoPatContenido = textApellidoPatContenido;
    this.textNombre = textNombre;
    this.textNombreContenido = textNombreContenido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecadorAdapterVisitantesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecadorAdapterVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned view is the layout root and not the parent. A
    // non-null parent still supplies matching layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_checador_adapter_visitantes, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecadorAdapterVisitantesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it, skipping
    // the constructor. A full success returns from inside the block, so the throw runs only on a
    // miss.
    missingId: {
      id = R.id.ListaResultado;
      TextView ListaResultado = ViewBindings.findChildViewById(rootView, id);
      if (ListaResultado == null) {
        break missingId;
      }

      id = R.id.Visitantes;
      ListView Visitantes = ViewBindings.findChildViewById(rootView, id);
      if (Visitantes == null) {
        break missingId;
      }

      id = R.id.buttonBuscarVisitante;
      Button buttonBuscarVisitante = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuscarVisitante == null) {
        break missingId;
      }

      id = R.id.buttonCancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.textApellidoMat;
      TextView textApellidoMat = ViewBindings.findChildViewById(rootView, id);
      if (textApellidoMat == null) {
        break missingId;
      }

      id = R.id.textApellidoMatContenido;
      EditText textApellidoMatContenido = ViewBindings.findChildViewById(rootView, id);
      if (textApellidoMatContenido == null) {
        break missingId;
      }

      id = R.id.textApellidoPat;
      TextView textApellidoPat = ViewBindings.findChildViewById(rootView, id);
      if (textApellidoPat == null) {
        break missingId;
      }

      id = R.id.textApellidoPatContenido;
      EditText textApellidoPatContenido = ViewBindings.findChildViewById(rootView, id);
      if (textApellidoPatContenido == null) {
        break missingId;
      }

      id = R.id.textNombre;
      TextView textNombre = ViewBindings.findChildViewById(rootView, id);
      if (textNombre == null) {
        break missingId;
      }

      id = R.id.textNombreContenido;
      EditText textNombreContenido = ViewBindings.findChildViewById(rootView, id);
      if (textNombreContenido == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ActivityChecadorAdapterVisitantesBinding((LinearLayout) rootView, ListaResultado,
          Visitantes, buttonBuscarVisitante, buttonCancelar, textApellidoMat,
          textApellidoMatContenido, textApellidoPat, textApellidoPatContenido, textNombre,
          textNombreContenido);
    }
    // Example: if textApellidoMat is absent, id still holds R.id.textApellidoMat, so the message
    // names that entry. The five views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
