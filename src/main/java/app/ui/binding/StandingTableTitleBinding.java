/*
 * Abstract data-binding base holding a public StandingTableTitleRow field; the constructor passes
 * its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.list.models.StandingTableTitleRow;

public abstract class StandingTableTitleBinding extends ViewDataBinding {
    public StandingTableTitleRow mTitleRow;

    public StandingTableTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
