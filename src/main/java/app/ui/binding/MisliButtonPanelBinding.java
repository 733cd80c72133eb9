/*
 * Binds the button panel layout: a MisliButton, two icons, a LinearLayout container and six text
 * views. The inflate overloads create it from layout_button_panel through
 * ViewDataBinding.inflateInternal. A concrete subclass fills the final fields through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MisliButtonPanelBinding extends ViewDataBinding {

    public final MisliButton button;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CustomFontText primaryText;
    public final CustomFontText secondaryText;
    public final TextView detailText;
    public final CustomFontText footerText;

    /**
     * Ten views follow the base arguments and several share a type: two ImageView, three TextView
     * and three CustomFontText. Passing them in the wrong order still compiles but wires the wrong
     * views.
     */
    public MisliButtonPanelBinding(
            Object component, View root, int index,
            MisliButton button,
            ImageView firstIcon,
            ImageView secondIcon,
            LinearLayout container,
            TextView titleText,
            TextView subtitleText,
            CustomFontText primaryText,
            CustomFontText secondaryText,
            TextView detailText,
            CustomFontText footerText) {

        // Base first, then each final field from its argument.
        super(component, root, index);
        this.button = button;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Passes the default component. It calls DataBindingUtil.getDefaultComponent() first, which the four-argument overload never
     * does.
     */
    public static MisliButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MisliButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component reaches inflateInternal unchanged. The cast throws ClassCastException if the
        // layout's binding is of another type.
        return (MisliButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_button_panel, root, attachToRoot, component);
    }
}
