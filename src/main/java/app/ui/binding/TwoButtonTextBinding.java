/*
 * Holds final references to a layout's two buttons, an icon and two texts, and inflates that
 * layout through the data binding library using LayoutIds.two_button_text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class TwoButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final MisliButton firstButton;
    @NonNull
    public final MisliButton secondButton;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final CustomFontText firstText;

    @NonNull
    public final CustomFontText secondText;

    /**
     * The snake-case parameters map one to one onto the camel-case fields; the first three
     * arguments go to ViewDataBinding.
     */
    public TwoButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MisliButton first_button, MisliButton second_button, ImageView button_icon, CustomFontText first_text, CustomFontText second_text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = first_button;
        this.secondButton = second_button;
        this.buttonIcon = button_icon;
        this.firstText = first_text;
        this.secondText = second_text;
    }

    @NonNull
    public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form hands the four-argument form a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<TwoButtonTextBinding>inflateInternal(inflater, LayoutIds.two_button_text, root, attachToRoot, component);
    }
}
