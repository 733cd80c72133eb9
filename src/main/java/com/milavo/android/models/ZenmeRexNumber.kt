/*
 * Number with mutable selected flag and index, defaulting false and 0.
 */
package com.milavo.android.models

data class ZenmeRexNumber(val number:Int, var selected:Boolean = false, var index:Int = 0)
