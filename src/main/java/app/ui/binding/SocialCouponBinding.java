/*
 * Holds the views of a social coupon row: a root layout, two more RelativeLayouts and six
 * CustomFontText views. It also holds the row, detail listener and position variables of the
 * data-binding layout. The class declares no setters or binding logic, so subclasses supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponRow;

public abstract class SocialCouponBinding extends ViewDataBinding {

    public SocialCouponRow mRow;
    public RowClickListener mDetail;
    /**
     * Boxed Integer, so it is null until a position is assigned.
     */
    public Integer mPosition;

    /**
     * Receives the rootLayout argument; the constructor's View root parameter is only passed to
     * ViewDataBinding.
     */
    public final RelativeLayout root;
    public final CustomFontText leftText;
    public final CustomFontText centerText;
    public final CustomFontText rightText;
    public final RelativeLayout rowLayout;
    public final RelativeLayout badgeLayout;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final CustomFontText valueText;

    public SocialCouponBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , CustomFontText leftText
        , CustomFontText centerText
        , CustomFontText rightText
        , RelativeLayout rowLayout
        , RelativeLayout badgeLayout
        , CustomFontText titleText
        , CustomFontText subtitleText
        , CustomFontText valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.rowLayout = rowLayout;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
