/*
 * Abstract data binding for the date filter bottom sheet. It holds the tab bar, date list,
 * select-all check box, apply button and texts, and keeps a VeldeRioFilterViewModel that
 * subclasses set through setFilterModel. The inflate overloads build it from the date_filter_sheet
 * layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.bottomsheets.velderio.datefilter.VeldeRioFilterViewModel;
import com.google.android.material.tabs.TabLayout;

import app.resources3.ResourceIdsPrimary;

/**
 * Abstract binding for the velderio date filter sheet. The filter model is set through
 * setFilterModel.
 */
public abstract class DateFilterSheetBinding extends ViewDataBinding {
  public final AppCompatCheckBox selectAllCheckBox;

  public final MisliButton applyButton;

  public final LinearLayout chipContainer;

  public final FrameLayout footerLayout;

  public final View divider;

  public final RecyclerView dateList;

  public final TabLayout tabs;

  public final CustomFontText footerText;

  public final CustomFontText titleText;

  /**
   * Nothing in this class assigns it, so it stays null unless a subclass does.
   */
  public VeldeRioFilterViewModel filterModel;

  /**
   * Arguments are assigned by name, not by position, so callers must follow this parameter order,
   * which differs from the field order.
   */
  public DateFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton applyButton, LinearLayout chipContainer, RecyclerView dateList, TabLayout tabs,
      View divider, AppCompatCheckBox selectAllCheckBox, CustomFontText titleText,
      FrameLayout footerLayout, CustomFontText footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.chipContainer = chipContainer;
    this.dateList = dateList;
    this.tabs = tabs;
    this.divider = divider;
    this.selectAllCheckBox = selectAllCheckBox;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  public abstract void setFilterModel(VeldeRioFilterViewModel filterModel);

  public static DateFilterSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The returned default component is unused, and the overload receives null instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static DateFilterSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A ClassCastException follows if the binding created for date_filter_sheet is not a
    // DateFilterSheetBinding; attachToRoot is passed through unchanged.
    return (DateFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.date_filter_sheet, root, attachToRoot, component);
  }
}
