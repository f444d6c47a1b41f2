package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the remote mediation adapter listener (Google Mobile Ads internal, minified name):
 * k = onAdImpression, p = onAdClicked, l = onAdClosed, H3 = onAdOpened.
 */
public interface cm {
    void k() throws RemoteException;

    void p() throws RemoteException;

    void l() throws RemoteException;

    void H3() throws RemoteException;
}
