/*
 * Inflates or wraps the item_row_inventario layout, whose root is a TableRow, and exposes typed
 * references to its three TextViews. Both inflate overloads end in bind, which builds an instance
 * only after every child id is found, so each public field is non-null once the object exists.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class ItemRowInventarioBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDetalle;

  /**
   * Private, so bind is the only way to create an instance, and each field is assigned exactly
   * once here.
   */
  private ItemRowInventarioBinding(@NonNull TableRow rootView, @NonNull TextView tvArea,
      @NonNull TextView tvCodigo, @NonNull TextView tvDetalle) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCodigo = tvCodigo;
    this.tvDetalle = tvDetalle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters, and the
    // view is then added separately. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_row_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowInventarioBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    // Lookups run in the order tv_area, tv_codigo, tv_detalle. A null result leaves the block at
    // once, so when tv_codigo is missing the message names tv_codigo and tv_detalle is never
    // searched.
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_codigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tv_detalle;
      TextView tvDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a TableRow.
      return new ItemRowInventarioBinding((TableRow) rootView, tvArea, tvCodigo, tvDetalle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
