package consent;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for an R8-merged lambda class of the User Messaging Platform (internal). Kind 17: the success
 * listener of the privacy options flow's retried consent info request; the retry is over.
 */
public final class UpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object owner;

    public UpdateSuccessListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 17: {
                ConsentInformationImpl consentInfo = (ConsentInformationImpl) owner;
                synchronized (consentInfo.lock) {
                    consentInfo.retryInProgress = false;
                }
                break;
            }
            default:
                break;
        }
    }
}
