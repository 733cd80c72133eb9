/*
 * Holds direct references to nine views of a layout that combines a ViewPager2 and a RecyclerView
 * with an icon, buttons and containers, so callers can reach them without lookups. It declares no
 * bindable variables and no binding logic. A concrete subclass supplies the view instances, the
 * binding component and the local field count through the constructor, which forwards the first
 * three arguments to ViewDataBinding and stores the rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

public abstract class AbstractMainPagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CustomFontButton actionButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final MisliButton primaryButton;

    @NonNull
    public final CustomFontButton secondaryButton;
    @NonNull
    public final RecyclerView recyclerView;

    public AbstractMainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, ConstraintLayout constraintRoot, ImageView icon, CustomFontButton actionButton, ViewPager2 viewPager, LinearLayout buttonRow, MisliButton primaryButton, CustomFontButton secondaryButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.constraintRoot = constraintRoot;
        this.icon = icon;
        this.actionButton = actionButton;
        this.viewPager = viewPager;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
    }
}
