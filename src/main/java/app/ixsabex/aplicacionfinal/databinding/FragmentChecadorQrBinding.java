/*
 * Holds typed references to the buttons, spinners, text views and code scanner view of a layout
 * rooted in a RelativeLayout. Both inflate overloads end in bind. bind looks up every required
 * child by id in a fixed order and fails on the first one that is absent, so a built instance
 * never has a null field. The root itself doubles as coco, so getRoot() and coco return the same
 * object.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.budiyev.android.codescanner.CodeScannerView;

public final class FragmentChecadorQrBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNuevo;

  @NonNull
  public final Button buttonVisitantes;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding a child.
   */
  @NonNull
  public final RelativeLayout coco;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final Spinner spinnerAccesosFisicos;

  @NonNull
  public final Spinner spinnerTiposAccesos;

  @NonNull
  public final TextView textCupo;

  @NonNull
  public final TextView textCupoAuto;

  @NonNull
  public final TextView textCupoAutoContenido;

  @NonNull
  public final TextView textCupoContenido;

  @NonNull
  public final TextView textQrResult;

  @NonNull
  public final TextView textViewAccesosFisicos;

  private FragmentChecadorQrBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNuevo,
      @NonNull Button buttonVisitantes, @NonNull RelativeLayout coco,
      @NonNull CodeScannerView scannerView, @NonNull Spinner spinnerAccesosFisicos,
      @NonNull Spinner spinnerTiposAccesos, @NonNull TextView textCupo,
      @NonNull TextView textCupoAuto, @NonNull TextView textCupoAutoContenido,
      @NonNull TextView textCupoContenido, @NonNull TextView textQrResult,
      @NonNull TextView textViewAccesosFisicos) {
    this.rootView = rootView;
    this.buttonNuevo = buttonNuevo;
    this.buttonVisitantes = buttonVisitantes;
    this.coco = coco;
    this.scannerView = scannerView;
    this.spinnerAccesosFisicos = spinnerAccesosFisicos;
    this.spinnerTiposAccesos = spinnerTiposAccesos;
    this.textCupo = textCupo;
    this.textCupoAuto = textCupoAuto;
    this.textCupoAutoContenido = textCupoAutoContenido;
    this.textCupoContenido = textCupoContenido;
    this.textQrResult = textQrResult;
    this.textViewAccesosFisicos = textViewAccesosFisicos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecadorQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecadorQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, which is what
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_checador_qr, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecadorQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this block lands at the error path below with id still holding the lookup
    // that failed. For example, if buttonNuevo is found but buttonVisitantes is not, id equals
    // R.id.buttonVisitantes and the later views are never searched.
    missingId: {
      id = R.id.buttonNuevo;
      Button buttonNuevo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNuevo == null) {
        break missingId;
      }

      id = R.id.buttonVisitantes;
      Button buttonVisitantes = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitantes == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException before the remaining lookups run.
      RelativeLayout coco = (RelativeLayout) rootView;

      id = R.id.scanner_view;
      // The generic lookup result is cast to CodeScannerView on assignment, so a view of another
      // type with this id would throw ClassCastException.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.spinnerAccesosFisicos;
      Spinner spinnerAccesosFisicos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccesosFisicos == null) {
        break missingId;
      }

      id = R.id.spinnerTiposAccesos;
      Spinner spinnerTiposAccesos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTiposAccesos == null) {
        break missingId;
      }

      id = R.id.textCupo;
      TextView textCupo = ViewBindings.findChildViewById(rootView, id);
      if (textCupo == null) {
        break missingId;
      }

      id = R.id.textCupoAuto;
      TextView textCupoAuto = ViewBindings.findChildViewById(rootView, id);
      if (textCupoAuto == null) {
        break missingId;
      }

      id = R.id.textCupoAutoContenido;
      TextView textCupoAutoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textCupoAutoContenido == null) {
        break missingId;
      }

      id = R.id.textCupoContenido;
      TextView textCupoContenido = ViewBindings.findChildViewById(rootView, id);
      if (textCupoContenido == null) {
        break missingId;
      }

      id = R.id.textQrResult;
      TextView textQrResult = ViewBindings.findChildViewById(rootView, id);
      if (textQrResult == null) {
        break missingId;
      }

      id = R.id.textViewAccesosFisicos;
      TextView textViewAccesosFisicos = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccesosFisicos == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every argument is non-null.
      return new FragmentChecadorQrBinding((RelativeLayout) rootView, buttonNuevo, buttonVisitantes,
          coco, scannerView, spinnerAccesosFisicos, spinnerTiposAccesos, textCupo, textCupoAuto,
          textCupoAutoContenido, textCupoContenido, textQrResult, textViewAccesosFisicos);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the log shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
