/*
 * Throws a NullPointerException naming the argument when the value is null.
 */
package util;

public final class ObjectsUtil {

    public static void checkNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
