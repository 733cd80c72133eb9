/*
 * Base binding for a scoreboard item layout with top and bottom linear containers and a scoreboard
 * item variable. inflate uses a null binding component, and inflateInternal inflates the
 * scoreboard item layout through the data binding base class and casts the result. Subclasses
 * implement setItem, and the item field is null until then.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.observables.CustomScoreboardViewItem;

public abstract class ScoreboardItemBinding3 extends ViewDataBinding {
    public final LinearLayout bottomContainer;
    public CustomScoreboardViewItem item;
    public final LinearLayout topContainer;

    public ScoreboardItemBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout topContainer, LinearLayout bottomContainer) {
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Each concrete binding decides how setting the item updates the two containers.
     */
    public abstract void setItem(CustomScoreboardViewItem item);

    public static ScoreboardItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static ScoreboardItemBinding3 inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ScoreboardItemBinding3) ViewDataBinding.inflateInternal(inflater, app.resources3.LayoutIds.scoreboard_item, root, attachToRoot, bindingComponent);
    }
}
