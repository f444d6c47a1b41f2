package com.dalladex.myprofilepic.Ads;

import androidx.lifecycle.Lifecycle;

import app.ui.b_2;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager appOpenManager;

    
    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    /**
     * A call with onAny set does nothing; only ON_START reaches onStart.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, b_2 mtr) {
        final boolean hasOnAny = mtr != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasOnAny) {
                // Deliver onStart only once per event
                Integer calls = (Integer) ((Map) mtr.p).get("onStart");
                int mask = calls != null ? calls : 0;
                boolean wasCalled = (mask & 1) != 0;
                ((Map) mtr.p).put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
