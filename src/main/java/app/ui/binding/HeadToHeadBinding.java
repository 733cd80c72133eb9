/*
 * Holds the views of a head-to-head row: a RelativeLayout container, a LinearLayout row and six
 * CustomFontText views, all supplied by a subclass constructor. mItem and mPosition hold the
 * layout's variables. This class declares no setters or binding logic, so writing them into the
 * views is left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.HeadToHeadRow;

public abstract class HeadToHeadBinding extends ViewDataBinding {

    public HeadToHeadRow mItem;
    /**
     * Boxed Integer, so it is null until a position is assigned.
     */
    public Integer mPosition;

    public final RelativeLayout container;
    public final LinearLayout row;
    public final CustomFontText homeText;
    public final CustomFontText awayText;
    public final CustomFontText scoreText;
    public final CustomFontText dateText;
    public final CustomFontText leftText;
    public final CustomFontText rightText;

    public HeadToHeadBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , LinearLayout row
        , CustomFontText homeText
        , CustomFontText awayText
        , CustomFontText scoreText
        , CustomFontText dateText
        , CustomFontText leftText
        , CustomFontText rightText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.row = row;
        this.homeText = homeText;
        this.awayText = awayText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
