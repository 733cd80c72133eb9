/*
 * Binds a ConstraintLayout that holds a web view, several image views, a BallAnim view, a Lottie
 * view and one included layout. mapBindings finds the views once, using the static include and id
 * tables, and the constructor hands them to the parent. This binding writes no values of its own.
 * executeBindings() clears its flags and runs the included binding's pending work, and
 * invalidation, pending checks and the lifecycle owner are all forwarded to that included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.milavo.android.R;
import app.webview.GameWebViewViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;

/**
 * This class establishes bindings between view elements and data model
 */
public class BallAnimationBinding extends AbstractBallAnimBinding {
    /**
     * Sized 8 to match the 8 slots requested from mapBindings below. Slot 0 is the root
     * ConstraintLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    static {
        // The included dialog_digital_games layout fills slot 1, which the constructor casts to
        // ListHeaderBinding3.
        sIncludes.setIncludes(0, new String[]{"dialog_digital_games"}, new int[]{1}, new int[]{R.layout.dialog_digital_games});
    }
    /**
     * Maps view ids to slots 2 to 7 of the bindings array. The constructor casts each slot to a
     * fixed view type, so moving an id to another slot needs the matching cast changed too.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.Moto, 3);
        sViewsWithIds.put(R.id.twoViewAnim, 4);
        sViewsWithIds.put(R.id.lottie_animation_view, 5);
        sViewsWithIds.put(R.id.fourViewAnim, 6);
        sViewsWithIds.put(R.id.exit_button, 7);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BallAnimationBinding(DataBindingComponent bindingComponent, View view) {
        // The count 8 covers the root, the included layout and the six id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public BallAnimationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1. Field 0 is the included binding, which onFieldChange() routes to onChangeAnim.
        super(bindingComponent, view, 1
                , (ImageView) bindings[7]
                , (BallAnim) bindings[4]
                , (ListHeaderBinding3) bindings[1]
                , (WebView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[5]
        );
        // Registers the included binding as a child of this one, so it shares this binding's
        // rebind scheduling.
        this.setContainedBinding(anim);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding(view) can find it
        // later.
        setRootTag(view);
        // Runs last, after every view field is assigned, because it also invalidates the included
        // binding and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding must be invalidated as well, because executeBindingsOn(anim) binds
        // only what anim itself has marked pending.
        anim.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if its own flags are non-zero or the included binding is
            // pending. Either one alone is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (anim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (265 == variableId) {
            setModel((GameWebViewViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(GameWebViewViewModel Model) {

        // executeBindings() never reads the model, so this setter sets no flag.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding can observe lifecycle-aware data too.
        this.anim.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnim((ListHeaderBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnim(ListHeaderBinding3 Anim, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind by returning true. Other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All actual view work comes from the included binding's own executeBindings().
        executeBindingsOn(anim);
    }
}
