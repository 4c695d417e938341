/*
 * Shows one bulletin in full from the BoletinesRestTO passed under "contenido". It builds the
 * image, a bold title and justified content text in code and stacks them in that order in the
 * layout's container. The close button pops the back stack through the "BoletinesFrag" entry.
 * onAttach keeps the host activity so onBackPressed can start Sesion from it.
 */
package app.ixsabex.aplicacionfinal.ui.boletines;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;
import app.ixsabex.aplicacionfinal.TOs.BoletinesRestTO;

public class DetalleBoletinFragment extends Fragment {
    private FragmentActivity myContext;


    private static final String TAG = "DETALLEBOLETIN";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detalle_boletin_cartelera, container, false);
        Bundle bundle = getArguments();
        // The arguments must hold a BoletinesRestTO under "contenido" before the fragment is
        // shown, as BoletinesFragment sets them.
        BoletinesRestTO element = (BoletinesRestTO) bundle.getSerializable("contenido");

        TextView titulo = new TextView(getContext());
        titulo.setTextColor(getResources().getColor(R.color.colorBlanco));
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX and
        // is not scaled a second time.
        titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textoTitulo));

        SpannableString tit = new SpannableString (element.getStrTitulo());
        // The bold span runs from 0 to the title's length, covering all of it.
        tit.setSpan (new StyleSpan(Typeface.BOLD), 0, tit.length(), 0);

        titulo.setText(tit);

        TextView contenido = new TextView(getContext());
        contenido.setText(element.getStrDocumento());
        contenido.setTextColor(getResources().getColor(R.color.colorBlanco));
        contenido.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.textoContenido));
        contenido.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Inter-word justification needs API 26; older devices show the text unjustified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            contenido.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }

        ImageView imagen = new ImageView(getContext());
        imagen.setImageDrawable(element.getImagen());

        // CENTER_INSIDE shrinks the image to fit without cropping, and adjustViewBounds makes the
        // view follow the image's aspect ratio.
        imagen.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imagen.setAdjustViewBounds(true);

        ImageButton btnClose = v.findViewById(R.id.idCerrar);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // POP_BACK_STACK_INCLUSIVE also pops the named entry itself, which undoes the add
                // transaction that showed this fragment.
                getActivity().getSupportFragmentManager().popBackStack("BoletinesFrag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        LinearLayout contenedor = v.findViewById(R.id.contenido);
        contenedor.addView(imagen);
        contenedor.addView(titulo);
        contenedor.addView(contenido);

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        myContext=(FragmentActivity) activity;
        super.onAttach(activity);
    }

    public void onBackPressed() {
        startActivity(new Intent(myContext, Sesion.class));
    }
}
