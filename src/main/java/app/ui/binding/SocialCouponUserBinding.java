/*
 * Abstract data binding holder for a social coupon user row. It keeps final references to an icon
 * button, two relative layouts and three text views, and the constructor only stores them.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponUserRow;


public abstract class SocialCouponUserBinding extends ViewDataBinding {

    public final CustomIconButton iconButton;

    public final CustomFontText titleText;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final CustomFontText subtitleText;

    public final CustomFontText footerText;

    /**
     * row, rowCallback and selectedIndex are the layout's variables. No code in this class assigns
     * them, so they stay null until assigned elsewhere.
     */
    public SocialCouponUserRow row;

    public RowClickListener rowCallback;

    public Integer selectedIndex;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding as the count of observable slots.
     */
    public SocialCouponUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomIconButton iconButton, CustomFontText titleText, RelativeLayout leftLayout, RelativeLayout rightLayout, CustomFontText subtitleText, CustomFontText footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
