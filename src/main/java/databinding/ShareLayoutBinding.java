/*
 * Inflates share_layout and binds its views into one immutable object. inflate builds the view
 * tree, attaches it to the parent if asked, then looks up each child by id in a fixed order and
 * passes the results to the constructor. The lookups run inside a labeled block, so the first null
 * leaves the block and reaches a single throw, and only a full set of views reaches the
 * constructor. The constructor then copies two of those views into three alias fields, so
 * exitLayout is exitActivityLayout, and loadingLayout and adLoadingLayout are fullscreenAdLayout.
 * getRoot returns the same RelativeLayout that inflate created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalladex.myprofilepic.R;

import views.ViewFinder;

/**
 * Views of share_layout, the save and share screen. inflate looks every one of them up with
 * ViewFinder and throws "Missing required view with ID" for the first one missing.
 */
public final class ShareLayoutBinding {
    /**
     * The inflated root itself, which inflate casts to RelativeLayout; getRoot returns this field.
     */
    public final RelativeLayout rootView;
    public final TextView appName;
    /**
     * Most views are kept as plain View. Only appName, nativeAdBackPress, outputImageView and
     * watermarkRemoverText carry their real class, so callers cast the rest before using widget
     * methods.
     */
    public final View continueText;
    public final View exitActivityLayout;
    public final View facebookButton;
    public final View fullscreenAdLayout;
    public final View homeButton;
    public final View instagramButton;
    public final View multipleButton;
    public final FrameLayout nativeAdBackPress;
    public final View noButton;
    public final ImageView outputImageView;
    public final View previewLayout;
    public final View screenShortLayout;
    public final View shareImage;
    public final View watchAdButton;
    public final View watermarkLayout;
    public final TextView watermarkRemoverText;
    public final View watermarkScreenCancelButton;
    public final View whatsappButton;
    public final View yesButton;
    /**
     * The same views under the names BackKeyListener (mode 3), the exit listeners,
     * ViewSetupRunnable and AdDisplayCallback (type 3) read: exitLayout is the exit panel,
     * loadingLayout and adLoadingLayout the full-screen ad overlay.
     */
    public final View exitLayout, loadingLayout, adLoadingLayout;

    /**
     * Takes the views in the same order inflate looks them up. Most parameters are plain View, so
     * the compiler can't catch two swapped arguments.
     */
    public ShareLayoutBinding(RelativeLayout rootView, TextView appName, View continueText, View exitActivityLayout, View facebookButton, View fullscreenAdLayout, View homeButton, View instagramButton, View multipleButton, FrameLayout nativeAdBackPress, View noButton, ImageView outputImageView, View previewLayout, View screenShortLayout, View shareImage, View watchAdButton, View watermarkLayout, TextView watermarkRemoverText, View watermarkScreenCancelButton, View whatsappButton, View yesButton) {
        this.rootView = rootView;
        this.appName = appName;
        this.continueText = continueText;
        this.exitActivityLayout = exitActivityLayout;
        this.facebookButton = facebookButton;
        this.fullscreenAdLayout = fullscreenAdLayout;
        this.homeButton = homeButton;
        this.instagramButton = instagramButton;
        this.multipleButton = multipleButton;
        this.nativeAdBackPress = nativeAdBackPress;
        this.noButton = noButton;
        this.outputImageView = outputImageView;
        this.previewLayout = previewLayout;
        this.screenShortLayout = screenShortLayout;
        this.shareImage = shareImage;
        this.watchAdButton = watchAdButton;
        this.watermarkLayout = watermarkLayout;
        this.watermarkRemoverText = watermarkRemoverText;
        this.watermarkScreenCancelButton = watermarkScreenCancelButton;
        this.whatsappButton = whatsappButton;
        this.yesButton = yesButton;
        // loadingLayout and adLoadingLayout get the one fullscreenAdLayout reference through a
        // chained assignment. Showing or hiding it under any of the three names acts on the same
        // view.
        this.exitLayout = exitActivityLayout;
        this.loadingLayout = this.adLoadingLayout = fullscreenAdLayout;
    }

