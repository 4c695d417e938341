/*
 * Read-only holder for one visitor found by a search, with nine text values fixed by the
 * constructor and exposed through getters only.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Visitante encontrado por la busqueda del checador. Todos los datos llegan como texto del
 * servicio, incluidos el id y la bandera de reenvio.
 */
public class VisitantesTO implements Serializable {
    private String strLngIdVisitante, strNombreVisitante, strCorreo, strTelefono, strFcAlta, strFcBaja,
            strDsEstatus, strDsTipo, strPermiteReenviar;

    /**
     * Nine Strings in declaration order; a swapped pair, such as strFcAlta and strFcBaja, compiles
     * without error.
     */
    public VisitantesTO(String strLngIdVisitante, String strNombreVisitante, String strCorreo, String strTelefono,
                        String strFcAlta, String strFcBaja, String strDsEstatus, String strDsTipo,
                        String strPermiteReenviar) {
        this.strLngIdVisitante = strLngIdVisitante;
        this.strNombreVisitante = strNombreVisitante;
        this.strCorreo = strCorreo;
        this.strTelefono = strTelefono;
        this.strFcAlta = strFcAlta;
        // Dates arrive as text and are not parsed or ordered; strFcBaja may be empty or null.
        this.strFcBaja = strFcBaja;
        this.strDsEstatus = strDsEstatus;
        this.strDsTipo = strDsTipo;
        this.strPermiteReenviar = strPermiteReenviar;
    }

    public String getStrLngIdVisitante() {
        return strLngIdVisitante;
    }

    public String getStrNombreVisitante() {
        return strNombreVisitante;
    }

    public String getStrCorreo() {
        return strCorreo;
    }

    public String getStrTelefono() {
        return strTelefono;
    }

    public String getStrFcAlta() {
        return strFcAlta;
    }

    public String getStrFcBaja() {
        return strFcBaja;
    }

    public String getStrDsEstatus() {
        return strDsEstatus;
    }

    public String getStrDsTipo() {
        return strDsTipo;
    }

    /**
     * A text flag: Boolean.parseBoolean yields true only for "true", and null or any other value
     * reads as false.
     */
    public String getStrPermiteReenviar() {
        return strPermiteReenviar;
    }
}
