package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import C1.p_2;
import content.viewmodel.ContentDetailViewModel;

public abstract class ViewModelFrameBinding extends p_2 {
   
    public final FrameLayout container;
   
    public ContentDetailViewModel viewModel;

    public ViewModelFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
    }

    /**
     * The public viewModel field is never assigned here; subclasses decide how a model is stored
     * and applied.
     */
    public abstract void setViewModel(ContentDetailViewModel contentDetailViewModel);
}
