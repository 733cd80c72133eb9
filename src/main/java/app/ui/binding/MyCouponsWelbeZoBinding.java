/*
 * Concrete binding for a layout whose root RelativeLayout holds an icon, six text views, a content
 * layout and a list. All of these except the root are located by id and handed to the parent
 * binding. It accepts a HomeViewModel under variable id 265. invalidateAll and hasPendingBindings
 * follow the usual locked dirty-flag pattern, while executeBindings only resets the flags and
 * writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.activities.HomeViewModel;
import app.resources3.ResourceIds;

public class MyCouponsWelbeZoBinding extends MatchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 are filled by id. Slot 0, the root, is the only view found by its binding
        // tag, which is why it alone is tag-cleared in the constructor.
        sViewsWithIds.put(ResourceIds.iconView, 1);
        sViewsWithIds.put(ResourceIds.firstTextView, 2);
        sViewsWithIds.put(ResourceIds.secondTextView, 3);
        sViewsWithIds.put(ResourceIds.thirdTextView, 4);
        sViewsWithIds.put(ResourceIds.contentLayout, 5);
        sViewsWithIds.put(ResourceIds.fourthTextView, 6);
        sViewsWithIds.put(ResourceIds.fifthTextView, 7);
        sViewsWithIds.put(ResourceIds.listView, 8);
        sViewsWithIds.put(ResourceIds.sixthTextView, 9);
    }
    // views
    public final RelativeLayout rootLayout;

    public MyCouponsWelbeZoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MyCouponsWelbeZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own parameter order, not slot order, so
        // for example slot 9 is passed before slots 4, 6, 7, 3 and 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // Only stores the reference, with no dirty bit, property notification or rebind request,
        // so assigning a model does not by itself update any view.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
