/*
 * Inflates the image strip layout into this LinearLayout and exposes four of its image views as
 * fields, so callers can reach them without going through the binding.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.ImageStripBinding

class PasswordModalView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    var binding: ImageStripBinding
    var ivRule1: AppCompatImageView
    var ivRule2: AppCompatImageView
    var ivRule3: AppCompatImageView
    /**
     * Bound to the strip's fourth image; no field carries the number 4.
     */
    var ivRule5: AppCompatImageView

    init {
        binding = ImageStripBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        ivRule1 = binding.firstImage
        ivRule2 = binding.secondImage
        ivRule3 = binding.thirdImage
        ivRule5 = binding.fourthImage
    }
}
