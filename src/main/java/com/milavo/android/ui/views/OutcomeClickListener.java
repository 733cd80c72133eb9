/*
 * Callback for a tap on an outcome button, receiving its OutcomeBtnData and an isFromStatistic
 * flag.
 */
package com.milavo.android.ui.views;

import com.milavo.android.models.OutcomeBtnData;

public interface OutcomeClickListener {
    public void onOutcomeClick(OutcomeBtnData outcomeBtnData, boolean isFromStatistic);
}
