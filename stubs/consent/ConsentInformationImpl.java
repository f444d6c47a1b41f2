package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.ConsentStatus;

import java.util.concurrent.atomic.AtomicReference;

import ump.PrivacyOptionsStatus;
import ump.RequestOptions;
import view.BackgroundTask;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation implementation (internal). The consent status
 * is kept in the app's storage, as the SDK does. An update answers at once: OBTAINED stays OBTAINED, anything
 * else becomes REQUIRED (a consent form is needed), and the privacy options form becomes available
 * (store.currentForm). Ads may be requested once consent is OBTAINED. Privacy options are REQUIRED once the
 * status is known. lock, retryInProgress, requestOptions and requester are the SDK's retry state, read by the
 * privacy options flow the program inlines.
 */
public final class ConsentInformationImpl implements ConsentInformation {
    private static final String KEY_STATUS = "consent_status";
    private final SharedPreferences storage;
    private boolean updateCalled;
    public final FormStore store = new FormStore();
    public final Object lock = new Object();
    public boolean retryInProgress;
    public RequestOptions requestOptions;
    public final ConsentInfoRequester requester = new ConsentInfoRequester(this);

    public ConsentInformationImpl(Context context) {
        storage = context.getSharedPreferences("UserMessagingPlatform", Context.MODE_PRIVATE);
    }

    @Override
    public int getConsentStatus() {
        return storage.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    public void setConsentStatus(int status) {
        storage.edit().putInt(KEY_STATUS, status).commit();
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public PrivacyOptionsStatus getPrivacyOptionsStatus() {
        return getConsentStatus() == ConsentStatus.UNKNOWN ? PrivacyOptionsStatus.UNKNOWN : PrivacyOptionsStatus.REQUIRED;
    }

    public boolean isUpdateCalled() {
        return updateCalled;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, RequestOptions params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updateCalled = true;
        requestOptions = params;
        requester.executor.execute(new BackgroundTask(requester, activity, params, onSuccess, onFailure, 3, 0));
    }

    /**
     * The answer of the stand-in consent service, applied by the requester's task.
     */
    public void applyUpdate() {
        if (getConsentStatus() != ConsentStatus.OBTAINED) {
            setConsentStatus(ConsentStatus.REQUIRED);
        }
        store.currentForm.set(new ConsentForm(this));
    }

    /**
     * The SDK's store of the privacy options form that an update made available.
     */
    public static final class FormStore {
        public final AtomicReference<Object> currentForm = new AtomicReference<>();
    }
}
