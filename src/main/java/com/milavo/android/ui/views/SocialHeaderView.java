/*
 * Hosts the social coupons header. It inflates its layout, fills the tab strip from
 * CouponTabFactory and sends tab selection to a SocialHeaderTabListener built with this view. It
 * holds the current coupon tab type, which starts as ALL_COUPON. It also holds a MutableLiveData
 * that is passed in through setCouponTabChangeObserver and read back through the static
 * getCouponTabObserver. Tab and item calls need the binding to exist and throw
 * UninitializedPropertyAccessException when it is null.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import com.milavo.android.models.observables.SocialHeaderViewItem;

import androidx.lifecycle.MutableLiveData;

import app.base.core.databinding.SocialHeaderViewBinding;
import app.base.core.listeners.TabSelectedListener;
import app.base.core.ui.social.coupons.tabs.CouponTabFactory;
import app.base.core.ui.social.SocialHeaderTabListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SocialHeaderView extends RelativeLayout {

    public SocialHeaderViewBinding binding;

    public String couponTabType = "ALL_COUPON";

    public MutableLiveData<String> couponTabObserver;

    public final TabSelectedListener<String> tabSelectedListener;

    public SocialHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        couponTabType = "ALL_COUPON";
        // Created before initBinding, because setupTabs registers this listener on the tabs.
        tabSelectedListener = new SocialHeaderTabListener(this);

        initBinding(context);
    }

    public static final MutableLiveData getCouponTabObserver(SocialHeaderView view) {
        return view.couponTabObserver;
    }

    public final void initBinding(Context context) {
        SocialHeaderViewBinding inflate = SocialHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        // Assigned before setupTabs, which reads binding.
        binding = inflate;
        setupTabs();
    }

    public final void setupTabs() {
        SocialHeaderViewBinding socialHeaderViewBinding = binding;
        if (socialHeaderViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        socialHeaderViewBinding.tabs.setTabSelectedListener(tabSelectedListener);
        socialHeaderViewBinding.tabs.setTabItems(CouponTabFactory.createTabs("Kuponlar"));
    }

    public final void resetTabSelection() {
        SocialHeaderViewBinding socialHeaderViewBinding = binding;
        if (socialHeaderViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Resets the tab strip to index 0 through both setTabSelection and setTab.
        socialHeaderViewBinding.tabs.setTabSelection(0);
        socialHeaderViewBinding.tabs.setTab(0);
    }

    public final String getCouponTabType() {
        return couponTabType;
    }

    public final void setCouponTabChangeObserver(LiveData<String> liveData) {
        // The given LiveData must be a MutableLiveData, or this cast throws ClassCastException.
        MutableLiveData<String> mutableLiveData = (MutableLiveData) liveData;
        // A null liveData passes the cast but throws NullPointerException here, so it is never
        // stored.
        Intrinsics.checkNotNull(mutableLiveData);
        couponTabObserver = mutableLiveData;
    }

    public final void setCouponTabType(String str) {
        // Null is rejected, so couponTabType always holds a non-null string.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        couponTabType = str;
    }

    public final void setViewItem(SocialHeaderViewItem socialHeaderViewItem) {
        SocialHeaderViewBinding socialHeaderViewBinding = binding;
        if (socialHeaderViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout binding takes the item as its viewItem variable.
        socialHeaderViewBinding.setViewItem(socialHeaderViewItem);
    }
}
