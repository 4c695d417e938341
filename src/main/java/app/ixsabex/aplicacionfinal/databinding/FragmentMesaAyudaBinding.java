/*
 * Binds the fragment_mesa_ayuda layout to typed fields: inflate builds the tree and passes its
 * root to bind, which looks up five required children by id, casts the root to RelativeLayout and
 * throws NullPointerException naming the first id it cannot find.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * A view binding for the fragment_mesa_ayuda.xml layout file.
 */
public final class FragmentMesaAyudaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1ConsultaTickets;

  /**
   * Typed as ImageButton, not Button like the two fields around it, so the view under that id in
   * the layout must be an ImageButton or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnImgTelmex;

  @NonNull
  public final Button btnSolicitaTicket;

  /**
   * Held as a plain View; any view class in the layout under id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLeyenda;

  private FragmentMesaAyudaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btn1ConsultaTickets, @NonNull ImageButton btnImgTelmex,
      @NonNull Button btnSolicitaTicket, @NonNull View divider, @NonNull TextView tvLeyenda) {
    this.rootView = rootView;
    this.btn1ConsultaTickets = btn1ConsultaTickets;
    this.btnImgTelmex = btnImgTelmex;
    this.btnSolicitaTicket = btnSolicitaTicket;
    this.divider = divider;
    this.tvLeyenda = tvLeyenda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMesaAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMesaAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; parent, if given,
    // only supplies layout parameters, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mesa_ayuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMesaAyudaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_1_consulta_tickets;
      Button btn1ConsultaTickets = ViewBindings.findChildViewById(rootView, id);
      if (btn1ConsultaTickets == null) {
        break missingId;
      }

      id = R.id.btnImg_Telmex;
      ImageButton btnImgTelmex = ViewBindings.findChildViewById(rootView, id);
      if (btnImgTelmex == null) {
        break missingId;
      }

      id = R.id.btn_solicita_ticket;
      Button btnSolicitaTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSolicitaTicket == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_leyenda;
      TextView tvLeyenda = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyenda == null) {
        break missingId;
      }

      return new FragmentMesaAyudaBinding((RelativeLayout) rootView, btn1ConsultaTickets,
          btnImgTelmex, btnSolicitaTicket, divider, tvLeyenda);
    }
    // Reached only through a break, with id holding the first lookup that returned null; the later
    // ids in the order above are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
