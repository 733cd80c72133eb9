/*
 * Shows a fixed, non-draggable bottom sheet listing avatars in a RecyclerView; tapping one records
 * it, and the button passes the recorded avatar to the selection listener before closing. The list
 * is handed to the adapter once, when the view is created, so setAvatarList and selectionListener
 * should be called before show().
 */
package com.milavo.android.ui.views.bottomsheets.avatar

import app.social4.AvatarAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.network.responses.SocialAvatarResponse
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.ContainerListBinding

class SelectAvatarBottomSheet : BaseBehavioralBottomSheet<ContainerListBinding>() {

    private val fragmentTag = SelectAvatarBottomSheet::class.java.simpleName
    private var avatarList: List<SocialAvatarResponse> = listOf()
    private var avatarAdapter: AvatarAdapter? = null
    private var selectedAvatar: SocialAvatarResponse? = null
    /**
     * Defaults to a no-op, so confirming without a registered listener just closes the sheet.
     */
    private var onSelect: (SocialAvatarResponse) -> Unit = {}

    override fun getHolder(): FrameLayout {
        return binding.frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        behavior.isHideable = false
        behavior.isDraggable = false


        dialog?.setCanceledOnTouchOutside(false)

        binding.iconButton.setOnClickListener {
            dismiss()
        }

        initRecyclerView()

    }


    private fun initRecyclerView() {
        avatarAdapter = AvatarAdapter()
        binding.recyclerView.adapter = avatarAdapter
        // The list is assigned to the adapter only here; a later setAvatarList call does not
        // change what is displayed.
        avatarAdapter?.avatars = avatarList

        avatarAdapter?.setAvatarClickListener { avatar ->
            selectedAvatar = avatar
            binding.button.isEnabled = true
        }

        binding.button.setOnClickListener {
            // If no avatar was tapped, the button only dismisses without calling onSelect.
            selectedAvatar?.let {
                onSelect.invoke(it)
            }
            dismiss()
        }
    }


    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContainerListBinding {
        return ContainerListBinding.inflate(inflater, container, false)
    }


    fun show() {
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    fun selectionListener(listener: (SocialAvatarResponse) -> Unit) {
        onSelect = listener
    }

    /**
     * Only stores the list; it takes effect when initRecyclerView runs during onViewCreated.
     */
    fun setAvatarList(list: List<SocialAvatarResponse>) {
        this.avatarList = list
    }

}
