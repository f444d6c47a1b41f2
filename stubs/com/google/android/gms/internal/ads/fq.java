package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the rewarded ad's remote interface (Google Mobile Ads internal, minified name):
 * T1 = setServerSideVerificationOptions. The stand-in keeps the options.
 */
public class fq {
    public qq options;

    public void T1(qq options) throws RemoteException {
        this.options = options;
    }
}
