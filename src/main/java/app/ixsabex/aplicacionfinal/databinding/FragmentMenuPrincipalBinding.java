/*
 * Binds the views of the fragment_menu_principal layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. Bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor. The first id that finds no view stops the lookups and ends in a
 * NullPointerException naming that id, so an instance exists only when every field holds a view.
 * The root must be a ConstraintLayout, because bind casts it to that type.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

/**
 * All fields are final and set once in the private constructor, so a binding never changes which
 * views it refers to; to bind a different tree, call bind or inflate again and use the new
 * instance.
 */
public final class FragmentMenuPrincipalBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object stored in menuPrincipalLayout, since bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTopHeader;

  /**
   * The cards, icons, titles and value texts come in numbered sets of six, cuadro1 to cuadro6 and
   * so on; each one is found by its own id in bind and none is derived from another.
   */
  @NonNull
  public final CardView cuadro1;

  @NonNull
  public final CardView cuadro2;

  @NonNull
  public final CardView cuadro3;

  @NonNull
  public final CardView cuadro4;

  @NonNull
  public final CardView cuadro5;

  @NonNull
  public final CardView cuadro6;

  @NonNull
  public final ImageView icono1;

  @NonNull
  public final ImageView icono2;

  @NonNull
  public final ImageView icono3;

  @NonNull
  public final ImageView icono4;

  @NonNull
  public final ImageView icono5;

  @NonNull
  public final ImageView icono6;

  /**
   * Typed as NestedProgress, so the view the layout places under id loaderMain must be of that
   * class; the generic lookup in bind casts on assignment and would throw ClassCastException
   * otherwise.
   */
  @NonNull
  public final NestedProgress loaderMain;

  /**
   * Not a child: bind fills it with the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout menuPrincipalLayout;

  @NonNull
  public final TextView titulo1;

  @NonNull
  public final TextView titulo2;

  @NonNull
  public final TextView titulo3;

  @NonNull
  public final TextView titulo4;

  @NonNull
  public final TextView titulo5;

  @NonNull
  public final TextView titulo6;

  @NonNull
  public final TextView userMatricula;

  @NonNull
  public final TextView userNombre;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView valores1;

  @NonNull
  public final TextView valores2;

  @NonNull
  public final TextView valores3;

  @NonNull
  public final TextView valores4;

  @NonNull
  public final TextView valores5;

  @NonNull
  public final TextView valores6;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and checks nothing.
   */
  private FragmentMenuPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTopHeader, @NonNull CardView cuadro1, @NonNull CardView cuadro2,
      @NonNull CardView cuadro3, @NonNull CardView cuadro4, @NonNull CardView cuadro5,
      @NonNull CardView cuadro6, @NonNull ImageView icono1, @NonNull ImageView icono2,
      @NonNull ImageView icono3, @NonNull ImageView icono4, @NonNull ImageView icono5,
      @NonNull ImageView icono6, @NonNull NestedProgress loaderMain,
      @NonNull ConstraintLayout menuPrincipalLayout, @NonNull TextView titulo1,
      @NonNull TextView titulo2, @NonNull TextView titulo3, @NonNull TextView titulo4,
      @NonNull TextView titulo5, @NonNull TextView titulo6, @NonNull TextView userMatricula,
      @NonNull TextView userNombre, @NonNull ImageView userPhoto, @NonNull TextView valores1,
      @NonNull TextView valores2, @NonNull TextView valores3, @NonNull TextView valores4,
      @NonNull TextView valores5, @NonNull TextView valores6) {
    this.rootView = rootView;
    this.bgTopHeader = bgTopHeader;
    this.cuadro1 = cuadro1;
    this.cuadro2 = cuadro2;
    this.cuadro3 = cuadro3;
    this.cuadro4 = cuadro4;
    this.cuadro5 = cuadro5;
    this.cuadro6 = cuadro6;
    this.icono1 = icono1;
    this.icono2 = icono2;
    this.icono3 = icono3;
    this.icono4 = icono4;
    this.icono5 = icono5;
    this.icono6 = icono6;
    this.loaderMain = loaderMain;
    this.menuPrincipalLayout = menuPrincipalLayout;
    this.titulo1 = titulo1;
    this.titulo2 = titulo2;
    this.titulo3 = titulo3;
    this.titulo4 = titulo4;
    this.titulo5 = titulo5;
    this.titulo6 = titulo6;
    this.userMatricula = userMatricula;
    this.userNombre = userNombre;
    this.userPhoto = userPhoto;
    this.valores1 = valores1;
    this.valores2 = valores2;
    this.valores3 = valores3;
    this.valores4 = valores4;
    this.valores5 = valores5;
    this.valores6 = valores6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with no parent the inflater cannot build layout
   * parameters for the root, so those given on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false even when the caller asked to attach: the
    // inflater then returns the layout's own root rather than the parent, which is what bind must
    // search, while still using parent, when given, to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_menu_principal, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree built elsewhere as well as one from inflate; rootView must be a
   * ConstraintLayout holding every required id, or a ClassCastException or the
   * NullPointerException below ends the call.
   */
  @NonNull
  public static FragmentMenuPrincipalBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Each break leaves this block at the first missing view, so later ids are never looked up: if
    // both cuadro_3 and titulo_2 are missing, only cuadro_3 is reported.
    missingId: {
      id = R.id.bg_top_header;
      View bgTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgTopHeader == null) {
        break missingId;
      }

      id = R.id.cuadro_1;
      CardView cuadro1 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro1 == null) {
        break missingId;
      }

      id = R.id.cuadro_2;
      CardView cuadro2 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro2 == null) {
        break missingId;
      }

      id = R.id.cuadro_3;
      CardView cuadro3 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro3 == null) {
        break missingId;
      }

      id = R.id.cuadro_4;
      CardView cuadro4 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro4 == null) {
        break missingId;
      }

      id = R.id.cuadro_5;
      CardView cuadro5 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro5 == null) {
        break missingId;
      }

      id = R.id.cuadro_6;
      CardView cuadro6 = ViewBindings.findChildViewById(rootView, id);
      if (cuadro6 == null) {
        break missingId;
      }

      id = R.id.icono_1;
      ImageView icono1 = ViewBindings.findChildViewById(rootView, id);
      if (icono1 == null) {
        break missingId;
      }

      id = R.id.icono_2;
      ImageView icono2 = ViewBindings.findChildViewById(rootView, id);
      if (icono2 == null) {
        break missingId;
      }

      id = R.id.icono_3;
      ImageView icono3 = ViewBindings.findChildViewById(rootView, id);
      if (icono3 == null) {
        break missingId;
      }

      id = R.id.icono_4;
      ImageView icono4 = ViewBindings.findChildViewById(rootView, id);
      if (icono4 == null) {
        break missingId;
      }

      id = R.id.icono_5;
      ImageView icono5 = ViewBindings.findChildViewById(rootView, id);
      if (icono5 == null) {
        break missingId;
      }

      id = R.id.icono_6;
      ImageView icono6 = ViewBindings.findChildViewById(rootView, id);
      if (icono6 == null) {
        break missingId;
      }

      id = R.id.loaderMain;
      NestedProgress loaderMain = ViewBindings.findChildViewById(rootView, id);
      if (loaderMain == null) {
        break missingId;
      }

      // The root is taken directly by cast, with no lookup and no null check, since rootView
      // itself is the view wanted here.
      ConstraintLayout menuPrincipalLayout = (ConstraintLayout) rootView;

      id = R.id.titulo_1;
      TextView titulo1 = ViewBindings.findChildViewById(rootView, id);
      if (titulo1 == null) {
        break missingId;
      }

      id = R.id.titulo_2;
      TextView titulo2 = ViewBindings.findChildViewById(rootView, id);
      if (titulo2 == null) {
        break missingId;
      }

      id = R.id.titulo_3;
      TextView titulo3 = ViewBindings.findChildViewById(rootView, id);
      if (titulo3 == null) {
        break missingId;
      }

      id = R.id.titulo_4;
      TextView titulo4 = ViewBindings.findChildViewById(rootView, id);
      if (titulo4 == null) {
        break missingId;
      }

      id = R.id.titulo_5;
      TextView titulo5 = ViewBindings.findChildViewById(rootView, id);
      if (titulo5 == null) {
        break missingId;
      }

      id = R.id.titulo_6;
      TextView titulo6 = ViewBindings.findChildViewById(rootView, id);
      if (titulo6 == null) {
        break missingId;
      }

      id = R.id.user_matricula;
      TextView userMatricula = ViewBindings.findChildViewById(rootView, id);
      if (userMatricula == null) {
        break missingId;
      }

      id = R.id.user_nombre;
      TextView userNombre = ViewBindings.findChildViewById(rootView, id);
      if (userNombre == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.valores_1;
      TextView valores1 = ViewBindings.findChildViewById(rootView, id);
      if (valores1 == null) {
        break missingId;
      }

      id = R.id.valores_2;
      TextView valores2 = ViewBindings.findChildViewById(rootView, id);
      if (valores2 == null) {
        break missingId;
      }

      id = R.id.valores_3;
      TextView valores3 = ViewBindings.findChildViewById(rootView, id);
      if (valores3 == null) {
        break missingId;
      }

      id = R.id.valores_4;
      TextView valores4 = ViewBindings.findChildViewById(rootView, id);
      if (valores4 == null) {
        break missingId;
      }

      id = R.id.valores_5;
      TextView valores5 = ViewBindings.findChildViewById(rootView, id);
      if (valores5 == null) {
        break missingId;
      }

      id = R.id.valores_6;
      TextView valores6 = ViewBindings.findChildViewById(rootView, id);
      if (valores6 == null) {
        break missingId;
      }

      return new FragmentMenuPrincipalBinding((ConstraintLayout) rootView, bgTopHeader, cuadro1,
          cuadro2, cuadro3, cuadro4, cuadro5, cuadro6, icono1, icono2, icono3, icono4, icono5,
          icono6, loaderMain, menuPrincipalLayout, titulo1, titulo2, titulo3, titulo4, titulo5,
          titulo6, userMatricula, userNombre, userPhoto, valores1, valores2, valores3, valores4,
          valores5, valores6);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message, for example "app.ixsabex.aplicacionfinal:id/cuadro_3".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, not as a null result, so
    // callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
