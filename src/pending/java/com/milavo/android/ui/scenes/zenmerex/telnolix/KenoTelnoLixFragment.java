package com.milavo.android.ui.scenes.zenmerex.telnolix;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class KenoTelnoLixFragment extends Fragment {
}
