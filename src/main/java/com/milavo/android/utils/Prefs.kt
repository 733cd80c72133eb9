/*
 * Wraps an encrypted SharedPreferences store behind a process-wide singleton, with typed getters
 * and setters plus helpers that keep lists as strings. getInstance builds the store on first use
 * from the application context and an AES256 master key, and setInstance installs or clears the
 * shared Prefs. The prefs field must be set before any accessor runs, which the no-argument
 * constructor does not do. Int lists are stored as their bracketed Arrays.toString text and parsed
 * back, while string lists are stored as Gson JSON. Every write ends with apply, so it is
 * asynchronous.
 */
package com.milavo.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.milavo.android.MyApplication
import com.google.gson.Gson
import java.util.Arrays

class Prefs() {

    companion object {

        private var instance: Prefs? = null

        /**
         * Builds the store only when no instance is set; a Prefs placed through setInstance is
         * returned as is.
         */
        fun getInstance(): Prefs {
            if (peekInstance() == null) {
                val prefsName = "MISLI_APP_PREFS"
                val context = MyApplication.instance
                // getOrCreate returns the alias of an AES256-GCM master key in the Android
                // keystore and creates the key on the first call.
                val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                val prefKeyEncryptionScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
                val prefValueEncryptionScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

                setInstance(Prefs(prefsName, context, masterKeyAlias, prefKeyEncryptionScheme, prefValueEncryptionScheme))
            }

            return peekInstance()!!
        }

        fun peekInstance() = instance

        fun setInstance(prefs: Prefs?) {
            instance = prefs
        }

    }

    /**
     * This is the only place in the class that assigns prefs; from getInstance, keys are encrypted
     * with AES256-SIV and values with AES256-GCM.
     */
    constructor(
        prefsName: String, context: Context, masterKeyAlias: String,
        prefKeyEncryptionScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme,
        prefValueEncryptionScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme
    ) : this() {
        prefs = EncryptedSharedPreferences.create(
            prefsName,
            masterKeyAlias,
            context,
            prefKeyEncryptionScheme,
            prefValueEncryptionScheme
        )
    }

    lateinit var prefs: SharedPreferences

    fun getStringSet(key: String?): Set<String>? {
        return prefs.getStringSet(key, null)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    fun putInt(key: String?, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putString(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putIntList(key: String?, value: MutableList<Int>?) {
        val editor: SharedPreferences.Editor = prefs.edit()
        // value must be non-null; a list of 1, 2 and 3 is stored as the string "[1, 2, 3]".
        val intArray: IntArray = value!!.toIntArray()
        editor.putString(key, Arrays.toString(intArray))
        editor.apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putBoolean(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putStringSet(key: String?, value: Set<String>?) {
        prefs.edit().putStringSet(key, value).apply()
    }

    /**
     * Example: "[4, 7]" is trimmed to "4, 7" and split into 4 and 7. An empty list is stored as
     * "[]", whose single empty piece fails toIntOrNull, so an empty list comes back; only the
     * first piece is checked before every piece goes through toInt.
     */
    fun getIntList(key: String?): ArrayList<Int> {
        if(prefs.contains(key)) {
            var items = prefs.getString(key, null)

            var itemsArr = arrayOf<String>()

            // Stored in the "[1, 2, 3]" form written by putIntList
            items?.let {
                itemsArr = it.substring(1, it.length - 1).split(", ").toTypedArray()
            }

            val newVal = ArrayList<Int>()

            if(itemsArr[0].toIntOrNull() != null) {
                for(item in itemsArr) {
                    val itemInt = item.toInt()
                    newVal.add(itemInt)
                }

                return newVal
            }

        }
        return arrayListOf()
    }

    /**
     * Copying through a LinkedHashSet drops repeats but keeps first-seen order, so ["a","b","a"]
     * becomes [a, b].
     */
    fun getArrayList(key: String?): ArrayList<String> {
        val gson = Gson()
        val jsonText: String? = prefs.getString(key, null)

        if(jsonText != null) {
            val text = jsonText
            val type = StringListTypeToken().getType()
            var items: ArrayList<String> = gson.fromJson(text, type)

            val newVal = ArrayList<String>()
            newVal.addAll(LinkedHashSet<String>(items))

            return newVal
        }

        return arrayListOf()
    }

    /**
     * The caller's list is changed in place before the whole list is saved as JSON.
     */
    fun removeFromStringList(key: String?, value: ArrayList<String>?, id: String?) {
        val gson = Gson()

        if(id != null) value?.remove(id)
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

    fun removeFromIntList(key: String?, item: Int) {
        // Removes the first matching value; nothing is written when the item is absent.
        var list = getIntList(key)

        if(list.contains(item)) {
            list.remove(item)
            this.putIntList(key, list)
        }
    }

    fun remove(key: String?) {
        prefs.edit().remove(key).apply()
    }

    fun addToStringList(key: String?, value: ArrayList<String>?, id: String?) {
        val gson = Gson()

        // value must be non-null; a duplicate or null id leaves the list as is, but it is still
        // saved.
        if(!value!!.contains(id) && id != null) {
            value.add(id)
        }

        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

}
