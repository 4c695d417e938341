/*
 * Holds typed references to the views of the card_tema_area layout, so callers can reach each one
 * without doing their own lookups. The inflate overloads build the view tree from the layout and
 * hand its root to bind. bind walks that tree once, checks that every required child exists, and
 * fills the final fields through the private constructor. The fields never change after
 * construction and stay tied to the one tree they were read from. A missing child, or a root that
 * is not a CardView, stops the build with an exception instead of leaving a field null.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

public final class CardTemaAreaBinding implements ViewBinding {
  /**
   * The top of the bound tree, which getRoot returns; bottomSheet refers to this very same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up among the children: bind fills it by casting the root. It is therefore identical
   * to rootView, and a change made through either reference shows in both.
   */
  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final RelativeLayout btnAddRetroalim;

  @NonNull
  public final RelativeLayout btnEditarTema;

  @NonNull
  public final RelativeLayout btnSacarTema;

  @NonNull
  public final RelativeLayout containerCard;

  @NonNull
  public final RelativeLayout editRetroalimenacion;

  @NonNull
  public final ImageView iconEditarTema;

  @NonNull
  public final ImageView iconRetroalim;

  @NonNull
  public final ImageView iconSacarTema2;

  @NonNull
  public final ImageView iconeditRetroalim;

  @NonNull
  public final ImageView imgbtnAvance;

  @NonNull
  public final ImageView imgbtnObservaciones;

  @NonNull
  public final ImageView imgbtnPendiente;

  @NonNull
  public final ImageView imgbtnRetroalimenacion;

  @NonNull
  public final LinearLayout retroalimSection;

  @NonNull
  public final TextView tvTema;

  @NonNull
  public final TextView txtAvance;

  @NonNull
  public final TextView txtEditRetroalim;

  @NonNull
  public final TextView txtEditar;

  @NonNull
  public final TextView txtMeta;

  @NonNull
  public final TextView txtObservaciones;

  @NonNull
  public final TextView txtPendiente;

  @NonNull
  public final TextView txtPrioridad;

  @NonNull
  public final TextView txtRetroalim;

  @NonNull
  public final TextView txtRetroalimentacion;

  @NonNull
  public final TextView txtSacar;

  @NonNull
  public final RelativeLayout verRetroalimentacion;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private CardTemaAreaBinding(@NonNull CardView rootView, @NonNull CardView bottomSheet,
      @NonNull RelativeLayout btnAddRetroalim, @NonNull RelativeLayout btnEditarTema,
      @NonNull RelativeLayout btnSacarTema, @NonNull RelativeLayout containerCard,
      @NonNull RelativeLayout editRetroalimenacion, @NonNull ImageView iconEditarTema,
      @NonNull ImageView iconRetroalim, @NonNull ImageView iconSacarTema2,
      @NonNull ImageView iconeditRetroalim, @NonNull ImageView imgbtnAvance,
      @NonNull ImageView imgbtnObservaciones, @NonNull ImageView imgbtnPendiente,
      @NonNull ImageView imgbtnRetroalimenacion, @NonNull LinearLayout retroalimSection,
      @NonNull TextView tvTema, @NonNull TextView txtAvance, @NonNull TextView txtEditRetroalim,
      @NonNull TextView txtEditar, @NonNull TextView txtMeta, @NonNull TextView txtObservaciones,
      @NonNull TextView txtPendiente, @NonNull TextView txtPrioridad, @NonNull TextView txtRetroalim,
      @NonNull TextView txtRetroalimentacion, @NonNull TextView txtSacar,
      @NonNull RelativeLayout verRetroalimentacion) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAddRetroalim = btnAddRetroalim;
    this.btnEditarTema = btnEditarTema;
    this.btnSacarTema = btnSacarTema;
    this.containerCard = containerCard;
    this.editRetroalimenacion = editRetroalimenacion;
    this.iconEditarTema = iconEditarTema;
    this.iconRetroalim = iconRetroalim;
    this.iconSacarTema2 = iconSacarTema2;
    this.iconeditRetroalim = iconeditRetroalim;
    this.imgbtnAvance = imgbtnAvance;
    this.imgbtnObservaciones = imgbtnObservaciones;
    this.imgbtnPendiente = imgbtnPendiente;
    this.imgbtnRetroalimenacion = imgbtnRetroalimenacion;
    this.retroalimSection = retroalimSection;
    this.tvTema = tvTema;
    this.txtAvance = txtAvance;
    this.txtEditRetroalim = txtEditRetroalim;
    this.txtEditar = txtEditar;
    this.txtMeta = txtMeta;
    this.txtObservaciones = txtObservaciones;
    this.txtPendiente = txtPendiente;
    this.txtPrioridad = txtPrioridad;
    this.txtRetroalim = txtRetroalim;
    this.txtRetroalimentacion = txtRetroalimentacion;
    this.txtSacar = txtSacar;
    this.verRetroalimentacion = verRetroalimentacion;
  }

  /**
   * The covariant CardView return type narrows the ViewBinding declaration, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardTemaAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static CardTemaAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent can still supply layout parameters for the root. Attaching
    // is done by hand below, so root, not parent, is what inflate returns and what bind receives.
    View root = inflater.inflate(R.layout.card_tema_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so an exception for a missing view leaves the new root already
    // added to parent.
    return bind(root);
  }

  /**
   * The tree must have a CardView at its root and contain every id in the twenty-six lookups
   * below; when both hold, all twenty-seven public fields are filled.
   */
  @NonNull
  public static CardTemaAreaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that came back null, and later ids are never tried. For example, if btn_editarTema is
    // absent, the block exits after its second lookup with id = R.id.btn_editarTema, and
    // btn_sacarTema is never searched.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      CardView bottomSheet = (CardView) rootView;

      id = R.id.btn_add_retroalim;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // typed assignment also expects a RelativeLayout, so a view with this id of another type
      // fails with ClassCastException.
      RelativeLayout btnAddRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRetroalim == null) {
        break missingId;
      }

      id = R.id.btn_editarTema;
      RelativeLayout btnEditarTema = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarTema == null) {
        break missingId;
      }

      id = R.id.btn_sacarTema;
      RelativeLayout btnSacarTema = ViewBindings.findChildViewById(rootView, id);
      if (btnSacarTema == null) {
        break missingId;
      }

      id = R.id.containerCard;
      RelativeLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.edit_retroalimenacion;
      RelativeLayout editRetroalimenacion = ViewBindings.findChildViewById(rootView, id);
      if (editRetroalimenacion == null) {
        break missingId;
      }

      id = R.id.iconEditarTema;
      ImageView iconEditarTema = ViewBindings.findChildViewById(rootView, id);
      if (iconEditarTema == null) {
        break missingId;
      }

      id = R.id.iconRetroalim;
      ImageView iconRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (iconRetroalim == null) {
        break missingId;
      }

      id = R.id.iconSacarTema2;
      ImageView iconSacarTema2 = ViewBindings.findChildViewById(rootView, id);
      if (iconSacarTema2 == null) {
        break missingId;
      }

      id = R.id.iconeditRetroalim;
      ImageView iconeditRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (iconeditRetroalim == null) {
        break missingId;
      }

      id = R.id.imgbtn_avance;
      ImageView imgbtnAvance = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnAvance == null) {
        break missingId;
      }

      id = R.id.imgbtn_observaciones;
      ImageView imgbtnObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnObservaciones == null) {
        break missingId;
      }

      id = R.id.imgbtn_pendiente;
      ImageView imgbtnPendiente = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPendiente == null) {
        break missingId;
      }

      id = R.id.imgbtn_retroalimenacion;
      ImageView imgbtnRetroalimenacion = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRetroalimenacion == null) {
        break missingId;
      }

      id = R.id.retroalim_section;
      LinearLayout retroalimSection = ViewBindings.findChildViewById(rootView, id);
      if (retroalimSection == null) {
        break missingId;
      }

      id = R.id.tv_tema;
      TextView tvTema = ViewBindings.findChildViewById(rootView, id);
      if (tvTema == null) {
        break missingId;
      }

      id = R.id.txt_avance;
      TextView txtAvance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvance == null) {
        break missingId;
      }

      id = R.id.txtEditRetroalim;
      TextView txtEditRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (txtEditRetroalim == null) {
        break missingId;
      }

      id = R.id.txtEditar;
      TextView txtEditar = ViewBindings.findChildViewById(rootView, id);
      if (txtEditar == null) {
        break missingId;
      }

      id = R.id.txt_meta;
      TextView txtMeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMeta == null) {
        break missingId;
      }

      id = R.id.txt_observaciones;
      TextView txtObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtObservaciones == null) {
        break missingId;
      }

      id = R.id.txt_pendiente;
      TextView txtPendiente = ViewBindings.findChildViewById(rootView, id);
      if (txtPendiente == null) {
        break missingId;
      }

      id = R.id.txt_prioridad;
      TextView txtPrioridad = ViewBindings.findChildViewById(rootView, id);
      if (txtPrioridad == null) {
        break missingId;
      }

      id = R.id.txtRetroalim;
      TextView txtRetroalim = ViewBindings.findChildViewById(rootView, id);
      if (txtRetroalim == null) {
        break missingId;
      }

      id = R.id.txt_retroalimentacion;
      TextView txtRetroalimentacion = ViewBindings.findChildViewById(rootView, id);
      if (txtRetroalimentacion == null) {
        break missingId;
      }

      id = R.id.txtSacar;
      TextView txtSacar = ViewBindings.findChildViewById(rootView, id);
      if (txtSacar == null) {
        break missingId;
      }

      id = R.id.ver_retroalimentacion;
      RelativeLayout verRetroalimentacion = ViewBindings.findChildViewById(rootView, id);
      if (verRetroalimentacion == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded, so every argument is non-null as the
      // constructor's annotations require. The root is passed twice: once as rootView and again as
      // bottomSheet.
      return new CardTemaAreaBinding((CardView) rootView, bottomSheet, btnAddRetroalim,
          btnEditarTema, btnSacarTema, containerCard, editRetroalimenacion, iconEditarTema,
          iconRetroalim, iconSacarTema2, iconeditRetroalim, imgbtnAvance, imgbtnObservaciones,
          imgbtnPendiente, imgbtnRetroalimenacion, retroalimSection, tvTema, txtAvance,
          txtEditRetroalim, txtEditar, txtMeta, txtObservaciones, txtPendiente, txtPrioridad,
          txtRetroalim, txtRetroalimentacion, txtSacar, verRetroalimentacion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the view; if tv_tema was missing, the message
    // ends in id/tv_tema.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so code that
    // wants to handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
