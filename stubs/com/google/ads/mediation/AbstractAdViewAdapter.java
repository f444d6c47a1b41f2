package com.google.ads.mediation;

/**
 * Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads mediation), used by the
 * program only as a type.
 */
public abstract class AbstractAdViewAdapter {
}
