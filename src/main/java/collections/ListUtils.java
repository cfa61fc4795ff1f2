/*
 * Copies any collection into a fresh ArrayList in iteration order; a null collection throws.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {

    /**
     * Returns a new list holding the given elements in their order.
     */
    public static <T> List<T> toList(final Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
