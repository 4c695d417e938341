/*
 * Binds the fragment_kardex layout by giving typed, final access to its LinearLayout root and
 * eighteen child views: twelve TextViews, two ImageViews, a TableLayout, a ListView and a
 * NestedProgress. The inflate overloads create the tree and hand it to bind, which searches for
 * each child by id in a fixed order. Only after all eighteen lookups succeed does bind call the
 * private constructor, which stores each view in its field. One missing id stops the process with
 * a NullPointerException naming that id, so a caller either gets a complete binding or none at
 * all.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

public final class FragmentKardexBinding implements ViewBinding {
  /**
   * Stored only for getRoot; the children below are reached through their own fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FacultadEd;

  @NonNull
  public final TextView MatriculaEd;

  @NonNull
  public final TextView NombreEd;

  @NonNull
  public final TextView ProgramaEdu;

  @NonNull
  public final TextView aprobadas;

  @NonNull
  public final ImageView headInvisible;

  @NonNull
  public final TableLayout headKardex;

  @NonNull
  public final ImageView headVisible;

  /**
   * Declared as NestedProgress from com.sn.lib. findChildViewById is bounded to View, so this type
   * must be a View subclass to be looked up this way.
   */
  @NonNull
  public final NestedProgress loaderKardex;

  @NonNull
  public final ListView lstdetallesKardex;

  @NonNull
  public final TextView promedio;

  @NonNull
  public final TextView reprobadas;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  /**
   * The arguments are positional and fifteen of them share a type with some other argument: twelve
   * TextViews and two ImageViews. Swapping two arguments of the same type, in the constructor or
   * in the call in bind, would still compile but would assign views to the wrong fields.
   */
  private FragmentKardexBinding(@NonNull LinearLayout rootView, @NonNull TextView FacultadEd,
      @NonNull TextView MatriculaEd, @NonNull TextView NombreEd, @NonNull TextView ProgramaEdu,
      @NonNull TextView aprobadas, @NonNull ImageView headInvisible,
      @NonNull TableLayout headKardex, @NonNull ImageView headVisible,
      @NonNull NestedProgress loaderKardex, @NonNull ListView lstdetallesKardex,
      @NonNull TextView promedio, @NonNull TextView reprobadas, @NonNull TextView textView11,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView textView26) {
    this.rootView = rootView;
    this.FacultadEd = FacultadEd;
    this.MatriculaEd = MatriculaEd;
    this.NombreEd = NombreEd;
    this.ProgramaEdu = ProgramaEdu;
    this.aprobadas = aprobadas;
    this.headInvisible = headInvisible;
    this.headKardex = headKardex;
    this.headVisible = headVisible;
    this.loaderKardex = loaderKardex;
    this.lstdetallesKardex = lstdetallesKardex;
    this.promedio = promedio;
    this.reprobadas = reprobadas;
    this.textView11 = textView11;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKardexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKardexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here; attaching happens in the next step only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_kardex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKardexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the id names, with upper case sorting before
      // lower case. So if both promedio and textView26 were missing, the error would name
      // promedio, because it is checked first.
      id = R.id.FacultadEd;
      TextView FacultadEd = ViewBindings.findChildViewById(rootView, id);
      if (FacultadEd == null) {
        break missingId;
      }

      id = R.id.MatriculaEd;
      TextView MatriculaEd = ViewBindings.findChildViewById(rootView, id);
      if (MatriculaEd == null) {
        break missingId;
      }

      id = R.id.NombreEd;
      TextView NombreEd = ViewBindings.findChildViewById(rootView, id);
      if (NombreEd == null) {
        break missingId;
      }

      id = R.id.ProgramaEdu;
      TextView ProgramaEdu = ViewBindings.findChildViewById(rootView, id);
      if (ProgramaEdu == null) {
        break missingId;
      }

      id = R.id.aprobadas;
      TextView aprobadas = ViewBindings.findChildViewById(rootView, id);
      if (aprobadas == null) {
        break missingId;
      }

      id = R.id.headInvisible;
      // A view that exists under this id but is not an ImageView makes the generic lookup throw
      // ClassCastException when assigned, instead of leading to the missing-view error.
      ImageView headInvisible = ViewBindings.findChildViewById(rootView, id);
      if (headInvisible == null) {
        break missingId;
      }

      id = R.id.headKardex;
      TableLayout headKardex = ViewBindings.findChildViewById(rootView, id);
      if (headKardex == null) {
        break missingId;
      }

      id = R.id.headVisible;
      ImageView headVisible = ViewBindings.findChildViewById(rootView, id);
      if (headVisible == null) {
        break missingId;
      }

      id = R.id.loaderKardex;
      // Found the same way as the standard widgets. A non-null result means a view with this id
      // exists below the root.
      NestedProgress loaderKardex = ViewBindings.findChildViewById(rootView, id);
      if (loaderKardex == null) {
        break missingId;
      }

      id = R.id.lstdetallesKardex;
      ListView lstdetallesKardex = ViewBindings.findChildViewById(rootView, id);
      if (lstdetallesKardex == null) {
        break missingId;
      }

      id = R.id.promedio;
      TextView promedio = ViewBindings.findChildViewById(rootView, id);
      if (promedio == null) {
        break missingId;
      }

      id = R.id.reprobadas;
      TextView reprobadas = ViewBindings.findChildViewById(rootView, id);
      if (reprobadas == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top-level view is not a LinearLayout.
      return new FragmentKardexBinding((LinearLayout) rootView, FacultadEd, MatriculaEd, NombreEd,
          ProgramaEdu, aprobadas, headInvisible, headKardex, headVisible, loaderKardex,
          lstdetallesKardex, promedio, reprobadas, textView11, textView19, textView20, textView21,
          textView23, textView26);
    }
    // id holds the last value assigned before the break. For example, it holds R.id.loaderKardex
    // if the first eight lookups succeed and the ninth fails, and the message then ends in
    // id/loaderKardex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
