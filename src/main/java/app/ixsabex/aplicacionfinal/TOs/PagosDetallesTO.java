/*
 * Holds one payment summary row as eight strings, set once by the only constructor and changeable
 * later through the setters.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

public class PagosDetallesTO implements Serializable {
    /**
     * Every field is a String, totalPagos included, so any sum or number format arrives ready-made
     * from the caller and nothing here computes it.
     */
    private String lngIdPago, strFcImpresion, totalPagos, strConceptos, strFcPago, strBanco, strEstatus,strColor;

    /**
     * Arguments map to fields by position in this order: lngIdPago, strFcImpresion, totalPagos,
     * strConceptos, strFcPago, strBanco, strEstatus, strColor. All eight share the String type, so
     * swapped arguments compile and only show up as wrong values.
     */
    public PagosDetallesTO(String lngIdPago, String strFcImpresion, String totalPagos, String strConceptos, String strFcPago, String strBanco, String strEstatus,String strColor)
    {
        this.lngIdPago=lngIdPago;
        this.strFcImpresion=strFcImpresion;
        this.totalPagos=totalPagos;
        this.strConceptos=strConceptos;
        this.strFcPago=strFcPago;
        this.strBanco=strBanco;
        this.strEstatus=strEstatus;
        this.strColor=strColor;
    }

    /**
     * strColor is stored as given; this class neither checks it nor parses it into a color value.
     */
    public String getStrColor() {
        return strColor;
    }

    public void setStrColor(String strColor) {
        this.strColor = strColor;
    }

    public String getLngIdPago() {
        return lngIdPago;
    }

    public void setLngIdPago(String lngIdPago) {
        this.lngIdPago = lngIdPago;
    }

    public String getStrFcImpresion() {
        return strFcImpresion;
    }

    public void setStrFcImpresion(String strFcImpresion) {
        this.strFcImpresion = strFcImpresion;
    }

    public String getTotalPagos() {
        return totalPagos;
    }

    public void setTotalPagos(String totalPagos) {
        this.totalPagos = totalPagos;
    }

    public String getStrConceptos() {
        return strConceptos;
    }

    public void setStrConceptos(String strConceptos) {
        this.strConceptos = strConceptos;
    }

    public String getStrFcPago() {
        return strFcPago;
    }

    public void setStrFcPago(String strFcPago) {
        this.strFcPago = strFcPago;
    }

    public String getStrBanco() {
        return strBanco;
    }

    public void setStrBanco(String strBanco) {
        this.strBanco = strBanco;
    }

    public String getStrEstatus() {
        return strEstatus;
    }

    public void setStrEstatus(String strEstatus) {
        this.strEstatus = strEstatus;
    }
}
