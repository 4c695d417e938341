/*
 * Holds one message with an id, a title, a status, the message text and two date fields, one kept
 * as text and one as a Date.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;
import java.util.Date;

public class MensajesTO implements Serializable {
    private Long lngIdMensaje;
    private String strTitulo,strEstatus,strMensaje,strFcFecha;
    /**
     * The constructor never sets this field, so it stays null until setFcFecha is called, and
     * nothing here keeps it in step with strFcFecha.
     */
    private Date fcFecha;

    /**
     * Parameters come in the order id, title, status, date text and then message text, which
     * differs from the field declaration order; the String parameters share a type, so swapping
     * two of them still compiles.
     */
    public MensajesTO (Long lngIdMensaje,String strTitulo,String strEstatus, String strFcFecha, String strMensaje)
    {
        this.lngIdMensaje=lngIdMensaje;
        this.strTitulo=strTitulo;
        this.strEstatus=strEstatus;
        this.strFcFecha=strFcFecha;
        this.strMensaje=strMensaje;
    }

    public Long getLngIdMensaje() {
        return lngIdMensaje;
    }

    public void setLngIdMensaje(Long lngIdMensaje) {
        this.lngIdMensaje = lngIdMensaje;
    }

    public Date getFcFecha() {
        return fcFecha;
    }

    public void setFcFecha(Date fcFecha) {
        this.fcFecha = fcFecha;
    }

    public String getStrMensaje() {
        return strMensaje;
    }

    public void setStrMensaje(String strMensaje) {
        this.strMensaje = strMensaje;
    }

    public String getStrTitulo() {
        return strTitulo;
    }

    public void setStrTitulo(String strTitulo) {
        this.strTitulo = strTitulo;
    }

    public String getStrEstatus() {
        return strEstatus;
    }

    public void setStrEstatus(String strEstatus) {
        this.strEstatus = strEstatus;
    }

    public String getStrFcFecha() {
        return strFcFecha;
    }

    public void setStrFcFecha(String strFcFecha) {
        this.strFcFecha = strFcFecha;
    }
}
