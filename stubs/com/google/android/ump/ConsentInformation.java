package com.google.android.ump;

import android.app.Activity;

import ump.PrivacyOptionsStatus;
import ump.RequestOptions;

/**
 * Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform, not served here); its
 * implementation is consent.ConsentInformationImpl. getConsentStatus returns a ConsentStatus value;
 * getPrivacyOptionsStatus = getPrivacyOptionsRequirementStatus.
 */
public interface ConsentInformation {
    int getConsentStatus();

    boolean canRequestAds();

    PrivacyOptionsStatus getPrivacyOptionsStatus();

    void requestConsentInfoUpdate(Activity activity, RequestOptions params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /**
     * Stand-in for ConsentInformation.ConsentStatus: the values getConsentStatus() returns.
     */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
