/*
 * Abstract data binding for a live-score date row that carries only its row model; it declares no
 * child views, so a subclass passes nothing but the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.livescores.LiveScoreDateRow;

public abstract class LiveScoreDateRowBinding extends ViewDataBinding {
    public LiveScoreDateRow liveScoreDateRow;

    public LiveScoreDateRowBinding(Object bindingComponent, View root, int intField) {
        super(bindingComponent, root, intField);
    }
}
