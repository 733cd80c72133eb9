/*
 * Holds typed references to the views of a screen with a title, a retry button, a search input, an
 * empty-state view, a list and a scroll container, all supplied by a subclass. The constructor
 * passes the first three arguments to ViewDataBinding and stores each view in its same-named final
 * field. There is no variable or binding logic here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EmptyStateListBinding4 extends ViewDataBinding {
    public final LinearLayout rootContainer;

    public final CustomFontText titleText;

    public final AppCompatButton retryButton;

    public final TextInputEditText searchInput;

    public final EmptyStateView emptyState;

    public final FrameLayout contentFrame;

    public final ImageView iconImage;

    /**
     * This class sets no adapter or layout manager on the RecyclerView.
     */
    public final RecyclerView itemList;

    public final NestedScrollView scrollContainer;

    public final CustomFontText footerText;

    public final CustomFontText footerTextSecondary;

    public EmptyStateListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootContainer, CustomFontText titleText, AppCompatButton retryButton,
            TextInputEditText searchInput, EmptyStateView emptyState, FrameLayout contentFrame,
            ImageView iconImage, RecyclerView itemList, NestedScrollView scrollContainer,
            CustomFontText footerText, CustomFontText footerTextSecondary) {
        // titleText, footerText and footerTextSecondary are all CustomFontText. Swapping them at a
        // call site gives no compile error, but the fields then point at the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.searchInput = searchInput;
        this.emptyState = emptyState;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.footerTextSecondary = footerTextSecondary;
    }
}
