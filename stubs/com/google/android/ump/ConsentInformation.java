package com.google.android.ump;

import android.app.Activity;

import ump.PrivacyOptionsStatus;
import ump.RequestOptions;

/**
 * Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform, not served here); its
 * implementation is consent.ConsentInformationImpl. getConsentStatus returns a consent.ConsentStatus value;
 * getPrivacyOptionsStatus = getPrivacyOptionsRequirementStatus.
 */
public interface ConsentInformation {
    int getConsentStatus();

    boolean canRequestAds();

    PrivacyOptionsStatus getPrivacyOptionsStatus();

    void requestConsentInfoUpdate(Activity activity, RequestOptions params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
