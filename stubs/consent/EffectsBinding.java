package consent;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's per-app component (internal), under the name the program uses
 * (not the fragment_p_p_ring view binding, which is binding.EffectsBinding): one consent information
 * (consent.InstagramShareListener) and one form loader (consent.FormLoader) per application.
 */
public final class EffectsBinding {
    private static EffectsBinding instance;

    public final Context context;
    public final LazyValue consentInfo;
    public final LazyValue formLoader;

    private EffectsBinding(final Context context) {
        this.context = context;
        this.consentInfo = new LazyValue(() -> new InstagramShareListener(context));
        this.formLoader = new LazyValue(() -> new FormLoader((InstagramShareListener) consentInfo.get()));
    }

    public static synchronized EffectsBinding from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new EffectsBinding(application);
        }
        return instance;
    }
}
