/*
 * Carries one student of a grade sheet: names, grades, the list of grade descriptions and the two
 * spinner selections. Only the constructor changes its input, replacing an empty selection with
 * the placeholder; every setter stores its argument as is.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Alumno de un acta. calAux y calAuxOrd guardan lo elegido en los spinners de calificación final y ordinaria;
 * una calificación vacía del servicio cuenta como "--Selecciona--", lo que muestra su fila aunque nunca se haya armado.
 */
public class CalificacionesTO implements Serializable {
    private String strMatricula;
    private String strNombre;
    private String strApPaterno;
    private String strApMaterno;
    private String intClCalificacionFinal;
    private String strPromedio;
    private String intClCalificacion;
    /**
     * The caller's list object is kept by reference, not copied, so later changes made through
     * either reference show through the other.
     */
    private ArrayList<String> dsCalificaciones;
    private String calAux;
    private String calAuxOrd;
    private String lngIdAlumnoActa;

    /**
     * calAux and calAuxOrd must not be null, because isEmpty is called on them and would throw
     * NullPointerException; the other arguments are stored without checks.
     */
    public CalificacionesTO(String strMatricula, String strNombre, String strApPaterno, String strApMaterno, String intClCalificacionFinal, String strPromedio, String intClCalificacion, ArrayList<String> dsCalificaciones, String calAux, String calAuxOrd, String lngIdAlumnoActa) {
        this.strMatricula = strMatricula;
        this.strNombre = strNombre;
        this.strApPaterno = strApPaterno;
        this.strApMaterno = strApMaterno;
        this.intClCalificacionFinal = intClCalificacionFinal;
        this.strPromedio = strPromedio;
        this.intClCalificacion = intClCalificacion;
        this.dsCalificaciones = dsCalificaciones;
        // Empty input becomes the placeholder: "" gives "--Selecciona--", while "9" stays "9". A
        // value made only of spaces is not empty and is kept as is.
        this.calAux = calAux.isEmpty() ? "--Selecciona--" : calAux;
        // Same substitution for the ordinary-grade selection, done independently, so one selection
        // can be the placeholder while the other holds a grade.
        this.calAuxOrd = calAuxOrd.isEmpty() ? "--Selecciona--" : calAuxOrd;
        this.lngIdAlumnoActa = lngIdAlumnoActa;
    }

    public String getStrMatricula() {
        return strMatricula;
    }

    public void setStrMatricula(String strMatricula) {
        this.strMatricula = strMatricula;
    }

    public String getStrNombre() {
        return strNombre;
    }

    public void setStrNombre(String strNombre) {
        this.strNombre = strNombre;
    }

    public String getStrApPaterno() {
        return strApPaterno;
    }

    public void setStrApPaterno(String strApPaterno) {
        this.strApPaterno = strApPaterno;
    }

    public String getStrApMaterno() {
        return strApMaterno;
    }

    public void setStrApMaterno(String strApMaterno) {
        this.strApMaterno = strApMaterno;
    }

    public String getIntClCalificacionFinal() {
        return intClCalificacionFinal;
    }

    public void setIntClCalificacionFinal(String intClCalificacionFinal) {
        this.intClCalificacionFinal = intClCalificacionFinal;
    }

    public String getStrPromedio() {
        return strPromedio;
    }

    public void setStrPromedio(String strPromedio) {
        this.strPromedio = strPromedio;
    }

    public String getIntClCalificacion() {
        return intClCalificacion;
    }

    public void setIntClCalificacion(String intClCalificacion) {
        this.intClCalificacion = intClCalificacion;
    }

    public ArrayList<String> getDsCalificaciones() {
        return dsCalificaciones;
    }

    public void setDsCalificaciones(ArrayList<String> dsCalificaciones) {
        this.dsCalificaciones = dsCalificaciones;
    }

    public String getCalAux() {
        return calAux;
    }

    /**
     * No placeholder substitution here: setCalAux("") stores the empty string, unlike the
     * constructor.
     */
    public void setCalAux(String calAux) {
        this.calAux = calAux;
    }

    public String getCalAuxOrd() {
        return calAuxOrd;
    }

    /**
     * Like setCalAux, this stores an empty string unchanged.
     */
    public void setCalAuxOrd(String calAuxOrd) {
        this.calAuxOrd = calAuxOrd;
    }

    public String getLngIdAlumnoActa() {
        return lngIdAlumnoActa;
    }

    public void setLngIdAlumnoActa(String lngIdAlumnoActa) {
        this.lngIdAlumnoActa = lngIdAlumnoActa;
    }
}
