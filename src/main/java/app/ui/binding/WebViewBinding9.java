package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

/**
 * Binding with no variables. It holds a WebView, an ImageView and the root ConstraintLayout.
 */
public class WebViewBinding9 extends WebViewBinding8 {

    public static final C1.p_2.i_2 sIncludes = null;
    /**
     * Slots 1 and 2 of the 3-slot bindings array, with slot 0 being the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.ro, 1);
        sViewsWithIds.put(ResourceIds.po, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public WebViewBinding9(C1.f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBinding9(C1.f_2 bindingComponent, View root, Object[] bindings)
     {
        // No observed fields. The superclass takes the ImageView from slot 2 before the WebView
        // from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((String) null);
        M(root);

        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        G();
    }
}
