/*
 * Abstract data-binding holder for a layout with a single FrameLayout and a ContentDetailViewModel
 * variable; subclasses store the variable through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import content.viewmodel.ContentDetailViewModel;

public abstract class ViewModelFrameBinding extends ViewDataBinding {
   
    public final FrameLayout container;
   
    /**
     * Public and not final, so it can change after construction.
     */
    public ContentDetailViewModel viewModel;

    public ViewModelFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
    }

    /**
     * Subclasses implement how the view model is stored and when bindings refresh.
     */
    public abstract void setViewModel(ContentDetailViewModel contentDetailViewModel);
}
