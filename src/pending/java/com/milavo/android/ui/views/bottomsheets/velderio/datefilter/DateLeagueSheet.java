package com.milavo.android.ui.views.bottomsheets.velderio.datefilter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milavo.android.MyApplication;

import java.util.List;

import app.listeners.DateLeagueListener;

// Temporary stand-in until the real date and league filter sheet (DateLeagueSheet.kt, part P10)
// comes into the build. It carries show(listener, leagueIds), because the event list's activity
// calls it; like the real one, it shows the sheet on the current activity.
public class DateLeagueSheet extends BottomSheetDialogFragment {
    public void show(DateLeagueListener listener, List<Integer> leagueIds) {
        show(MyApplication.Companion.getCurrentActivity().getSupportFragmentManager(),
                DateLeagueSheet.class.getSimpleName());
    }
}
