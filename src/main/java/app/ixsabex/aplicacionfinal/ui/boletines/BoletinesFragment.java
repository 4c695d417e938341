/*
 * Loads news bulletins from the web service on a worker thread and turns each one into a
 * BoletinesRestTO with a decoded image and plain-text title and content. It then lays them out as
 * tappable tiles in a GridLayout. Tiles are built only after the grid has been measured, because
 * their sizes are fractions of its width and height. lstboletines is filled on the worker thread
 * and read by setViews on the UI thread after the posted task runs. Tapping a tile opens
 * DetalleBoletinFragment with that bulletin as its argument.
 */
package app.ixsabex.aplicacionfinal.ui.boletines;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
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
import app.ixsabex.aplicacionfinal.MainActivity;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.BoletinesRestTO;

import com.sn.lib.NestedProgress;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoletinesFragment extends Fragment {
    GridLayout mGrid;
    private List<BoletinesRestTO> lstboletines;
    private final BoletinesFragment fragment = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_boletines, container, false);
        mGrid = v.findViewById(R.id.gridBoletines);
        // A new list is made on each view creation, so recreating the view does not add tiles
        // twice.
        lstboletines = new ArrayList<>();
        Global global = new Global();
        // The loader stays visible until the grid has been measured and filled, until loading
        // fails, or until the no-connection alert is shown.
        final NestedProgress loaderBoletines = v.findViewById(R.id.loaderBoletines);
        loaderBoletines.setVisibility(View.VISIBLE);

        // With no connection, no thread is started: the alert is shown and the loader is hidden at
        // once.
        if ( global.hayConexion(requireContext()) ){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = new JSONObject();
                    try {
                        // The body carries only this fixed pair; nothing about the user and no
                        // filter is sent.
                        obj.put("default", "default");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ClassConectionPOST conexionWS = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/obtenerBoletines", obj);
                    try {
                        // get() waits on this worker thread for the reply text, so the UI thread
                        // is not blocked. A failed request or a reply that is not a JSON array
                        // ends in the catch block below.
                        String response = conexionWS.execute().get();
                        Log.e("tag", response);
                        JSONArray jresponse = new JSONArray(response);

                        for (int i = 0; i < jresponse.length(); i++) {
                            JSONObject jobject = jresponse.getJSONObject(i);

                            // toString drops the styling that fromHtml produces, leaving plain
                            // text with the markup stripped and entities decoded.
                            String titulo = Html.fromHtml(jobject.getString("strDsTitulo")).toString();
                            String contenido = Html.fromHtml(jobject.getString("strDsContenido")).toString();
                            // The thumbnail is only read, but getString still throws if the key is
                            // missing, and that sends the whole load to the catch block.
                            jobject.getString("imagenMiniatura");
                            String imagenPrincipal = jobject.getString("imagenPrincipal");

                            // A JSON null comes back from getString as the text "null", which
                            // selects the add_photo image.
                            if (!imagenPrincipal.equals("null")) {
                                // Everything up to the first comma is dropped, so a prefix such as
                                // "data:image/png;base64," is removed. With no comma, indexOf
                                // gives -1 and the whole string is decoded.
                                byte[] iconobyte = Base64.decode(imagenPrincipal.substring(imagenPrincipal.indexOf(",") + 1).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                                Bitmap bm = BitmapFactory.decodeByteArray(iconobyte,0, iconobyte.length);
                                // decodeByteArray returns null for bytes it cannot read as an
                                // image, and add_photo is used in its place. Decoded images are
                                // stretched to 1600 by 1200 without filtering, whatever their
                                // aspect ratio.
                                if (bm == null) {
                                    bm = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo);
                                } else {
                                    bm = Bitmap.createScaledBitmap(bm, 1600, 1200, false);
                                }
                                BitmapDrawable dw = new BitmapDrawable(getResources(), bm);
                                lstboletines.add(new BoletinesRestTO(dw, titulo, contenido));
                            } else {
                                BitmapDrawable dw = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.add_photo));
                                lstboletines.add(new BoletinesRestTO(dw, titulo, contenido));
                            }

                        }

                        mGrid = v.findViewById(R.id.gridBoletines);

                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                mGrid.removeAllViews();

                                // Sizes are read in a global-layout callback because the grid's
                                // measured size is 0 until a layout pass has run.
                                mGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener is removed on its first call so setViews
                                        // runs once. Otherwise the layout passes that the new
                                        // tiles trigger would rebuild the grid again.
                                        mGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        int anchoPantalla = mGrid.getMeasuredWidth();
                                        int alturaPantalla = mGrid.getMeasuredHeight();
                                        setViews(alturaPantalla,  anchoPantalla);
                                        loaderBoletines.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fragment may have been detached while the request ran, and then
                        // there is no activity to post the UI update to.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loaderBoletines.setVisibility(View.GONE);
                                Toast.makeText(loaderBoletines.getContext(), "No se pudieron cargar los boletines", Toast.LENGTH_LONG).show();
                            });
                        }
                    }
                }
            }).start();
        }else {
            global.showAlertConex(requireContext());
            loaderBoletines.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * A cell is half the grid width and a quarter of its height. For a 1080 by 1600 grid that is
     * 540 by 400, and the first tile, two cells each way, is 1080 by 800. Only the first tile gets
     * explicit specs. Later tiles have none, so GridLayout puts them in the next free cells, and
     * both later branches give the same 1x1 params.
     */
    private void setViews(int altoGrid, int anchoGrid){
        final int anchoCasilla = anchoGrid / 2;
        final int altoCasilla = altoGrid / 4;
        final int numColumnas = mGrid.getColumnCount();
        int colNumber = 0;
        int rowNumber = 0;
        for (final BoletinesRestTO boletin : lstboletines) {
            RelativeLayout r = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            r.setLayoutParams(p);

            // This branch is taken for the first bulletin. Adding numColumnas moves colNumber off
            // 0, so with at least one column it is not taken again.
            if (colNumber == 0 && rowNumber == 0) {
                r.setLayoutParams(crearLayout2x2(anchoCasilla, altoCasilla, colNumber, rowNumber));
                colNumber += numColumnas;
                rowNumber = 0;
            } else if (rowNumber >= numColumnas - 1) {
                colNumber += 1;
                rowNumber = 0;
                r.setLayoutParams(crearLayout1x1(anchoCasilla, altoCasilla));
            } else {
                rowNumber += 1;
                r.setLayoutParams(crearLayout1x1(anchoCasilla, altoCasilla));
            }

            ImageView image = new ImageView(getContext());
            image.setImageDrawable(boletin.getImagen());

            TextView titulo = new TextView(getContext());
            titulo.setText(boletin.getStrTitulo());
            titulo.setGravity(Gravity.CENTER);
            titulo.setBackgroundColor(getResources().getColor(R.color.semitransparent));
            RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            par.setMargins(2, 2, 2, 2);
            par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            titulo.setLayoutParams(par);

            // The image is added first, so the title strip added after it is drawn over the
            // image's bottom edge.
            r.addView(image);
            r.addView(titulo);

            // The detail fragment is added over drawer_layout without replacing anything. Its
            // back-stack entry is named "BoletinesFrag" so that its close button can pop it by
            // that name.
            r.setOnClickListener(v -> {
                Bundle arguments = new Bundle();
                arguments.putSerializable("contenido",boletin);
                DetalleBoletinFragment fragment = new DetalleBoletinFragment();
                fragment.setArguments(arguments);
                requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, fragment).addToBackStack("BoletinesFrag").commit();
            });
            mGrid.addView(r);
        }
    }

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
     * Builds the large tile: twice the cell size each way, spanning two columns and two rows from
     * the given start, with 5-pixel right and top margins.
     */
    private GridLayout.LayoutParams crearLayout2x2(int ancho, int alto, int colInicio, int rowInicio) {
        GridLayout.LayoutParams l = new GridLayout.LayoutParams();
        l.width = ancho * 2;
        l.height = alto * 2;
        l.rightMargin = 5;
        l.topMargin = 5;
        l.setGravity(Gravity.CENTER);
        l.columnSpec = GridLayout.spec(colInicio, 2);
        l.rowSpec = GridLayout.spec(rowInicio, 2);
        return l;
    }

    /**
     * Removes this fragment and asks MainActivity to select its main menu entry, then returns true
     * to report the back press as handled. The cast requires a MainActivity host.
     */
    public boolean onBackPressed() {
        getParentFragmentManager().beginTransaction().remove(fragment).commit();
        ((MainActivity)requireActivity()).seleccionarMenuPrincipal();
        return true;
    }
}
