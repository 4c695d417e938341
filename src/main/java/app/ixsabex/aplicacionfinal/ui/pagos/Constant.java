/*
 * Shared map keys for the two cells of each list row in the payments list.
 */
package app.ixsabex.aplicacionfinal.ui.pagos;

public class Constant {
    public static final String FIRST_COLUMN = "First";
    public static final String SECOND_COLUMN = "Second";
}
