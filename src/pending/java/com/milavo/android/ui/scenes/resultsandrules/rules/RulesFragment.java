package com.milavo.android.ui.scenes.resultsandrules.rules;

import androidx.fragment.app.Fragment;

// Temporary stand-in: the class is missing from the tree; part P12 is to write it.
public class RulesFragment extends Fragment {
}
