/*
 * Fills this LinearLayout with the identity-number modal layout, and the XML constructor is its
 * only constructor.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import app.resources3.ResourceIdsPrimary

class IdentityNumberModalView : LinearLayout {

   init {
       // Runs after the superclass constructor, so context is available here.
       View.inflate(context, ResourceIdsPrimary.identityNumberModal, this)
   }
   constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
