/*
 * Abstract binding with no view fields that only carries a LiveScoreSportTypeRow in sportTypeRow,
 * null until something assigns it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.list.models.livescores.LiveScoreSportTypeRow;

public abstract class LiveScoreSportTypeBinding extends ViewDataBinding {
    public LiveScoreSportTypeRow sportTypeRow;

    public LiveScoreSportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
