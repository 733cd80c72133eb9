/*
 * Declares the view references for a data-bound panel made of a button, a frame, a linear
 * container and a title text, plus two factory methods that inflate layout H2 into it. The
 * three-argument inflate supplies the library's default binding component and forwards to the
 * four-argument form. That form hands inflation and view mapping to ViewDataBinding and casts the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

@SuppressWarnings("unused")
public abstract class ButtonPanelBinding3
    extends ViewDataBinding {

    @NonNull public final AppCompatButton actionButton;

    @NonNull public final FrameLayout frameContainer;

    @NonNull public final LinearLayout linearContainer;

    @NonNull public final AppCompatTextView titleText;

    public ButtonPanelBinding3(
        Object component,
        View root,
        int numBindings,
        AppCompatButton actionButton,
        FrameLayout frameContainer,
        LinearLayout linearContainer,
        AppCompatTextView titleText
    ) {
        // The base class gets the component, the root and the number of observable slots, and the
        // four views arrive from the caller already resolved.
        super(component, root, numBindings);
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
    }

    /**
     * Inflates the panel with the default binding component.
     */
    @NonNull
    public static ButtonPanelBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonPanelBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // The cast holds only when the data binding mapper returns a subclass of this type for
        // layout H2. component is passed through as given, null included.
        return (ButtonPanelBinding3) ViewDataBinding.inflateInternal(
            inflater,
            ResourceIdsPrimary.H2,
            root,
            attachToRoot,
            component
        );
    }
}
