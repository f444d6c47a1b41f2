/*
 * Adapts the Google Mobile Ads AdListener to one of several targets, picked by kind. Kind 1
 * forwards load failures, impressions, clicks, closes and opens to a listener of type hw. Kind 0
 * reacts only to a close, by asking an AdManager to reload with a Context. Any other kind forwards
 * only load failures, to an rd0 listener. Kind-1 callbacks first check that they run on the main
 * thread, and each remote call is wrapped so that a RemoteException is passed to qs.i instead of
 * being thrown.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.vh;

import ads.AdManager;
import app.mediation.MediationListener;
import app.model.MainThreadChecker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter extends AdListener {

    public final Object listener;
    /**
     * 1 for mediation, 0 for the AdManager reload, any other value for the rd0 path; it selects
     * the branch in every callback.
     */
    public final int kind;
    /**
     * Holds the AbstractAdViewAdapter for kind 1, the Context for kind 0 and a String for the
     * other kinds, and is cast accordingly.
     */
    public final Object adapter;

    /**
     * Mediation form: kind is fixed to 1.
     */
    public AdListenerAdapter(AbstractAdViewAdapter adapter, MediationListener listener) {
        kind = 1;
        this.adapter = adapter;
        this.listener = listener;
    }

    public AdListenerAdapter(Object listener, int kind, Object adapter) {
        this.kind = kind;
        this.listener = listener;
        this.adapter = adapter;
    }


    @Override
    public final void onAdFailedToLoad(AdError error) {
        int i = kind;
        Object listener = this.listener;
        switch (i) {
            // Kind 0 ignores load failures.
            case 0 : {break;}
            case 1 : {
                hw mediationListener = (hw) listener;
                mediationListener.i(error);
                return;
            }
            default : {
                ((rd0) listener).Q3(rd0.P3(error), (String) this.adapter);
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 1: {
                hw mediationListener = (hw) this.listener;
                // Calling getClass on a null listener throws NullPointerException, so a missing
                // listener fails here before any other step.
                mediationListener.getClass();
                MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) mediationListener.q;
                // When r is non-null the impression is forwarded at once; otherwise it goes on
                // only if q holds an adapter whose m flag is set, as the message about
                // setOverrideImpressionRecording says.
                if (((vh) mediationListener.r) != null) {
                } else {
                    if (mediationAdapter == null) {
                        qs.i("#007 Could not call remote method.", null);
                        return;
                    }

                    if (!mediationAdapter.m) {
                        qs.b("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    } else {
                    }
                }

                qs.b("Adapter called onAdImpression.");


                // Only RemoteException is caught; after qs.i is called the method returns.
                try {
                    ((cm) ((hw) mediationListener).p).k();
                } catch(RemoteException e) {
                    qs.i("#007 Could not call remote method.", e);
                    return;
                }

            }
            // Case 1 falls through into this empty default, so nothing further runs.
            default: {
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 1: {
                Object listenerObject = this.listener;
                hw mediationListener = (hw) listenerObject;
                mediationListener.getClass();
                MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) (mediationListener).q;
                // Same gate as for impressions, but on flag n, as the setOverrideClickHandling
                // message says.
                if((vh) (mediationListener).r != null) {
                } else {
                    if(mediationAdapter == null) {
                        qs.i("#007 Could not call remote method.", null);
                        return;
                    }

                    if(!mediationAdapter.n) {
                        qs.b("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    } else {
                    }
                }

                qs.b("Adapter called onAdClicked.");

                try {
                    ((cm) ((hw) mediationListener).p).p();
                } catch (RemoteException e) {
                    qs.i("#007 Could not call remote method.", e);
                    return;
                }

                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void onAdClosed() {
        int i = this.kind;
        Object listener = this.listener;
        switch (i) {
            case 1: {
                hw mediationListener = (hw) listener;
                mediationListener.getClass();
                MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
                qs.b("Adapter called onAdClosed.");
                // A close is forwarded without the r and q gate that impressions and clicks go
                // through.
                try {
                    ((cm) mediationListener.p).l();
                } catch (RemoteException e) {
                    qs.i("#007 Could not call remote method.", e);
                }

                return;
            }
            // For kind 0 the listener is an AdManager and the adapter field is the Context that
            // reloadAd receives.
            case 0 : {

                ((AdManager)listener).reloadAd(((Context) adapter));

            }
            default: {
            }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 1: {
                hw mediationListener = (hw) this.listener;
                mediationListener.getClass();
                MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
                qs.b("Adapter called onAdOpened.");
                // H3 carries the open event; a RemoteException is only passed to qs.i.
                try {
                    ((cm)mediationListener.p).H3();
                } catch (RemoteException e) {
                    qs.i("#007 Could not call remote method.", e);
                }
            }
            default: {
            }
        }

    }

    /**
     * Load success is not forwarded for any kind.
     */
    @Override
    public final void onAdLoaded(){
    }
}
