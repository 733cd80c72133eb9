/*
 * Declares the views of a my-account activity row together with three plain public variables
 * (listener, row and position) that have no setters or dirty tracking here. The constructor passes
 * the first three arguments to ViewDataBinding and stores the seven views as final fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.TaxInformationView;
import com.milavo.android.ui.views.list.models.MyAccountActivitiesRow;

public abstract class MyAccountActivitiesItemBinding extends ViewDataBinding {

    public final CustomFontText titleText;
    public final ConstraintLayout contentLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout footerLayout;
    public final CustomFontText amountText;
    public final TaxInformationView taxInfo;
    /**
     * These three fields stay null until they are assigned from outside or by a subclass. Nothing
     * in this class reads them, and changing them does not trigger a rebind.
     */
    public RowClickListener listener;
    public MyAccountActivitiesRow row;

    public MyAccountActivitiesItemBinding(Object component, View root, int localFieldCount, CustomFontText titleText, ConstraintLayout contentLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout footerLayout, CustomFontText amountText, TaxInformationView taxInfo) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.taxInfo = taxInfo;
    }

    public Integer position;

}
