/*
 * Shows a bottom sheet dialog that stays expanded unless the user drags it down from a holder view
 * chosen by the subclass. Subclasses supply the data binding and the holder. onCreateView inflates
 * the binding, onViewCreated attaches the holder's touch listener and bottom inset padding, and
 * the dialog's show listener wires the sheet behavior to mCallback. The touch listener, onSlide
 * and mCallback all share isSliderHolderClicked. A drag that does not start on the holder snaps
 * back to expanded, while a holder drag that ends collapsed or hidden dismisses the sheet.
 */
package com.milavo.android.ui.views.bottomsheets.base

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import app.resources3.StringIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

abstract class BaseBehavioralBottomSheet<VDB : ViewDataBinding> : BottomSheetDialogFragment() {

    abstract fun getHolder(): FrameLayout

    abstract fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): VDB

    /**
     * The holder touch listener and onSlide write this flag, and mCallback reads it to decide
     * between snapping back and dismissing.
     */
    private var isSliderHolderClicked = false

    lateinit var binding: VDB
    /**
     * It is assigned only in the dialog's show listener, so the sheet callback can use it only
     * after the dialog has been shown.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    private fun dismissSafely() {
        try {
            // Dismissing after the state has been saved, or while detached or while the activity
            // finishes, can throw, so those cases are skipped.
            if (isAdded && !isDetached && activity?.isFinishing != true && !isStateSaved) {
                dismiss()
            }
        } catch (e: IllegalStateException) {
            // Any IllegalStateException that still escapes is logged and swallowed, so callers
            // never see it.
            Log.w(
                "BaseBehavioralBottomSheet",
                "Error in dismissSafely: ${e.message}"
            )
        }
    }

    /**
     * Dismiss the bottom sheet safely only if it's visible
     */
    fun dismissIfVisible() {
        if (isVisible) {
            dismissSafely()
        }
    }

    /**
     * Check if the binding is initialized
     * @return true if the binding is initialized, false otherwise
     */
    fun isBindingInitialized(): Boolean {
        // The property reference lets callers check the lateinit binding without risking
        // UninitializedPropertyAccessException.
        return ::binding.isInitialized
    }


    override fun getTheme(): Int {
        return StringIds.bottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // The Material design_bottom_sheet container owns the behavior. If it is missing, no
            // behavior or callback is set up.
            val bottomSheet = bottomSheetDialog.findViewById<View?>(MaterialR.id.design_bottom_sheet)

            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)

                // Set initial state to EXPANDED
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                behavior.addBottomSheetCallback(mCallback)
                // With skipCollapsed set and isHideable on, a downward drag goes straight toward
                // STATE_HIDDEN, which the callback turns into a dismissal.
                behavior.skipCollapsed = true
                behavior.isHideable = true

            }
        }

        // Back presses and outside taps cannot close the sheet until setClickable(true) enables
        // cancelling again.
        this.isCancelable = false
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getViewDataBinding(inflater, container)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Check if binding is initialized before accessing it
        if (isBindingInitialized()) {
            // Only touches on this holder mark a drag as allowed to close the sheet.
            getHolder().setOnTouchListener(sliderCallback)
            
            // Add window insets listener to handle system bars
            dialog?.window?.let { window ->
                // Enable edge-to-edge
                WindowCompat.setDecorFitsSystemWindows(window, false)
                
                // Pad the bottom of the root view by the system bar insets
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                    // The left, top and right padding are reset to 0. The insets are returned
                    // unconsumed, so child views still receive them.
                    binding.root.setPadding(
                        0, 0, 0,
                        systemBarsInsets.bottom, // Bottom padding to avoid navigation bar
                    )
                    
                    insets
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun setClickable(isClickable: Boolean) {
        // Passing false removes the holder listener, so every drag snaps back, and it also turns
        // off cancelling.
        getHolder().setOnTouchListener(if (isClickable) sliderCallback else null)
        this.setCancelable(isClickable)
    }

    private val mCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {


            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    // A drag that did not start on the holder is forced back to expanded at once.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        if (!isSliderHolderClicked) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // For example, the user presses the holder (flag true) and drags down to
                    // hidden. The state is set to hidden and the sheet is dismissed. Without a
                    // holder touch, the sheet returns to expanded.
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (!isSliderHolderClicked) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            dismissSafely()
                        }
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded). Every slide
                // overwrites the flag: for example, 0.4 gives false and -0.2 gives true.
                isSliderHolderClicked =
                    slideOffset < 0
            }
        }

    private val sliderCallback =
        View.OnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isSliderHolderClicked = true
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    isSliderHolderClicked = true
                    true
                }

                MotionEvent.ACTION_UP -> {
                    isSliderHolderClicked = false
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    isSliderHolderClicked = false
                    true
                }

                else -> {
                    // Other actions are left unconsumed.
                    false
                }
            }
        }

}
