package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat;

import androidx.fragment.app.Fragment;

import com.milavo.android.models.Event;

// Temporary stand-in until the live chat part brings in the real class; create() is the one member
// the live event detail calls.
public class LiveChatFragment extends Fragment {
    public static Fragment create(Event event) {
        return new LiveChatFragment();
    }
}
