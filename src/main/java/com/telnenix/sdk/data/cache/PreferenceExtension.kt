/*
 * Extends SharedPreferences with typed get and set keyed by any object's toString. Primitives and
 * strings use the native typed accessors, a Date is stored as epoch milliseconds, and other values
 * round-trip as JSON through the shared Gson instance. Exceptions are printed and swallowed, so a
 * failed read yields null.
 */
package com.telnenix.sdk.data.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.telnenix.sdk.util.GsonHolder
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * With commit true the editor is written synchronously; by default apply persists in the
 * background.
 */
@SuppressLint("ApplySharedPref")
fun SharedPreferences.edit(commit: Boolean = false, operation: (SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    operation(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

/**
 * Reified T lets the branch pick the accessor from the requested type. Primitive reads fall back
 * to -1 or false when no default is given, so an absent Int key returns -1, not null.
 */
inline operator fun <reified T: Any> SharedPreferences.get(key: Any, defaultValue: T? = null): T? {
    return try {
        val name = key.toString()
        when (T::class) {
            String::class -> this.getString(name, defaultValue as? String) as T?
            Int::class ->  this.getInt(name, defaultValue as? Int ?: -1) as T?
            Boolean::class -> this.getBoolean(name, defaultValue as? Boolean ?: false) as T?
            Float::class -> this.getFloat(name, defaultValue as? Float ?: -1f) as T?
            Long::class -> this.getLong(name, defaultValue as? Long ?: -1) as T?
            else -> {
                val json = this.getString(name, null);
                if (json == null) {
                    return null
                } else {
                    // The anonymous TypeToken subclass captures the full reified type, so generic
                    // types such as lists keep their element type when Gson parses.
                    val type = object : TypeToken<T?>() {}.type
                    var result: T? = null
                    try {
                        result = GsonHolder.gson.fromJson(json, type)
                    } catch (e: Exception){
                        e.printStackTrace()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    return result;
                }
            }
        }
    } catch (e: Exception){
        e.printStackTrace()
        null
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

fun SharedPreferences.set(key: Any, value: Any?, commit: Boolean = false) {
    try {
        val name = key.toString()
        when (value) {
            is String? -> edit(commit) { it.putString(name, value) }
            is Int -> edit(commit) { it.putInt(name, value) }
            is Boolean -> edit(commit) { it.putBoolean(name, value) }
            is Float -> edit(commit) { it.putFloat(name, value) }
            is Long -> edit(commit) { it.putLong(name, value) }
            is Date -> edit(commit) { it.putLong(name, value.time) }
            else -> {
                edit(commit) { it.putString(name, GsonHolder.toJson(value)) }
            }
        }
    } catch (e: Exception){
        e.printStackTrace()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
