/*
 * Abstract base for an event performance row. It holds ten CustomFontText views and an
 * EventPerformanceItem variable. The constructor only stores the views and passes localFieldCount
 * to ViewDataBinding. Subclasses must implement setItem, which decides how a new item reaches the
 * views.
 */
package app.ui.binding;

import android.view.View;

import com.milavo.android.models.observables.EventPerformanceItem;
import com.milavo.android.ui.views.CustomFontText;
import androidx.databinding.ViewDataBinding;

/**
 * This class establishes bindings between view elements and data model
 */
public abstract class EventPerformanceBinding extends ViewDataBinding {

    // views

    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final CustomFontText oddsText;
    public final CustomFontText dateText;
    public final CustomFontText resultText;
    public final CustomFontText scoreText;
    public final CustomFontText statusText;
    public final CustomFontText priceText;
    public final CustomFontText totalText;
    public final CustomFontText countText;


    // variables
    public EventPerformanceItem item;



    /**
     * localFieldCount is the number of observable fields the concrete subclass tracks. The view
     * arguments are stored in the order given.
     */
    public EventPerformanceBinding(Object component, View view, int localFieldCount, CustomFontText titleText, CustomFontText subtitleText, CustomFontText oddsText, CustomFontText dateText, CustomFontText resultText, CustomFontText scoreText, CustomFontText statusText, CustomFontText priceText, CustomFontText totalText, CustomFontText countText) {
        super(component, view, localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.oddsText = oddsText;
        this.dateText = dateText;
        this.resultText = resultText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.countText = countText;
    }



    /**
     * Concrete subclasses define whether setting the item marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setItem(EventPerformanceItem item);


}
