/*
 * Binds the views of the fragment_reservation layout, rooted in a RelativeLayout, to typed final
 * fields. inflate creates that layout, and bind looks up twelve children by id, stopping with a
 * NullPointerException at the first one that is absent. The thirteenth field, resFrag, is the root
 * itself and is never looked up.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConocelo;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnReservaciones;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewdia;

  /**
   * Refers to the same object as the private rootView, so getRoot() and resFrag are two references
   * to one view.
   */
  @NonNull
  public final RelativeLayout resFrag;

  @NonNull
  public final Spinner spinnerDia;

  @NonNull
  public final Spinner spinnerHora;

  @NonNull
  public final TextView textDiaR;

  @NonNull
  public final TextView textHoraR;

  @NonNull
  public final TextView textNewProtocol;

  private FragmentReservationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConocelo,
      @NonNull Button btnGuardar, @NonNull Button btnReservaciones, @NonNull View divider3,
      @NonNull View divider4, @NonNull ImageView imageView3, @NonNull ImageView imageViewdia,
      @NonNull RelativeLayout resFrag, @NonNull Spinner spinnerDia, @NonNull Spinner spinnerHora,
      @NonNull TextView textDiaR, @NonNull TextView textHoraR, @NonNull TextView textNewProtocol) {
    this.rootView = rootView;
    this.btnConocelo = btnConocelo;
    this.btnGuardar = btnGuardar;
    this.btnReservaciones = btnReservaciones;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.imageView3 = imageView3;
    this.imageViewdia = imageViewdia;
    this.resFrag = resFrag;
    this.spinnerDia = spinnerDia;
    this.spinnerHora = spinnerHora;
    this.textDiaR = textDiaR;
    this.textHoraR = textHoraR;
    this.textNewProtocol = textNewProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it after inflation
   * with attach forced to false.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnConocelo;
      Button btnConocelo = ViewBindings.findChildViewById(rootView, id);
      if (btnConocelo == null) {
        break missingId;
      }

      // The layout id btn_Guardar differs from the field name btnGuardar. The same holds for
      // btn_Reservaciones, spinner_Dia and spinner_Hora, so renames must touch both the field and
      // the lookup.
      id = R.id.btn_Guardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btn_Reservaciones;
      Button btnReservaciones = ViewBindings.findChildViewById(rootView, id);
      if (btnReservaciones == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewdia;
      ImageView imageViewdia = ViewBindings.findChildViewById(rootView, id);
      if (imageViewdia == null) {
        break missingId;
      }

      // resFrag is taken as the root itself rather than searched for, so this step can never break
      // the block. The cast runs before the spinner lookups, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout resFrag = (RelativeLayout) rootView;

      id = R.id.spinner_Dia;
      Spinner spinnerDia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDia == null) {
        break missingId;
      }

      id = R.id.spinner_Hora;
      Spinner spinnerHora = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHora == null) {
        break missingId;
      }

      id = R.id.textDiaR;
      TextView textDiaR = ViewBindings.findChildViewById(rootView, id);
      if (textDiaR == null) {
        break missingId;
      }

      id = R.id.textHoraR;
      TextView textHoraR = ViewBindings.findChildViewById(rootView, id);
      if (textHoraR == null) {
        break missingId;
      }

      id = R.id.textNewProtocol;
      TextView textNewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textNewProtocol == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the private root and once inside resFrag,
      // after all twelve lookups succeeded.
      return new FragmentReservationBinding((RelativeLayout) rootView, btnConocelo, btnGuardar,
          btnReservaciones, divider3, divider4, imageView3, imageViewdia, resFrag, spinnerDia,
          spinnerHora, textDiaR, textHoraR, textNewProtocol);
    }
    // Maps the id left in id by the failing lookup to its package:type/entry name, for example one
    // ending in id/spinner_Hora, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
