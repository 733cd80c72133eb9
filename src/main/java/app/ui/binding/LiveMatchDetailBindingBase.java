/*
 * Declares the fields of a live-match detail binding: thirteen views and the LiveChatViewModel it
 * is bound to. A subclass maps the layout, passes each view to the constructor, and implements
 * setViewModel() to store the model and schedule a rebind. The constructor assigns each view once
 * to a final field, so the set of views is fixed after construction, while viewModel stays
 * writable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.ChatView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.LiveMatchInfoView;

import app.livechat.LiveChatViewModel;

public abstract class LiveMatchDetailBindingBase extends ViewDataBinding {

    public abstract void setViewModel(LiveChatViewModel liveChatViewModel);
    public final LiveMatchInfoView matchInfoView;
    public final LinearLayout leftSection;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView timeText;
    public final ChatView chatView;
    public final RecyclerView recyclerView;
    public final CouponButton couponButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView logoView;
    public final LinearLayout rightSection;
    public final AppCompatImageView arrowView;
    /**
     * Not final: setViewModel() implementations assign it, and bindings read it when they execute;
     * it is null until a model is set.
     */
    public LiveChatViewModel viewModel;

    /**
     * Several parameters share a type, so callers must keep this order; swapping two text views or
     * two image views would compile and still bind the wrong view.
     */
    public LiveMatchDetailBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView chatViewTestButton, ChatView chatView, CouponButton couponButton,
                                         AppCompatTextView subtitleText, AppCompatImageView logoView, AppCompatImageView arrowView, AppCompatTextView leftSectionTestButton, LinearLayout leftSection,
                                         LinearLayout rightSection, LiveMatchInfoView topMenu, RecyclerView recyclerView, RelativeLayout headerLayout, AppCompatTextView dummyViewButton) {
        super(bindingComponent, root, localFieldCount);
        // Parameter names differ from the fields they fill: chatViewTestButton is stored as
        // titleText, leftSectionTestButton as timeText, topMenu as matchInfoView and
        // dummyViewButton as scoreText.
        this.titleText = chatViewTestButton;
        this.chatView = chatView;
        this.couponButton = couponButton;
        this.subtitleText = subtitleText;
        this.logoView = logoView;
        this.arrowView = arrowView;
        this.timeText = leftSectionTestButton;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.matchInfoView = topMenu;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.scoreText = dummyViewButton;
    }
}
