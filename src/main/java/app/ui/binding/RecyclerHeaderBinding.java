/*
 * Abstract holder for the twelve views of a header layout with a recycler list: back and logo
 * icons, a header row with left and right containers, a card, a divider and four text views. The
 * constructor stores views already located by a subclass and passes the binding component, root
 * and observed-field count to ViewDataBinding. It declares no variables and no binding logic; a
 * subclass supplies executeBindings() and the related methods.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final RelativeLayout headerRow;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final MaterialCardView card;
    public final AppCompatImageView logoIcon;
    public final RecyclerView recyclerView;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView badgeText;

    /**
     * Each argument is stored as given. Since the fields are final and set only here, each view
     * reference stays fixed for the binding's lifetime.
     */
    public RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatImageView backIcon, RelativeLayout headerRow,
                                            LinearLayout leftContainer, LinearLayout rightContainer,
                                            MaterialCardView card, AppCompatImageView logoIcon,
                                            RecyclerView recyclerView, View divider,
                                            AppCompatTextView titleText, AppCompatTextView subtitleText,
                                            AppCompatTextView valueText, AppCompatTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerRow = headerRow;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.card = card;
        this.logoIcon = logoIcon;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.badgeText = badgeText;
    }

}
