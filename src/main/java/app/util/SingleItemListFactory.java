/*
 * Same as SingleItemListBuilder: places the item in a one-element array for CollectionsKt.listOf.
 */
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * <p>
 * 	  提供统一封装的方法，将一个数据转化为一个集合返回
 * </p>
 */
public abstract class SingleItemListFactory {
    public static List listOf(Object item) {
        return CollectionsKt.listOf(new Object[]{item});
    }

}
