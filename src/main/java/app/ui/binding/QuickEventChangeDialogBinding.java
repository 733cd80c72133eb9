/*
 * Abstract data-binding base for a dialog layout with a list, an edit text and buttons; it stores
 * nine views supplied by a subclass, plus an item model field. The static inflate methods inflate
 * quick_event_change_dialog through ViewDataBinding.inflateInternal and cast the result, so the
 * layout must produce a subclass of this type, and setItem is left to that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.models.observables.QuickEventChangeDialogItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class QuickEventChangeDialogBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View separatorView;

    public final RelativeLayout containerLayout;

    public final LinearLayout bottomLayout;

    public final FrameLayout frameContainer;

    public final LinearLayout actionsLayout;

    public final CustomFontText titleText;

    public final AppCompatEditText inputField;

    public final CustomIconButton closeButton;

    /**
     * Public and never assigned here; setItem is abstract, so storing into this field is up to the
     * subclass.
     */
    public QuickEventChangeDialogItem item;

    public QuickEventChangeDialogBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recycleView, View separatorView, RelativeLayout llContainer, LinearLayout llInput,
            FrameLayout frameInput, LinearLayout layoutButtons,
            CustomFontText tvResetOddTitle, AppCompatEditText edtAmount, CustomIconButton btnCancelAmount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recycleView;
        this.separatorView = separatorView;
        this.containerLayout = llContainer;
        this.bottomLayout = llInput;
        this.frameContainer = frameInput;
        this.actionsLayout = layoutButtons;
        titleText = tvResetOddTitle;
        inputField = edtAmount;
        closeButton = btnCancelAmount;
    }

    public static QuickEventChangeDialogBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot
    ) {
        // The returned component is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static QuickEventChangeDialogBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
    ) {
        // The cast throws ClassCastException if the inflated layout's generated binding is not
        // this type.
        return (QuickEventChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.quick_event_change_dialog, root, attachToRoot, component);
    }

    public abstract void setItem(QuickEventChangeDialogItem item);
}
