/*
 * Holds the action button of a private social coupon row, along with public row, position and
 * click handler fields. This abstract class leaves those fields for a subclass to fill and use.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;


import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponPrivateRow;

public abstract class SocialCouponPrivateRowBinding extends ViewDataBinding {
    
    public Integer position;

    public SocialCouponPrivateRow row;

    public RowClickListener clickHandler;

	public SocialCouponPrivateRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontButton actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.actionButton = actionButton;
    }

	public final CustomFontButton actionButton;

}
