/*
 * Loads typefaces from app assets by path and keeps them in a static synchronized Hashtable, so
 * each asset is read once per process.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public abstract class FontCache {

    public static final Hashtable cache = new Hashtable();

    public static Typeface loadFont(final String name, final Context context) {

        Typeface tf = (Typeface) cache.get(name);

        // A cache miss triggers loading; a hit returns the shared Typeface.
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (final Exception e) {
                // A failed load returns null and stores nothing, so a later call tries the asset
                // again.
                return null;
            }

            cache.put(name, tf);
        }

        return tf;

    }
}
