/*
 * Inflates or wraps the lista_autocompletar_plantilla layout, whose root is a RelativeLayout, and
 * exposes its two TextViews, clMeta and dsMeta. Both inflate overloads funnel into bind, so an
 * instance exists only when both children were found.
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

public final class ListaAutocompletarPlantillaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clMeta;

  @NonNull
  public final TextView dsMeta;

  private ListaAutocompletarPlantillaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clMeta, @NonNull TextView dsMeta) {
    this.rootView = rootView;
    this.clMeta = clMeta;
    this.dsMeta = dsMeta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaAutocompletarPlantillaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaAutocompletarPlantillaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters. Attaching is done
    // below by addView, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.lista_autocompletar_plantilla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaAutocompletarPlantillaBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // clMeta is searched first, then dsMeta. If both are missing, the message names only clMeta,
    // because the break happens before dsMeta is looked up.
    missingId: {
      id = R.id.clMeta;
      TextView clMeta = ViewBindings.findChildViewById(rootView, id);
      if (clMeta == null) {
        break missingId;
      }

      id = R.id.dsMeta;
      TextView dsMeta = ViewBindings.findChildViewById(rootView, id);
      if (dsMeta == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ListaAutocompletarPlantillaBinding((RelativeLayout) rootView, clMeta, dsMeta);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
