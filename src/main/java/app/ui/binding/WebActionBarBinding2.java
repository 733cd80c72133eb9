package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import C1.f_2;
import C1.p_2;
import com.milavo.android.ui.views.CustomActionBarView;
import support.chat.SupportChatViewModel;

/**
 * Binding for a layout with a root LinearLayout, an action bar and a WebView. C ignores every
 * change notification.
 */
public class WebActionBarBinding2 extends WebActionBarBinding {
    public static final p_2.i_2 includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public WebActionBarBinding2(f_2 bindingComponent, View view) {
        // Three slots: 0 is rootLayout, and 1 and 2 are the views listed in viewsWithIds below.
        this(bindingComponent, view, B(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public boolean C(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean N(int i, Object obj) {
        // Only variable id 265 is handled. Its value is cast to SupportChatViewModel, so any other
        // type there throws ClassCastException.
        if (265 != i) {
            return false;
        }
        setState((SupportChatViewModel) obj);
        return true;
    }

    public void setState(SupportChatViewModel supportChatViewModel) {
        this.viewModel = supportChatViewModel;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            // Replaces the initial -1 with bit 2 alone, so w() stays true until j() clears it.
            this.mDirtyFlags = 2;
        }
        G();
    }

    public WebActionBarBinding2(f_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CustomActionBarView) objArr[1], (WebView) objArr[2]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        M(view);
        y();
    }

    static {
        // Each index here must equal the objArr slot the second constructor casts for that view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.web_action_bar, 1);
        viewsWithIds.put(ResourceIds.web_view, 2);
    }
}
