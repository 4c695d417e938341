/*
 * Binds the bottom_sheet_ticket_layout views: a CardView root, two EditTexts, three TextViews, an
 * ImageButton and a Spinner. Both inflate overloads end in bind. bind casts the root to CardView,
 * stores it as bottomSheetTicket, and then finds the seven children by id in order. The first
 * child that is not found stops the lookups, and its resource name goes into a
 * NullPointerException.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Every field is final and set once by the private constructor, after bind has checked each view
 * is present.
 */
@SuppressWarnings("all")
public final class BottomSheetTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, the same reference getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final CardView bottomSheetTicket;

  @NonNull
  public final EditText editxtDescrip;

  @NonNull
  public final EditText editxtIdTicket;

  @NonNull
  public final TextView encabezdo;

  @NonNull
  public final ImageButton imgeBtnBuscar;

  @NonNull
  public final TextView necabezadoO;

  @NonNull
  public final TextView necabezadoSpnnr;

  /**
   * Bound as found in the layout; nothing here sets its adapter, entries or selection.
   */
  @NonNull
  public final Spinner spnrEstatusTicket;

  /**
   * Stores references without checks; bind is the only caller and verifies them first.
   */
  private BottomSheetTicketLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetTicket, @NonNull EditText editxtDescrip,
      @NonNull EditText editxtIdTicket, @NonNull TextView encabezdo,
      @NonNull ImageButton imgeBtnBuscar, @NonNull TextView necabezadoO,
      @NonNull TextView necabezadoSpnnr, @NonNull Spinner spnrEstatusTicket) {
    this.rootView = rootView;
    this.bottomSheetTicket = bottomSheetTicket;
    this.editxtDescrip = editxtDescrip;
    this.editxtIdTicket = editxtIdTicket;
    this.encabezdo = encabezdo;
    this.imgeBtnBuscar = imgeBtnBuscar;
    this.necabezadoO = necabezadoO;
    this.necabezadoSpnnr = necabezadoSpnnr;
    this.spnrEstatusTicket = spnrEstatusTicket;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the new card rather than parent. Attaching then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTicketLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException ahead of
      // any missing-id error.
      CardView bottomSheetTicket = (CardView) rootView;

      // Each step sets id before searching, so when a lookup returns null and breaks out, id names
      // that view.
      id = R.id.editxt_Descrip;
      EditText editxtDescrip = ViewBindings.findChildViewById(rootView, id);
      if (editxtDescrip == null) {
        break missingId;
      }

      id = R.id.editxt_IdTicket;
      EditText editxtIdTicket = ViewBindings.findChildViewById(rootView, id);
      if (editxtIdTicket == null) {
        break missingId;
      }

      id = R.id.encabezdo;
      TextView encabezdo = ViewBindings.findChildViewById(rootView, id);
      if (encabezdo == null) {
        break missingId;
      }

      id = R.id.imgeBtnBuscar;
      ImageButton imgeBtnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (imgeBtnBuscar == null) {
        break missingId;
      }

      id = R.id.necabezado_o;
      TextView necabezadoO = ViewBindings.findChildViewById(rootView, id);
      if (necabezadoO == null) {
        break missingId;
      }

      id = R.id.necabezado_spnnr;
      TextView necabezadoSpnnr = ViewBindings.findChildViewById(rootView, id);
      if (necabezadoSpnnr == null) {
        break missingId;
      }

      id = R.id.spnr_Estatus_Ticket;
      Spinner spnrEstatusTicket = ViewBindings.findChildViewById(rootView, id);
      if (spnrEstatusTicket == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as the root and as
      // bottomSheetTicket.
      return new BottomSheetTicketLayoutBinding((CardView) rootView, bottomSheetTicket,
          editxtDescrip, editxtIdTicket, encabezdo, imgeBtnBuscar, necabezadoO, necabezadoSpnnr,
          spnrEstatusTicket);
    }
    // Looks up the resource name of the missing id so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
