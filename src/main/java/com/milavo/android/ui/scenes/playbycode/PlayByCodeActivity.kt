/*
 * Shows a short code from the "shortCode" intent extra together with a QR bitmap and instruction
 * text from PlayByCodeViewModel. The button saves that bitmap as a PNG named after the code in
 * DCIM/<album>, then shows a confirmation popup. On API 29 and above the image goes through
 * MediaStore; on older versions it is written straight to a file. onCreate must fill the lateinit
 * qrCode and shortCode before saveToGallery can run.
 */
package com.milavo.android.ui.scenes.playbycode

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActionBarContentBinding
import bindingutil.BindingInit
import com.milavo.android.MyApplication
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import callbacks.DialogCallback
import com.milavo.presentation.base.BaseViewModel
import app.resources3.ResourceIdsPrimary
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class PlayByCodeActivity : HiltPlayByCodeActivity() {

    override val layoutId: Int = ResourceIdsPrimary.playByCodeLayout

    lateinit var qrCode: Bitmap
    lateinit var shortCode: String

    override fun getViewModelClass(): Class<out BaseViewModel> {
        return PlayByCodeViewModel::class.java
    }

    fun saveToGallery(context: Context, albumName: String) {
        // For example, shortCode "AB12" gives "AB12.png".
        val displayName = "$shortCode.png"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // On API 29+, RELATIVE_PATH makes MediaStore place the file under DCIM/albumName
            // without direct file access.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumName)

            // If insert returns null, nothing is written, but the popup below is still shown.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                // use closes the stream after compressing; PNG is lossless, so the quality value
                // 100 has no effect.
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    qrCode.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
            }



        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + albumName
            val fileTemp = File(imagesDir)

            if (!fileTemp.exists()) {
                // mkdir creates only the album folder itself, inside the existing DCIM directory.
                fileTemp.mkdir()
            }

            val image = File(imagesDir, displayName)
            // FileOutputStream replaces any existing file with the same name.
            FileOutputStream(image).use { fos ->
                qrCode.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        }



        // Both callbacks are empty, so closing the popup has no further effect.
        PopupDisplay.showPromptDialog(this, null,
            "Fotoşəkil qalereyaya yükləndi.", "BAĞLA", "", null, object :
                DialogCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }

            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActionBarContentBinding = BindingInit.setContentView(this, ResourceIdsPrimary.playByCodeLayout)
        // Scoped to this activity, so the same view model instance survives configuration changes.
        val viewModel = ViewModelProvider(this).get(PlayByCodeViewModel::class.java)

        // A missing extra is null, and toString turns it into the text "null".
        shortCode = intent.getStringExtra("shortCode").toString()

        //Handshake between data and view
        binding.run {
            subtitleText.text = shortCode
            viewModel.run {
                // Assigned before the click listener is set, so saveToGallery always has a bitmap
                // to compress.
                qrCode = generateQrCode(shortCode)
                iconImage.setImageBitmap(qrCode)
                titleText.text = instructions
                secondaryButton.setOnClickListener {
                    // The application context provides the content resolver, while the popup uses
                    // this activity.
                    saveToGallery(MyApplication.appContext, "qrcodes")
                }
            }
        }
    }


}
