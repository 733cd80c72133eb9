/*
 * Abstract binding base that holds the four views of a button row: a cancel button, a confirm
 * button, a title and an icon. Its static inflate methods create the row layout through the data
 * binding library and return whichever concrete binding the library builds for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;
import androidx.databinding.DataBindingUtil;

public abstract class ButtonRowBinding3 extends ViewDataBinding {

    @NonNull
    public final CustomFontButton cancelButton;
    @NonNull
    public final MisliButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconView;

    public ButtonRowBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CustomFontButton cancelButton
            , MisliButton confirmButton
            , TextView titleText
            , AppCompatImageView iconView
    ) {
        // The superclass keeps the root and the number of observable fields a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @NonNull
    public static ButtonRowBinding3 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ButtonRowBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, then casts the result. The layout must
        // map to a binding that extends this class, or the cast fails.
        return (ButtonRowBinding3) ViewDataBinding
                .inflateInternal(inflater, ResourceIdsPrimary.buttonRowLayout, null, false, component);
    }
}
