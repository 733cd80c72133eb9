package com.milavo.android.ui.scenes.zenmerex.rendatec.result;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class RendaTecResultFragment extends Fragment {
}
