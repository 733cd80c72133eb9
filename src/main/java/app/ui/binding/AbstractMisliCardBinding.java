/*
 * Binds the button card layout: a MisliButton, an icon and two text views. The three-argument
 * inflate supplies the default component. The four-argument inflate inflates layout_button_card
 * through ViewDataBinding and casts the result. The concrete subclass stores the views through
 * this constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMisliCardBinding extends ViewDataBinding {

    public final MisliButton button;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public AbstractMisliCardBinding(
            Object component, View root, int index,
            MisliButton button,
            AppCompatImageView icon,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText) {

        // Base first, then the four final view fields in parameter order.
        super(component, root, index);
        this.button = button;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes the component from DataBindingUtil.getDefaultComponent() to the other overload.
     */
    public static AbstractMisliCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractMisliCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component reaches inflateInternal as given. The cast throws ClassCastException if the
        // layout's binding is of another type.
        return (AbstractMisliCardBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_button_card, root, attachToRoot, component);
    }
}
