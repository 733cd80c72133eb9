/*
 * Exposes the views of a row layout: title and subtitle texts, left and right icons, start and end
 * frames, linear and relative containers, and top and bottom dividers. inflate hands a null
 * binding component to inflateInternal, which has ViewDataBinding inflate the layout and create
 * the concrete binding. The constructor only copies the views into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.R;
import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRowBinding extends ViewDataBinding {
    public final View dividerBottom;
    public final LinearLayout linearContainer;
    public final FrameLayout frameStart;
    public final ImageView iconLeft;
    public final CustomFontText subtitleText;
    public final RelativeLayout relativeContainer;
    public final ImageView iconRight;
    public final CustomFontText titleText;
    public final FrameLayout frameEnd;
    public final View dividerTop;

    /**
     * Arguments arrive in a different order from the field declarations (title first, subtitle
     * last), so callers must match them by parameter position, not by field order.
     */
    public FrameRowBinding(Object bindingComponent, View root, int localFieldCount, CustomFontText titleText, ImageView iconLeft, ImageView iconRight, FrameLayout frameStart, FrameLayout frameEnd, LinearLayout linearContainer, RelativeLayout relativeContainer, View dividerTop, View dividerBottom, CustomFontText subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.subtitleText = subtitleText;
    }

    public static FrameRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component means no DataBindingComponent supplies instance binding adapters for
        // this inflation.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static FrameRowBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the row to root; false only uses root for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.f3, root, attachToRoot, bindingComponent);
    }
}
