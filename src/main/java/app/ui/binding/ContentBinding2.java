/*
 * Abstract holder for the views of a header layout: back, filter and menu image buttons, an action
 * button, a search field, tabs, an avatar, a logo and several texts. It declares no bound variable
 * and no binding logic. A subclass hands the views it maps from the layout to the constructor, and
 * each reference is kept for the life of the binding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.google.android.material.tabs.TabLayout;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton filterButton;
    public final ImageButton menuButton;
    public final CustomFontButton actionButton;
    public final EditText searchField;
    public final RelativeLayout headerLayout;
    public final CircularImageView avatarImage;
    public final ImageView logoImage;
    public final LinearLayout tabContainer;
    public final RelativeLayout titleLayout;
    public final LinearLayout subtitleLayout;
    public final TabLayout sectionTabs;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final CustomFontText captionText;
    public final TextView badgeText;
    public final ImageView iconImage;

    /**
     * Parameters follow the field order one to one. Swapping two arguments of the same type, such
     * as the three ImageButtons or the three CustomFontText views, compiles but wires the wrong
     * views.
     */
    public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, ImageButton filterButton, ImageButton menuButton,
        CustomFontButton actionButton, EditText searchField, RelativeLayout headerLayout,
        CircularImageView avatarImage, ImageView logoImage, LinearLayout tabContainer,
        RelativeLayout titleLayout, LinearLayout subtitleLayout, TabLayout sectionTabs,
        CustomFontText titleText, CustomFontText subtitleText, CustomFontText captionText,
        TextView badgeText, ImageView iconImage) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.searchField = searchField;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.tabContainer = tabContainer;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.sectionTabs = sectionTabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.iconImage = iconImage;
    }
}
