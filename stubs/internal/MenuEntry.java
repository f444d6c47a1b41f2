package internal;

/**
 * Stand-in for appcompat's MenuItemImpl, used here only as an item's identity.
 */
public class MenuEntry {
}
