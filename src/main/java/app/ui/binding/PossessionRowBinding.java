/*
 * Abstract base binding for a possession statistics row. It keeps a container and home, away and
 * title texts as final references set once in the constructor, and the row model in a public field
 * that nothing here writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow;

public abstract class PossessionRowBinding extends ViewDataBinding {

    public LiveScoreStatisticPossessionListRow rowModel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomFontText homeText;

    @NonNull
    public final CustomFontText awayText;

    @NonNull
    public final CustomFontText titleText;


    /**
     * The three CustomFontText parameters share a type and are assigned by position. Swapping
     * homeText and awayText in a subclass call compiles but mixes up the two views.
     */
    public PossessionRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            LinearLayout container,
            CustomFontText homeText,
            CustomFontText awayText,
            CustomFontText titleText

    ) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.homeText = homeText;
        this.awayText = awayText;
        this.titleText = titleText;

    }


}
