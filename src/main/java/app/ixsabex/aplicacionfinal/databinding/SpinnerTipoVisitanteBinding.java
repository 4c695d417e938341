/*
 * Binds the spinner_tipo_visitante layout to a holder with its LinearLayout root and the TextView
 * whose id is spinnerTiposVisitantes. Creation goes through inflate or bind only, because the
 * constructor is private, and bind checks that the child exists before building the holder.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class SpinnerTipoVisitanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTiposVisitantes;

  private SpinnerTipoVisitanteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerTiposVisitantes) {
    this.rootView = rootView;
    this.spinnerTiposVisitantes = spinnerTiposVisitantes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTipoVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTipoVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to the parent only when asked, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_tipo_visitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTipoVisitanteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before the lookup so that the error path below can name the same resource that
      // was missing.
      id = R.id.spinnerTiposVisitantes;
      TextView spinnerTiposVisitantes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTiposVisitantes == null) {
        break missingId;
      }

      return new SpinnerTipoVisitanteBinding((LinearLayout) rootView, spinnerTiposVisitantes);
    }
    // getResourceName turns the numeric id into its full package:type/name text, which makes the
    // exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
