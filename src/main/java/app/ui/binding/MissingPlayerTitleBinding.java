/*
 * Abstract base binding for a title row. It keeps a divider, a title text and a RelativeLayout
 * container as final references assigned once in the constructor, and the row model in a public
 * mutable field that nothing here writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MissingPlayerTitleRow;

public abstract class MissingPlayerTitleBinding extends ViewDataBinding {


    public MissingPlayerTitleRow rowModel;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final RelativeLayout container;


    /**
     * The three views are stored in parameter order, and none of them is checked for null.
     */
    public MissingPlayerTitleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View divider,
            CustomFontText titleText,
            RelativeLayout container

    ) {
        super(bindingComponent, root, localFieldCount);

        this.divider = divider;
        this.titleText = titleText;
        this.container = container;

    }

}
