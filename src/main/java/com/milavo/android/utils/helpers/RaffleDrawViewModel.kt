package com.milavo.android.utils.helpers

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

/**
 * Opens the camera or the gallery for a new profile picture; the picture comes back to the
 * activity's onActivityResult, a photo under request code 5, a picked image under 6.
 */
class RaffleDrawViewModel {
    fun openCamera(activity: Activity) {
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 5)
    }

    fun openGallery(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 6)
    }
}
