/*
 * Binds the activity_continuous_capture layout. Its RelativeLayout root holds a
 * DecoratedBarcodeView, an EditText, four Buttons, three LinearLayouts and a plain View, all
 * exposed as final fields. inflate builds the tree and passes the root to bind, which resolves ten
 * children by ID in order and constructs the binding only after all are found. The first miss
 * throws a NullPointerException carrying that ID's resource name. contenedorCamera is taken from
 * the root rather than searched for, so it and getRoot refer to one view.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityContinuousCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AddCodeLayout;

  @NonNull
  public final Button agregarManual;

  @NonNull
  public final Button back;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final LinearLayout buttonsLeftLayout;

  @NonNull
  public final LinearLayout buttonsRigthLayout;

  /**
   * Only a View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View centerHorizont;

  @NonNull
  public final EditText codigoManual;

  /**
   * The same object as rootView. It is never a separate child view.
   */
  @NonNull
  public final RelativeLayout contenedorCamera;

  @NonNull
  public final Button finalizar;

  @NonNull
  public final Button pausar;

  private ActivityContinuousCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AddCodeLayout, @NonNull Button agregarManual, @NonNull Button back,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull LinearLayout buttonsLeftLayout,
      @NonNull LinearLayout buttonsRigthLayout, @NonNull View centerHorizont,
      @NonNull EditText codigoManual, @NonNull RelativeLayout contenedorCamera,
      @NonNull Button finalizar, @NonNull Button pausar) {
    this.rootView = rootView;
    this.AddCodeLayout = AddCodeLayout;
    this.agregarManual = agregarManual;
    this.back = back;
    this.barcodeScanner = barcodeScanner;
    this.buttonsLeftLayout = buttonsLeftLayout;
    this.buttonsRigthLayout = buttonsRigthLayout;
    this.centerHorizont = centerHorizont;
    this.codigoManual = codigoManual;
    this.contenedorCamera = contenedorCamera;
    this.finalizar = finalizar;
    this.pausar = pausar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true the
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_continuous_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousCaptureBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Every null result breaks out of this block to the throw after it. The return at the end of
    // the block is the only way to skip that throw.
    missingId: {
      id = R.id.AddCodeLayout;
      LinearLayout AddCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddCodeLayout == null) {
        break missingId;
      }

      id = R.id.agregarManual;
      Button agregarManual = ViewBindings.findChildViewById(rootView, id);
      if (agregarManual == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // barcode_scanner is the only underscored ID in this file, and its field is barcodeScanner.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.buttonsLeftLayout;
      LinearLayout buttonsLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLeftLayout == null) {
        break missingId;
      }

      id = R.id.buttonsRigthLayout;
      LinearLayout buttonsRigthLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRigthLayout == null) {
        break missingId;
      }

      id = R.id.centerHorizont;
      View centerHorizont = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizont == null) {
        break missingId;
      }

      id = R.id.codigoManual;
      EditText codigoManual = ViewBindings.findChildViewById(rootView, id);
      if (codigoManual == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, because findChildViewById matches only descendants,
      // never the root's own ID. Nothing can be missing here, so id is left at the previous value
      // and no break is possible.
      RelativeLayout contenedorCamera = (RelativeLayout) rootView;

      id = R.id.finalizar;
      Button finalizar = ViewBindings.findChildViewById(rootView, id);
      if (finalizar == null) {
        break missingId;
      }

      id = R.id.pausar;
      Button pausar = ViewBindings.findChildViewById(rootView, id);
      if (pausar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout. The same cast
      // above for contenedorCamera would already have failed first.
      return new ActivityContinuousCaptureBinding((RelativeLayout) rootView, AddCodeLayout,
          agregarManual, back, barcodeScanner, buttonsLeftLayout, buttonsRigthLayout,
          centerHorizont, codigoManual, contenedorCamera, finalizar, pausar);
    }
    // Example: if codigoManual is missing, id is R.id.codigoManual, and neither the root cast nor
    // the finalizar and pausar lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
