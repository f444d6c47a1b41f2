/*
 * Routes process lifecycle events to AppOpenManager, forwarding only ON_START to its onStart;
 * every other event and every on-any pass is ignored.
 */
package com.dalladex.myprofilepic.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    
    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // On-any passes are dropped, since AppOpenManager declares only an ON_START handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always goes through; with one, approval is keyed on the
            // name "onStart" and call type 1.
            if (hasLogger) {
                // Deliver onStart only once per event
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
