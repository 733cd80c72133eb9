/*
 * Binds a live-match detail layout of 14 views, of which only recyclerView receives data: the
 * adapter taken from a LiveChatViewModel. setVariable() routes id 27 to setViewModel(), which
 * stores the model, sets a dirty bit and requests a rebind. executeBindings() then takes the flags
 * and passes the adapter to RecyclerBindings.bindLinearAdapter. No observable fields are
 * registered (local field count 0), so onFieldChange() reports nothing and the adapter is read
 * again only after a new view model or invalidateAll(). The static table gives the id-bearing
 * views their slots 2 to 13 in the mapped array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.ChatView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.LiveMatchInfoView;

import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.livechat.LiveChatViewModel;
import app.resources3.IdResources;

/**
 * Binds a LiveChatViewModel's adapter to recyclerView. Dirty bits: 1 is a new view model, and 2 is
 * the full bind requested by invalidateAll().
 */
public class LiveMatchDetailBinding extends LiveMatchDetailBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and is replaced by 2 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    public LiveMatchDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count; slot 0 is the root and slot 1 the list, and neither appears in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is handled; returning false for other ids tells the caller this binding has
        // no such variable.
        if (27 == variableId) {
            this.setViewModel((LiveChatViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(LiveChatViewModel viewModel) {
        this.viewModel = viewModel;

        // Mask 3 in executeBindings() includes bit 1, so setting a view model rebinds the adapter.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are read and zeroed in one locked step, so a setViewModel() on another thread
        // during the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveChatViewModel viewModel = this.viewModel;
        MRecycleAdapter adapter = null;

        // Example: with flags 2 from invalidateAll() and no model yet, adapter stays null and the
        // list is bound to null; a later setViewModel() gives flags 1 and binds the real adapter.
        if ((flags & 3L) != 0L && viewModel != null) {
            adapter = viewModel.getAdapter();
        }

        if ((flags & 3L) != 0L) {
            RecyclerBindings.bindLinearAdapter(this.recyclerView, adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still matches mask 3, so the first executeBindings() binds the adapter, or null when
            // no view model is set yet.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public LiveMatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields by position and must match viewsWithIds: slot 4 becomes
        // titleText, 1 recyclerView, 2 headerLayout, 12 chatView and 13 couponButton.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (ChatView) bindings[12], (CouponButton) bindings[13], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[10], (LinearLayout) bindings[9],
        (LinearLayout) bindings[5], (LiveMatchInfoView) bindings[8], (RecyclerView) bindings[1], (RelativeLayout) bindings[2],
        (AppCompatTextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Keys are view ids from IdResources and values are the indexes that mapBindings fills; a
        // wrong index would cast the wrong view in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdResources.headerLayout, 2);
        viewsWithIds.put(IdResources.logoView, 3);
        viewsWithIds.put(IdResources.titleText, 4);
        viewsWithIds.put(IdResources.rightSection, 5);
        viewsWithIds.put(IdResources.arrowView, 6);
        viewsWithIds.put(IdResources.scoreText, 7);
        viewsWithIds.put(IdResources.matchInfoView, 8);
        viewsWithIds.put(IdResources.leftSection, 9);
        viewsWithIds.put(IdResources.timeText, 10);
        viewsWithIds.put(IdResources.subtitleText, 11);
        viewsWithIds.put(IdResources.chatView, 12);
        viewsWithIds.put(IdResources.couponButton, 13);
    }
}
