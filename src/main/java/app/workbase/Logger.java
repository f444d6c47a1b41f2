package app.workbase;

/**
 * WorkManager's log tags (the role of WorkManager's Logger).
 */
public abstract class Logger {

    /**
     * Prefixes the tag with "WM-" and cuts it to 23 characters, the longest tag Android logs.
     */
    public static String tagWithPrefix(String tag) {
        StringBuilder prefixed = new StringBuilder(23);
        prefixed.append("WM-");
        prefixed.append(tag.length() >= 20 ? tag.substring(0, 20) : tag);
        return prefixed.toString();
    }
}
