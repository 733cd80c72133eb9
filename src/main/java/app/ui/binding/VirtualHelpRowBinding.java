/*
 * Declares the views of a virtual help row, two buttons in a container and an icon, plus an open
 * row field for its VirtualHelpRow. The static inflate methods inflate row_virtual_help through
 * ViewDataBinding, which builds the concrete binding. The constructor only stores the views after
 * ViewDataBinding has recorded the root.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.list.models.virtual.VirtualHelpRow;

import com.milavo.android.R;

public abstract class VirtualHelpRowBinding extends ViewDataBinding {

	/**
	 * Calls DataBindingUtil.getDefaultComponent(), then behaves like the four-argument form with a null component.
	 */
	public static VirtualHelpRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, (Object)null);
	}

	public static VirtualHelpRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// Returns the concrete binding cast to this type. attachToRoot decides whether the row is
		// added to root during inflation.
		return (VirtualHelpRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_virtual_help, root, attachToRoot, component);
	}

	public VirtualHelpRow row;

	public final MisliButton primaryButton;

	public final MisliButton secondaryButton;

	public final LinearLayout buttonContainer;

	public final AppCompatImageView iconView;

	public VirtualHelpRowBinding(Object _bindingComponent, View _root, int _localFieldCount, MisliButton primaryButton, MisliButton secondaryButton,
	                             LinearLayout buttonContainer, AppCompatImageView iconView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.buttonContainer = buttonContainer;
		this.iconView = iconView;
	}
}
