/*
 * Inflates or wraps the spinner_accesos_fisicos layout, whose root is a LinearLayout, and exposes
 * its one TextView, spinnerAccesosFisicos. Both inflate overloads end in bind, which refuses to
 * build the object when that child is absent.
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

public final class SpinnerAccesosFisicosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerAccesosFisicos;

  private SpinnerAccesosFisicosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerAccesosFisicos) {
    this.rootView = rootView;
    this.spinnerAccesosFisicos = spinnerAccesosFisicos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAccesosFisicosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAccesosFisicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView call
    // below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.spinner_accesos_fisicos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAccesosFisicosBinding bind(@NonNull View rootView) {
    // With a single child, a plain check replaces the labeled block, and a miss names
    // spinnerAccesosFisicos in the NullPointerException.
    int id = R.id.spinnerAccesosFisicos;
    TextView spinnerAccesosFisicos = ViewBindings.findChildViewById(rootView, id);
    if (spinnerAccesosFisicos == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SpinnerAccesosFisicosBinding((LinearLayout) rootView, spinnerAccesosFisicos);
  }
}
