/*
 * Wraps one item in a new one-element array and passes it to CollectionsKt.listOf, returning that
 * list.
 */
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
public abstract class SingleItemListBuilder {
    public static List listOf(Object item) {
        return CollectionsKt.listOf(new Object[]{item});
    }

}
