/*
 * Holds one question with its section id, type, text, answer options and two dependency markers.
 * The constructor turns the incoming list of answers into an array, and from then on the getter
 * and the setter work with that array.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;
import java.util.List;

public class PreguntasTO implements Serializable {
    //métodos get y set
    private String lngIdSeccionPregunta,intClTipoPregunta,strDsPregunta,blnPreguntaEsDependiente,notaDep;
    /**
     * The only Boolean among the dependency fields; blnPreguntaEsDependiente is declared a String,
     * so the two are not interchangeable.
     */
    private Boolean blnPreguntaTieneDependencia;
    private String[]lstRespuestas;
    /**
     * Parameter order differs from the field declarations: lstRespuestas and
     * blnPreguntaTieneDependencia come before notaDep, and blnPreguntaEsDependiente comes last.
     */
    public PreguntasTO(String lngIdSeccionPregunta,String intClTipoPregunta,
                       String strDsPregunta,List<String>lstRespuestas,
                       Boolean blnPreguntaTieneDependencia,
                       String notaDep,String blnPreguntaEsDependiente)
    {
        this.lngIdSeccionPregunta=lngIdSeccionPregunta;
        this.intClTipoPregunta=intClTipoPregunta;
        this.strDsPregunta=strDsPregunta;
        // toArray(new String[0]) builds a new array sized to the list, so later changes to the
        // caller's list do not reach this object; a null list throws NullPointerException here.
        this.lstRespuestas = lstRespuestas.toArray(new String[0]);
        this.blnPreguntaTieneDependencia=blnPreguntaTieneDependencia;
        this.notaDep=notaDep;
        this .blnPreguntaEsDependiente=blnPreguntaEsDependiente;

    }

    public String getBlnPreguntaEsDependiente() {
        return blnPreguntaEsDependiente;
    }

    public void setBlnPreguntaEsDependiente(String blnPreguntaEsDependiente) {
        this.blnPreguntaEsDependiente = blnPreguntaEsDependiente;
    }

    public String getNotaDep() {
        return notaDep;
    }

    public void setNotaDep(String notaDep) {
        this.notaDep = notaDep;
    }

    public Boolean getBlnPreguntaTieneDependencia() {
        return blnPreguntaTieneDependencia;
    }

    public void setBlnPreguntaTieneDependencia(Boolean blnPreguntaTieneDependencia) {
        this.blnPreguntaTieneDependencia = blnPreguntaTieneDependencia;
    }

    public String getLngIdSeccionPregunta() {
        return lngIdSeccionPregunta;
    }

    public void setLngIdSeccionPregunta(String lngIdSeccionPregunta) {
        this.lngIdSeccionPregunta = lngIdSeccionPregunta;
    }

    /**
     * Returns the stored array itself, so a caller who writes into it changes this object.
     */
    public String[] getLstRespuestas() {
        return lstRespuestas;
    }

    /**
     * Stores the given array as is, without the copy that the constructor makes from its list.
     */
    public void setLstRespuestas(String[] lstRespuestas) {
        this.lstRespuestas = lstRespuestas;
    }

    public String getIntClTipoPregunta() {
        return intClTipoPregunta;
    }

    public void setIntClTipoPregunta(String intClTipoPregunta) {
        this.intClTipoPregunta = intClTipoPregunta;
    }

    public String getStrDsPregunta() {
        return strDsPregunta;
    }

    public void setStrDsPregunta(String strDsPregunta) {
        this.strDsPregunta = strDsPregunta;
    }
}
