/*
 * Declares the view references for a data-bound panel: a title, a frame, a linear container and a
 * RecyclerView under a RelativeLayout. Two factories inflate layout d1 into it. The three-argument
 * inflate forwards to the four-argument one, which lets ViewDataBinding inflate and map the layout
 * and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

@SuppressWarnings("unused")
public abstract class RecyclerPanelBinding2
    extends ViewDataBinding {

    @NonNull public final RelativeLayout rootLayout;

    @NonNull public final CustomFontText titleText;

    @NonNull public final FrameLayout frameContainer;

    @NonNull public final LinearLayout linearContainer;

    @NonNull public final RecyclerView recyclerView;

    public RecyclerPanelBinding2(
        Object component,
        View root,
        int numBindings,
        RelativeLayout rootLayout,
        CustomFontText titleText,
        FrameLayout frameContainer,
        LinearLayout linearContainer,
        RecyclerView recyclerView
    ) {
        // The base class gets the component, the root and the observable slot count, and the
        // caller supplies the view references already resolved.
        super(component, root, numBindings);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // The cast holds only if layout d1 maps to a subclass of this type. component is passed
        // through as given, null included.
        return (RecyclerPanelBinding2) ViewDataBinding.inflateInternal(
            inflater,
            ResourceIdsPrimary.d1,
            root,
            attachToRoot,
            component
        );
    }
}
