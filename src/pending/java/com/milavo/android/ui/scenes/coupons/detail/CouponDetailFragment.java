package com.milavo.android.ui.scenes.coupons.detail;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P11 brings in the real class.
public class CouponDetailFragment extends Fragment {
}
