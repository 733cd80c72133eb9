/*
 * Builds the list of digital game headers, each with a path and a title read from string
 * resources. A shared singleton also exposes a static list through getJaldaRix;
 * buildCybeMexHeaders never reads or fills it.
 */
package com.milavo.android.utils.helpers;

import app.resources3.LayoutIds;

import com.milavo.android.models.HeaderCybeMex;
import com.milavo.android.utils.Utils;

import java.util.ArrayList;

public final class CybeMexHeaders {

    public static final CybeMexHeaders INSTANCE = new CybeMexHeaders();

    /**
     * A single static list; getJaldaRix hands out this same instance rather than a copy, so
     * changes made through it are seen by every caller.
     */
    public static ArrayList jaldaRix = new ArrayList();

    public final ArrayList getJaldaRix() {
        return jaldaRix;
    }

    /**
     * Builds a new list on each call and leaves jaldaRix untouched. Titles are read from
     * string resources at call time.
     */
    public final ArrayList buildCybeMexHeaders() {
        ArrayList result = new ArrayList();

        // The first, second and fourth constructor arguments are passed as null, so only the path
        // and title are set.
        result.add(new HeaderCybeMex(null, null, "/digital-oyunlar/zeppelin", Utils.getResourceString(LayoutIds.cybeMexZeppelin), null));
        result.add(new HeaderCybeMex(null, null, "digital-oyunlar/qizil-tarlasi", Utils.getResourceString(LayoutIds.cybeMexQizilTarlasi), null));
        result.add(new HeaderCybeMex(null, null, "/digital-oyunlar/plinko", Utils.getResourceString(LayoutIds.cybeMexPlinko), null));

        return result;
    }
}
