/*
 * Binds the dialog_spinner layout, a LinearLayout root holding an EditText, two Spinners and two
 * TextViews, to typed fields. inflate builds the tree and attaches it to a parent only on request.
 * bind checks the five children in order and throws for the first absent id, then casts the root
 * and calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class DialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextObserv;

  @NonNull
  public final Spinner spinnerCalificar;

  @NonNull
  public final Spinner spinnerSatisfaccionn;

  @NonNull
  public final TextView tvEval;

  @NonNull
  public final TextView tvSatis;

  /**
   * Private, so each instance comes from bind, whose checks guarantee that all arguments are
   * non-null.
   */
  private DialogSpinnerBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextObserv,
      @NonNull Spinner spinnerCalificar, @NonNull Spinner spinnerSatisfaccionn,
      @NonNull TextView tvEval, @NonNull TextView tvSatis) {
    this.rootView = rootView;
    this.editTextObserv = editTextObserv;
    this.spinnerCalificar = spinnerCalificar;
    this.spinnerSatisfaccionn = spinnerSatisfaccionn;
    this.tvEval = tvEval;
    this.tvSatis = tvSatis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and parent, when given, only lends layout parameters. parent
    // must be non-null if attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order is editTextObserv, spinnerCalificar, spinnerSatisfaccionn, tv_eval, tv_satis. For
    // example, if both spinners are missing, the exception names spinnerCalificar and the
    // remaining ids are never searched.
    missingId: {
      id = R.id.editTextObserv;
      EditText editTextObserv = ViewBindings.findChildViewById(rootView, id);
      if (editTextObserv == null) {
        break missingId;
      }

      id = R.id.spinnerCalificar;
      // The found view is assigned as a Spinner, so a view with this id of another type fails with
      // ClassCastException rather than with the missing-view message.
      Spinner spinnerCalificar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalificar == null) {
        break missingId;
      }

      id = R.id.spinnerSatisfaccionn;
      Spinner spinnerSatisfaccionn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSatisfaccionn == null) {
        break missingId;
      }

      id = R.id.tv_eval;
      TextView tvEval = ViewBindings.findChildViewById(rootView, id);
      if (tvEval == null) {
        break missingId;
      }

      id = R.id.tv_satis;
      TextView tvSatis = ViewBindings.findChildViewById(rootView, id);
      if (tvSatis == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, only after all five children have been found.
      return new DialogSpinnerBinding((LinearLayout) rootView, editTextObserv, spinnerCalificar,
          spinnerSatisfaccionn, tvEval, tvSatis);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
