/*
 * Holds final references to the views of the list item layout: a root, a frame, five rows, a title
 * and a divider. Both inflate methods end in ViewDataBinding.inflateInternal on
 * LayoutIds.list_item, and the constructor only stores the views the concrete subclass passes in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final CustomFontText titleText;
    @NonNull
    public final View divider;
    /**
     * Stores each view in the field of the same name; the three leading arguments configure the
     * ViewDataBinding base.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, FrameLayout frameContainer, LinearLayout firstRow,
        LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
        LinearLayout fifthRow, CustomFontText titleText, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.frameContainer = frameContainer;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.fourthRow = fourthRow;
      this.fifthRow = fifthRow;
      this.titleText = titleText;
      this.divider = divider;
  }
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form hands the four-argument form a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and may be null; with true,
     * the inflated view is added to it.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, LayoutIds.list_item, root, attachToRoot, component);
    }
}
