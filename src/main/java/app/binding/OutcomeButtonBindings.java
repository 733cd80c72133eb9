/*
 * Applies outcome data to a horizontal outcome button through its click handler, with false as the
 * second argument. It then passes the listing params on only when they are non-null.
 */
package app.binding;

import com.milavo.android.models.OutcomeBtnData;
import com.milavo.android.ui.views.HorizontalOutcomeButton;

public abstract class OutcomeButtonBindings {

    public static void bindOutcome(HorizontalOutcomeButton maberDetailBaseOutcomeButton,
            OutcomeBtnData outcomeBtnData, String params) {

        maberDetailBaseOutcomeButton.onOutcomeClick(outcomeBtnData, false);
        if (params != null) {
            maberDetailBaseOutcomeButton.setFirebaseListingParams(params);
        }

    }
}
