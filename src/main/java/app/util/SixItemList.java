package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * <p>
 * 	  1. 六个元素列表工具类
 * 	  2. 提供创建六个元素列表的方法
 * </p>
 */
public abstract class SixItemList {
    /**
     * 创建包含六个元素的列表
     *
     * @param first 第一个元素
     * @param second 第二个元素
     * @param third 第三个元素
     * @param fourth 第四个元素
     * @param fifth 第五个元素
     * @param sixth 第六个元素
     * @return 包含六个元素的列表
     */
    public static List listOf(Object first,  Object second,  Object third, Object fourth, Object fifth, Object sixth) {
        // Elements enter the array in parameter order, so first through sixth keep their
        // positions. Null arguments are passed along too.
        return CollectionsKt.listOf(new Object[]{first, second, third, fourth, fifth, sixth});
    }

}
