/*
 * Gives typed access to the views of the fragment_ticket_list layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind. bind looks up seven child views by id
 * and aborts with an exception naming the first one absent. One field, fragListTick, is not looked
 * up at all: bind takes it from the root itself, so it and getRoot return the same object.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentTicketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnBuscarTicket;

  @NonNull
  public final EditText edtxtDescripTicket;

  @NonNull
  public final EditText edtxtNoTicket;

  /**
   * Same object as rootView, exposed publicly under this name while getRoot also returns it.
   */
  @NonNull
  public final RelativeLayout fragListTick;

  @NonNull
  public final RecyclerView recyclerViewTicket;

  @NonNull
  public final Spinner spnrStatTicket;

  @NonNull
  public final TextView tvBuscarTicketDescrip;

  @NonNull
  public final TextView tvBuscarTicketNumero;

  private FragmentTicketListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnBuscarTicket, @NonNull EditText edtxtDescripTicket,
      @NonNull EditText edtxtNoTicket, @NonNull RelativeLayout fragListTick,
      @NonNull RecyclerView recyclerViewTicket, @NonNull Spinner spnrStatTicket,
      @NonNull TextView tvBuscarTicketDescrip, @NonNull TextView tvBuscarTicketNumero) {
    this.rootView = rootView;
    this.BtnBuscarTicket = BtnBuscarTicket;
    this.edtxtDescripTicket = edtxtDescripTicket;
    this.edtxtNoTicket = edtxtNoTicket;
    this.fragListTick = fragListTick;
    this.recyclerViewTicket = recyclerViewTicket;
    this.spnrStatTicket = spnrStatTicket;
    this.tvBuscarTicketDescrip = tvBuscarTicketDescrip;
    this.tvBuscarTicketNumero = tvBuscarTicketNumero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. parent, if any, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // For example, if the spinner lookup fails, id is R.id.spnr_stat_ticket.
    missingId: {
      id = R.id.BtnBuscarTicket;
      Button BtnBuscarTicket = ViewBindings.findChildViewById(rootView, id);
      if (BtnBuscarTicket == null) {
        break missingId;
      }

      id = R.id.edtxt_descrip_ticket;
      EditText edtxtDescripTicket = ViewBindings.findChildViewById(rootView, id);
      if (edtxtDescripTicket == null) {
        break missingId;
      }

      id = R.id.edtxt_No_ticket;
      EditText edtxtNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (edtxtNoTicket == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup and has no null check. A root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout fragListTick = (RelativeLayout) rootView;

      id = R.id.recyclerViewTicket;
      RecyclerView recyclerViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicket == null) {
        break missingId;
      }

      id = R.id.spnr_stat_ticket;
      Spinner spnrStatTicket = ViewBindings.findChildViewById(rootView, id);
      if (spnrStatTicket == null) {
        break missingId;
      }

      id = R.id.tv_buscar_Ticket_descrip;
      TextView tvBuscarTicketDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuscarTicketDescrip == null) {
        break missingId;
      }

      id = R.id.tv_buscar_Ticket_numero;
      TextView tvBuscarTicketNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvBuscarTicketNumero == null) {
        break missingId;
      }

      return new FragmentTicketListBinding((RelativeLayout) rootView, BtnBuscarTicket,
          edtxtDescripTicket, edtxtNoTicket, fragListTick, recyclerViewTicket, spnrStatTicket,
          tvBuscarTicketDescrip, tvBuscarTicketNumero);
    }
    // Reports the resource name rather than the integer, for example a name ending in
    // id/BtnBuscarTicket when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
