/*
 * Holds one inventory row as four strings given to the only constructor, with a getter and a
 * setter for each field.
 */
package app.ixsabex.aplicacionfinal.TOs;

/**
 * Unlike the other transfer classes here it does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
public class InventarioTO {
    private String idBienPatrimonial;
    private  String dsBienPatrimonial;
    /**
     * permiteeliminar is a String, not a boolean; any comparison against its text happens in
     * callers.
     */
    private  String permiteeliminar;
    private String idDetalleActualizacion;
    public InventarioTO(String idBienPatrimonial, String dsBienPatrimonial,
                        String permiteeliminar, String idDetalleActualizacion) {
        this.idBienPatrimonial = idBienPatrimonial;
        this.dsBienPatrimonial = dsBienPatrimonial;
        this.permiteeliminar = permiteeliminar;
        this.idDetalleActualizacion = idDetalleActualizacion;
    }

    public String getIdBienPatrimonial() {
        return idBienPatrimonial;
    }

    public void setIdBienPatrimonial(String idBienPatrimonial) {
        this.idBienPatrimonial = idBienPatrimonial;
    }

    public String getDsBienPatrimonial() {
        return dsBienPatrimonial;
    }

    public void setDsBienPatrimonial(String dsBienPatrimonial) {
        this.dsBienPatrimonial = dsBienPatrimonial;
    }

    public String getPermiteeliminar() {
        return permiteeliminar;
    }

    public void setPermiteeliminar(String permiteeliminar) {
        this.permiteeliminar = permiteeliminar;
    }

    /**
     * This pair is spelled with a lowercase i after get and set, so callers and any bean-style
     * lookup must use that exact spelling.
     */
    public String getidDetalleActualizacion() {
        return idDetalleActualizacion;
    }

    public void setidDetalleActualizacion(String idDetalleActualizacion) {
        this.idDetalleActualizacion = idDetalleActualizacion;
    }
}
