package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads, minified name): the reward a
 * rewarded ad grants. The program only passes it on.
 */
public final class zj0 {
    public final String type;
    public final int amount;

    public zj0(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
