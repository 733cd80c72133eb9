package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.resources3.StyleIds
import app.ui.binding.SaveCouponDialogBinding
import com.milavo.android.R
import com.milavo.android.models.observables.SaveCouponDialogItem
import listeners.ResetPasswordOptionListener

/**
 * Asks for the name a coupon is saved under; the save button hands the name to the listener and both
 * buttons close the dialog.
 */
object SaveCouponDialog {
    @JvmStatic
    fun showDialog(activity: Activity, listener: ResetPasswordOptionListener): Dialog {
        val dialog = Dialog(activity, StyleIds.dialogTheme)
        val binding: SaveCouponDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.g1, null, false)
        val dismiss = MutableLiveData<Boolean>()
        dismiss.observeForever { dialog.dismiss() }
        binding.setItem(SaveCouponDialogItem(listener, dismiss))
        dialog.setContentView(binding.root)
        return dialog
    }
}
