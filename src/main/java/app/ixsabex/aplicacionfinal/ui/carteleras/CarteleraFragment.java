/*
 * Shows the event board as a grid of image tiles. A worker thread posts to the service without
 * credentials, decodes each event's base64 image (or a placeholder) into a drawable, and collects
 * the events in lstCartelera. Then, on the UI thread, it clears the grid and waits for the next
 * layout pass so the grid's measured size is known before setViews builds the tiles. Tapping a
 * tile stores the event URL in preferences and adds DetalleCarteleraFragment on top. The loader
 * stays visible until the tiles are built, the load fails, or there is no connection.
 */
package app.ixsabex.aplicacionfinal.ui.carteleras;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import app.ixsabex.aplicacionfinal.ClassConectionPOST;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CarteleraRestTO;

import com.sn.lib.NestedProgress;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cartelera de eventos: una casilla con imagen y titulo por evento, como los boletines. Al tocar
 * una casilla se agrega su detalle (DetalleCarteleraFragment) encima del drawer layout.
 */
public class CarteleraFragment extends Fragment {
    /**
     * Assigned in onCreateView; setViews adds the tiles here.
     */
    GridLayout mGrid;
    /**
     * A new list is made on each onCreateView. The worker thread fills it, and setViews reads it
     * once the layout pass fires.
     */
    private List<CarteleraRestTO> lstCartelera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cartelera, container, false);
        mGrid = v.findViewById(R.id.gridCartelera);
        lstCartelera = new ArrayList<>();
        Global global = new Global();
        // El loader se ve hasta que la cuadricula se mide y se llena, o hasta la alerta de sin conexion.
        final NestedProgress loaderCartelera = v.findViewById(R.id.loaderCartelera);
        loaderCartelera.setVisibility(View.VISIBLE);

        if (global.hayConexion(requireContext())) {
            // La peticion y la lectura van en un hilo aparte para no detener la pantalla.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = new JSONObject();
                    try {
                        // The body holds only the fixed default/default pair, so the request
                        // carries no user data.
                        obj.put("default", "default");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ClassConectionPOST conexionWS = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/obtenerCartelera", obj);
                    try {
                        // This blocks the worker thread until the response arrives. Any failure
                        // from here to the end of the try goes to the catch, which hides the
                        // loader and shows a toast.
                        String response = conexionWS.execute().get();
                        JSONArray jresponse = new JSONArray(response);

                        for (int i = 0; i < jresponse.length(); i++) {
                            JSONObject jobject = jresponse.getJSONObject(i);
                            // A missing key throws JSONException. Events read before it are then
                            // never shown, because the UI runnable is never posted.
                            String lngIdEvento = jobject.getString("lngIdEvento");
                            String dsTitulo = jobject.getString("dsTitulo");
                            String dsUrl = jobject.getString("dsUrl");
                            String imgPrincipal = jobject.getString("imgPrincipal");

                            BitmapDrawable dw;
                            // Un null de JSON llega como el texto "null": esos eventos llevan la imagen add_photo.
                            if (!imgPrincipal.equals("null")) {
                                // Se descarta el prefijo anterior a la primera coma (data URI)
                                byte[] iconobyte = Base64.decode(imgPrincipal.substring(imgPrincipal.indexOf(",") + 1).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                                Bitmap bm = BitmapFactory.decodeByteArray(iconobyte, 0, iconobyte.length);
                                // decodeByteArray returns null for bytes it cannot decode, and
                                // such events get the add_photo image.
                                if (bm == null) {
                                    bm = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo);
                                } else {
                                    // Every decoded image is stretched to 1200x1600, whatever its
                                    // own proportions. The false flag turns off filtering.
                                    bm = Bitmap.createScaledBitmap(bm, 1200, 1600, false);
                                }
                                dw = new BitmapDrawable(getResources(), bm);
                            } else {
                                dw = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.add_photo));
                            }
                            CarteleraRestTO cartelera = new CarteleraRestTO(lngIdEvento, dsTitulo, dw);
                            cartelera.setUrl(dsUrl);
                            lstCartelera.add(cartelera);
                        }

                        // La cuadricula solo se cambia en el hilo de la pantalla.
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // The grid is cleared first, so any existing children are removed
                                // before the new tiles are added.
                                mGrid.removeAllViews();

                                // Las casillas se arman en la siguiente medicion, cuando ya se conocen ancho y alto.
                                mGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener is removed first so it runs only once.
                                        // Otherwise every later layout pass would add all the
                                        // tiles again.
                                        mGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        int anchoPantalla = mGrid.getMeasuredWidth();
                                        int alturaPantalla = mGrid.getMeasuredHeight();
                                        // Height is passed first and width second, matching
                                        // setViews(altoGrid, anchoGrid).
                                        setViews(alturaPantalla, anchoPantalla);
                                        loaderCartelera.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The toast is shown only if the fragment still has an activity to run it
                        // on.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loaderCartelera.setVisibility(View.GONE);
                                Toast.makeText(loaderCartelera.getContext(), "No se pudo cargar la cartelera", Toast.LENGTH_LONG).show();
                            });
                        }
                    }
                }
            }).start();
        } else {
            global.showAlertConex(requireContext());
            // There is no request to wait for, so the loader hides at once after the alert.
            loaderCartelera.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Una casilla por evento, de medio ancho por un cuarto del alto de la cuadricula; la primera
     * ocupa 2x2, como en los boletines.
     */
    private void setViews(int altoGrid, int anchoGrid) {
        // For example, a grid measuring 1080 wide by 1920 high gives tiles of 540x480, and the
        // first tile gets 1080x960.
        final int anchoCasilla = anchoGrid / 2;
        final int altoCasilla = altoGrid / 4;
        // Only the first event in lstCartelera gets the 2x2 tile; every other event gets 1x1.
        boolean primera = true;
        for (final CarteleraRestTO cartelera : lstCartelera) {
            RelativeLayout r = new RelativeLayout(getContext());
            if (primera) {
                r.setLayoutParams(crearLayout2x2(anchoCasilla, altoCasilla));
                primera = false;
            } else {
                r.setLayoutParams(crearLayout1x1(anchoCasilla, altoCasilla));
            }

            ImageView image = new ImageView(getContext());
            image.setImageDrawable(cartelera.getImgPrincipal());

            TextView titulo = new TextView(getContext());
            titulo.setText(cartelera.getDsTitulo());
            titulo.setGravity(Gravity.CENTER);
            titulo.setBackgroundColor(getResources().getColor(R.color.semitransparent));
            // The title sizes to its text and sits at the tile's bottom, with a 2 px margin on
            // each side.
            RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            par.setMargins(2, 2, 2, 2);
            par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            titulo.setLayoutParams(par);

            // La imagen va primero para que el titulo, abajo, se dibuje encima.
            r.addView(image);
            // The title is added after the image so it is drawn over the image's lower edge.
            r.addView(titulo);

            // El detalle se agrega, no reemplaza, y su boton cerrar saca la entrada "CarteleraFrag".
            // La liga del evento la lee el detalle de las preferencias ("urlCartelera").
            r.setOnClickListener(view -> {
                SharedPreferences.Editor editor = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                // The detail screen reads the event link from "urlCartelera", not from the bundle.
                editor.putString("urlCartelera", cartelera.getUrl());
                editor.apply();
                Bundle arguments = new Bundle();
                // putSerializable passes the whole event, image drawable included, as the
                // "contenido" argument.
                arguments.putSerializable("contenido", cartelera);
                DetalleCarteleraFragment fragment = new DetalleCarteleraFragment();
                fragment.setArguments(arguments);
                // The detail is added over drawer_layout and the grid stays beneath it. Popping
                // "CarteleraFrag" returns to the grid.
                requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, fragment).addToBackStack("CarteleraFrag").commit();
            });
            mGrid.addView(r);
        }
    }

    /**
     * Without row or column specs, GridLayout places the tile in the next free cell after the 2x2
     * tile.
     */
    private GridLayout.LayoutParams crearLayout1x1(int ancho, int alto) {
        GridLayout.LayoutParams l = new GridLayout.LayoutParams();
        l.width = ancho;
        l.height = alto;
        l.rightMargin = 1;
        l.topMargin = 1;
        l.setGravity(Gravity.CENTER);
        return l;
    }

    /**
     * The specs anchor this tile at row 0, column 0 and span two of each, so it fills the top-left
     * corner. Its size is double the 1x1 tile, with 5 px margins instead of 1.
     */
    private GridLayout.LayoutParams crearLayout2x2(int ancho, int alto) {
        GridLayout.LayoutParams l = new GridLayout.LayoutParams();
        l.width = ancho * 2;
        l.height = alto * 2;
        l.rightMargin = 5;
        l.topMargin = 5;
        l.setGravity(Gravity.CENTER);
        l.columnSpec = GridLayout.spec(0, 2);
        l.rowSpec = GridLayout.spec(0, 2);
        return l;
    }
}
