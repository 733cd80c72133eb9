/*
 * Abstract base holding references to a home screen layout's views (app bar, pagers, lists, footer
 * navigation, icons and titles) plus a view model slot. A subclass passes all the views into the
 * constructor in declaration order and implements setViewModel. getViewModel only returns the
 * field, which nothing here assigns.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MainScreenBinding4 extends ViewDataBinding {
    /**
     * appBar and titleText1 are both CardView, and mainMetirialCardView and titleText1_2Parent are
     * both MaterialCardView. The constructor cannot tell the two members of either pair apart if
     * they are swapped.
     */
    public final CardView appBar;

    public final ConstraintLayout appBarLayout;

    public final TextView appBarText;

    /**
     * bannerPager, gamePager and indicatorPager are all ViewPager, so only argument order
     * distinguishes them.
     */
    public final ViewPager bannerPager;

    public final MainHeaderView footerMenu;

    public final BottomNavigation footerMenuView;

    public final ViewPager gamePager;

    /**
     * iconCancel, iconRight and iconRight2 are consecutive ImageView arguments; iv1, logoutIcon,
     * slastikIcon and titleText1_2 are ImageView as well.
     */
    public final ImageView iconCancel;

    public final ImageView iconRight;

    public final ImageView iconRight2;

    public final ViewPager indicatorPager;

    public final ImageView iv1;

    public final LinearLayout linearLayout2;

    public final ImageView logoutIcon;

    public final LinearLayout mainListLayout;

    public final MaterialCardView mainMetirialCardView;

    public final TextView menuTitle;

    public final MisliButton odeme;

    public final TextView odenisTitle;

    public final LinearLayoutCompat pagetabLayout;

    /**
     * The two RecyclerView fields are adjacent arguments of the same type.
     */
    public final RecyclerView recyclerViewGames;

    public final RecyclerView recyclerViewLiveGames;

    public final ConstraintLayout relativeLayout2;

    public final ImageView slastikIcon;

    public final LinearLayout titleLayout;

    public final CardView titleText1;

    /**
     * titleText1Layout, titleText1Layout2, titleText2Layout, appBarLayout and relativeLayout2 all
     * share the ConstraintLayout type.
     */
    public final ConstraintLayout titleText1Layout;

    public final TextView titleText1Title;

    public final ConstraintLayout titleText1Layout2;

    public final ImageView titleText1_2;

    public final MaterialCardView titleText1_2Parent;

    public final ConstraintLayout titleText2Layout;

    public final TextView version;

    /**
     * view and viewddd are plain View arguments at the end of the list, adjacent and
     * interchangeable as far as the compiler can tell.
     */
    public final View view;

    public final View viewddd;

    /**
     * Stays null until it is assigned outside this class; getViewModel returns whatever is stored.
     */
    public app.injection.activities.IxnozoHomeViewModel mViewModel;

    /**
     * Each argument is stored in the field of the same name with no null checks, so a null view
     * fails only when it is used.
     */
    public MainScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            CardView appBar, ConstraintLayout appBarLayout, TextView appBarText, ViewPager bannerPager,
            MainHeaderView footerMenu, BottomNavigation footerMenuView, ViewPager gamePager, ImageView iconCancel,
            ImageView iconRight, ImageView iconRight2, ViewPager indicatorPager, ImageView iv1,
            LinearLayout linearLayout2, ImageView logoutIcon, LinearLayout mainListLayout,
            MaterialCardView mainMetirialCardView, TextView menuTitle, MisliButton odeme, TextView odenisTitle,
            LinearLayoutCompat pagetabLayout, RecyclerView recyclerViewGames, RecyclerView recyclerViewLiveGames,
            ConstraintLayout relativeLayout2, ImageView slastikIcon, LinearLayout titleLayout, CardView titleText1,
            ConstraintLayout titleText1Layout, TextView titleText1Title, ConstraintLayout titleText1Layout2,
            ImageView titleText1_2, MaterialCardView titleText1_2Parent, ConstraintLayout titleText2Layout,
            TextView version, View view, View viewddd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.appBarText = appBarText;
        this.bannerPager = bannerPager;
        this.footerMenu = footerMenu;
        this.footerMenuView = footerMenuView;
        this.gamePager = gamePager;
        this.iconCancel = iconCancel;
        this.iconRight = iconRight;
        this.iconRight2 = iconRight2;
        this.indicatorPager = indicatorPager;
        this.iv1 = iv1;
        this.linearLayout2 = linearLayout2;
        this.logoutIcon = logoutIcon;
        this.mainListLayout = mainListLayout;
        this.mainMetirialCardView = mainMetirialCardView;
        this.menuTitle = menuTitle;
        this.odeme = odeme;
        this.odenisTitle = odenisTitle;
        this.pagetabLayout = pagetabLayout;
        this.recyclerViewGames = recyclerViewGames;
        this.recyclerViewLiveGames = recyclerViewLiveGames;
        this.relativeLayout2 = relativeLayout2;
        this.slastikIcon = slastikIcon;
        this.titleLayout = titleLayout;
        this.titleText1 = titleText1;
        this.titleText1Layout = titleText1Layout;
        this.titleText1Title = titleText1Title;
        this.titleText1Layout2 = titleText1Layout2;
        this.titleText1_2 = titleText1_2;
        this.titleText1_2Parent = titleText1_2Parent;
        this.titleText2Layout = titleText2Layout;
        this.version = version;
        this.view = view;
        this.viewddd = viewddd;
    }

    /**
     * Returns the field directly, which is null before any assignment.
     */
    public app.injection.activities.IxnozoHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass, which implements whether the model is stored in mViewModel and what
     * gets rebound.
     */
    public abstract void setViewModel(app.injection.activities.IxnozoHomeViewModel viewModel);

}
