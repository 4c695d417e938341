/*
 * Binds the activity_tutorias_busqueda layout, a LinearLayout root with a list view, a button, two
 * text views, a NestedProgress loader and two spinners, to typed fields. inflate builds the tree
 * and delegates to bind. bind looks up all seven children in a fixed order and stops at the first
 * one it cannot find. A returned instance therefore never holds a null view.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class ActivityTutoriasBusquedaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView Tutorias;

  @NonNull
  public final Button buttontutorias;

  @NonNull
  public final TextView listTutos;

  @NonNull
  public final NestedProgress loaderTutos;

  @NonNull
  public final Spinner spinnerEstatus;

  @NonNull
  public final Spinner spinnerPeriodos;

  @NonNull
  public final TextView textView20;

  private ActivityTutoriasBusquedaBinding(@NonNull LinearLayout rootView,
      @NonNull ListView Tutorias, @NonNull Button buttontutorias, @NonNull TextView listTutos,
      @NonNull NestedProgress loaderTutos, @NonNull Spinner spinnerEstatus,
      @NonNull Spinner spinnerPeriodos, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.Tutorias = Tutorias;
    this.buttontutorias = buttontutorias;
    this.listTutos = listTutos;
    this.loaderTutos = loaderTutos;
    this.spinnerEstatus = spinnerEstatus;
    this.spinnerPeriodos = spinnerPeriodos;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutoriasBusquedaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutoriasBusquedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The branch below performs the attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorias_busqueda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutoriasBusquedaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run Tutorias, buttontutorias, listTutos, loaderTutos, spinnerEstatus,
    // spinnerPeriodos, textView20. Each failure breaks with id still set to the view just tried.
    // For instance, if loaderTutos and textView20 are both missing, the fourth check breaks first,
    // so only loaderTutos is reported.
    missingId: {
      id = R.id.Tutorias;
      ListView Tutorias = ViewBindings.findChildViewById(rootView, id);
      if (Tutorias == null) {
        break missingId;
      }

      id = R.id.buttontutorias;
      Button buttontutorias = ViewBindings.findChildViewById(rootView, id);
      if (buttontutorias == null) {
        break missingId;
      }

      id = R.id.listTutos;
      TextView listTutos = ViewBindings.findChildViewById(rootView, id);
      if (listTutos == null) {
        break missingId;
      }

      id = R.id.loaderTutos;
      // findChildViewById returns whatever view type the call site expects, so a child with this
      // id that is not a NestedProgress fails with a ClassCastException rather than a null.
      NestedProgress loaderTutos = ViewBindings.findChildViewById(rootView, id);
      if (loaderTutos == null) {
        break missingId;
      }

      id = R.id.spinnerEstatus;
      Spinner spinnerEstatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstatus == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodos;
      Spinner spinnerPeriodos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodos == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // All seven children are non-null when this line runs. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityTutoriasBusquedaBinding((LinearLayout) rootView, Tutorias, buttontutorias,
          listTutos, loaderTutos, spinnerEstatus, spinnerPeriodos, textView20);
    }
    // getResourceName gives the full name of the id that failed, and that name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
