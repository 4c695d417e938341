/*
 * Holds one payment concept as five strings, set together by the single constructor and then read
 * or replaced one at a time.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

public class ConceptosPagoTO implements Serializable {
    //métodos get y set
    private String lngIdConceptoPago,strDescripcion,monto,blnEscolegiatura,montoConFormato;
    public ConceptosPagoTO(String lngIdConceptoPago,String strDescripcion,String monto,String blnEscolegiatura,String montoConFormato)
    {
        this.lngIdConceptoPago=lngIdConceptoPago;
        this.strDescripcion=strDescripcion;
        // monto and montoConFormato are stored separately and nothing here derives one from the
        // other, so a setter call on one leaves the other unchanged.
        this.monto=monto;
        this.blnEscolegiatura=blnEscolegiatura;
        this.montoConFormato=montoConFormato;
    }

    public String getLngIdConceptoPago() {
        return lngIdConceptoPago;
    }

    public void setLngIdConceptoPago(String lngIdConceptoPago) {
        this.lngIdConceptoPago = lngIdConceptoPago;
    }

    public String getStrDescripcion() {
        return strDescripcion;
    }

    public void setStrDescripcion(String strDescripcion) {
        this.strDescripcion = strDescripcion;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public String getBlnEscolegiatura() {
        return blnEscolegiatura;
    }

    public void setBlnEscolegiatura(String blnEscolegiatura) {
        this.blnEscolegiatura = blnEscolegiatura;
    }

    public String getMontoConFormato() {
        return montoConFormato;
    }

    public void setMontoConFormato(String montoConFormato) {
        this.montoConFormato = montoConFormato;
    }
}
