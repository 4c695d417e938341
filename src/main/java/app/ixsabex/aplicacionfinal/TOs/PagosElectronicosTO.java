/*
 * Collects one electronic-payment line as ten String fields, filled either by the seven-argument
 * constructor or field by field after the empty constructor. The two paths overlap only in part,
 * because strDescripcion, monto and strAnioMesFin are set only through setters.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

public class PagosElectronicosTO implements Serializable {

    private String conceptos;
    private String cantidad;
    private String strDescripcion;
    /**
     * monto and montosimple are separate fields; the constructor sets only montosimple, and
     * neither is derived from the other.
     */
    private String monto;
    private String strAnioMesIni;
    private String strAnioMesFin;
    private String idConcepto;
    private String sumaas;
    private String montosimple;
    private String mesinit;


    /**
     * Leaves all ten fields null, for callers that fill them through setters.
     */
    public  PagosElectronicosTO()
    {

    }

    /**
     * The last parameter, mes, goes into strAnioMesIni, while mesinit gets the sixth argument. For
     * example, new PagosElectronicosTO(a, b, c, d, e, "x", "y") gives getMesinit() "x" and
     * getStrAnioMesIni() "y". The arguments also differ from the field order, since sumaas comes
     * third, before idConcepto.
     */
    public PagosElectronicosTO(String conceptos, String cantidad, String sumaas, String idConcepto, String montosimple, String mesinit,String mes) {
        this.conceptos = conceptos;
        this.cantidad = cantidad;
        this.sumaas = sumaas;
        this.idConcepto = idConcepto;
        this.montosimple = montosimple;
        this.mesinit = mesinit;
        this.strAnioMesIni=mes;
    }

    public String getMesinit() {
        return mesinit;
    }

    public void setMesinit(String mesinit) {
        this.mesinit = mesinit;
    }

    public String getSumaas() {
        return sumaas;
    }

    public void setSumaas(String sumaas) {
        this.sumaas = sumaas;
    }

    public String getIdConcepto() {
        return idConcepto;
    }

    public void setIdConcepto(String idConcepto) {
        this.idConcepto = idConcepto;
    }

    public String getMontosimple() {
        return montosimple;
    }

    public void setMontosimple(String montosimple) {
        this.montosimple = montosimple;
    }

    public String getConceptos() {
        return conceptos;
    }

    public void setConceptos(String conceptos) {
        this.conceptos = conceptos;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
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

    public String getStrAnioMesIni() {
        return strAnioMesIni;
    }

    public void setStrAnioMesIni(String strAnioMesIni) {
        this.strAnioMesIni = strAnioMesIni;
    }

    public String getStrAnioMesFin() {
        return strAnioMesFin;
    }

    public void setStrAnioMesFin(String strAnioMesFin) {
        this.strAnioMesFin = strAnioMesFin;
    }
}
