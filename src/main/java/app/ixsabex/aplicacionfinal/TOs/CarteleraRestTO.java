/*
 * Carries one billboard event: an id and a title as strings, a place, a campus area id, a url, an
 * Integer check and two Drawable images. The class has nine constructors, and each fills a
 * different subset of fields and leaves the rest null, so a reader must know which one built an
 * object before relying on a getter. Setters can fill the gaps later, and no field is derived from
 * another.
 */
package app.ixsabex.aplicacionfinal.TOs;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class CarteleraRestTO implements Serializable {
    private String lngIdEvento;
    private String dsTitulo;
    /**
     * Both Drawable fields are transient, so after Java serialization they come back null while
     * the String and Integer fields are kept.
     */
    private transient Drawable imgPrincipal;
    private String strLugarEvento;
    private String strIdAreaCampus;
    private String url;
    private transient Drawable imgImagenMovil;
    /**
     * A boxed Integer, so getCheck returns null for objects built by a constructor that does not
     * take it; unboxing that into an int throws NullPointerException.
     */
    private  Integer check;


    /**
     * The only constructor that sets strLugarEvento and strIdAreaCampus; it leaves lngIdEvento and
     * check null.
     */
    public CarteleraRestTO(String dsTitulo, Drawable imgImagenMovil, Drawable imgPrincipal, String strLugarEvento, String strIdAreaCampus, String url) {
        this.dsTitulo = dsTitulo;
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal=imgPrincipal;
        this.strLugarEvento=strLugarEvento;
        this.strIdAreaCampus=strIdAreaCampus;
        this.url=url;
    }

    public CarteleraRestTO(String lngIdEvento, String dsTitulo) {
        this.lngIdEvento = lngIdEvento;
        this.dsTitulo = dsTitulo;
    }
    /**
     * This constructor and the next set the same three fields and differ only in whether the id
     * string comes first or last; both take imgImagenMovil before imgPrincipal.
     */
    public CarteleraRestTO(Drawable imgImagenMovil, Drawable imgPrincipal, String lngIdEvento) {
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal = imgPrincipal;
        this.lngIdEvento = lngIdEvento;
    }
    public CarteleraRestTO(String lngIdEvento, Drawable imgImagenMovil, Drawable imgPrincipal) {
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal = imgPrincipal;
        this.lngIdEvento = lngIdEvento;
    }

    /**
     * Every field except the id stays null.
     */
    public CarteleraRestTO(String lngIdEvento) {
        this.lngIdEvento = lngIdEvento;
    }
    public CarteleraRestTO(String lngIdEvento,String dsTitulo, Drawable imgPrincipal) {
        this.lngIdEvento=lngIdEvento;
        this.dsTitulo=dsTitulo;
        this.imgPrincipal=imgPrincipal;

    }
    public CarteleraRestTO(String lngIdEvento, String dsTitulo, Drawable imgImagenMovil, Drawable imgPrincipal) {
        this.lngIdEvento = lngIdEvento;
        this.dsTitulo = dsTitulo;
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal=imgPrincipal;
    }

    /**
     * The only constructor that sets both url and check; the next one is the same without url.
     */
    public CarteleraRestTO(String lngIdEvento, String dsTitulo, Drawable imgImagenMovil, Drawable imgPrincipal,String url,Integer check) {
        this.lngIdEvento = lngIdEvento;
        this.dsTitulo = dsTitulo;
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal=imgPrincipal;
        this.url=url;
        this.check=check;
    }

    public CarteleraRestTO(String lngIdEvento, String dsTitulo, Drawable imgImagenMovil, Drawable imgPrincipal, Integer check) {
        this.lngIdEvento = lngIdEvento;
        this.dsTitulo = dsTitulo;
        this.imgImagenMovil = imgImagenMovil;
        this.imgPrincipal=imgPrincipal;
        this.check=check;
    }

    public Integer getCheck() {
        return check;
    }

    public void setCheck(Integer check) {
        this.check = check;
    }

    public String getLngIdEvento() {
        return lngIdEvento;
    }

    public void setLngIdEvento(String lngIdEvento) {
        this.lngIdEvento = lngIdEvento;
    }

    public String getDsTitulo() {
        return dsTitulo;
    }

    public void setDsTitulo(String dsTitulo) {
        this.dsTitulo = dsTitulo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Drawable getImgPrincipal() {
        return imgPrincipal;
    }

    public void setImgPrincipal(Drawable imgPrincipal) {
        this.imgPrincipal = imgPrincipal;
    }

    public String getStrLugarEvento() {
        return strLugarEvento;
    }

    public void setStrLugarEvento(String strLugarEvento) {
        this.strLugarEvento = strLugarEvento;
    }

    public String getStrIdAreaCampus() {
        return strIdAreaCampus;
    }

    public void setStrIdAreaCampus(String strIdAreaCampus) {
        this.strIdAreaCampus = strIdAreaCampus;
    }

    public Drawable getImgImagenMovil() {
        return imgImagenMovil;
    }

    public void setImgImagenMovil(Drawable imgImagenMovil) {
        this.imgImagenMovil = imgImagenMovil;
    }
}
