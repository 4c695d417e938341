/*
 * Binds the layout fragment_checador to typed fields: a RelativeLayout root, a button, two
 * spinners and two TextViews. inflate builds the view tree and passes its root to bind. bind looks
 * for the five children by id in order and constructs the instance once all are found. On the
 * first missing child it throws a NullPointerException carrying that id's resource name.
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

/**
 * Holds no state beyond the five child views and the root captured when bind ran.
 */
public final class FragmentChecadorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRegistrar;

  @NonNull
  public final Spinner spinnerAccesosFisicos;

  @NonNull
  public final Spinner spinnerTiposAccesos;

  @NonNull
  public final TextView textQrResult;

  @NonNull
  public final TextView textViewAccesosFisicos;

  /**
   * Private, so every instance comes from bind with all five views checked as non-null.
   */
  private FragmentChecadorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRegistrar, @NonNull Spinner spinnerAccesosFisicos,
      @NonNull Spinner spinnerTiposAccesos, @NonNull TextView textQrResult,
      @NonNull TextView textViewAccesosFisicos) {
    this.rootView = rootView;
    this.buttonRegistrar = buttonRegistrar;
    this.spinnerAccesosFisicos = spinnerAccesosFisicos;
    this.spinnerTiposAccesos = spinnerTiposAccesos;
    this.textQrResult = textQrResult;
    this.textViewAccesosFisicos = textViewAccesosFisicos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecadorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false defers attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_checador, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecadorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go in field order, from buttonRegistrar to textViewAccesosFisicos, and stop at the
      // first null.
      id = R.id.buttonRegistrar;
      Button buttonRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrar == null) {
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

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // type throws ClassCastException here.
      return new FragmentChecadorBinding((RelativeLayout) rootView, buttonRegistrar,
          spinnerAccesosFisicos, spinnerTiposAccesos, textQrResult, textViewAccesosFisicos);
    }
    // For example, if spinnerTiposAccesos is missing, the three lookups before it succeed, id
    // holds R.id.spinnerTiposAccesos, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
