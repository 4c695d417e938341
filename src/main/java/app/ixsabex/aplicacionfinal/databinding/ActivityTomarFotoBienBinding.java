/*
 * Binds the activity_tomar_foto_bien layout, a ConstraintLayout root with three buttons and an
 * image view, to typed fields. inflate builds the view tree and always finishes in bind. bind
 * looks up the four children one after another and either returns a fully populated instance or
 * throws naming the first absent child.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ActivityTomarFotoBienBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelarFotoBien;

  @NonNull
  public final Button btnGuardarFotoBien;

  @NonNull
  public final Button btnTomarFotoBien;

  @NonNull
  public final ImageView imageViewBien;

  private ActivityTomarFotoBienBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelarFotoBien, @NonNull Button btnGuardarFotoBien,
      @NonNull Button btnTomarFotoBien, @NonNull ImageView imageViewBien) {
    this.rootView = rootView;
    this.btnCancelarFotoBien = btnCancelarFotoBien;
    this.btnGuardarFotoBien = btnGuardarFotoBien;
    this.btnTomarFotoBien = btnTomarFotoBien;
    this.imageViewBien = imageViewBien;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomarFotoBienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomarFotoBienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so attachment happens only in the branch below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tomar_foto_bien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomarFotoBienBinding bind(@NonNull View rootView) {
    int id;
    // The check order is btn_cancelarFotoBien, btn_guardarFotoBien, btn_tomarFotoBien,
    // imageViewBien. For example, if only btn_guardarFotoBien is missing, the second check breaks
    // with id still set to R.id.btn_guardarFotoBien. The later lookups never run.
    missingId: {
      id = R.id.btn_cancelarFotoBien;
      Button btnCancelarFotoBien = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarFotoBien == null) {
        break missingId;
      }

      id = R.id.btn_guardarFotoBien;
      Button btnGuardarFotoBien = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarFotoBien == null) {
        break missingId;
      }

      id = R.id.btn_tomarFotoBien;
      Button btnTomarFotoBien = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoBien == null) {
        break missingId;
      }

      id = R.id.imageViewBien;
      ImageView imageViewBien = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBien == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ActivityTomarFotoBienBinding((ConstraintLayout) rootView, btnCancelarFotoBien,
          btnGuardarFotoBien, btnTomarFotoBien, imageViewBien);
    }
    // In that example, getResourceName yields a name of the form package:id/btn_guardarFotoBien,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
