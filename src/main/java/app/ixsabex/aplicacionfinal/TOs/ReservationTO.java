/*
 * Read-write holder for one dining-hall reservation, storing all five service values as text
 * without parsing.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Reservacion del comedor como llega del servicio. Todos los valores son texto; cancelar guarda
 * "true" o "false" segun se permita cancelarla.
 */
public class ReservationTO implements Serializable {
    /**
     * Because cancelar is text, Boolean.parseBoolean gives true only for "true" (ignoring case);
     * any other value, including null, reads as false.
     */
    private String id, fecha, hora, estatus, cancelar;

    /**
     * Arguments map one-to-one onto the fields in declaration order.
     */
    public ReservationTO(String id, String fecha, String hora, String estatus, String cancelar) {
        this.id = id;
        this.fecha = fecha;
        this.hora = hora;
        this.estatus = estatus;
        this.cancelar = cancelar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getCancelar() {
        return cancelar;
    }

    public void setCancelar(String cancelar) {
        this.cancelar = cancelar;
    }
}
