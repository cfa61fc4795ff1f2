/*
 * Shifts a 1-based type number down by one; for example, 7 gives 6.
 */
package enums;

public final class EnumOrdinals {

    /**
     * Maps a 1-based attribute type (1 integer ... 7 dimension) to its 0-based ordinal.
     */
    public static int ordinal(final int type) {
        return type - 1;
    }
}
