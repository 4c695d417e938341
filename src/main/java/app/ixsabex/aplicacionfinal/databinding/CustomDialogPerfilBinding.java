/*
 * Binds the custom_dialog_perfil layout, a RelativeLayout root with two EditText fields and two
 * TextView labels, so callers can read and fill them through typed fields. inflate creates the
 * tree and can attach it to a parent. bind looks up each of the four children and stops with an
 * exception naming the first absent one. Only after all four are found does it cast the root and
 * call the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class CustomDialogPerfilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextCorreo;

  @NonNull
  public final EditText editTextTelefono;

  @NonNull
  public final TextView textCorreoDialog;

  @NonNull
  public final TextView textTelefonoDialog;

  /**
   * Private, so instances come from bind, which guarantees all four arguments are non-null.
   */
  private CustomDialogPerfilBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextCorreo, @NonNull EditText editTextTelefono,
      @NonNull TextView textCorreoDialog, @NonNull TextView textTelefonoDialog) {
    this.rootView = rootView;
    this.editTextCorreo = editTextCorreo;
    this.editTextTelefono = editTextTelefono;
    this.textCorreoDialog = textCorreoDialog;
    this.textTelefonoDialog = textTelefonoDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent below only if asked; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPerfilBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in a fixed order: editTextCorreo, editTextTelefono, textCorreoDialog,
    // textTelefonoDialog. The first one that returns null ends the block with id set to its value.
    missingId: {
      id = R.id.editTextCorreo;
      EditText editTextCorreo = ViewBindings.findChildViewById(rootView, id);
      if (editTextCorreo == null) {
        break missingId;
      }

      id = R.id.editTextTelefono;
      EditText editTextTelefono = ViewBindings.findChildViewById(rootView, id);
      if (editTextTelefono == null) {
        break missingId;
      }

      id = R.id.textCorreoDialog;
      TextView textCorreoDialog = ViewBindings.findChildViewById(rootView, id);
      if (textCorreoDialog == null) {
        break missingId;
      }

      id = R.id.textTelefonoDialog;
      TextView textTelefonoDialog = ViewBindings.findChildViewById(rootView, id);
      if (textTelefonoDialog == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type that still holds all four
      // children fails here with ClassCastException.
      return new CustomDialogPerfilBinding((RelativeLayout) rootView, editTextCorreo,
          editTextTelefono, textCorreoDialog, textTelefonoDialog);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
