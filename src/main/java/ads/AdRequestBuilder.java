package ads;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.ui.MainNavigator;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentInformationImpl;
import com.google.android.gms.ads.AdRequest;

/**
 * R8-merged class; kind picks the role. 16 is the ads SDK's AdRequest.Builder (the base class; built with no
 * host). 7 is EffectsFragment's drawer item listener (host = the EffectsFragment); its body is
 * MainNavigator.onMenuItemSelected, which reads the host from this object. 22 is the consent SDK's
 * failure listener of the privacy options flow's retried consent info request (host = the consent
 * information); the retry is over.
 */
public final class AdRequestBuilder extends AdRequest.Builder implements NavigationView.OnNavigationItemSelectedListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object host;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
        this.host = null;
    }

    public AdRequestBuilder(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (kind) {
            case 7:
                return new MainNavigator(7, this).onMenuItemSelected(null, menuItem);
            default:
                return false;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        switch (kind) {
            case 22: {
                ConsentInformationImpl consentInfo = (ConsentInformationImpl) host;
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
