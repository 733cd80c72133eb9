/*
 * Abstract binding for a section with a container LinearLayout, a content FrameLayout, a title
 * CustomFontText and a divider, plus a SocialPreferencesViewModel variable. Subclasses implement
 * setViewModel. The static inflate helpers create the concrete binding through inflateInternal and
 * cast it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.R;
import app.social3.SocialPreferencesViewModel;

import com.milavo.android.ui.views.CustomFontText;

/**
 * This class establishes bindings between view elements and data model
 */
public abstract class SectionBinding extends ViewDataBinding {


    // views
    public final LinearLayout container;
    public final FrameLayout contentFrame;
    public final CustomFontText titleText;
    public final View divider;


    // variables
    public SocialPreferencesViewModel viewModel;




    /**
     * The concrete subclass decides which dirty bits this marks and what the view model drives.
     */
    public abstract void setViewModel(SocialPreferencesViewModel viewModel);





    public SectionBinding(Object component, View view, int localFieldCount, LinearLayout container, FrameLayout contentFrame, CustomFontText titleText, View divider) {
        super(component, view, localFieldCount);
        this.container = container;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.divider = divider;
    }

    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with a null component.
        return inflateWithComponent(inflater, viewGroup, attachToViewGroup, null);
    }

    public static SectionBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object component) {

        // Calls the inherited inflateInternal directly. It throws ClassCastException if the
        // layout's binding is not a SectionBinding.
        return ((SectionBinding) inflateInternal(inflater, R.layout.section, viewGroup, attachToViewGroup, component));
    }

}
