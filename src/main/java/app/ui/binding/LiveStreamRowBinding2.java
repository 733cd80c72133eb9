/*
 * Holds the views of a live stream list row, two frame containers and four texts, together with
 * the row, its position and a click handler that a concrete subclass binds. The constructor passes
 * the binding component, root and local field count to the base class and then fixes each view
 * reference in a final field. The row, position and handler stay mutable and are null until
 * something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveStreamRow;

public abstract class LiveStreamRowBinding2 extends ViewDataBinding {
    public final FrameLayout leftContainer;
    public final CustomFontText titleText;
    public final FrameLayout rightContainer;
    public final CustomFontText statusText;
    public final CustomFontText timeText;

    public final CustomFontText subtitleText;
    public app.ui.listeners.RowClickListener clickHandler;
    public Integer position;

    public LiveStreamRow row;

    public LiveStreamRowBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout leftContainer, FrameLayout rightContainer, CustomFontText titleText, CustomFontText subtitleText, CustomFontText timeText, CustomFontText statusText) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
