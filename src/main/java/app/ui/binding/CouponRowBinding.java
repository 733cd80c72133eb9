/*
 * Abstract base binding for a coupon row layout. It holds the header, body, status area, icon and
 * submit button, plus three settable variables for subclasses to bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaRow;

import app.ui.listeners.RowClickListener;

public abstract class CouponRowBinding extends ViewDataBinding {

   public final LinearLayout bodyLayout;
   /**
    * Variable slots with no setter or rebind logic in this class.
    */
   public MyCouponsIddaaRow couponRow;
   public RowClickListener dataItem;
   public Integer itemIndex;
   public final LinearLayout headerLayout;
   public final AppCompatImageView iconImage;
   public final CustomFontButton submitButton;
   public final RelativeLayout statusLayout;


   public CouponRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout, CustomFontButton submitButton, RelativeLayout statusLayout, AppCompatImageView iconImage) {
      // localFieldCount is passed through unchanged and sizes the base class's slots for
      // observable listeners.
      super(bindingComponent, root, localFieldCount);
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.submitButton = submitButton;
      this.statusLayout = statusLayout;
      this.iconImage = iconImage;
   }
}
