/*
 * Holds a bulletin entry as a title, a document string and up to two Drawable images, filled
 * through one of three constructors or through the setters; each accessor reads or writes only its
 * own field.
 */
package app.ixsabex.aplicacionfinal.TOs;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class BoletinesRestTO implements Serializable {
    /**
     * Marked transient, as imagenContenido is, so Java serialization skips it and a deserialized
     * copy has it null; only the two strings survive.
     */
    private transient Drawable imagen;
    private String strTitulo;
    private String strDocumento;
    private transient Drawable imagenContenido;

    /**
     * Leaves the title, the document and imagenContenido null.
     */
    public BoletinesRestTO(Drawable imagen) {
        this.imagen = imagen;
    }

    public BoletinesRestTO(Drawable imagen, String strTitulo, String strDocumento)
    {
        this.imagen=imagen;
        this.strTitulo=strTitulo;
        this.strDocumento=strDocumento;
    }
    /**
     * Takes both images first and the strings after; the three-argument form leaves
     * imagenContenido null.
     */
    public BoletinesRestTO(Drawable imagen,Drawable imagenContenido, String strTitulo, String strDocumento)
    {
        this.imagen=imagen;
        this.strTitulo=strTitulo;
        this.strDocumento=strDocumento;
        this.imagenContenido=imagenContenido;
    }

    public Drawable getImagen() {
        return imagen;
    }

    public void setImagen(Drawable imagen) {
        this.imagen = imagen;
    }

    public String getStrTitulo() {
        return strTitulo;
    }

    public void setStrTitulo(String strTitulo) {
        this.strTitulo = strTitulo;
    }

    public String getStrDocumento() {
        return strDocumento;
    }

    public void setStrDocumento(String strDocumento) {
        this.strDocumento = strDocumento;
    }

    public Drawable getImagenContenido() {
        return imagenContenido;
    }

    public void setImagenContenido(Drawable imagenContenido) {
        this.imagenContenido = imagenContenido;
    }
}
