/*
 * Returns a new ArrayList with the list's elements, or an empty ArrayList for null, so the caller
 * may change the result freely.
 */
package app.extensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListUtilsKt {
    public static final ArrayList copyOrEmpty(List list) {
        if (list != null) {
            return new ArrayList((Collection) list);
        }
        return new ArrayList();
    }
}
