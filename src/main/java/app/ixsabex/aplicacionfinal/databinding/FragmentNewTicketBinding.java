/*
 * Binds the fragment_new_ticket layout to typed fields: three text inputs, a spinner, two buttons
 * and three labels, under a LinearLayout root. Either inflate overload builds the tree and passes
 * its root to bind. Bind looks up nine required children by id in a fixed order and builds the
 * binding only if all are found; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * A view binding for the fragment_new_ticket.xml layout file.
 */
public final class FragmentNewTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so binding a tree with any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel1;

  @NonNull
  public final Button btnSave1;

  /**
   * The three EditText fields expose the input widgets themselves; the binding holds no entered
   * values, so text must be read from these views when needed.
   */
  @NonNull
  public final EditText editTextDescrip1;

  @NonNull
  public final EditText editTextPhone1;

  @NonNull
  public final EditText editTextTextEmailAddress1;

  /**
   * Bind only finds the Spinner; it sets no adapter or items on it.
   */
  @NonNull
  public final Spinner spnrCategoria1;

  @NonNull
  public final TextView tvCat1;

  @NonNull
  public final TextView tvPermiso1;

  @NonNull
  public final TextView tvSolicitaTicket1;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private FragmentNewTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel1,
      @NonNull Button btnSave1, @NonNull EditText editTextDescrip1, @NonNull EditText editTextPhone1,
      @NonNull EditText editTextTextEmailAddress1, @NonNull Spinner spnrCategoria1,
      @NonNull TextView tvCat1, @NonNull TextView tvPermiso1, @NonNull TextView tvSolicitaTicket1) {
    this.rootView = rootView;
    this.btnCancel1 = btnCancel1;
    this.btnSave1 = btnSave1;
    this.editTextDescrip1 = editTextDescrip1;
    this.editTextPhone1 = editTextPhone1;
    this.editTextTextEmailAddress1 = editTextTextEmailAddress1;
    this.spnrCategoria1 = spnrCategoria1;
    this.tvCat1 = tvCat1;
    this.tvPermiso1 = tvPermiso1;
    this.tvSolicitaTicket1 = tvSolicitaTicket1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root, not parent, which bind
    // needs; parent, when non-null, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_ticket, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTicketBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block at once and id keeps the failing value: if the
    // spinner is absent, id is R.id.spnr_categoria1 even though both buttons and all three
    // EditTexts were found.
    missingId: {
      id = R.id.btn_cancel1;
      Button btnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.btn_save1;
      Button btnSave1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave1 == null) {
        break missingId;
      }

      id = R.id.editTextDescrip1;
      EditText editTextDescrip1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescrip1 == null) {
        break missingId;
      }

      id = R.id.editTextPhone1;
      EditText editTextPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone1 == null) {
        break missingId;
      }

      id = R.id.editTextTextEmailAddress1;
      EditText editTextTextEmailAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.spnr_categoria1;
      Spinner spnrCategoria1 = ViewBindings.findChildViewById(rootView, id);
      if (spnrCategoria1 == null) {
        break missingId;
      }

      id = R.id.tv_cat1;
      TextView tvCat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat1 == null) {
        break missingId;
      }

      id = R.id.tv_permiso1;
      TextView tvPermiso1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermiso1 == null) {
        break missingId;
      }

      id = R.id.tv_solicitaTicket1;
      TextView tvSolicitaTicket1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSolicitaTicket1 == null) {
        break missingId;
      }

      return new FragmentNewTicketBinding((LinearLayout) rootView, btnCancel1, btnSave1,
          editTextDescrip1, editTextPhone1, editTextTextEmailAddress1, spnrCategoria1, tvCat1,
          tvPermiso1, tvSolicitaTicket1);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
