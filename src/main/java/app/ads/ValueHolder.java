package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ValueHolder implements OnInitializationCompleteListener {
    public final Object value;

    /**
     * The int argument is not kept.
     */
    public ValueHolder(int val,Object value) {
        this.value = value;
    }

    /**
     * Ads SDK initialised: nothing to do for any owner.
     */
    @Override
    public final void onInitializationComplete() {
    }
}
