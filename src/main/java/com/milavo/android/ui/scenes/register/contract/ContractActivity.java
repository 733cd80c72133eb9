/*
 * Shows a contract screen from intent data. onCreate reads the title and text extras, renders the
 * text as compact-mode HTML into titleText, and sets the action bar title. Missing extras or a
 * null text give an empty body, and a null title is passed to setTitle as is.
 */
package com.milavo.android.ui.scenes.register.contract;

import app.ui.binding.ActionBarBinding10;
import app.contract.viewmodel.ContractViewModel;
import app.resources3.ResourceIdsPrimary;

import android.os.BaseBundle;
import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.core.text.HtmlCompat;

@AndroidEntryPoint
public final class ContractActivity extends Hilt_ContractActivity {
   public final int layoutId;

   @Override
   public Class getViewModelClass() {
      return ContractViewModel.class;
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle extras = this.getIntent().getExtras();
      String title = extras != null ? extras.getString("title") : null;
      BaseBundle textExtras = this.getIntent().getExtras();
      String text = textExtras != null ? textExtras.getString("text") : null;
      ((ActionBarBinding10) getBinding()).titleText.setText(HtmlCompat.fromHtml(text != null ? text : "", HtmlCompat.FROM_HTML_MODE_COMPACT));
      ((ActionBarBinding10) getBinding()).actionBar.setTitle(title);
   }

   public ContractActivity() {
      super();
      // Set in the constructor, so getLayoutId already returns it when the base class asks for the
      // layout.
      this.layoutId = ResourceIdsPrimary.layoutContract;
   }
}
