/*
 * Abstract base for a data-bound item with one text view: the subclass passes the view in, and
 * everything else goes to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CustomFontText;

public abstract class TextItemBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomFontText textView;


    public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontText textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }
}
