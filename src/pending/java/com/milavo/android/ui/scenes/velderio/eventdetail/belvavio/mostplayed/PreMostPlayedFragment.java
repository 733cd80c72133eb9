package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.mostplayed;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P10 brings in the real class; loadData() is the one member the
// event detail calls.
public class PreMostPlayedFragment extends Fragment {
    public void loadData() {
    }
}
