/*
 * Holds one subject taught by a teacher in a period as four strings, with getters and setters and
 * no validation.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Materia (unidad de aprendizaje) que imparte el docente en un periodo: oferta, materia, programa educativo y grupo.
 */
public class MateriasDocenteTO implements Serializable {
    private String lngIdOferta;
    private String strMateria;
    private String strProgramaEducativo;
    private String strGrupo;

    /**
     * The offer id comes first, before the subject name. All four are Strings, so an argument swap
     * compiles unnoticed.
     */
    public MateriasDocenteTO(String lngIdOferta, String strMateria, String strProgramaEducativo, String strGrupo) {
        this.lngIdOferta = lngIdOferta;
        this.strMateria = strMateria;
        this.strProgramaEducativo = strProgramaEducativo;
        this.strGrupo = strGrupo;
    }

    public String getLngIdOferta() {
        return lngIdOferta;
    }

    public void setLngIdOferta(String lngIdOferta) {
        this.lngIdOferta = lngIdOferta;
    }

    public String getStrMateria() {
        return strMateria;
    }

    public void setStrMateria(String strMateria) {
        this.strMateria = strMateria;
    }

    public String getStrProgramaEducativo() {
        return strProgramaEducativo;
    }

    public void setStrProgramaEducativo(String strProgramaEducativo) {
        this.strProgramaEducativo = strProgramaEducativo;
    }

    public String getStrGrupo() {
        return strGrupo;
    }

    public void setStrGrupo(String strGrupo) {
        this.strGrupo = strGrupo;
    }
}
