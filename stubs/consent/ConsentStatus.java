package consent;

/**
 * Stand-in for com.google.android.ump.ConsentInformation.ConsentStatus (User Messaging Platform), under the
 * name the program uses: the values ConsentInformation.getConsentStatus() returns.
 */
public final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private ConsentStatus() {
    }
}
