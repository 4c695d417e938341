/*
 * Gives typed access to the spinner_ticketestatus layout: a LinearLayout root holding one
 * TextView. Inflating without a parent yields a detached root. Inflating with a parent either
 * returns the view detached or adds it to that parent. Both paths reach bind, which requires the
 * child to exist.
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

public final class SpinnerTicketestatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTicketestatus;

  private SpinnerTicketestatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerTicketestatus) {
    this.rootView = rootView;
    this.spinnerTicketestatus = spinnerTicketestatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTicketestatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTicketestatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters but lets the code
    // below decide whether to add the view.
    View root = inflater.inflate(R.layout.spinner_ticketestatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTicketestatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.spinner_ticketestatus;
      // The search covers the root's descendants by id. A null result means the layout lacks the
      // view, and bind then throws instead of returning a holder.
      TextView spinnerTicketestatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTicketestatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root would fail
      // here with a ClassCastException.
      return new SpinnerTicketestatusBinding((LinearLayout) rootView, spinnerTicketestatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
