package internal;

/**
 * Stand-in for appcompat's MenuBuilder, used here only as a menu's identity.
 */
public class MenuModel {
}
