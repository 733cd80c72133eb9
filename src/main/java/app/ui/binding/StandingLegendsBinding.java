/*
 * Data binding base type for a standing legends row layout that keeps only the row to bind, which
 * stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.StandingLegendsRow;

public abstract class StandingLegendsBinding extends ViewDataBinding {
    public StandingLegendsRow legendsRow;

    public StandingLegendsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
