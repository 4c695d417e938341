/*
 * Defines a goal value with a code, id and description, plus a shared one-item list.
 */
package app.ixsabex.aplicacionfinal.Objetos

public data class Metas(
    val clMeta  : String,
    val idMeta  : Int,
    val dsMeta  : String
){
    /**
     * String conversion shows only dsMeta, leaving out the code and id.
     */
    override fun toString(): String {
        return dsMeta
    }
    companion object{

        val metasSource = listOf(Metas(
            "M1",
            1,
            "Actualizar los planes y programas de las 41 licenciaturas existentes."
          )
        )

    }
}
