/*
 * Abstract binding base that stores one non-null content view and an optional selected index, and
 * forwards everything else to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonStateBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @Nullable
    public Integer selectedIndex;

    public ButtonStateBinding(Object bindingComponent, View view, int localFieldCount, View contentView) {
        super(bindingComponent, view, localFieldCount);
        this.contentView = contentView;
    }
}
