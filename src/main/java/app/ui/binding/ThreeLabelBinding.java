package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavo.android.ui.views.CustomFontText;

import C1.g_2;
import C1.p_2;
import app.resources3.ResourceIdsPrimary;

/**
 * Holds the three text views of the three_label layout; they are final and set once in the
 * constructor.
 */
public abstract class ThreeLabelBinding extends p_2
{
  public final CustomFontText firstText;
  public final CustomFontText secondText;
  public final CustomFontText thirdText;

  public ThreeLabelBinding(Object object, View view, int num, CustomFontText customFontText1, CustomFontText customFontText2, CustomFontText customFontText3)
  {
    super(object, view, num);
    this.firstText = customFontText1;
    this.secondText = customFontText2;
    this.thirdText = customFontText3;
  }

  public static ThreeLabelBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    g_2.g();
    // The extra component argument is always null on this path.
    return inflateInternal(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }

  public static ThreeLabelBinding inflateInternal(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // The cast assumes three_label inflates to this binding type; any other result throws
    // ClassCastException.
    return (ThreeLabelBinding)p_2.x(paramLayoutInflater, ResourceIdsPrimary.three_label, paramViewGroup, paramBoolean, paramObject);
  }
}
