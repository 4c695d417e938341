/*
 * Holds one grid cell's data: an icon resource id, a number, a title, the attended and pending
 * counts, a color string, an area id and the permiteAgregar value, all nullable.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

class cuerpoModelo(icons: Int?, area: String?, alpha: String?, atendidos: String?, pendientes: String?, colorCard : String?, idAreaCampus : String?, permiteAgregar : String?) {
    var icons: Int? = 0
    var numberArea: String? = null
    var area: String? = null
    var atendidos: String? = null
    var pendientes: String? = null
    var colorCard: String? = null
    var idAreaCampus: String? = null
    var permiteAgregar: String? = null

    /**
     * The parameters are shifted: the area argument fills numberArea and alpha fills area, which
     * matches GridMenuPrincipal passing nmAreaSeguimiento before area.
     */
    init {
        this.icons = icons
        numberArea = area
        this.area = alpha
        this.atendidos = atendidos
        this.pendientes = pendientes
        this.colorCard = colorCard
        this.idAreaCampus = idAreaCampus
        this.permiteAgregar = permiteAgregar
    }

}
