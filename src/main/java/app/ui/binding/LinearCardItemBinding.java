/*
 * Abstract base for a data-bound card item: it stores four views handed in by a subclass and
 * exposes a nullable presenter slot for the subclass to fill.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.list.ItemPresenter;

import com.milavo.android.ui.views.CustomFontText;

public abstract class LinearCardItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CustomFontText titleView;
    @NonNull
    public final View divider;
    @Nullable
    public ItemPresenter presenter;


    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass can register.
     */
    public LinearCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , FrameLayout frame
        , CustomFontText titleView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
        this.frame = frame;
        this.titleView = titleView;
        this.divider = divider;
    }
}
