// Stand-in for the utility library's collection helper (com.bytedance.common.utility.collection):
// isEmpty is true for a null or empty collection.
package com.bytedance.common.utility.collection;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
