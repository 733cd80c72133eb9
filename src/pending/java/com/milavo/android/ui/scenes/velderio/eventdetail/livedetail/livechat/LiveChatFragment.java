package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P10 brings in the real class.
public class LiveChatFragment extends Fragment {
}
