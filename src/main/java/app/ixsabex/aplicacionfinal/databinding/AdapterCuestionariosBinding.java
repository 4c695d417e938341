/*
 * Binds the adapter_cuestionarios layout, whose root is a LinearLayout, to one button and five
 * text views through the same inflate-then-bind path: both inflate methods create the view and
 * pass it to bind. bind checks the six ids in a fixed order and builds the binding only when all
 * of them are present.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class AdapterCuestionariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button botonContestar;

  @NonNull
  public final TextView strDsCuestionario;

  @NonNull
  public final TextView strEstatus;

  @NonNull
  public final TextView strPeriodo;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already been checked against null.
   */
  private AdapterCuestionariosBinding(@NonNull LinearLayout rootView,
      @NonNull Button botonContestar, @NonNull TextView strDsCuestionario,
      @NonNull TextView strEstatus, @NonNull TextView strPeriodo, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.botonContestar = botonContestar;
    this.strDsCuestionario = strDsCuestionario;
    this.strEstatus = strEstatus;
    this.strPeriodo = strPeriodo;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCuestionariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static AdapterCuestionariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent
    // while returning the root itself for bind.
    View root = inflater.inflate(R.layout.adapter_cuestionarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCuestionariosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Same labeled-block scheme: a break lands after the return, with id holding the first id that
    // was not found.
    missingId: {
      id = R.id.botonContestar;
      Button botonContestar = ViewBindings.findChildViewById(rootView, id);
      if (botonContestar == null) {
        break missingId;
      }

      id = R.id.strDsCuestionario;
      TextView strDsCuestionario = ViewBindings.findChildViewById(rootView, id);
      if (strDsCuestionario == null) {
        break missingId;
      }

      id = R.id.strEstatus;
      TextView strEstatus = ViewBindings.findChildViewById(rootView, id);
      if (strEstatus == null) {
        break missingId;
      }

      id = R.id.strPeriodo;
      TextView strPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (strPeriodo == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout; the three
      // unnamed-looking TextView arguments must stay in parameter order, since the compiler cannot
      // catch a swap.
      return new AdapterCuestionariosBinding((LinearLayout) rootView, botonContestar,
          strDsCuestionario, strEstatus, strPeriodo, textView17, textView18);
    }
    // With textView18 missing, for example, the exception message ends in id/textView18.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
