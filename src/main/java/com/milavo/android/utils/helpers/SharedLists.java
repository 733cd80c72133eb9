/*
 * Exposes two static shared lists through a singleton; only the first has a getter.
 */
package com.milavo.android.utils.helpers;

import java.util.ArrayList;
import java.util.List;

public final class SharedLists {

    public static final SharedLists INSTANCE = new SharedLists();

    public static final List listOne = new ArrayList();

    public static final List listTwo = new ArrayList();

    public final List getListOne() {
        return listOne;
    }
}
