package app.effects;

/**
 * Sends the saved image straight to Facebook.
 */
public final class FacebookClickListener extends AppShareClickListener {

    public FacebookClickListener(ShareImageFragment shareImageFragment) {
        super(shareImageFragment, "com.facebook.katana", "Facebook");
    }
}
