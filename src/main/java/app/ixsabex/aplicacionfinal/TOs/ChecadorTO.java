/*
 * Mutable bean for one person record with fifteen fields, all Strings except two Long values. It
 * declares no constructor, so the implicit no-argument one leaves every field null and each value
 * must be set through its setter. Getters and setters touch only their own field, and nothing here
 * checks or converts values.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Every field is a String or a Long and none is transient, so Java serialization keeps all of
 * them.
 */
public class ChecadorTO implements Serializable {

    /**
     * A boxed Long, as lngNmFolioDocumento is, so an unset value is null rather than zero, and
     * unboxing it into a long throws NullPointerException.
     */
    private Long lngIdPersona;
    private Long lngNmFolioDocumento;
    private String strNombre;
    /**
     * Held as a String; nothing in this class turns it into an image or checks its content.
     */
    private String blbFotografia;
    private String strCurp;
    private String strTipo;
    private String fcImpresiondocumento;
    private String strDsNivelEducativo;
    private String strDsProgramaEducativo;
    private String strArea;
    private String strObservaciones;
    /**
     * This field, lngIdHistorialLaboral and intIdPersonaJefe are typed String, so callers pass and
     * receive text, and any conversion happens outside this class.
     */
    private String lngIdHistorialAcademico;
    private String lngIdHistorialLaboral;
    private  String intIdPersonaJefe;
    private String strTipoAcceso;

    public Long getLngIdPersona() {
        return lngIdPersona;
    }

    public void setLngIdPersona(Long lngIdPersona) {
        this.lngIdPersona = lngIdPersona;
    }

    public String getStrNombre() {
        return strNombre;
    }

    public void setStrNombre(String strNombre) {
        this.strNombre = strNombre;
    }

    public String getBlbFotografia() {
        return blbFotografia;
    }

    public void setBlbFotografia(String blbFotografia) {
        this.blbFotografia = blbFotografia;
    }

    public String getStrCurp() {
        return strCurp;
    }

    public void setStrCurp(String strCurp) {
        this.strCurp = strCurp;
    }

    public Long getLngNmFolioDocumento() {
        return lngNmFolioDocumento;
    }

    public void setLngNmFolioDocumento(Long lngNmFolioDocumento) {
        this.lngNmFolioDocumento = lngNmFolioDocumento;
    }

    public String getStrTipo() {
        return strTipo;
    }

    public void setStrTipo(String strTipo) {
        this.strTipo = strTipo;
    }

    public String getFcImpresiondocumento() {
        return fcImpresiondocumento;
    }

    public void setFcImpresiondocumento(String fcImpresiondocumento) {
        this.fcImpresiondocumento = fcImpresiondocumento;
    }

    public String getStrDsNivelEducativo() {
        return strDsNivelEducativo;
    }

    public void setStrDsNivelEducativo(String strDsNivelEducativo) {
        this.strDsNivelEducativo = strDsNivelEducativo;
    }

    public String getStrDsProgramaEducativo() {
        return strDsProgramaEducativo;
    }

    public void setStrDsProgramaEducativo(String strDsProgramaEducativo) {
        this.strDsProgramaEducativo = strDsProgramaEducativo;
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    public String getStrObservaciones() {
        return strObservaciones;
    }

    public void setStrObservaciones(String strObservaciones) {
        this.strObservaciones = strObservaciones;
    }

    public String getLngIdHistorialAcademico() {
        return lngIdHistorialAcademico;
    }

    public void setLngIdHistorialAcademico(String lngIdHistorialAcademico) {
        this.lngIdHistorialAcademico = lngIdHistorialAcademico;
    }

    public String getLngIdHistorialLaboral() {
        return lngIdHistorialLaboral;
    }

    public void setLngIdHistorialLaboral(String lngIdHistorialLaboral) {
        this.lngIdHistorialLaboral = lngIdHistorialLaboral;
    }

    public String getStrTipoAcceso() {
        return strTipoAcceso;
    }

    public void setStrTipoAcceso(String strTipoAcceso) {
        this.strTipoAcceso = strTipoAcceso;
    }

    public String getIntIdPersonaJefe() {
        return intIdPersonaJefe;
    }

    public void setIntIdPersonaJefe(String intIdPersonaJefe) {
        this.intIdPersonaJefe = intIdPersonaJefe;
    }
}
