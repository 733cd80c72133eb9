/*
 * Shows a bottom sheet of profile photo choices and turns each tap into one action followed by
 * dismissal: the camera (after a permission check), the gallery, a caller-supplied callback, a
 * ready-image callback, or a plain close. Callers register callbacks through callButtonListener
 * and isAvatarListener before the user taps, since the click handlers only invoke whatever lambdas
 * are stored at that moment. The camera and gallery are opened on MyApplication.currentActivity,
 * not on this fragment.
 */
package com.milavo.android.ui.views.bottomsheets.avatar

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.RaffleDrawViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponBarBinding
import app.push.SessionManager

@AndroidEntryPoint
class AvatarBottomSheetDialogFragment : Hilt_AvatarBottomSheetDialogFragment<CouponBarBinding>() {

    private val fragmentTag = AvatarBottomSheetDialogFragment::class.java.simpleName
    private val avatarHelper = RaffleDrawViewModel()


    private val REQUEST_PERMISSION_CAMERA = 100
    private var block: (() -> Unit)? = null

    private var REQUEST_CAMERA = -1
    private var avatarSelected: (Boolean) -> Unit = {}
    override fun getHolder(): FrameLayout {
        return binding.leftContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerLayout.setOnClickListener {
            // Without the permission, the first tap only starts the request and closes the sheet;
            // the camera opens on a later tap once the permission has been granted.
            if (checkCameraPermission()) {
                avatarHelper.openCamera(MyApplication.currentActivity)
            }
            dismiss()
        }

        binding.couponContainer.setOnClickListener {
            avatarHelper.openGallery(MyApplication.currentActivity)
            dismiss()
        }

        binding.upContainer.setOnClickListener {
            block?.invoke()
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }

        // Enabled only when the current member has a non-empty profilePhoto; a null member or a
        // null photo also leaves it disabled.
        binding.upContainer.isEnabled =
            !SessionManager.getMember()?.profilePhoto.isNullOrEmpty()

        binding.iconButton.setOnClickListener {
            dismiss()
        }

        binding.infoLayout.setOnClickListener {
            AnalyticsTracker.trackEvent("MisliArena","Profil","ChooseReadyImages")
            avatarSelected(true)
            dismiss()
        }

    }


    // Asks for the camera permission when it is missing; true only if it was already granted
    private fun checkCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                MyApplication.getContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made on the current activity, so its result with code 100 reaches
            // that activity's onRequestPermissionsResult rather than this fragment.
            ActivityCompat.requestPermissions(
                MyApplication.currentActivity, arrayOf(
                    Manifest.permission.CAMERA
                ), REQUEST_PERMISSION_CAMERA
            )
            return false
        }
        return true
    }


    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CouponBarBinding {
        return CouponBarBinding.inflate(inflater, container, false)
    }


    fun callButtonListener(block: (() -> Unit)?) {
        this.block = block
    }

    fun isAvatarListener(listener: (Boolean) -> Unit) {
        avatarSelected = listener
    }

    /**
     * The isAdded check keeps a second call from adding the same fragment again while it is
     * already shown.
     */
    fun show() {
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }
}
