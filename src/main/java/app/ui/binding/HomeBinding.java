package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.ui.SharedTicketViewModel;
import app.resources3.ResourceIds;
import C1.f_2;
import C1.p_2;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

/**
 * Binding for a screen with an action bar, three recycler views and a button. C ignores every
 * change notification, and j() only clears the flags.
 */
public class HomeBinding extends ActionBarRecyclerBinding {
    public static final p_2.i_2 includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public HomeBinding(f_2 bindingComponent, View view) {
        // 30 slots: 0 is rootLayout, and 1 to 29 come from viewsWithIds.
        this(bindingComponent, view, B(bindingComponent, view, 30, includes, viewsWithIds));
    }

    @Override
    public boolean C(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean N(int i, Object obj) {
        // Only id 265 is handled. Its value is cast to SharedTicketViewModel, so a different type
        // there throws ClassCastException.
        if (265 != i) {
            return false;
        }
        setModel((SharedTicketViewModel) obj);
        return true;
    }

    @Override
    public void setModel(SharedTicketViewModel sharedTicketViewModel) {
        // Stores the model only and sets no dirty bit.
        this.model = sharedTicketViewModel;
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
            // Narrows the initial -1 to bit 2, so w() reports pending until j() clears it.
            this.mDirtyFlags = 2;
        }
        G();
    }

    public HomeBinding(f_2 bindingComponent, View view, Object[] objArr) {
        // Arguments follow the super signature, not slot order: slot 29 comes first and slot 1
        // second. Moving a view to another slot means moving its cast here too.
        super(bindingComponent, view, 0, (MisliButton) objArr[29], (CustomActionBarView) objArr[1], (CustomFontText) objArr[3], (CustomFontText) objArr[6], (ImageView) objArr[2], (LinearLayout) objArr[12], (RelativeLayout) objArr[7], (RelativeLayout) objArr[17], (ConstraintLayout) objArr[11], (RelativeLayout) objArr[21], (LinearLayout) objArr[24], (RecyclerView) objArr[20], (RecyclerView) objArr[16], (LinearLayout) objArr[15], (RecyclerView) objArr[10], (AppCompatTextView) objArr[27], (CustomFontText) objArr[26], (AppCompatTextView) objArr[28], (CustomFontText) objArr[5], (CustomFontText) objArr[14], (CustomFontText) objArr[22], (TextView) objArr[23], (CustomFontText) objArr[18], (CustomFontText) objArr[19], (CustomFontText) objArr[13], (CustomFontText) objArr[8], (CustomFontText) objArr[25], (CustomFontText) objArr[4], (CustomFontText) objArr[9]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        M(view);
        y();
    }

    static {
        // action_bar sits at index 1 here and in CouponBinding, while shared_text is 5 here and 34
        // there. Each table only has to match its own constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.action_bar, 1);
        viewsWithIds.put(ResourceIds.home_image, 2);
        viewsWithIds.put(ResourceIds.home_text_3, 3);
        viewsWithIds.put(ResourceIds.home_text_4, 4);
        viewsWithIds.put(ResourceIds.shared_text, 5);
        viewsWithIds.put(ResourceIds.home_text_6, 6);
        viewsWithIds.put(ResourceIds.home_relative_layout_7, 7);
        viewsWithIds.put(ResourceIds.home_text_8, 8);
        viewsWithIds.put(ResourceIds.home_text_9, 9);
        viewsWithIds.put(ResourceIds.home_recycler_10, 10);
        viewsWithIds.put(ResourceIds.home_constraint_layout, 11);
        viewsWithIds.put(ResourceIds.home_linear_layout_12, 12);
        viewsWithIds.put(ResourceIds.home_text_13, 13);
        viewsWithIds.put(ResourceIds.home_text_14, 14);
        viewsWithIds.put(ResourceIds.home_linear_layout_15, 15);
        viewsWithIds.put(ResourceIds.home_recycler_16, 16);
        viewsWithIds.put(ResourceIds.home_relative_layout_17, 17);
        viewsWithIds.put(ResourceIds.home_text_18, 18);
        viewsWithIds.put(ResourceIds.home_text_19, 19);
        viewsWithIds.put(ResourceIds.home_recycler_20, 20);
        viewsWithIds.put(ResourceIds.home_relative_layout_21, 21);
        viewsWithIds.put(ResourceIds.home_text_22, 22);
        viewsWithIds.put(ResourceIds.home_text_view, 23);
        viewsWithIds.put(ResourceIds.home_linear_layout_24, 24);
        viewsWithIds.put(ResourceIds.home_text_25, 25);
        viewsWithIds.put(ResourceIds.home_text_26, 26);
        viewsWithIds.put(ResourceIds.home_compat_text_27, 27);
        viewsWithIds.put(ResourceIds.home_compat_text_28, 28);
        viewsWithIds.put(ResourceIds.home_button, 29);
    }
}
