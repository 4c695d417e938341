/*
 * Holds one row of a period's report card as plain strings from the service, with one getter and
 * setter per value. Nothing is parsed or validated, so numbers and identifiers are read back as
 * text.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Materia de la boleta de un periodo: docente, calificación final, acreditación y estatus del acta (ya en palabras).
 */
public class BoletasTO implements Serializable {
    private String strMateriaReal;
    private String strDocente;
    /**
     * Kept as a String despite the int prefix, so an empty or non-numeric grade is stored without
     * complaint.
     */
    private String intClCalificacionFinal;
    private String strDsTipoAcreditacion;
    private String strClEstatusActa;
    private String lngIdOferta;
    /**
     * Textual form of the grade, held apart from intClCalificacionFinal; the two are never checked
     * against each other.
     */
    private String strDsCalificacion;

    /**
     * Stores the arguments in the order given, with no null or empty checks. All seven share one
     * type, so swapping two arguments still compiles and silently mixes up the fields.
     */
    public BoletasTO(String strMateriaReal, String strDocente, String intClCalificacionFinal, String strDsTipoAcreditacion, String strClEstatusActa, String lngIdOferta, String strDsCalificacion) {
        this.strMateriaReal = strMateriaReal;
        this.strDocente = strDocente;
        this.intClCalificacionFinal = intClCalificacionFinal;
        this.strDsTipoAcreditacion = strDsTipoAcreditacion;
        this.strClEstatusActa = strClEstatusActa;
        this.lngIdOferta = lngIdOferta;
        this.strDsCalificacion = strDsCalificacion;
    }

    public String getStrMateriaReal() {
        return strMateriaReal;
    }

    public void setStrMateriaReal(String strMateriaReal) {
        this.strMateriaReal = strMateriaReal;
    }

    public String getStrDocente() {
        return strDocente;
    }

    public void setStrDocente(String strDocente) {
        this.strDocente = strDocente;
    }

    public String getIntClCalificacionFinal() {
        return intClCalificacionFinal;
    }

    public void setIntClCalificacionFinal(String intClCalificacionFinal) {
        this.intClCalificacionFinal = intClCalificacionFinal;
    }

    public String getStrDsTipoAcreditacion() {
        return strDsTipoAcreditacion;
    }

    public void setStrDsTipoAcreditacion(String strDsTipoAcreditacion) {
        this.strDsTipoAcreditacion = strDsTipoAcreditacion;
    }

    public String getStrClEstatusActa() {
        return strClEstatusActa;
    }

    public void setStrClEstatusActa(String strClEstatusActa) {
        this.strClEstatusActa = strClEstatusActa;
    }

    public String getLngIdOferta() {
        return lngIdOferta;
    }

    public void setLngIdOferta(String lngIdOferta) {
        this.lngIdOferta = lngIdOferta;
    }

    public String getStrDsCalificacion() {
        return strDsCalificacion;
    }

    public void setStrDsCalificacion(String strDsCalificacion) {
        this.strDsCalificacion = strDsCalificacion;
    }
}
