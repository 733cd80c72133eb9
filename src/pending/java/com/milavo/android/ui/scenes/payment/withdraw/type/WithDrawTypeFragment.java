package com.milavo.android.ui.scenes.payment.withdraw.type;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P09 brings in the real class.
public class WithDrawTypeFragment extends Fragment {
}
