/*
 * Abstract base binding for a sports menu screen. It holds twenty-nine view references and a
 * public viewModel field, and leaves setViewModel to subclasses. A subclass constructor supplies
 * every view in the declared parameter order, and each is stored once in a final field. Nothing
 * here reads, changes or null-checks the views, and nothing assigns viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.velderio.VeldeRioViewModel;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.LiveSportsTabMenuView;
import com.milavo.android.ui.views.MarketSubTypeMenu;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SportsTabMenuView;

public abstract class SportsMenuBinding extends ViewDataBinding {

    /**
     * Held as a plain public field that nothing in this class assigns, so its value depends on
     * what a subclass's setViewModel does and on direct writes.
     */
    public VeldeRioViewModel viewModel;

    @NonNull
    public final LiveSportsTabMenuView liveTabMenu;

    @NonNull
    public final CouponButton couponButton;

    /**
     * container and frame are both FrameLayout, and arrowIcon and arrowImage are both ImageView.
     * Each is a distinct field filled from its own parameter.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MarketSubTypeMenu marketMenu;

    @NonNull
    public final SportsTabMenuView sportsTabMenu;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final CustomIconButton backButton;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final CustomIconButton sortButton;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final CustomIconButton filterButton;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final CustomIconButton clearButton;

    @NonNull
    public final AppCompatTextView resultText;

    /**
     * Only the EditText reference is stored; this class attaches no text listener to it.
     */
    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final BottomNavigation bottomNav;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final RelativeLayout topRelative;

    @NonNull
    public final LinearLayout bottomLayout;


    @NonNull
    public final RelativeLayout contentRelative;

    @NonNull
    public final MisliButton confirmButton;

    @NonNull
    public final MisliButton cancelButton;

    @NonNull
    public final CustomFontText emptyText;

    @NonNull
    public final RelativeLayout leftRelative;

    @NonNull
    public final RelativeLayout rightRelative;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Parameters are matched to fields by position, and same-typed parameters compile in any
     * order. These include the four CustomIconButton ones (backButton, sortButton, filterButton,
     * clearButton), the three AppCompatTextView ones, the four RelativeLayout ones, and
     * confirmButton with cancelButton. A subclass must therefore keep exactly this order.
     */
    public SportsMenuBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LiveSportsTabMenuView liveTabMenu,
            CouponButton couponButton,
            FrameLayout container,
            MarketSubTypeMenu marketMenu,
            SportsTabMenuView sportsTabMenu,
            CustomFontText titleText,
            CustomIconButton backButton,
            LinearLayout filterLayout,
            CustomIconButton sortButton,
            AppCompatTextView leftText,
            AppCompatTextView rightText,
            CustomIconButton filterButton,
            LinearLayout searchLayout,
            CustomIconButton clearButton,
            AppCompatTextView resultText,
            EditText searchEdit,
            BottomNavigation bottomNav,
            ImageView arrowIcon,
            LinearLayout tabLayout,
            RelativeLayout topRelative,
            LinearLayout bottomLayout,
            RelativeLayout contentRelative,
            MisliButton confirmButton,
            MisliButton cancelButton,
            CustomFontText emptyText,
            RelativeLayout leftRelative,
            RelativeLayout rightRelative,
            FrameLayout frame,
            ImageView arrowImage

    ) {
        // localFieldCount is forwarded so the parent ViewDataBinding reserves that many observable
        // slots for the subclass's variables.
        super(bindingComponent, root, localFieldCount);

        this.liveTabMenu = liveTabMenu;
        this.couponButton = couponButton;
        this.container = container;
        this.marketMenu = marketMenu;
        this.sportsTabMenu = sportsTabMenu;
        this.titleText = titleText;
        this.backButton = backButton;
        this.filterLayout = filterLayout;
        this.sortButton = sortButton;
        this.leftText = leftText;
        this.rightText = rightText;
        this.filterButton = filterButton;
        this.searchLayout = searchLayout;
        this.clearButton = clearButton;
        this.resultText = resultText;
        this.searchEdit = searchEdit;
        this.bottomNav = bottomNav;
        this.arrowIcon = arrowIcon;
        this.tabLayout = tabLayout;
        this.topRelative = topRelative;
        this.bottomLayout = bottomLayout;

        this.contentRelative = contentRelative;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.emptyText = emptyText;
        this.leftRelative = leftRelative;
        this.rightRelative = rightRelative;
        this.frame = frame;
        this.arrowImage = arrowImage;

    }

    /**
     * Declared abstract so each concrete binding decides how the model is stored and which views
     * it updates; callers may pass null.
     */
    public abstract void setViewModel(@Nullable VeldeRioViewModel vm);
}
