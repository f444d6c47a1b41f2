package app.effects;

/**
 * Sends the saved image straight to Instagram.
 */
public final class InstagramClickListener extends AppShareClickListener {

    public InstagramClickListener(ShareImageFragment shareImageFragment) {
        super(shareImageFragment, "com.instagram.android", "Instagram");
    }
}
