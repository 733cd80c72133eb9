package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/*-
 * <pre>
 * <p>
 *  提供统一封装的方法，将一个数据转化为一个集合返回
 * </p>
 * </pre>
 */
public abstract class SingleItemListWrapper {
    public static List listOf(Object item) {
        // Identical to the other single-item helpers: a one-element array handed to CollectionsKt.a.
        return CollectionsKt.listOf(new Object[]{item});
    }

}
