package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.MisliButton;

/**
 * Looks up the toolbar, recycler and text views but holds no variables.
 */
public class ToolbarRecyclerBinding extends RecyclerPanelBinding3  {

    public static final C1.p_2.i_2 sIncludes = null;
    /**
     * The five ids take slots 1 to 5. With the root in slot 0 that makes the 6 slots passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.toolbar_action_bar, 1);
        sViewsWithIds.put(IdResources.recycler, 2);
        sViewsWithIds.put(IdResources.info_text, 3);
        sViewsWithIds.put(IdResources.toolbar_info_text, 4);
        sViewsWithIds.put(IdResources.action_button, 5);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ToolbarRecyclerBinding(@Nullable C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B( bindingComponent, root, 6   , sIncludes, sViewsWithIds ));
    }

    public ToolbarRecyclerBinding(@Nullable C1.f_2 bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (MisliButton) bindings[5]
                , (RecyclerView) bindings[2]
                , (CustomActionBarView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                );

        this.rootLayout  = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        M(view);
        y();
    }

    @Override
    public void y() {
        synchronized(this) {
                // 0x1 is the only bit ever set, and only here.
                dirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id and keeps no value, since this class has no variables
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public void j() {
        synchronized(this) {
            // Nothing is bound; a pass only clears the flags.
            dirtyFlags = 0;
        }
    }
}
