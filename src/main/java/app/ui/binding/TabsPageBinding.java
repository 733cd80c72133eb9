/*
 * Abstract binding base for a tabbed live-score page. It stores fifteen view references once in
 * final fields and keeps a nullable LiveScoreViewModel variable, which subclasses set through
 * setViewModel. Subclasses supply the views in constructor order after mapping the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.livescore3.LiveScoreViewModel;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public abstract class TabsPageBinding extends ViewDataBinding {


    @Nullable
    public LiveScoreViewModel viewModel;
    @NonNull
    public final BallAnim ballAnimation;
    @NonNull
    public final CustomFontButton actionButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EmptyStateView emptyState;
    @NonNull
    public final CircularImageView avatarImage;
    @NonNull
    public final CircularImageView secondAvatarImage;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull

    public final RelativeLayout headerLayout;
    @NonNull

    public final View divider;
    @NonNull

    public final BaseTabLayout tabLayout;
    @NonNull

    public final CustomFontText titleText;
    @NonNull
    public final CustomFontText subtitleText;
    @NonNull
    public final CustomFontText valueText;
    @NonNull

    public final ViewPager viewPager;

    public TabsPageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,

                           @NonNull BallAnim ballAnimation, @NonNull CustomFontButton actionButton, @NonNull CardView cardView, @NonNull ConstraintLayout container, @NonNull EmptyStateView emptyState, @NonNull CircularImageView avatarImage, @NonNull CircularImageView secondAvatarImage, @NonNull LinearLayout linearContainer, @NonNull RelativeLayout headerLayout, @NonNull View divider, @NonNull BaseTabLayout tabLayout, @NonNull CustomFontText titleText, @NonNull CustomFontText subtitleText, @NonNull CustomFontText valueText, @NonNull ViewPager viewPager) {
        // localFieldCount is the number of observable slots the subclass registers; it goes
        // unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // Each parameter is stored as given, with no lookup or check. Because the two
        // CircularImageView and the three CustomFontText parameters match only by position,
        // swapping two of the same type still compiles but wires the wrong views.
        this.ballAnimation = ballAnimation;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.container = container;
        this.emptyState = emptyState;
        this.avatarImage = avatarImage;
        this.secondAvatarImage = secondAvatarImage;
        this.linearContainer = linearContainer;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.viewPager = viewPager;
    }

    /**
     * Implementations decide whether setting the model also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable LiveScoreViewModel viewModel);


}
