/*
 * Abstract base binding that holds twenty-seven view references for a navigation screen and binds
 * no variables of its own. A subclass constructor passes every view in the declared parameter
 * order, and each is stored once in a final field. Nothing here inflates, reads or changes the
 * views afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public abstract class NavigationBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigation bottomNavigation;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * searchImage and searchIcon are separate fields filled from separate constructor parameters;
     * changing the code for one does not affect the other.
     */
    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final LinearLayout homeLayout;

    @NonNull
    public final LinearLayout sportsLayout;

    @NonNull
    public final LinearLayout casinoLayout;

    @NonNull
    public final LinearLayout liveLayout;

    @NonNull
    public final MisliButton loginButton;

    @NonNull
    public final CustomFontButton registerButton;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView cartIcon;

    @NonNull
    public final ImageView profileIcon;

    /**
     * loginButton and depositButton have the same type, so passing them in swapped order compiles
     * without error.
     */
    @NonNull
    public final MisliButton depositButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final ImageView settingsImage;

    /**
     * Parameters map to fields by position only. Same-typed runs compile in any order, so a
     * subclass must keep this exact order or views are silently mixed up. These runs are the five
     * ImageView parameters from logoImage to favoriteImage, the four LinearLayout ones from
     * homeLayout to liveLayout, and the three ImageView icons after subtitleText.
     */
    public NavigationBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            BottomNavigation bottomNavigation,
            AppCompatImageView backImage,
            LinearLayout headerLayout,

            ImageView logoImage,
            ImageView searchImage,
            ImageView menuImage,
            ImageView notificationImage,
            ImageView favoriteImage,
            LinearLayout homeLayout,

            LinearLayout sportsLayout,
            LinearLayout casinoLayout,
            LinearLayout liveLayout,

            MisliButton loginButton,
            CustomFontButton registerButton,

            LinearLayout bannerLayout,
            RecyclerView itemsRecyclerView,
            ImageView closeImage,

            TextView titleText,
            TextView subtitleText,
            ImageView searchIcon,
            ImageView cartIcon,
            ImageView profileIcon,
            MisliButton depositButton,
            ConstraintLayout rootLayout,
            TextView balanceText,
            ImageView helpImage,
            ImageView settingsImage

    ) {
        // localFieldCount is forwarded so the parent reserves that many observable slots, although
        // this class defines no variables that would use them.
        super(bindingComponent, root, localFieldCount);

        this.bottomNavigation = bottomNavigation;
        this.backImage = backImage;
        this.headerLayout = headerLayout;

        this.logoImage = logoImage;
        this.searchImage = searchImage;
        this.menuImage = menuImage;
        this.notificationImage = notificationImage;
        this.favoriteImage = favoriteImage;
        this.homeLayout = homeLayout;

        this.sportsLayout = sportsLayout;
        this.casinoLayout = casinoLayout;
        this.liveLayout = liveLayout;

        this.loginButton = loginButton;
        this.registerButton = registerButton;

        this.bannerLayout = bannerLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.closeImage = closeImage;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchIcon = searchIcon;
        this.cartIcon = cartIcon;
        this.profileIcon = profileIcon;
        this.depositButton = depositButton;
        // rootLayout is an ordinary field here; nothing in this class ties it to the root view
        // passed to the parent constructor.
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.helpImage = helpImage;
        this.settingsImage = settingsImage;

    }

}
