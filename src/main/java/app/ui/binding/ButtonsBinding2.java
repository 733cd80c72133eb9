package app.ui.binding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

/**
 * Abstract holder for a layout with two CustomFontButtons, two MisliButtons, their containers and
 * four labels.
 */
public abstract class ButtonsBinding2 extends ViewDataBinding {
  public final CustomFontButton primaryButton;
  
  public final CustomFontButton secondaryButton;
  
  public final MisliButton firstMisliButton;
  
  public final MisliButton secondMisliButton;
  
  public final LinearLayout buttonRow;
  
  public final FrameLayout frameContainer;
  
  public final ImageView iconImage;
  
  public final LinearLayout leftLayout;
  
  public final LinearLayout rightLayout;
  
  public final TextView firstLabel;
  
  public final TextView secondLabel;
  
  public final TextView thirdLabel;
  
  public final TextView fourthLabel;
  
  /**
   * The parameters are in field declaration order. The first of each pair goes to primaryButton,
   * firstMisliButton, leftLayout and firstLabel.
   */
  public ButtonsBinding2(Object paramObject, View paramView, int paramInt, CustomFontButton paramCustomFontButton1, CustomFontButton paramCustomFontButton2, MisliButton paramMisliButton1, MisliButton paramMisliButton2, LinearLayout paramLinearLayout1, FrameLayout paramFrameLayout, ImageView paramImageView, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.primaryButton = paramCustomFontButton1;
    this.secondaryButton = paramCustomFontButton2;
    this.firstMisliButton = paramMisliButton1;
    this.secondMisliButton = paramMisliButton2;
    this.buttonRow = paramLinearLayout1;
    this.frameContainer = paramFrameLayout;
    this.iconImage = paramImageView;
    this.leftLayout = paramLinearLayout2;
    this.rightLayout = paramLinearLayout3;
    this.firstLabel = paramTextView1;
    this.secondLabel = paramTextView2;
    this.thirdLabel = paramTextView3;
    this.fourthLabel = paramTextView4;
  }
  
  /**
   * Calls DataBindingUtil.getDefaultComponent() first, then passes a null component to the four-argument form.
   */
  public static ButtonsBinding2 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, (Object)null);
  }
  
  public static ButtonsBinding2 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // Inflates LayoutIds.drawResultPanel. The cast holds only while that layout produces a
    // ButtonsBinding2.
    return (ButtonsBinding2) inflateInternal(paramLayoutInflater, LayoutIds.drawResultPanel, paramViewGroup, paramBoolean, paramObject);
  }
}
