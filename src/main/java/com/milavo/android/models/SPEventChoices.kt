/*
 * Tracks which of three outcomes is picked for one event and renders the picks as strings.
 * toggleSelection flips one slot and records whether any pick remains; randomSelection replaces
 * the picks with one random slot only while no user pick exists; clear resets both the picks and
 * that flag.
 */
package com.milavo.android.models

import android.text.TextUtils
import app.util.FormatUtils

class SPEventChoices() {
    /**
     * Index 0 prints as "1", index 1 as "0", and index 2 as "2".
     */
    val choices = booleanArrayOf(false, false, false) // 1 - X - 2 (as represented by getSelectionString())
    private var isUserSelection: Boolean = false

    fun clear() {
        for (i in choices.indices) {
            choices[i] = false
        }
        isUserSelection = false
    }

    fun getSelection(choice: Int): Boolean {
        return choices[choice]
    }

    fun getSelectionString(): String {
        return TextUtils.join("", arrayOf(
                if (choices[0]) "1" else "-",
                if (choices[1]) "0" else "-",
                if (choices[2]) "2" else "-"))
    }

    fun getSelectionStringForConfirm(): String {
        val origin = getSelectionString()
        // For example, "1-2" becomes "12" and "-0-" becomes "X".
        val clearedString = origin.replace("-","").replace("0", "X")
        // With no pick, every slot is "-", so the result is a single "-".
        return if (clearedString.isEmpty()) "-" else clearedString
    }

    fun hasSelection(): Boolean {
        for (selection in choices) {
            if (selection) {
                return true
            }
        }

        return false
    }

    fun randomSelection() {
        if (!isUserSelection) {
            clear()
            // Random value 0 picks the middle slot, 1 the first and 2 the third.
            when (FormatUtils.randomInt(0, 2)) {
                0 -> {
                    choices[1] = true
                }
                1 -> {
                    choices[0] = true
                }
                2 -> {
                    choices[2] = true
                }
            }
        }
    }

    fun selectionCount(): Int {
        var count = 0
        for (selection in choices) {
            if (selection) {
                count++
            }
        }

        return count
    }

    fun toggleSelection(choice: Int) {
        choices[choice] = !choices[choice]
        // The flag goes back to false once the last pick is toggled off, which lets
        // randomSelection act again.
        isUserSelection = hasSelection()
    }
}
