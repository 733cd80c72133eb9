package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * <p>
 *  提供统一封装的方法，将一个数据转化为一个集合返回
 * </p>
 */
public abstract class SingleItemListHolder {
    public static List listOf(Object item) {
        // Puts the item into a new one-element array and passes it to CollectionsKt.a.
        return CollectionsKt.listOf(new Object[]{item});
    }

}
