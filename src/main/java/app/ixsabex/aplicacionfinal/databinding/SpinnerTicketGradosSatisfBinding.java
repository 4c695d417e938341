/*
 * Wraps the spinner_ticket_grados_satisf layout so callers get its LinearLayout root and its one
 * TextView as typed final fields instead of looking them up by id. Both inflate overloads end in
 * bind, which does the single lookup and then either builds the holder or throws. The one-argument
 * form inflates with no parent and never attaches.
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

public final class SpinnerTicketGradosSatisfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTicketGradosSatisf;

  private SpinnerTicketGradosSatisfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerTicketGradosSatisf) {
    this.rootView = rootView;
    this.spinnerTicketGradosSatisf = spinnerTicketGradosSatisf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTicketGradosSatisfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTicketGradosSatisfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens in
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_ticket_grados_satisf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTicketGradosSatisfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child breaks out of this labelled block to the shared throw below, so the
    // constructor only ever receives a view that was found.
    missingId: {
      id = R.id.spinner_ticket_grados_satisf;
      TextView spinnerTicketGradosSatisf = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTicketGradosSatisf == null) {
        break missingId;
      }

      return new SpinnerTicketGradosSatisfBinding((LinearLayout) rootView,
          spinnerTicketGradosSatisf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
