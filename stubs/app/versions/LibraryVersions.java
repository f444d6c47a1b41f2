package app.versions;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Stand-in for com.google.android.gms.common.internal.LibraryVersion (play-services-basement): a library's version
 * from the "version" key of /&lt;library&gt;.properties on the class path, "UNKNOWN" when there is none.
 */
public final class LibraryVersions {
    public static final LibraryVersions instance = new LibraryVersions();
    private final HashMap<String, String> versions = new HashMap<>();

    private LibraryVersions() {
    }

    /**
     * Any name, null or empty included, is looked up here, while the play-services class rejects
     * an empty libraryName.
     */
    public final synchronized String getVersion(String libraryName) {
        String version = versions.get(libraryName);
        if (version == null) {
            version = "UNKNOWN";
            try (InputStream in = LibraryVersions.class.getResourceAsStream("/" + libraryName + ".properties")) {
                if (in != null) {
                    Properties properties = new Properties();
                    properties.load(in);
                    version = properties.getProperty("version", "UNKNOWN");
                }
            } catch (Exception e) {
                version = "UNKNOWN";
            }
            versions.put(libraryName, version);
        }
        return version;
    }
}
