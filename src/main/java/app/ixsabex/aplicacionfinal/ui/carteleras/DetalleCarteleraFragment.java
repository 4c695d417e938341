/*
 * Shows one bulletin-board entry handed in through the fragment arguments: a bold white title and
 * a zoomable image go into the layout's content container, a close button pops the back stack, and
 * a link button opens a web address. The address is not part of the entry. A worker thread posts
 * to the obtenerCartelera service, looks for an entry whose title equals this one, and passes its
 * link to the url field on the UI thread. The link button reads that field when tapped, so a tap
 * before the reply arrives uses the fallback address.
 */
package app.ixsabex.aplicacionfinal.ui.carteleras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ixsabex.aplicacionfinal.ClassConectionPOST;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CarteleraRestTO;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetalleCarteleraFragment extends Fragment implements Serializable {


    private static final String TAG = "DETALLECARTELERA";
    private FragmentActivity myContext;
    /**
     * Null until an entry with a matching title is found. It is written only inside runOnUiThread
     * and read by the link button's click handler on that same thread.
     */
    private String url;
    private Button buttonUrl;

    public DetalleCarteleraFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detalle_boletin_cartelera, container, false);

        final SharedPreferences prefcontrol = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String imagesUrl = prefcontrol.getString("urlCartelera", "");
        // Callers must store a CarteleraRestTO under "contenido". A missing argument bundle or a
        // null entry makes this method throw before any view is returned.
        CarteleraRestTO cartelera = (CarteleraRestTO) this.getArguments().getSerializable("contenido");

        TextView titulo = new TextView(getContext());
        titulo.setTextColor(this.getResources().getColor(R.color.colorBlanco));
        int tamañotexto = this.getResources().getDimensionPixelSize(R.dimen.textoTitulo);
        titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamañotexto);
        // Built before the thread starts because the thread compares each service title against
        // t.toString(). The bold span set later does not change that text.
        SpannableString t = new SpannableString(cartelera.getDsTitulo());

        buttonUrl = (Button) view.findViewById(R.id.url);
        String urlString = Global.servicio + "/IXSABEX/servicios/moviles/obtenerCartelera";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("default", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ClassConectionPOST Connection = new ClassConectionPOST(urlString, jsonParam);
        // Taken on the main thread so the worker can post back through it without calling
        // getActivity itself.
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            try {
                SharedPreferences prefs2 = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                // execute().get() blocks this worker thread until the request returns. Any failure,
                // including a body that is not a JSON array, is only printed, and the view is still built.
                String response = Connection.execute().get();

                JSONArray respuesta = new JSONArray(response);
                for (int k = 0; k < respuesta.length(); k++) {
                    JSONObject users = respuesta.getJSONObject(k);
                    String lngIdEvento = users.getString("lngIdEvento");
                    String dsTitulo = users.getString("dsTitulo");
                    String dsUrl = users.getString("dsUrl");

                    // The title match is exact and case-sensitive. Each match is posted in order,
                    // so when two entries share the title the later one's link is kept. When no
                    // entry matches, url stays null.
                    if(t.toString().equals(dsTitulo)){
                        // The link and the button are set on the UI thread.
                        activity.runOnUiThread(() -> {
                            url = dsUrl;
                            // Only the exact value "#" hides the button, and a later match does
                            // not show it again.
                            if(url.equals("#")){
                                buttonUrl.setVisibility(TextView.GONE);
                            }
                        });
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        // The span covers the full range, with flags 0, so the whole title is bold.
        t.setSpan(new StyleSpan(Typeface.BOLD), 0, t.length(), 0);
        titulo.setText(t);

        PhotoView imagen;

        if (cartelera.getImgPrincipal() != null) {
            imagen = new PhotoView(getContext());
            imagen.setImageDrawable(cartelera.getImgPrincipal());
        } else {
            imagen = new PhotoView(getContext());
            imagen.setImageDrawable(cartelera.getImgPrincipal());
        }
        // With adjustViewBounds the view takes the image's aspect ratio, and CENTER_INSIDE scales
        // a large image down without cropping it.
        imagen.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        imagen.setAdjustViewBounds(true);

        ImageButton cerrar = (ImageButton) view.findViewById(R.id.idCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops back through the entry named "CarteleraFrag", including that entry. If no
                // entry has that name, nothing is popped.
                getActivity().getSupportFragmentManager().popBackStack("CarteleraFrag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Order matters: the image is added first, so it sits above the title. The view with id
        // contenido must be a LinearLayout or the casts throw.
        View contenedor = view.findViewById(R.id.contenido);
        ((LinearLayout) contenedor).addView(imagen);
        ((LinearLayout) contenedor).addView(titulo);

        buttonUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The link button opens the entry's own link, or this fixed address if none was found.
                Uri uri = Uri.parse(url != null ? url : "http://portal.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        return view;
    }




}
