package com.milavo.android.ui.views.bottomsheets.coupondetail;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milavo.android.MyApplication;

// Temporary stand-in until part P11 (coupons) brings in the real class. It also carries show(boolean),
// because the bet slip's settings button calls it; like the real one, it shows the sheet on the
// current activity.
public class CouponSettingsBottomSheet extends BottomSheetDialogFragment {
    public void show(boolean fromDetail) {
        show(MyApplication.Companion.getCurrentActivity().getSupportFragmentManager(),
                CouponSettingsBottomSheet.class.getSimpleName());
    }
}
