/*
 * Null-tolerant collection checks. equalsIgnoreOrder builds on isEmpty, so null and empty
 * collections count alike.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Same items, each as often, in any order; null counts as empty. For example [a, b] and [b, a]
     * are equal, [a, a] and [a] are not.
     */
    public static boolean equalsIgnoreOrder(Collection<?> a, Collection<?> b) {
        if (isEmpty(a) || isEmpty(b)) {
            return isEmpty(a) && isEmpty(b);
        }
        if (a.size() != b.size()) {
            return false;
        }
        // Each item of a removes one equal item from a copy of b. With equal sizes, every removal
        // succeeding means both hold the same counts. For [a, a] against [a, b], the second a
        // finds no match and the result is false.
        List<Object> rest = new ArrayList<>(b);
        for (Object item : a) {
            if (!rest.remove(item)) {
                return false;
            }
        }
        return true;
    }
}
