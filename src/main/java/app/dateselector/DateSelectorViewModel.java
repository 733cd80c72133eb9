/*
 * Fills dates once at construction with seven past days and leaves selection empty for the screen
 * to fill.
 */
package app.dateselector;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@HiltViewModel
public final class DateSelectorViewModel extends BaseViewModel {
    public ArrayList<Date> dates = new ArrayList<>();
    public ArrayList<Date> selection = new ArrayList<>();

    @Inject
    public DateSelectorViewModel() {
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // Stepping back before each add gives yesterday through seven days ago, newest first,
            // each keeping the current time of day.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            dates.add(cal.getTime());
        }
    }
}
