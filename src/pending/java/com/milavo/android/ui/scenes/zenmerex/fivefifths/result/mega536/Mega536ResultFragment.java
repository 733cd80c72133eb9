package com.milavo.android.ui.scenes.zenmerex.fivefifths.result.mega536;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class Mega536ResultFragment extends Fragment {
}
