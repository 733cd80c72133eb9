package com.milavo.android.ui.scenes.zenmerex.fivefifths.result;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class Mega5ResultFragment extends Fragment {
}
