package consent;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's per-app component (internal): one consent information
 * (consent.ConsentInformationImpl) and one form loader (consent.FormLoader) per application.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Context context;
    public final LazyValue consentInfo;
    public final LazyValue formLoader;

    private ConsentComponent(final Context context) {
        this.context = context;
        this.consentInfo = new LazyValue(() -> new ConsentInformationImpl(context));
        this.formLoader = new LazyValue(() -> new FormLoader((ConsentInformationImpl) consentInfo.get()));
    }

    public static synchronized ConsentComponent from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
