/*
 * Gives typed access to the views of the edit form layout and creates the binding for it. The
 * inflate overloads inflate the layout and get its binding object from ViewDataBinding, cast to
 * this type. The concrete subclass fills the final view fields through the constructor. No
 * variables or setters are declared, so the binding carries only views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditFormBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final MisliButton button;
    public final FrameLayout frame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RelativeLayout formLayout;
    public final LinearLayout container;
    public final TextView labelText;
    public final TextView valueText;
    public final EditText inputField;
    public final TextView hintText;
    /**
     * Typed as a plain View, so only View methods are available on divider without a cast.
     */
    public final View divider;

    public AbstractEditFormBinding(
            Object component, View root, int index,
            LinearLayout rootLayout,
            MisliButton button,
            FrameLayout frame,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            RelativeLayout formLayout,
            LinearLayout container,
            TextView labelText,
            TextView valueText,
            EditText inputField,
            TextView hintText,
            View divider) {

        // The base is set up before any field is assigned, and each final field takes the argument
        // in the same position.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.button = button;
        this.frame = frame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.formLayout = formLayout;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.divider = divider;
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent(), which the four-argument overload
     * never fetches itself.
     */
    public static AbstractEditFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload for callers that hold a specific data binding component; component is passed to
     * inflateInternal unchanged.
     */
    public static AbstractEditFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates layout_edit_form into root, attaching only when attachToRoot is
        // true, and returns the binding made for that layout. The cast throws ClassCastException
        // if that binding is not an AbstractEditFormBinding.
        return (AbstractEditFormBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_edit_form, root, attachToRoot, component);
    }
}
