/*
 * Holds typed references to the views of the grid_view_layout_items layout, whose root is a
 * CardView. inflate creates the tree and passes it to bind; bind can also be called directly on an
 * already-inflated view. bind resolves twelve descendants by id in a fixed order and throws naming
 * the first absent one. It fills backgroundCard from the root itself rather than by lookup. The
 * private constructor only stores what bind found, so every public field is non-null in any
 * instance.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class GridViewLayoutItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView BadgeAvanceValor;

  @NonNull
  public final TextView BadgePendienteValor;

  @NonNull
  public final RelativeLayout background;

  /**
   * Same object as rootView. bind assigns it from the root by cast instead of searching for it.
   */
  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView badgeAvance;

  @NonNull
  public final RelativeLayout badgeAvanceConatiner;

  @NonNull
  public final TextView badgePendiente;

  @NonNull
  public final RelativeLayout badgePendienteConatiner;

  @NonNull
  public final CardView cardBadgeAvance;

  @NonNull
  public final CardView cardBadgePendiente;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView numberArea;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fourteen views arrive here already checked by bind; the constructor only stores them.
   */
  private GridViewLayoutItemsBinding(@NonNull CardView rootView,
      @NonNull TextView BadgeAvanceValor, @NonNull TextView BadgePendienteValor,
      @NonNull RelativeLayout background, @NonNull CardView backgroundCard,
      @NonNull TextView badgeAvance, @NonNull RelativeLayout badgeAvanceConatiner,
      @NonNull TextView badgePendiente, @NonNull RelativeLayout badgePendienteConatiner,
      @NonNull CardView cardBadgeAvance, @NonNull CardView cardBadgePendiente,
      @NonNull ImageView iconImageView, @NonNull TextView numberArea,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.BadgeAvanceValor = BadgeAvanceValor;
    this.BadgePendienteValor = BadgePendienteValor;
    this.background = background;
    this.backgroundCard = backgroundCard;
    this.badgeAvance = badgeAvance;
    this.badgeAvanceConatiner = badgeAvanceConatiner;
    this.badgePendiente = badgePendiente;
    this.badgePendienteConatiner = badgePendienteConatiner;
    this.cardBadgeAvance = cardBadgeAvance;
    this.cardBadgePendiente = cardBadgePendiente;
    this.iconImageView = iconImageView;
    this.numberArea = numberArea;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewLayoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewLayoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. parent still lends its layout params, so
    // the root's layout attributes become params of the parent's type.
    View root = inflater.inflate(R.layout.grid_view_layout_items, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewLayoutItemsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order below and stop at the first failure. So if both badge value text
    // views are absent, only R.id.BadgeAvanceValor is reported.
    missingId: {
      id = R.id.BadgeAvanceValor;
      // findChildViewById yields null rather than an exception when no view under rootView has the
      // id, so each result is checked before use.
      TextView BadgeAvanceValor = ViewBindings.findChildViewById(rootView, id);
      if (BadgeAvanceValor == null) {
        break missingId;
      }

      id = R.id.BadgePendienteValor;
      TextView BadgePendienteValor = ViewBindings.findChildViewById(rootView, id);
      if (BadgePendienteValor == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This cast sits between the lookups and has no null check. A root that is not a CardView
      // throws ClassCastException here, even if later lookups would also have failed.
      CardView backgroundCard = (CardView) rootView;

      id = R.id.badgeAvance;
      TextView badgeAvance = ViewBindings.findChildViewById(rootView, id);
      if (badgeAvance == null) {
        break missingId;
      }

      id = R.id.badgeAvanceConatiner;
      RelativeLayout badgeAvanceConatiner = ViewBindings.findChildViewById(rootView, id);
      if (badgeAvanceConatiner == null) {
        break missingId;
      }

      id = R.id.badgePendiente;
      TextView badgePendiente = ViewBindings.findChildViewById(rootView, id);
      if (badgePendiente == null) {
        break missingId;
      }

      id = R.id.badgePendienteConatiner;
      RelativeLayout badgePendienteConatiner = ViewBindings.findChildViewById(rootView, id);
      if (badgePendienteConatiner == null) {
        break missingId;
      }

      id = R.id.cardBadgeAvance;
      CardView cardBadgeAvance = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeAvance == null) {
        break missingId;
      }

      id = R.id.cardBadgePendiente;
      CardView cardBadgePendiente = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgePendiente == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.number_area;
      TextView numberArea = ViewBindings.findChildViewById(rootView, id);
      if (numberArea == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. That cast cannot fail here, because the
      // same cast already succeeded above.
      return new GridViewLayoutItemsBinding((CardView) rootView, BadgeAvanceValor,
          BadgePendienteValor, background, backgroundCard, badgeAvance, badgeAvanceConatiner,
          badgePendiente, badgePendienteConatiner, cardBadgeAvance, cardBadgePendiente, iconImageView,
          numberArea, titleTextView);
    }
    // Turns the integer id into its resource name, for example one ending in id/number_area if
    // that lookup broke out, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
