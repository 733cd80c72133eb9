/*
 * Abstract binding for a main screen layout whose constructor stores each view in a final field.
 * The views are a bottom navigation, a header, a search field, a logo, a title, several containers
 * and four RecyclerViews. An EPozMainViewModel is carried in the public viewModel field, and
 * setViewModel is left to a subclass, which decides how the view model reaches these views. No
 * view is bound or changed here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.obreren.viewmodel.EPozMainViewModel;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public EPozMainViewModel viewModel;
    public final BottomNavigation navigation;
    public final View divider;
    public final EditText searchEditText;
    public final MainHeaderView headerView;
    public final LinearLayout layout;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final RecyclerView recyclerThree;
    public final RecyclerView recyclerFour;
    public final ImageView logoImage;
    public final RelativeLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;

    /**
     * Each view argument is assigned to the field of the same name, so a caller must pass the
     * views in exactly this order. localFieldCount goes to ViewDataBinding unchanged.
     */
    public MainLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                             BottomNavigation navigation, View divider, EditText searchEditText, MainHeaderView headerView,
                             LinearLayout layout, LinearLayout containerOne, LinearLayout containerTwo, RecyclerView recyclerOne, RecyclerView recyclerTwo, RecyclerView recyclerThree, RecyclerView recyclerFour, ImageView logoImage, RelativeLayout contentLayout,
                             LinearLayout footerLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.divider = divider;
        this.searchEditText = searchEditText;
        this.headerView = headerView;
        this.layout = layout;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.recyclerFour = recyclerFour;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    /**
     * The viewModel field is not assigned anywhere in this class; only an implementation of this
     * method or outside code can set it.
     */
    public abstract void setViewModel(EPozMainViewModel viewModel);
}
