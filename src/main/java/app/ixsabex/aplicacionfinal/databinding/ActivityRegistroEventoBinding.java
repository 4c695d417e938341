/*
 * Binds the activity_registro_evento layout, which has a flash button, a barcode scanner view and
 * an event spinner, to typed fields. Each inflate overload inflates the layout and then delegates
 * to bind. bind resolves the three children in a fixed order and throws as soon as one is absent,
 * so a returned instance always holds non-null views.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityRegistroEventoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatingTurnFlash;

  @NonNull
  public final DecoratedBarcodeView qrScanner;

  @NonNull
  public final Spinner spnrEvent;

  private ActivityRegistroEventoBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingTurnFlash, @NonNull DecoratedBarcodeView qrScanner,
      @NonNull Spinner spnrEvent) {
    this.rootView = rootView;
    this.floatingTurnFlash = floatingTurnFlash;
    this.qrScanner = qrScanner;
    this.spnrEvent = spnrEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. That is why a true
    // attachToParent with a null parent fails on addView, not inside inflate.
    View root = inflater.inflate(R.layout.activity_registro_evento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroEventoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run floatingTurnFlash, qr_scanner, spnr_event. If qr_scanner and spnr_event are both
    // missing, the first break leaves id at R.id.qr_scanner, so only that view is reported.
    missingId: {
      id = R.id.floatingTurnFlash;
      FloatingActionButton floatingTurnFlash = ViewBindings.findChildViewById(rootView, id);
      if (floatingTurnFlash == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      DecoratedBarcodeView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.spnr_event;
      Spinner spnrEvent = ViewBindings.findChildViewById(rootView, id);
      if (spnrEvent == null) {
        break missingId;
      }

      // This constructor call is reached only after all three lookups succeed. It requires the
      // root to be a RelativeLayout, or the cast throws.
      return new ActivityRegistroEventoBinding((RelativeLayout) rootView, floatingTurnFlash,
          qrScanner, spnrEvent);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, which
    // makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
