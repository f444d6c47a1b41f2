/*
 * Loads an app-open ad through qb.a and shows it when the whole app returns to the foreground. The
 * constructor registers the object for both per-activity callbacks and the process-wide lifecycle.
 * The activity callbacks keep currentActivity pointing at the latest started or resumed activity,
 * and the ON_START handler uses that activity as the display target. An ad counts as usable only
 * while appOpenAd is set and its loadTime is under four hours old. Otherwise onStart asks for a
 * fresh load instead of showing.
 */
package com.dalladex.myprofilepic.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdRequestBuilder;
import app.ads.AdDisplayCallback;
import app.ads.AppOpenLoadCallback;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.google.android.gms.internal.ads.qb;

import app.base.ConsentManager;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public qb appOpenAd = null;
    /**
     * Static, so this flag is shared by every instance; onStart will not show an ad while it is
     * true.
     */
    public static boolean isShowingAd = false;
    /**
     * Static and overwritten by each constructor call with the app_open_ad string resource.
     */
    public static String adUnitId;

    /**
     * Milliseconds since the epoch, compared against the current Date in isAdAvailable.
     */
    public long loadTime = 0;

    public final MyApplication application;
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;

    public AppOpenManager(MyApplication myApplication) {
        // getting Ad Id
        adUnitId = myApplication.getResources().getString(R.string.app_open_ad);

        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner dispatches ON_START once, when the first activity of the process
        // starts, not on every activity switch, so onStart runs once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public final void loadAd() {
        // Do not load ad if there is an unused, fresh ad.
        if (isAdAvailable())
            return;

        loadCallback = new AppOpenLoadCallback(this);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(16);
        AdRequest request = new AdRequest(requestBuilder);
        // A new load callback bound to this manager is made for every request.
        qb.a(application, adUnitId, request, loadCallback);
    }

    /**
     * Check if an ad is loaded and was loaded less than 4 hours ago.
     */
    public final boolean isAdAvailable() {
        // Example: an ad loaded three hours ago gives 10,800,000 ms, under the 14,400,000 ms
        // limit, so this returns true. With loadTime still 0 the elapsed value is the full epoch
        // time, so it returns false even when appOpenAd is set.
        return appOpenAd != null && (new Date().getTime() - loadTime) <  4L * 3600000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        boolean running = MainActivity.sRunning;

        // Both conditions must hold: MainActivity.sRunning is false and the stored "consent"
        // preference is true. A missing preference reads as false, so nothing is shown or loaded.
        if (!running && ConsentManager.preferences.getBoolean("consent", false)) {

            // Show the ad (if available) when the app moves to foreground.
            System.out.println("^^^^^^^^^^^^^^^ isShowingAd " + isShowingAd);
            System.out.println("^^^^^^^^^^^^^^^ isAdAvailable() " + isAdAvailable());
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");

                AdDisplayCallback callback = new AdDisplayCallback(0, this);
                // The callback is assigned before appOpenAd.b runs with currentActivity, so it is
                // in place for that call.
                appOpenAd.b.o = callback;
                appOpenAd.b(currentActivity);

            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                System.out.println("^^^^^^^^^^^^^^^ error ");
                // This branch also triggers the reload. loadAd returns early if a fresh ad is
                // already held, for example while another ad is showing.
                loadAd();
            }
        }

        Log.d("AppOpenManager", "onStart");
    }


    //ActivityLifecycleCallbacks Interface
    //******************************************************************************************

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both start and resume update currentActivity, so it follows whichever activity most
        // recently came forward.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared on every destroy event, whichever activity is being destroyed.
        currentActivity = null;
    }

    //******************************************************************************************
}
