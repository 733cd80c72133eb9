/*
 * Declares the binding for the header row layout: five final view references stored by the
 * constructor, and static inflate methods that build the binding through
 * ViewDataBinding.inflateInternal with LayoutIds.header_row. It has no variables or setters, so it
 * only gives typed access to the views.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;

public abstract class HeaderRowBinding extends ViewDataBinding {
    public final LinearLayout llBase;
    public final ConstraintLayout clBase;
    public final AppCompatTextView headerSubTitle;
    public final AppCompatTextView headerTitle;
    public final AppCompatTextView headerFooterText;


    /**
     * The views are assigned only after the base class is built with the slot count.
     */
    public HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBase, ConstraintLayout clBase, AppCompatTextView headerSubTitle, AppCompatTextView headerTitle, AppCompatTextView headerFooterText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.llBase = llBase;
        this.clBase = clBase;
        this.headerSubTitle = headerSubTitle;
        this.headerTitle = headerTitle;
        this.headerFooterText = headerFooterText;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static HeaderRowBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(_inflater, _root, _attachToRoot, null);
    }

    public static HeaderRowBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot,
                                           Object _bindingComponent) {
        // The result is cast, so the binding built for header_row must be a HeaderRowBinding
        // subclass or a ClassCastException follows.
        return (HeaderRowBinding) ViewDataBinding.inflateInternal(_inflater, LayoutIds.header_row, _root, _attachToRoot, _bindingComponent);
    }

}
