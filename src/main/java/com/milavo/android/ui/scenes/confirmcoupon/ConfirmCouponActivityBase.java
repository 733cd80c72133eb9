/*
 * Makes the confirmation screen receive Hilt field injection once its context is available,
 * through the generated entry point's inject method.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.coupon.confirm.ConfirmCouponEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ConfirmCouponActivityBase
		extends SceneActivity {
	public boolean injected;
	public ConfirmCouponActivityBase()
	{
		super();
		this.injected = false;
		// The listener fires during the activity's onCreate, so injection has finished inside
		// super.onCreate, before subclass code uses injected members.
		this.registerInjectListener();
	}
	private void registerInjectListener()
	{
		this.addOnContextAvailableListener((OnContextAvailableListener) new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(final Context context)
			{
				ConfirmCouponActivityBase.this.inject();
			}
		});
	}
	@Override
	public void inject()
	{
		// The flag turns later calls into no-ops, so each instance is injected at most once.
		if (!injected) {
			injected = true;
			((ConfirmCouponEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
					.inject((ConfirmCouponActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
