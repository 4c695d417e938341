/*
 * Read-only holder for one questionnaire: the constructor fixes all five values and only getters
 * follow, so a changed value needs a new instance.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Cuestionario pendiente de una persona. blnPermiteContestar es un Boolean (no boolean) porque el
 * adaptador lo compara con equals(true).
 */
public class CuestionariosTO implements Serializable {
    private String strDsCuestionario, strPeriodo, strEstatus, lngIdCuestionarioPersona;
    private Boolean blnPermiteContestar;

    /**
     * The argument order differs from the field declarations: the Boolean comes fourth, before the
     * identifier.
     */
    public CuestionariosTO(String strDsCuestionario, String strPeriodo, String strEstatus,
                           Boolean blnPermiteContestar, String lngIdCuestionarioPersona) {
        this.strDsCuestionario = strDsCuestionario;
        this.strPeriodo = strPeriodo;
        this.strEstatus = strEstatus;
        this.blnPermiteContestar = blnPermiteContestar;
        this.lngIdCuestionarioPersona = lngIdCuestionarioPersona;
    }

    public String getStrDsCuestionario() {
        return strDsCuestionario;
    }

    public String getStrPeriodo() {
        return strPeriodo;
    }

    public String getStrEstatus() {
        return strEstatus;
    }

    /**
     * A null stays null and is returned as the wrapper; unboxing it to boolean would throw
     * NullPointerException.
     */
    public Boolean getBlnPermiteContestar() {
        return blnPermiteContestar;
    }

    public String getLngIdCuestionarioPersona() {
        return lngIdCuestionarioPersona;
    }
}
