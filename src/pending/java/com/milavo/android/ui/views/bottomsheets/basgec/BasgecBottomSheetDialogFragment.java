package com.milavo.android.ui.views.bottomsheets.basgec;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milavo.android.MyApplication;

// Temporary stand-in until part P10 brings in the real class. It also carries show(), because the
// core's CouponManager.addOutcome calls it; like the real one, it shows the sheet on the current
// activity.
public class BasgecBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public void show() {
        show(MyApplication.Companion.getCurrentActivity().getSupportFragmentManager(),
                BasgecBottomSheetDialogFragment.class.getSimpleName());
    }
}
