/*
 * Binds the add_edit_retroalimentacion_dialog layout. Whether the layout is inflated here or an
 * existing root is passed in, the work goes through bind. bind takes the ConstraintLayout root as
 * dialogAddEditRetroalim, looks up two RelativeLayout containers, an EditText and two TextViews by
 * id, and builds the binding only if all five are present. A missing view ends in a
 * NullPointerException that names its resource.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

/**
 * Instances come only from bind through the private constructor, so every field below is non-null
 * once the binding is built.
 */
@SuppressWarnings("all")
public final class AddEditRetroalimentacionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot; bind sets it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout dialogAddEditRetroalim;

  /**
   * dialogBtnAceptar and dialogBtnCancel are typed as RelativeLayout, not Button, so callers get
   * only View and ViewGroup methods on them.
   */
  @NonNull
  public final RelativeLayout dialogBtnAceptar;

  @NonNull
  public final RelativeLayout dialogBtnCancel;

  @NonNull
  public final EditText editTxtRetroalim;

  @NonNull
  public final TextView txtDialogAceptarRetroalim;

  @NonNull
  public final TextView txtDialogCancelarRetroalim;

  private AddEditRetroalimentacionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogAddEditRetroalim, @NonNull RelativeLayout dialogBtnAceptar,
      @NonNull RelativeLayout dialogBtnCancel, @NonNull EditText editTxtRetroalim,
      @NonNull TextView txtDialogAceptarRetroalim, @NonNull TextView txtDialogCancelarRetroalim) {
    this.rootView = rootView;
    this.dialogAddEditRetroalim = dialogAddEditRetroalim;
    this.dialogBtnAceptar = dialogBtnAceptar;
    this.dialogBtnCancel = dialogBtnCancel;
    this.editTxtRetroalim = editTxtRetroalim;
    this.txtDialogAceptarRetroalim = txtDialogAceptarRetroalim;
    this.txtDialogCancelarRetroalim = txtDialogCancelarRetroalim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditRetroalimentacionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditRetroalimentacionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation so that bind receives the new root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_edit_retroalimentacion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditRetroalimentacionDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists.
      ConstraintLayout dialogAddEditRetroalim = (ConstraintLayout) rootView;

      // id is set before each search so the reporting step below names the first absent view.
      // Lookups run in this fixed order.
      id = R.id.dialog_btn_aceptar;
      RelativeLayout dialogBtnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAceptar == null) {
        break missingId;
      }

      id = R.id.dialog_btn_cancel;
      RelativeLayout dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.edit_txt_retroalim;
      EditText editTxtRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (editTxtRetroalim == null) {
        break missingId;
      }

      id = R.id.txt_dialog_aceptar_retroalim;
      TextView txtDialogAceptarRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogAceptarRetroalim == null) {
        break missingId;
      }

      id = R.id.txt_dialog_cancelar_retroalim;
      TextView txtDialogCancelarRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogCancelarRetroalim == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded; the root is passed twice, as the root
      // and as dialogAddEditRetroalim.
      return new AddEditRetroalimentacionDialogBinding((ConstraintLayout) rootView,
          dialogAddEditRetroalim, dialogBtnAceptar, dialogBtnCancel, editTxtRetroalim,
          txtDialogAceptarRetroalim, txtDialogCancelarRetroalim);
    }
    // Resolves the id of the first missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
