package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import logging.TagLogger;

public abstract class AppVersionUtils {
    public static final TagLogger LOG;

    static {
        LOG = new TagLogger("CommonUtils");
    }

    /**
     * Returns "" when the package is not found. The message is logged only when
     * ERROR is enabled for the tag. The prefix is prepended when one is set.
     */
    public static String getAppVersionCode(final Context context) {
        String s = "";
        try {
            s = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        }
        catch (PackageManager.NameNotFoundException ex) {
            final String concat = "Exception thrown when trying to get app version ".concat(ex.toString());
            final TagLogger log = AppVersionUtils.LOG;
            if (Log.isLoggable(log.tag, Log.ERROR)) {
                final String prefix = log.prefix;
                String message;
                if (prefix != null) {
                    message = prefix.concat(concat);
                }
                else {
                    message = concat;
                }
                Log.e("CommonUtils", message);
            }
        }
        return s;
    }
}
