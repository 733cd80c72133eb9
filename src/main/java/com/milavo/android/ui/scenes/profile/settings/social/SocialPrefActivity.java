/*
 * Social preferences screen that tells the SceneActivity base which layout id and view model class
 * to use. After base creation it binds that view model into the layout.
 */
package com.milavo.android.ui.scenes.profile.settings.social;

import app.ui.binding.ViewModelBinding;

import android.os.Bundle;

import app.resources3.ResourceIdsPrimary;

import app.social2.SocialPreferencesViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class SocialPrefActivity extends Hilt_SocialPrefActivity {


   public final int layoutId = ResourceIdsPrimary.socialPrefLayout;

   @Override
   public int getLayoutId()
   {
      return layoutId;
   }

   @Override
   public Class getViewModelClass() {
      return SocialPreferencesViewModel.class;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // After the base onCreate, the view model is set on the binding and the activity becomes its
      // lifecycle owner, so observable data in the layout updates the views while the activity is
      // active.
      super.onCreate(savedInstanceState);
      ((ViewModelBinding) getBinding()).setViewModel(((SocialPreferencesViewModel) getViewModel()));
      ((ViewModelBinding) getBinding()).setLifecycleOwner(this);
   }
}
