/*
 * Abstract data-binding holder for a live-score statistic row: the constructor hands the binding
 * component, root and field count to ViewDataBinding and stores the home name, away name and score
 * texts, while item holds the row model and starts null.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreStatisticListRow;

public abstract class LiveScoreStatisticRowBinding extends ViewDataBinding {
    public final CustomFontText homeNameText;
    public final CustomFontText awayNameText;
    public final CustomFontText scoreText;
    public LiveScoreStatisticListRow item;

    public LiveScoreStatisticRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomFontText homeNameText
            , CustomFontText awayNameText
            , CustomFontText scoreText
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.scoreText = scoreText;
    }

}
