/*
 * Binds the fragment_main layout by holding its ConstraintLayout root along with two EditTexts,
 * two ImageViews and a Button in final fields. The inflate overloads create the tree and hand it
 * to bind. bind looks up each of the five children by id in alphabetical order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contrasena;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button iniciar;

  @NonNull
  public final ImageView showPasswd;

  @NonNull
  public final EditText usuario;

  /**
   * All five views arrive already resolved, so every public field is non-null for the whole life
   * of the binding.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText contrasena,
      @NonNull ImageView imageView2, @NonNull Button iniciar, @NonNull ImageView showPasswd,
      @NonNull EditText usuario) {
    this.rootView = rootView;
    this.contrasena = contrasena;
    this.imageView2 = imageView2;
    this.iniciar = iniciar;
    this.showPasswd = showPasswd;
    this.usuario = usuario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast from the view it received.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false for attaching, so the root is returned with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below runs only for a true
    // attachToParent and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before calling findChildViewById, so id always holds the id that was
      // being searched for when the block is left early.
      id = R.id.contrasena;
      EditText contrasena = ViewBindings.findChildViewById(rootView, id);
      if (contrasena == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iniciar;
      // The lookup is generic, so a view with this id that is not a Button throws
      // ClassCastException here instead of being reported as missing.
      Button iniciar = ViewBindings.findChildViewById(rootView, id);
      if (iniciar == null) {
        break missingId;
      }

      id = R.id.showPasswd;
      ImageView showPasswd = ViewBindings.findChildViewById(rootView, id);
      if (showPasswd == null) {
        break missingId;
      }

      id = R.id.usuario;
      EditText usuario = ViewBindings.findChildViewById(rootView, id);
      if (usuario == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top-level view of the tree is not a
      // ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, contrasena, imageView2, iniciar,
          showPasswd, usuario);
    }
    // For example, when usuario is the only absent view, this yields
    // app.ixsabex.aplicacionfinal:id/usuario.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
