package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed;

import androidx.fragment.app.Fragment;

import com.milavo.android.models.Event;

// Temporary stand-in until the live detail's most played tab comes in; newInstance and loadData are
// the members the live detail's view model and content tab call.
public class EventLiveMostPlayedFragment extends Fragment {
    public static Fragment newInstance(Event event) {
        return new EventLiveMostPlayedFragment();
    }

    public void loadData(int tab) {
    }
}
