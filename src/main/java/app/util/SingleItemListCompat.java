package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * <p>
 *     1. 单个元素列表工具类
 *     2. 提供创建单个元素列表的方法
 * </p>
 */
public abstract class SingleItemListCompat {
    /**
     * 创建包含单个元素的列表
     *
     * @param item 要添加到列表中的元素
     * @return 包含单个元素的列表
     */
    public static List listOf(Object item) {
        // Same body as SingleItemList.listOf. The item, null included, goes into a one-slot array.
        return CollectionsKt.listOf(new Object[]{item});
    }

}
