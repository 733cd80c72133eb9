package com.milavo.android.ui.scenes.resultsandrules.checkticket;

import androidx.fragment.app.Fragment;

// Temporary stand-in until part P12 brings in the real class.
public class CheckTicketFragment extends Fragment {
}
