/*
 * Binds the spinner_tipos_acceso layout, exposing its LinearLayout root through getRoot and its
 * TextView spinnerTiposAccesos as a final field. The inflate overloads create the view hierarchy
 * and pass it to bind, which looks up the child once and fails fast if it is absent.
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

public final class SpinnerTiposAccesoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTiposAccesos;

  private SpinnerTiposAccesoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerTiposAccesos) {
    this.rootView = rootView;
    this.spinnerTiposAccesos = spinnerTiposAccesos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTiposAccesoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTiposAccesoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_tipos_acceso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTiposAccesoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.spinnerTiposAccesos;
      // findChildViewById returns null rather than throwing when the id is not under rootView,
      // which the check below turns into a break.
      TextView spinnerTiposAccesos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTiposAccesos == null) {
        break missingId;
      }

      return new SpinnerTiposAccesoBinding((LinearLayout) rootView, spinnerTiposAccesos);
    }
    // This line is reached only through the break, so id still holds the identifier that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
