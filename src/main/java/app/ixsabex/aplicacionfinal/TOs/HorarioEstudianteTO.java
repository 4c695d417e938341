/*
 * Holds one class session of a timetable as plain strings, with a getter and setter per value. No
 * time, day or identifier is parsed or checked.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Clase de un horario (del alumno o del docente): oferta, día, horas, docente, aula, materia y grupo.
 */
public class HorarioEstudianteTO implements Serializable {
    private String idOferta;
    /**
     * Times are stored as text. Comparing them as strings orders them correctly only at a fixed
     * width; for example, "9:00" sorts after "10:00".
     */
    private String horaInicio;
    private String horaFin;
    private String idDia;
    /**
     * The day name is stored alongside idDia rather than derived from it, so the two can disagree
     * if set separately.
     */
    private String dsDia;
    private String nbDocente;
    private String nbAula;
    private String dsMateria;
    /**
     * Lowercase g in dsgrupo; the accessors getDsgrupo and setDsgrupo follow that spelling.
     */
    private String dsgrupo;

    /**
     * Takes nine Strings in a fixed order (horaInicio before horaFin, idDia before dsDia). A swap
     * between any two still compiles.
     */
    public HorarioEstudianteTO(String idOferta, String horaInicio, String horaFin, String idDia, String dsDia, String nbDocente, String nbAula, String dsMateria, String dsgrupo) {
        this.idOferta = idOferta;
        this.horaInicio = horaInicio;
        this.horaFin = horaFin;
        this.idDia = idDia;
        this.dsDia = dsDia;
        this.nbDocente = nbDocente;
        this.nbAula = nbAula;
        this.dsMateria = dsMateria;
        this.dsgrupo = dsgrupo;
    }

    public String getIdOferta() {
        return idOferta;
    }

    public void setIdOferta(String idOferta) {
        this.idOferta = idOferta;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public String getIdDia() {
        return idDia;
    }

    public void setIdDia(String idDia) {
        this.idDia = idDia;
    }

    public String getDsDia() {
        return dsDia;
    }

    public void setDsDia(String dsDia) {
        this.dsDia = dsDia;
    }

    public String getNbDocente() {
        return nbDocente;
    }

    public void setNbDocente(String nbDocente) {
        this.nbDocente = nbDocente;
    }

    public String getNbAula() {
        return nbAula;
    }

    public void setNbAula(String nbAula) {
        this.nbAula = nbAula;
    }

    public String getDsMateria() {
        return dsMateria;
    }

    public void setDsMateria(String dsMateria) {
        this.dsMateria = dsMateria;
    }

    public String getDsgrupo() {
        return dsgrupo;
    }

    public void setDsgrupo(String dsgrupo) {
        this.dsgrupo = dsgrupo;
    }
}
