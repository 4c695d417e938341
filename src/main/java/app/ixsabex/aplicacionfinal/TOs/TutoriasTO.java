/*
 * Read-only holder for one tutoring session, with nine text values fixed by the constructor and
 * exposed through getters only.
 */
package app.ixsabex.aplicacionfinal.TOs;

import java.io.Serializable;

/**
 * Tutoria del alumno. firmar vale "si" o "no" segun el estatus; idTutoria repite lngIdTutoriaAx.
 */
public class TutoriasTO implements Serializable {
    private String lngIdTutoriaAx, strDsAsunto, strDsResumen, strDsTutor, strDsEstatusTutoria,
            strDsTipoTutoria, strFcTutoria, firmar, idTutoria;

    /**
     * Nine Strings in fixed order, with lngIdTutoriaAx first and idTutoria last; nothing links
     * those two at construction.
     */
    public TutoriasTO(String lngIdTutoriaAx, String strDsAsunto, String strDsResumen, String strDsTutor,
                      String strDsEstatusTutoria, String strDsTipoTutoria, String strFcTutoria,
                      String firmar, String idTutoria) {
        this.lngIdTutoriaAx = lngIdTutoriaAx;
        this.strDsAsunto = strDsAsunto;
        this.strDsResumen = strDsResumen;
        this.strDsTutor = strDsTutor;
        this.strDsEstatusTutoria = strDsEstatusTutoria;
        this.strDsTipoTutoria = strDsTipoTutoria;
        this.strFcTutoria = strFcTutoria;
        this.firmar = firmar;
        this.idTutoria = idTutoria;
    }

    public String getLngIdTutoriaAx() {
        return lngIdTutoriaAx;
    }

    public String getStrDsAsunto() {
        return strDsAsunto;
    }

    public String getStrDsResumen() {
        return strDsResumen;
    }

    public String getStrDsTutor() {
        return strDsTutor;
    }

    public String getStrDsEstatusTutoria() {
        return strDsEstatusTutoria;
    }

    public String getStrDsTipoTutoria() {
        return strDsTipoTutoria;
    }

    /**
     * The date is kept as received text and never parsed here.
     */
    public String getStrFcTutoria() {
        return strFcTutoria;
    }

    public String getFirmar() {
        return firmar;
    }

    /**
     * Stored separately, so if it differs from lngIdTutoriaAx each getter returns its own value.
     */
    public String getIdTutoria() {
        return idTutoria;
    }
}
