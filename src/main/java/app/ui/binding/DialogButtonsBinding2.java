/*
 * Abstract data binding base for the dialog buttons layout. It holds two buttons, a content frame
 * and three text views, all passed in by the concrete subclass. Both inflate() overloads end in
 * ViewDataBinding.inflateInternal with the dialogButtons layout, and the result is cast to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
    public final CustomFontButton primaryButton;
    public final MisliButton secondaryButton;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView footerText;

    public DialogButtonsBinding2(Object bindingComponent, View view, int localFieldCount, CustomFontButton primaryButton, MisliButton secondaryButton, FrameLayout contentFrame, TextView titleText, TextView messageText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    public static DialogButtonsBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned default component is discarded, and null is passed on as the component
        // instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * With attachToParent true, the inflated view is added to viewGroup, so viewGroup must then be
     * non-null. The cast throws ClassCastException if the binding made for the layout does not
     * extend this class.
     */
    public static DialogButtonsBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (DialogButtonsBinding2) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.dialogButtons, viewGroup, attachToParent, component);
    }
}
