/*
 * Abstract base for a performance row. It holds a RelativeLayout root, a details LinearLayout and
 * five CustomFontText views, plus row and position variables. The constructor only stores the
 * views. This class declares no setters, so assigning row and position is up to subclasses.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.PerformanceRow;

/**
 * This class establishes bindings between view elements and data model
 */
public abstract class PerformanceRowBinding extends ViewDataBinding {

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final CustomFontText teamText;
    public final CustomFontText oddsText;
    public final CustomFontText amountText;
    public final CustomFontText resultText;
    public final CustomFontText statusText;


    // variables
    public PerformanceRow row;
    /**
     * A boxed Integer, so it can be null until assigned.
     */
    public Integer position;



    /**
     * localFieldCount is passed straight to ViewDataBinding, and the views are stored in argument
     * order.
     */
    public PerformanceRowBinding(Object component, View view, int localFieldCount, RelativeLayout rootLayout, LinearLayout detailsLayout, CustomFontText teamText, CustomFontText oddsText, CustomFontText amountText, CustomFontText resultText, CustomFontText statusText) {
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.teamText = teamText;
        this.oddsText = oddsText;
        this.amountText = amountText;
        this.resultText = resultText;
        this.statusText = statusText;
    }


}
