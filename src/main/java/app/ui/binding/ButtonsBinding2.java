/*
 * Abstract data-binding base for a panel of two CustomFontButtons, two MisliButtons, several
 * layouts, an image and four labels. The constructor stores the views that a concrete binding
 * supplies. The static inflate() overloads build an instance from the LayoutIds.drawResultPanel
 * layout. The three-argument form delegates to the four-argument form, which calls
 * ViewDataBinding.inflateInternal().
 */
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

public abstract class ButtonsBinding2 extends ViewDataBinding {
  /**
   * Like every view field here, this one is final and is set once by the constructor.
   */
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
   * The parameters follow the same order as the field declarations, so the n-th view argument
   * lands in the n-th field.
   */
  public ButtonsBinding2(Object bindingComponent, View root, int localFieldCount, CustomFontButton primaryButton, CustomFontButton secondaryButton, MisliButton firstMisliButton, MisliButton secondMisliButton, LinearLayout buttonRow, FrameLayout frameContainer, ImageView iconImage, LinearLayout leftLayout, LinearLayout rightLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
    // Forwards the component and the localFieldCount so ViewDataBinding can size its observable
    // slots.
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstMisliButton = firstMisliButton;
    this.secondMisliButton = secondMisliButton;
    this.buttonRow = buttonRow;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }
  
  /**
   * Calls DataBindingUtil.getDefaultComponent() first, then passes a null component to the four-argument form.
   */
  public static ButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The (Object) cast matches the Object parameter of the four-argument overload.
    return inflate(inflater, root, attachToRoot, (Object)null);
  }
  
  /**
   * The component argument is passed through unchanged. A null value here is what the
   * three-argument form supplies.
   */
  public static ButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.drawResultPanel. The cast holds only while that layout produces a
    // ButtonsBinding2.
    return (ButtonsBinding2) inflateInternal(inflater, LayoutIds.drawResultPanel, root, attachToRoot, component);
  }
}
