/*
 * Binds the activity_consulta_bien layout to typed fields. Its RelativeLayout root holds a
 * DecoratedBarcodeView, an EditText, two Buttons, ten TextViews and several container views. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves each child by ID
 * in a fixed order and builds the binding once all eighteen lookups succeed. The first lookup that
 * finds nothing ends the sequence with a NullPointerException naming that ID. contenedorCamera is
 * not looked up: it is the root view itself, so that field and getRoot return the same object.
 */
package app.ixsabex.aplicacionfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ixsabex.aplicacionfinal.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityConsultaBienBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AddCodeLayout;

  @NonNull
  public final LinearLayout buttonsLeftLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerHorizont;

  @NonNull
  public final EditText codigoConsultaManual;

  @NonNull
  public final Button consultarManual;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout contenedorCamera;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Button regresar;

  @NonNull
  public final TextView tvDsBienInfo;

  @NonNull
  public final TextView tvIdBienInfo;

  @NonNull
  public final TextView tvLngIdBienPatrimonial;

  @NonNull
  public final TextView tvResguardanteInfo;

  @NonNull
  public final TextView tvStrDsBienPatrimonial;

  @NonNull
  public final TextView tvStrNbEstatusBienPatrimonial;

  @NonNull
  public final TextView tvStrNbEstatusBienPatrimonialInfo;

  @NonNull
  public final TextView tvStrResguardantes;

  @NonNull
  public final TextView tvStrTerrEdifEsp;

  @NonNull
  public final TextView tvTerrEdifEspInfo;

  /**
   * A DecoratedBarcodeView from the ZXing embedded library. Its layout ID is
   * zxing_barcode_scanner, so search the layout by that ID rather than by the field name.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityConsultaBienBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AddCodeLayout, @NonNull LinearLayout buttonsLeftLayout,
      @NonNull View centerHorizont, @NonNull EditText codigoConsultaManual,
      @NonNull Button consultarManual, @NonNull RelativeLayout contenedorCamera,
      @NonNull RelativeLayout footer, @NonNull Button regresar, @NonNull TextView tvDsBienInfo,
      @NonNull TextView tvIdBienInfo, @NonNull TextView tvLngIdBienPatrimonial,
      @NonNull TextView tvResguardanteInfo, @NonNull TextView tvStrDsBienPatrimonial,
      @NonNull TextView tvStrNbEstatusBienPatrimonial,
      @NonNull TextView tvStrNbEstatusBienPatrimonialInfo, @NonNull TextView tvStrResguardantes,
      @NonNull TextView tvStrTerrEdifEsp, @NonNull TextView tvTerrEdifEspInfo,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.AddCodeLayout = AddCodeLayout;
    this.buttonsLeftLayout = buttonsLeftLayout;
    this.centerHorizont = centerHorizont;
    this.codigoConsultaManual = codigoConsultaManual;
    this.consultarManual = consultarManual;
    this.contenedorCamera = contenedorCamera;
    this.footer = footer;
    this.regresar = regresar;
    this.tvDsBienInfo = tvDsBienInfo;
    this.tvIdBienInfo = tvIdBienInfo;
    this.tvLngIdBienPatrimonial = tvLngIdBienPatrimonial;
    this.tvResguardanteInfo = tvResguardanteInfo;
    this.tvStrDsBienPatrimonial = tvStrDsBienPatrimonial;
    this.tvStrNbEstatusBienPatrimonial = tvStrNbEstatusBienPatrimonial;
    this.tvStrNbEstatusBienPatrimonialInfo = tvStrNbEstatusBienPatrimonialInfo;
    this.tvStrResguardantes = tvStrResguardantes;
    this.tvStrTerrEdifEsp = tvStrTerrEdifEsp;
    this.tvTerrEdifEspInfo = tvTerrEdifEspInfo;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaBienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultaBienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view handed to bind is always the layout root.
    // A non-null parent only shapes layout params, and attaching happens in the branch below,
    // which needs that parent to exist.
    View root = inflater.inflate(R.layout.activity_consulta_bien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaBienBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A break at any lookup jumps to the throw after this block. Only the return at the end of the
    // block avoids it.
    missingId: {
      id = R.id.AddCodeLayout;
      LinearLayout AddCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddCodeLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLeftLayout;
      LinearLayout buttonsLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLeftLayout == null) {
        break missingId;
      }

      id = R.id.centerHorizont;
      View centerHorizont = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizont == null) {
        break missingId;
      }

      id = R.id.codigoConsultaManual;
      EditText codigoConsultaManual = ViewBindings.findChildViewById(rootView, id);
      if (codigoConsultaManual == null) {
        break missingId;
      }

      id = R.id.consultarManual;
      Button consultarManual = ViewBindings.findChildViewById(rootView, id);
      if (consultarManual == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, because
      // ViewBindings.findChildViewById searches only the root's descendants and would not match
      // the root's own ID. id is not updated and no null check follows, since this step cannot
      // take the missing-view path.
      RelativeLayout contenedorCamera = (RelativeLayout) rootView;

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.regresar;
      Button regresar = ViewBindings.findChildViewById(rootView, id);
      if (regresar == null) {
        break missingId;
      }

      // From here the R.id names keep underscores, such as tv_DsBien_info, while the fields drop
      // them. A field name alone will not match its ID in the layout.
      id = R.id.tv_DsBien_info;
      TextView tvDsBienInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDsBienInfo == null) {
        break missingId;
      }

      id = R.id.tv_IdBien_info;
      TextView tvIdBienInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdBienInfo == null) {
        break missingId;
      }

      id = R.id.tv_lngIdBienPatrimonial;
      TextView tvLngIdBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvLngIdBienPatrimonial == null) {
        break missingId;
      }

      id = R.id.tv_Resguardante_info;
      TextView tvResguardanteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResguardanteInfo == null) {
        break missingId;
      }

      id = R.id.tv_strDsBienPatrimonial;
      TextView tvStrDsBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvStrDsBienPatrimonial == null) {
        break missingId;
      }

      id = R.id.tv_strNbEstatusBienPatrimonial;
      TextView tvStrNbEstatusBienPatrimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNbEstatusBienPatrimonial == null) {
        break missingId;
      }

      id = R.id.tv_strNbEstatusBienPatrimonial_info;
      TextView tvStrNbEstatusBienPatrimonialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNbEstatusBienPatrimonialInfo == null) {
        break missingId;
      }

      id = R.id.tv_strResguardantes;
      TextView tvStrResguardantes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrResguardantes == null) {
        break missingId;
      }

      id = R.id.tv_strTerrEdifEsp;
      TextView tvStrTerrEdifEsp = ViewBindings.findChildViewById(rootView, id);
      if (tvStrTerrEdifEsp == null) {
        break missingId;
      }

      id = R.id.tv_TerrEdifEsp_info;
      TextView tvTerrEdifEspInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrEdifEspInfo == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for rootView. It is the same object already held
      // as contenedorCamera, so both fields point to one view.
      return new ActivityConsultaBienBinding((RelativeLayout) rootView, AddCodeLayout,
          buttonsLeftLayout, centerHorizont, codigoConsultaManual, consultarManual,
          contenedorCamera, footer, regresar, tvDsBienInfo, tvIdBienInfo, tvLngIdBienPatrimonial,
          tvResguardanteInfo, tvStrDsBienPatrimonial, tvStrNbEstatusBienPatrimonial,
          tvStrNbEstatusBienPatrimonialInfo, tvStrResguardantes, tvStrTerrEdifEsp,
          tvTerrEdifEspInfo, zxingBarcodeScanner);
    }
    // Example: if the first five lookups succeed and footer is absent, id holds R.id.footer and
    // the message names it. The twelve lookups after it, from regresar through
    // zxing_barcode_scanner, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
