/*
 * Binds a LinearLayout-rooted layout to a list view, a progress indicator from an external library
 * and a text view. inflate produces the tree and delegates to bind. bind requires all three
 * children by id and throws with the missing id's name if one is absent.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentCuestionarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cuestionariosLista;

  @NonNull
  public final NestedProgress loaderCuestionarios;

  @NonNull
  public final TextView txtLstCuestionarios;

  private FragmentCuestionarioBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cuestionariosLista, @NonNull NestedProgress loaderCuestionarios,
      @NonNull TextView txtLstCuestionarios) {
    this.rootView = rootView;
    this.cuestionariosLista = cuestionariosLista;
    this.loaderCuestionarios = loaderCuestionarios;
    this.txtLstCuestionarios = txtLstCuestionarios;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuestionarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuestionarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind, not parent;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_cuestionario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuestionarioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id intact. If loaderCuestionarios is missing, id equals
    // R.id.loaderCuestionarios and txtLstCuestionarios is never looked up.
    missingId: {
      id = R.id.cuestionariosLista;
      ListView cuestionariosLista = ViewBindings.findChildViewById(rootView, id);
      if (cuestionariosLista == null) {
        break missingId;
      }

      id = R.id.loaderCuestionarios;
      NestedProgress loaderCuestionarios = ViewBindings.findChildViewById(rootView, id);
      if (loaderCuestionarios == null) {
        break missingId;
      }

      id = R.id.txtLstCuestionarios;
      TextView txtLstCuestionarios = ViewBindings.findChildViewById(rootView, id);
      if (txtLstCuestionarios == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentCuestionarioBinding((LinearLayout) rootView, cuestionariosLista,
          loaderCuestionarios, txtLstCuestionarios);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
