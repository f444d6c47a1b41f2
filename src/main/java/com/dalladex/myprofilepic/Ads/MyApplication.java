/*
 * Starts Mobile Ads when the process is created, then builds an AppOpenManager, which registers
 * itself, so the result is not stored.
 */
package com.dalladex.myprofilepic.Ads;

import android.app.Application;

import app.ads.ValueHolder;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new ValueHolder(1, this));
        new AppOpenManager(this);
    }
}
