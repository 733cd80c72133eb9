/*
 * Abstract data binding holder for a match list layout. It keeps final references to a logo image,
 * a container, a RecyclerView and six text views, plus a HomeViewModel variable. The constructor
 * only stores the views passed in, and binding values to them is left to a concrete subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import home.HomeViewModel;

public abstract class MatchListBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public final LinearLayout container;

    public final RecyclerView itemsList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView infoText;

    public final AppCompatTextView actionText;

    public final TextView countText;

    public final TextView dateText;

    /**
     * Nothing in this class assigns viewModel, so it stays null until something else sets it.
     */
    public HomeViewModel viewModel;

    public MatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, LinearLayout container, RecyclerView itemsList, TextView titleText, TextView subtitleText, TextView infoText, AppCompatTextView actionText, TextView countText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.container = container;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.actionText = actionText;
        this.countText = countText;
        this.dateText = dateText;
    }
}