    /**
     * Returns the rootView reference, the same object added to parent when inflate was called with
     * attachToParent true.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. Passing false to inflater.inflate keeps the view detached while still letting a
     * non-null parent supply layout params. Attaching happens before the lookups, so a failed
     * lookup throws with root already added to parent.
     */
    public static ShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId is set before each lookup, so the exception names the first view not found.
        int missingId;
        // break lookup jumps past the return to the throw after the block. The return inside is
        // the only normal way out.
        lookup:
        {
            missingId = R.id.app_name;
            // The cast runs before the null check. A missing view casts as null and is caught by
            // the check, but a view of another class with this id throws ClassCastException
            // instead of the missing-view error. The same holds for nativeAdBackPress,
            // outputImageView and watermarkRemoverText.
            TextView appName = (TextView) ViewFinder.findChildViewById(root, R.id.app_name);
            if (appName == null) break lookup;
            missingId = R.id.continue_text;
            View continueText = ViewFinder.findChildViewById(root, R.id.continue_text);
            if (continueText == null) break lookup;
            missingId = R.id.exit_activity_layout;
            View exitActivityLayout = ViewFinder.findChildViewById(root, R.id.exit_activity_layout);
            if (exitActivityLayout == null) break lookup;
            missingId = R.id.facebook_button;
            View facebookButton = ViewFinder.findChildViewById(root, R.id.facebook_button);
            if (facebookButton == null) break lookup;
            missingId = R.id.fullscreen_ad_layout;
            View fullscreenAdLayout = ViewFinder.findChildViewById(root, R.id.fullscreen_ad_layout);
            if (fullscreenAdLayout == null) break lookup;
            missingId = R.id.home_button;
            View homeButton = ViewFinder.findChildViewById(root, R.id.home_button);
            if (homeButton == null) break lookup;
            missingId = R.id.instagram_button;
            View instagramButton = ViewFinder.findChildViewById(root, R.id.instagram_button);
            if (instagramButton == null) break lookup;
            missingId = R.id.multiple_button;
            View multipleButton = ViewFinder.findChildViewById(root, R.id.multiple_button);
            if (multipleButton == null) break lookup;
            missingId = R.id.nativeAd_backPress;
            FrameLayout nativeAdBackPress = (FrameLayout) ViewFinder.findChildViewById(root, R.id.nativeAd_backPress);
            if (nativeAdBackPress == null) break lookup;
            missingId = R.id.no_button;
            View noButton = ViewFinder.findChildViewById(root, R.id.no_button);
            if (noButton == null) break lookup;
            missingId = R.id.output_image_view;
            ImageView outputImageView = (ImageView) ViewFinder.findChildViewById(root, R.id.output_image_view);
            if (outputImageView == null) break lookup;
            missingId = R.id.preview_layout;
            View previewLayout = ViewFinder.findChildViewById(root, R.id.preview_layout);
            if (previewLayout == null) break lookup;
            missingId = R.id.screen_short_layout;
            View screenShortLayout = ViewFinder.findChildViewById(root, R.id.screen_short_layout);
            if (screenShortLayout == null) break lookup;
            missingId = R.id.share_image;
            View shareImage = ViewFinder.findChildViewById(root, R.id.share_image);
            if (shareImage == null) break lookup;
            missingId = R.id.watch_ad_button;
            View watchAdButton = ViewFinder.findChildViewById(root, R.id.watch_ad_button);
            if (watchAdButton == null) break lookup;
            missingId = R.id.watermark_layout;
            View watermarkLayout = ViewFinder.findChildViewById(root, R.id.watermark_layout);
            if (watermarkLayout == null) break lookup;
            missingId = R.id.watermark_remover_text;
            TextView watermarkRemoverText = (TextView) ViewFinder.findChildViewById(root, R.id.watermark_remover_text);
            if (watermarkRemoverText == null) break lookup;
            missingId = R.id.watermark_screen_cancel_button;
            View watermarkScreenCancelButton = ViewFinder.findChildViewById(root, R.id.watermark_screen_cancel_button);
            if (watermarkScreenCancelButton == null) break lookup;
            missingId = R.id.whatsapp_button;
            View whatsappButton = ViewFinder.findChildViewById(root, R.id.whatsapp_button);
            if (whatsappButton == null) break lookup;
            missingId = R.id.yes_button;
            View yesButton = ViewFinder.findChildViewById(root, R.id.yes_button);
            if (yesButton == null) break lookup;
            // The (RelativeLayout) cast requires share_layout's top view to be a RelativeLayout.
            // Any other class fails here with ClassCastException, even after every lookup has
            // succeeded.
            return new ShareLayoutBinding((RelativeLayout) root, appName, continueText, exitActivityLayout, facebookButton, fullscreenAdLayout, homeButton, instagramButton, multipleButton, nativeAdBackPress, noButton, outputImageView, previewLayout, screenShortLayout, shareImage, watchAdButton, watermarkLayout, watermarkRemoverText, watermarkScreenCancelButton, whatsappButton, yesButton);
        }
        // getResourceName gives the full package:type/entry name, so a missing continue_text is
        // reported with a name ending in :id/continue_text. For an id it cannot resolve,
        // getResourceName throws Resources.NotFoundException instead of returning a name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
