/*
 * Abstract data-binding base for a prizes row. It holds three text views and a row-model field,
 * and a subclass supplies the binding logic.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.SPResultsPrizesRow;

public abstract class PrizesRowBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontText firstText;

    @NonNull
    public final CustomFontText secondText;

    @NonNull
    public final CustomFontText thirdText;

    /**
     * Starts out null; nothing in this class assigns or reads it.
     */
    public SPResultsPrizesRow prizesRow;

    /**
     * The three views are stored exactly as passed, with no null check.
     */
    public PrizesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontText firstText, CustomFontText secondText, CustomFontText thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
