package ump;

/**
 * Stand-in for com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus (User Messaging
 * Platform), under the name the program uses.
 */
public enum PrivacyOptionsStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
