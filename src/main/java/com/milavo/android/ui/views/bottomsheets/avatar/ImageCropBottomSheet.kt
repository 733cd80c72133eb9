/*
 * Shows a fixed bottom sheet that decodes an image passed as a byte array under the "bitmap_data"
 * argument, displays it in a zoomable view and, on the crop tap, hands a circular capture of that
 * view to the registered listener. The arguments must be set before the view is created, and
 * setOnCropDoneListener before the crop tap. The rotate and confirm buttons only close the sheet.
 */
package com.milavo.android.ui.views.bottomsheets.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.CropDialogBinding
import app.util.BitmapUtils

class ImageCropBottomSheet : BaseBehavioralBottomSheet<CropDialogBinding>() {
    private val fragmentTag = ImageCropBottomSheet::class.java.simpleName
    private var onCropDone: ((Bitmap?) -> Unit)? = null

    override fun getHolder(): FrameLayout {
        return binding.imageContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // keep the sheet fixed in place while the image is being cropped
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // The !! requires the dialog to contain Material's design_bottom_sheet view; without it
        // this throws before any click listener is set.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        behavior.isHideable = false
        behavior.isDraggable = false


        dialog?.setCanceledOnTouchOutside(false)

        binding.rotateButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // A missing argument, or bytes that BitmapFactory cannot decode, give null, which leaves
        // the image view unchanged.
        val mBitmap = arguments?.getByteArray("bitmap_data")?.let { byteArray ->
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
        mBitmap?.let { binding.zoomImage.setImageBitmap(it) }


        binding.cancelButton.setOnClickListener { // for cropping
            val bitmap = BitmapUtils.captureCircularBitmap(binding.zoomImage)
            onCropDone?.invoke(bitmap)
            dismiss()
        }

    }


    /**
     * Without a listener, the captured bitmap is dropped and the sheet just closes.
     */
    fun setOnCropDoneListener(listener: (Bitmap?) -> Unit) {
        onCropDone = listener
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CropDialogBinding {
        return CropDialogBinding.inflate(inflater, container, false)
    }

    fun show() {
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }


}
