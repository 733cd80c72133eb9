package com.milavo.android.ui.scenes.zenmerex.expresskeno.results;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class EkspresKenoResultsFragment extends Fragment {
}
