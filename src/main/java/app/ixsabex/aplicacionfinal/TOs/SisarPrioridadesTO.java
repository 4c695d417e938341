package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Prioridad del catalogo de SISAR (obtenerPrioridades): el id llega como texto entero.
 */
public class SisarPrioridadesTO implements Serializable {
    private String intIdPrioridad, strDsPrioridad;

    public SisarPrioridadesTO(String intIdPrioridad, String strDsPrioridad) {
        this.intIdPrioridad = intIdPrioridad;
        this.strDsPrioridad = strDsPrioridad;
    }

    public String getIntIdPrioridad() {
        return intIdPrioridad;
    }

    public String getStrDsPrioridad() {
        return strDsPrioridad;
    }
}
