package com.milavo.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field for a numeric one-time code or PIN; the dialogs read its text and colour it on
 * errors.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The box drawn behind the code; the dialogs switch it between the normal and the error drawable.
     */
    fun setPinBackground(drawable: Drawable?) {
        background = drawable
    }
}
