/*
 * Keeps the seven views of the icon button item in final fields and inflates that item layout.
 * Both inflate overloads reach inflateInternal with ResourceIdsPrimary.iconButtonItem and cast the
 * result to this abstract type. The constructor only forwards the component, root and local field
 * count to ViewDataBinding and stores each view as it is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomIconButton;

public abstract class IconButtonBinding extends ViewDataBinding {
    
	public final CustomIconButton iconButton;

	/**
	 * divider is typed as a plain View, so any kind of view can fill that slot.
	 */
	public final View divider;

	public final AppCompatImageView imageView;

	public final AppCompatTextView titleText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView valueText;

	public final AppCompatTextView footerText;

    /**
     * Parameter order fixes which view lands in which field. The button comes first, then divider,
     * image and the four text views.
     */
    public IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomIconButton iconButton
        , View divider
        , AppCompatImageView imageView
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView valueText
        , AppCompatTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconButton = iconButton;
        this.divider = divider;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public static IconButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() first, then the overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast assumes the binding made for iconButtonItem is an IconButtonBinding. Any other type
     * throws ClassCastException.
     */
    public static IconButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((IconButtonBinding) (inflateInternal(inflater, ResourceIdsPrimary.iconButtonItem, root, attachToRoot, component)));
    }

}
