/*
 * Abstract base that holds the views of a social coupon info row (two layouts and nine texts) plus
 * the row, position and callback a concrete binding fills and reads. The constructor only stores
 * what it is given and does no binding of its own.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;


import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponInfoRow;

public abstract class SocialCouponInfoBinding extends ViewDataBinding {
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final CustomFontText textEighth;
    public final CustomFontText textFifth;
    public final CustomFontText textFirst;
    public final CustomFontText textFourth;
    public final CustomFontText textNinth;
    public final CustomFontText textSecond;
    public final CustomFontText textSeventh;
    public final CustomFontText textSixth;
    public final CustomFontText textThird;
    /**
     * These are plain fields with no change notification here; assigning them directly marks
     * nothing dirty and requests no rebind.
     */
    public RowClickListener callback;
    public Integer position;
    public SocialCouponInfoRow row;

    /**
     * Parameters come as the two layouts, then the texts in order from first to ninth; each is
     * stored by name, so the order in which the fields are declared doesn't matter.
     */
    public SocialCouponInfoBinding(Object component, View root, int localFieldCount, LinearLayout layoutFirst, LinearLayout layoutSecond, CustomFontText textFirst, CustomFontText textSecond, CustomFontText textThird, CustomFontText textFourth, CustomFontText textFifth, CustomFontText textSixth, CustomFontText textSeventh, CustomFontText textEighth, CustomFontText textNinth) {
        super(component, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
    }
}
