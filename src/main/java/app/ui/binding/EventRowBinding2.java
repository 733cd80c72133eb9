/*
 * Abstract binding base for an event row. Its constructor stores fifteen views that a subclass
 * resolves from the layout, and it holds a ShareLinkViewModel that subclasses assign through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.sharelink.ShareLinkViewModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public abstract class EventRowBinding2 extends androidx.databinding.ViewDataBinding {

    public final CustomFontButton actionButton;

    public final TextView badgeText;

    public final LinearLayout contentLayout;

    public final View dividerView;

    public final TextView extraText;

    public final View footerView;

    public final ImageView leftIcon;

    public final CustomFontText nameText;

    public final AppCompatTextView oddsText;

    public final RelativeLayout rootLayout;

    public final ImageView rightIcon;

    public final TextView scoreText;

    public final TextView stateText;

    public final CustomFontText titleText;

    /**
     * Not final and not assigned in this class; getViewModel() returns whatever was last stored
     * here, null before any assignment.
     */
    public ShareLinkViewModel viewModel;

    public final TextView timeText;

    /**
     * Parameters arrive in layout order, not field declaration order; each is stored as given,
     * with no null check.
     */
    public EventRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, CustomFontText titleText, CustomFontButton actionButton, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView timeText, CustomFontText nameText, TextView scoreText, AppCompatTextView oddsText, TextView stateText, TextView extraText, TextView badgeText, View dividerView, View footerView) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for subclass
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.oddsText = oddsText;
        this.stateText = stateText;
        this.extraText = extraText;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    public ShareLinkViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete layout binding decides how a new view model marks its bindings
     * dirty.
     */
    public abstract void setViewModel(ShareLinkViewModel viewModel);
}
