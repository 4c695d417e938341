/*
 * Holds one subject line of the student's transcript as plain strings, with a getter and setter
 * per value. Semester, grade and offer id stay text, so any numeric use needs parsing by the
 * caller.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Materia del kárdex del alumno: semestre, periodo, calificación con su descripción, tipo de acreditación y oferta.
 */
public class KardexDetallesTO implements Serializable {
    private String strMateria;
    /**
     * Semester number kept as text; an empty or non-numeric value is accepted.
     */
    private String intSemestre;
    private String strPeriodo;
    /**
     * Numeric grade as text; strDsCalificacion holds its description, and the class does not keep
     * the two in agreement.
     */
    private String strNmCalificacion;
    private String strDsCalificacion;
    private String strTipoAcreditacion;
    /**
     * Offer identifier as text; empty or null values are stored as passed.
     */
    private String lngIdOferta;

    /**
     * Seven Strings in fixed order, with strNmCalificacion before strDsCalificacion. Swapping
     * those two compiles and would show the description where the number belongs.
     */
    public KardexDetallesTO(String strMateria, String intSemestre, String strPeriodo, String strNmCalificacion, String strDsCalificacion, String strTipoAcreditacion, String lngIdOferta) {
        this.strMateria = strMateria;
        this.intSemestre = intSemestre;
        this.strPeriodo = strPeriodo;
        this.strNmCalificacion = strNmCalificacion;
        this.strDsCalificacion = strDsCalificacion;
        this.strTipoAcreditacion = strTipoAcreditacion;
        this.lngIdOferta = lngIdOferta;
    }

    public String getStrMateria() {
        return strMateria;
    }

    public void setStrMateria(String strMateria) {
        this.strMateria = strMateria;
    }

    public String getIntSemestre() {
        return intSemestre;
    }

    public void setIntSemestre(String intSemestre) {
        this.intSemestre = intSemestre;
    }

    public String getStrPeriodo() {
        return strPeriodo;
    }

    public void setStrPeriodo(String strPeriodo) {
        this.strPeriodo = strPeriodo;
    }

    public String getStrNmCalificacion() {
        return strNmCalificacion;
    }

    public void setStrNmCalificacion(String strNmCalificacion) {
        this.strNmCalificacion = strNmCalificacion;
    }

    public String getStrDsCalificacion() {
        return strDsCalificacion;
    }

    public void setStrDsCalificacion(String strDsCalificacion) {
        this.strDsCalificacion = strDsCalificacion;
    }

    public String getStrTipoAcreditacion() {
        return strTipoAcreditacion;
    }

    public void setStrTipoAcreditacion(String strTipoAcreditacion) {
        this.strTipoAcreditacion = strTipoAcreditacion;
    }

    public String getLngIdOferta() {
        return lngIdOferta;
    }

    public void setLngIdOferta(String lngIdOferta) {
        this.lngIdOferta = lngIdOferta;
    }
}
