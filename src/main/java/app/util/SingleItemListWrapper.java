package app.util;

import java.util.List;

import k1.i_2;

/*-
 * <pre>
 * <p>
 *  提供统一封装的方法，将一个数据转化为一个集合返回
 * </p>
 * </pre>
 */
public abstract class SingleItemListWrapper {
    public static List listOf(Object item) {
        // Identical to the other single-item helpers: a one-element array handed to i_2.a.
        return i_2.a(new Object[]{item});
    }

}
