/*
 * Read-only holder for one topic of an area: three int identifiers and the rest as strings, all
 * fixed by the constructor. There are no setters, so an update means building a new instance.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Tema de un area de SISAR (obtenerTemasAreas). Los argumentos siguen el orden de los campos.
 */
public class TemasTO implements Serializable {
    /**
     * Only these three identifiers are ints; idPrioridad and the permission flags stay Strings as
     * received.
     */
    private int idTema, idAreaCampus, idMeta;
    private String nbTema, area, idPrioridad, dsPrioridad, colorPrioridad, clEstatusAtendido, atendido,
            avance, pendientes, observaciones, permiteModificar, retroalimentacion,
            permiteRetroalimentacion, clMeta, dsMeta;

    /**
     * The ints sit at positions one, three and sixteen. Moving an int into a String slot fails to
     * compile, but swapping two String arguments does not.
     */
    public TemasTO(int idTema, String nbTema, int idAreaCampus, String area, String idPrioridad,
                   String dsPrioridad, String colorPrioridad, String clEstatusAtendido, String atendido,
                   String avance, String pendientes, String observaciones, String permiteModificar,
                   String retroalimentacion, String permiteRetroalimentacion, int idMeta, String clMeta,
                   String dsMeta) {
        this.idTema = idTema;
        this.nbTema = nbTema;
        this.idAreaCampus = idAreaCampus;
        this.area = area;
        this.idPrioridad = idPrioridad;
        this.dsPrioridad = dsPrioridad;
        // Colour stored as the service's text, with no format check.
        this.colorPrioridad = colorPrioridad;
        this.clEstatusAtendido = clEstatusAtendido;
        this.atendido = atendido;
        this.avance = avance;
        this.pendientes = pendientes;
        this.observaciones = observaciones;
        this.permiteModificar = permiteModificar;
        this.retroalimentacion = retroalimentacion;
        this.permiteRetroalimentacion = permiteRetroalimentacion;
        this.idMeta = idMeta;
        this.clMeta = clMeta;
        this.dsMeta = dsMeta;
    }

    public int getIdTema() {
        return idTema;
    }

    public String getNbTema() {
        return nbTema;
    }

    public int getIdAreaCampus() {
        return idAreaCampus;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns idPrioridad, the priority identifier, not its description dsPrioridad.
     */
    public String getPrioridad() {
        return idPrioridad;
    }

    public String getDsPrioridad() {
        return dsPrioridad;
    }

    public String getColorPrioridad() {
        return colorPrioridad;
    }

    public String getClEstatusAtendido() {
        return clEstatusAtendido;
    }

    /**
     * Returned as text, alongside clEstatusAtendido; the two are not reconciled here.
     */
    public String getAtendido() {
        return atendido;
    }

    public String getAvance() {
        return avance;
    }

    public String getPendientes() {
        return pendientes;
    }

    public String getObservaciones() {
        return observaciones;
    }

    /**
     * Returns permiteModificar; the method is spelled getPermiteMdificar, and callers must use
     * that name.
     */
    public String getPermiteMdificar() {
        return permiteModificar;
    }

    public String getRetroalimentacion() {
        return retroalimentacion;
    }

    /**
     * Permission flag as text, so it needs a string comparison or parse to become a boolean.
     */
    public String getPermiteRetroalimentacion() {
        return permiteRetroalimentacion;
    }

    public int getIdMeta() {
        return idMeta;
    }

    public String getClMeta() {
        return clMeta;
    }

    /**
     * Returns dsMeta under the name getDsMEta.
     */
    public String getDsMEta() {
        return dsMeta;
    }
}
