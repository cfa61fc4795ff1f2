package util;

public final class ObjectsUtil {

    public static void checkNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Returns the string followed by the number.
     */
    public static String concat(final int number, final String string) {
        return string + number;
    }
}
