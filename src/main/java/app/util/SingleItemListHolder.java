package app.util;

import java.util.List;

import k1.i_2;

/**
 * <p>
 *  提供统一封装的方法，将一个数据转化为一个集合返回
 * </p>
 */
public abstract class SingleItemListHolder {
    public static List listOf(Object item) {
        // Puts the item into a new one-element array and passes it to i_2.a.
        return i_2.a(new Object[]{item});
    }

}
