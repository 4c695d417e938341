/*
 * Holds typed references to the views of the fragment_temas_list layout so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, and bind can also take a view
 * that was inflated elsewhere. bind resolves eleven child views by id in a fixed order. It stops
 * at the first one absent and throws an exception naming it; otherwise it builds the instance
 * through the private constructor. Every field is final and set once, so a binding keeps pointing
 * at the view tree it was built from.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.RangeSlider;
import com.sn.lib.NestedProgress;

public final class FragmentTemasListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, while each child view is a
   * public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedButtonGroup buttonGroupVectorDrawable;

  @NonNull
  public final LinearLayout cd;

  @NonNull
  public final FloatingActionButton floatingAddTema;

  @NonNull
  public final FloatingActionButton floatingFiltrarTema;

  @NonNull
  public final FloatingActionButton floatingOptions;

  @NonNull
  public final TextView labelSemana;

  @NonNull
  public final RelativeLayout linearButtonGroup;

  @NonNull
  public final NestedProgress loadeTemasSisar;

  @NonNull
  public final RecyclerView recyclerViewTema;

  @NonNull
  public final RelativeLayout sliderContainer;

  @NonNull
  public final RangeSlider sliderSemana;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private FragmentTemasListBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroupVectorDrawable, @NonNull LinearLayout cd,
      @NonNull FloatingActionButton floatingAddTema,
      @NonNull FloatingActionButton floatingFiltrarTema,
      @NonNull FloatingActionButton floatingOptions, @NonNull TextView labelSemana,
      @NonNull RelativeLayout linearButtonGroup, @NonNull NestedProgress loadeTemasSisar,
      @NonNull RecyclerView recyclerViewTema, @NonNull RelativeLayout sliderContainer,
      @NonNull RangeSlider sliderSemana) {
    this.rootView = rootView;
    this.buttonGroupVectorDrawable = buttonGroupVectorDrawable;
    this.cd = cd;
    this.floatingAddTema = floatingAddTema;
    this.floatingFiltrarTema = floatingFiltrarTema;
    this.floatingOptions = floatingOptions;
    this.labelSemana = labelSemana;
    this.linearButtonGroup = linearButtonGroup;
    this.loadeTemasSisar = loadeTemasSisar;
    this.recyclerViewTema = recyclerViewTema;
    this.sliderContainer = sliderContainer;
    this.sliderSemana = sliderSemana;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentTemasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent. When parent is given, it still supplies the layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_temas_list, parent, false);
    // A true attachToParent needs a non-null parent. For example, inflate(inflater, null, true)
    // throws NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemasListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed lookup jumps straight to the throw below while id still holds the id it was
    // searching for. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.buttonGroup_vectorDrawable;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id, which is why every lookup is followed by a null check.
      SegmentedButtonGroup buttonGroupVectorDrawable = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupVectorDrawable == null) {
        break missingId;
      }

      id = R.id.cd;
      LinearLayout cd = ViewBindings.findChildViewById(rootView, id);
      if (cd == null) {
        break missingId;
      }

      id = R.id.floatingAddTema;
      FloatingActionButton floatingAddTema = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddTema == null) {
        break missingId;
      }

      id = R.id.floatingFiltrarTema;
      FloatingActionButton floatingFiltrarTema = ViewBindings.findChildViewById(rootView, id);
      if (floatingFiltrarTema == null) {
        break missingId;
      }

      id = R.id.floatingOptions;
      FloatingActionButton floatingOptions = ViewBindings.findChildViewById(rootView, id);
      if (floatingOptions == null) {
        break missingId;
      }

      id = R.id.labelSemana;
      TextView labelSemana = ViewBindings.findChildViewById(rootView, id);
      if (labelSemana == null) {
        break missingId;
      }

      id = R.id.linearButtonGroup;
      RelativeLayout linearButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonGroup == null) {
        break missingId;
      }

      id = R.id.loadeTemasSisar;
      NestedProgress loadeTemasSisar = ViewBindings.findChildViewById(rootView, id);
      if (loadeTemasSisar == null) {
        break missingId;
      }

      id = R.id.recyclerViewTema;
      RecyclerView recyclerViewTema = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTema == null) {
        break missingId;
      }

      id = R.id.sliderContainer;
      RelativeLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderSemana;
      RangeSlider sliderSemana = ViewBindings.findChildViewById(rootView, id);
      if (sliderSemana == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup succeeds. A missing child is
      // therefore reported before a wrong root type could raise ClassCastException.
      return new FragmentTemasListBinding((FrameLayout) rootView, buttonGroupVectorDrawable, cd,
          floatingAddTema, floatingFiltrarTema, floatingOptions, labelSemana, linearButtonGroup,
          loadeTemasSisar, recyclerViewTema, sliderContainer, sliderSemana);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/sliderSemana if that was the first lookup to fail, so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null because bind is declared @NonNull, so callers never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
