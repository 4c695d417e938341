/*
 * Wraps the activity_registro_asistente_sov layout and exposes its flash button and barcode
 * scanner view as typed fields. Both inflate methods lead to bind, which looks up each required
 * child by id. bind returns an instance only when every child is found.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityRegistroAsistenteSovBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatingTurnFlashSov;

  @NonNull
  public final DecoratedBarcodeView qrScannerSov;

  private ActivityRegistroAsistenteSovBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingTurnFlashSov,
      @NonNull DecoratedBarcodeView qrScannerSov) {
    this.rootView = rootView;
    this.floatingTurnFlashSov = floatingTurnFlashSov;
    this.qrScannerSov = qrScannerSov;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroAsistenteSovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroAsistenteSovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the caller's flag alone decide attachment. When
    // that flag is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_registro_asistente_sov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroAsistenteSovBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break leaves it on the first child that was not
    // found. floatingTurnFlashSov is checked before qr_scannerSov, so if both are absent only
    // floatingTurnFlashSov is named in the exception.
    missingId: {
      id = R.id.floatingTurnFlashSov;
      FloatingActionButton floatingTurnFlashSov = ViewBindings.findChildViewById(rootView, id);
      if (floatingTurnFlashSov == null) {
        break missingId;
      }

      id = R.id.qr_scannerSov;
      DecoratedBarcodeView qrScannerSov = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerSov == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another view type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ActivityRegistroAsistenteSovBinding((RelativeLayout) rootView,
          floatingTurnFlashSov, qrScannerSov);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
