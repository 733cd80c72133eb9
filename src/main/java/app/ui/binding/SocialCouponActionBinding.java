/*
 * Abstract data-binding base for a social coupon action row. It holds four CustomFontText views
 * and three binding variables: a row model, its index and a RowClickListener named actionHandler.
 * The constructor forwards the binding component, root view and observed-field count, and then
 * stores the four text views.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.list.models.social.SocialCouponActionRow;

public abstract class SocialCouponActionBinding extends ViewDataBinding {
    public final com.milavo.android.ui.views.CustomFontText footerText;
    public final com.milavo.android.ui.views.CustomFontText subtitleText;
    public final com.milavo.android.ui.views.CustomFontText titleText;
    public final com.milavo.android.ui.views.CustomFontText valueText;
    /**
     * The constructor does not assign these three variables, so each stays null until set
     * elsewhere.
     */
    public RowClickListener actionHandler;
    public Integer index;
    public SocialCouponActionRow row;

    public SocialCouponActionBinding(Object bindingComponent, View view, int localFieldCount, com.milavo.android.ui.views.CustomFontText footerText, com.milavo.android.ui.views.CustomFontText subtitleText, com.milavo.android.ui.views.CustomFontText titleText, com.milavo.android.ui.views.CustomFontText valueText) {
        super(bindingComponent, view, localFieldCount);
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
