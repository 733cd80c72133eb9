/*
 * Abstract data-binding holder for a layout with an action bar view and a frame container; the
 * constructor hands the binding component, root and field count to ViewDataBinding and keeps both
 * views, while subclasses implement setActionBarModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import app.announcement.AnnouncementViewModel;

import com.milavo.android.ui.views.CustomActionBarView;

public abstract class ActionBarBinding13 extends ViewDataBinding {
    public final CustomActionBarView actionBar;
    public final FrameLayout container;
    public AnnouncementViewModel actionBarModel;

    public ActionBarBinding13(Object _bindingComponent, View _root, int _localFieldCount
            , CustomActionBarView actionBar
            , FrameLayout container
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.actionBar = actionBar;
        this.container = container;
    }

    public abstract void setActionBarModel(AnnouncementViewModel actionBarModel);

}
