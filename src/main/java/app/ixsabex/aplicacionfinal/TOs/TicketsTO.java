/*
 * Read-only holder for one help-desk ticket, with nine text values fixed by the constructor and
 * exposed through getters only.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Ticket de la mesa de ayuda tal como lo devuelve obtenerTickets. Los permisos (modificar,
 * eliminar, firmar) se guardan como el texto "true"/"false" que llega del servicio.
 */
public class TicketsTO implements Serializable {
    private String folio, noTicket, estatus, descripcion, solicitado, liberado, modificar, eliminar, firmar;

    /**
     * Nine Strings in fixed order, ending with the permissions modificar, eliminar and firmar. A
     * swap among them compiles and would mix up which action is allowed.
     */
    public TicketsTO(String folio, String noTicket, String estatus, String descripcion, String solicitado,
                     String liberado, String modificar, String eliminar, String firmar) {
        this.folio = folio;
        this.noTicket = noTicket;
        this.estatus = estatus;
        this.descripcion = descripcion;
        this.solicitado = solicitado;
        this.liberado = liberado;
        this.modificar = modificar;
        this.eliminar = eliminar;
        this.firmar = firmar;
    }

    public String getFolio() {
        return folio;
    }

    public String getNoTicket() {
        return noTicket;
    }

    public String getEstatus() {
        return estatus;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getSolicitado() {
        return solicitado;
    }

    public String getLiberado() {
        return liberado;
    }

    /**
     * Returns the text unparsed; Boolean.parseBoolean on it gives false for null or anything but
     * "true".
     */
    public String getModificar() {
        return modificar;
    }

    public String getEliminar() {
        return eliminar;
    }

    public String getFirmar() {
        return firmar;
    }
}
