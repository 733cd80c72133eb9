/*
 * Hands a performance item to its view, which does all the rendering; this class adds no logic.
 */
package app.binding;

import com.milavo.android.models.observables.EventPerformanceItem;
import com.milavo.android.ui.views.EventPerformanceView;

public abstract class EventPerformanceBindings {

    public static void bindPerformance(EventPerformanceView view, EventPerformanceItem item) {
        view.setPerformanceItem(item);
    }

}
