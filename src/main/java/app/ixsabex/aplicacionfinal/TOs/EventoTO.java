/*
 * Holds one event record as five strings, passed in declaration order to the only constructor; the
 * accessors read and replace each field on its own.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

public class EventoTO implements Serializable {
    //métodos get y set
    private String lngIdEventoConstancia,strNbEventoConstancia,strLugar,dtFcInicio,dtFcFin;
    /**
     * There is no no-argument constructor, so every instance needs all five arguments, though any
     * of them may be null.
     */
    public EventoTO(String lngIdEventoConstancia,String strNbEventoConstancia,String strLugar,String dtFcInicio,String dtFcFin)
    {
        this.lngIdEventoConstancia=lngIdEventoConstancia;
        this.strNbEventoConstancia=strNbEventoConstancia;
        this.strLugar=strLugar;
        this.dtFcInicio=dtFcInicio;
        this.dtFcFin=dtFcFin;
    }

    public String getLngIdEventoConstancia() {
        return lngIdEventoConstancia;
    }

    public void setLngIdEventoConstancia(String lngIdEventoConstancia) {
        this.lngIdEventoConstancia = lngIdEventoConstancia;
    }

    public String getStrNbEventoConstancia() {
        return strNbEventoConstancia;
    }

    public void setStrNbEventoConstancia(String strNbEventoConstancia) {
        this.strNbEventoConstancia = strNbEventoConstancia;
    }

    public String getStrLugar() {
        return strLugar;
    }

    public void setStrLugar(String strLugar) {
        this.strLugar = strLugar;
    }

    public String getDtFcInicio() {
        return dtFcInicio;
    }

    public void setDtFcInicio(String dtFcInicio) {
        this.dtFcInicio = dtFcInicio;
    }

    public String getDtFcFin() {
        return dtFcFin;
    }

    public void setDtFcFin(String dtFcFin) {
        this.dtFcFin = dtFcFin;
    }
}
