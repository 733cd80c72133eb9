/*
 * Holds typed references to the views of one inflated layout (a vertical container, two kinds of
 * button, a frame, a title text, a RecyclerView and a divider) so callers reach them without
 * lookups by id. inflate passes the default binding component to inflateInternal, which has
 * ViewDataBinding inflate the layout and build the concrete binding. The constructor only stores
 * the views it is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final MisliButton button;
    public final CustomIconButton iconButton;
    public final FrameLayout frame;
    public final CustomFontText titleText;
    public final RecyclerView recyclerView;
    public final View divider;

    /**
     * Parameters follow the same order as the fields; the last view argument is stored in divider.
     */
    public ContainerListBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                LinearLayout container,
                                MisliButton button,
                                CustomIconButton iconButton,
                                FrameLayout frame,
                                CustomFontText titleText,
                                RecyclerView recyclerView,
                                View divier) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.button = button;
        this.iconButton = iconButton;
        this.frame = frame;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.divider = divier;
    }

    public static ContainerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil, which is null when none was set.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerListBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.y2, root, attachToRoot, bindingComponent);
    }
}
