/*
 * Abstract base for a data-bound legend row: it keeps the single text view a subclass passes in
 * and a nullable row slot. It forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingLegendsInfoRow;

public abstract class StandingLegendsItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontText textView;
    @Nullable
    public StandingLegendsInfoRow row;


    public StandingLegendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontText textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }
}
