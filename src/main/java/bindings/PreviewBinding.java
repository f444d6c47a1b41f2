/*
 * Holds the preview screen's views as final references, set once by the constructor and never
 * changed after. Each view sits in a typed field named after its layout id and again in one or
 * more View-typed alias fields, so the screen and its listeners reach the same object under
 * different names. The constructor checks nothing for null, so the fields are only as complete as
 * the lookup that built its arguments. Because aliases share references, a change made through one
 * name, such as hiding firstIndicator, also shows through firstTabLayout, firstTabIndicator and
 * facebookLayout.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_preview. ImagePreviewFragment.onCreateView looks every one of them up with
 * ViewFinder, throws "Missing required view with ID" for the first one missing, and hands them
 * over here in this order.
 */
public final class PreviewBinding {
    public final RelativeLayout root;
    public final LottieAnimationView animationView;
    public final ImageButton back;
    public final RelativeLayout exitActivity;
    public final RelativeLayout exitButtons;
    public final TextView exitText;
    public final TextView facebook;
    public final LinearLayout facebookLayout;
    public final TextView fullscreenAdButton;
    public final FrameLayout fullscreenAdLayout;
    public final TextView instagram;
    public final LinearLayout instagramLayout;
    public final FrameLayout nativeAdBackPress;
    /**
     * no and yes are also reachable as cancelExitButton and confirmExitButton, so a listener set
     * through either name lands on the same Button.
     */
    public final Button no;
    public final CircleImageView profileImageFacebook;
    public final CircleImageView profileImageInstagram;
    public final CircleImageView profileImageWhatsapp;
    public final RelativeLayout socialMediaParentLayout;
    public final TextView whatsapp;
    public final LinearLayout whatsappLayout;
    public final Button yes;
    /**
     * The same views under the names the screen, its listeners, BackKeyListener (mode 2) and
     * AdDisplayCallback (type 2) read. The first tab is facebook, the second instagram, the third
     * whatsapp: each has its label, its preview layout and the circle image inside it.
     */
    public final View exitLayout, adLoadingLayout, backButton, cancelExitButton, confirmExitButton;
    /**
     * The aliases are typed View, so code that needs a TextView or CircleImageView method on them
     * has to cast. Each tab's three label names resolve to one object, and so do its three layout
     * names.
     */
    public final View firstTabText, firstLabel, firstTabLabel, firstTabLayout, firstIndicator, firstTabIndicator, firstTabImage, profileImage;
    public final View secondTabText, secondLabel, secondTabLabel, secondTabLayout, secondIndicator, secondTabIndicator, previewImage;
    public final View thirdTabText, thirdLabel, thirdTabLabel, thirdTabLayout, thirdIndicator, thirdTabIndicator, thirdTabImage;

    /**
     * Arguments come in layout-id order, and several neighbours share a type (facebook, instagram
     * and whatsapp are all TextView, and the three CircleImageView come together). Swapping two of
     * them still compiles and silently binds the wrong view.
     */
    public PreviewBinding(RelativeLayout root, LottieAnimationView animationView, ImageButton back, RelativeLayout exitActivity, RelativeLayout exitButtons, TextView exitText, TextView facebook, LinearLayout facebookLayout, TextView fullscreenAdButton, FrameLayout fullscreenAdLayout, TextView instagram, LinearLayout instagramLayout, FrameLayout nativeAdBackPress, Button no, CircleImageView profileImageFacebook, CircleImageView profileImageInstagram, CircleImageView profileImageWhatsapp, RelativeLayout socialMediaParentLayout, TextView whatsapp, LinearLayout whatsappLayout, Button yes) {
        this.root = root;
        this.animationView = animationView;
        this.back = back;
        this.exitActivity = exitActivity;
        this.exitButtons = exitButtons;
        this.exitText = exitText;
        this.facebook = facebook;
        this.facebookLayout = facebookLayout;
        this.fullscreenAdButton = fullscreenAdButton;
        this.fullscreenAdLayout = fullscreenAdLayout;
        this.instagram = instagram;
        this.instagramLayout = instagramLayout;
        this.nativeAdBackPress = nativeAdBackPress;
        this.no = no;
        this.profileImageFacebook = profileImageFacebook;
        this.profileImageInstagram = profileImageInstagram;
        this.profileImageWhatsapp = profileImageWhatsapp;
        this.socialMediaParentLayout = socialMediaParentLayout;
        this.whatsapp = whatsapp;
        this.whatsappLayout = whatsappLayout;
        this.yes = yes;
        // The aliases are filled after every typed field, from the same parameters, so each alias
        // equals its typed field: exitLayout == exitActivity and adLoadingLayout ==
        // fullscreenAdLayout.
        this.exitLayout = exitActivity;
        this.adLoadingLayout = fullscreenAdLayout;
        this.backButton = back;
        this.cancelExitButton = no;
        this.confirmExitButton = yes;
        // A chained assignment stores one reference in all three fields. Java evaluates it right
        // to left, so firstTabLabel, firstLabel and firstTabText all end up as facebook.
        this.firstTabText = this.firstLabel = this.firstTabLabel = facebook;
        this.firstTabLayout = this.firstIndicator = this.firstTabIndicator = facebookLayout;
        this.firstTabImage = this.profileImage = profileImageFacebook;
        this.secondTabText = this.secondLabel = this.secondTabLabel = instagram;
        this.secondTabLayout = this.secondIndicator = this.secondTabIndicator = instagramLayout;
        // The second tab has a single image alias, previewImage, while the first has two,
        // firstTabImage and profileImage. Code that reads profileImage therefore always gets
        // profileImageFacebook.
        this.previewImage = profileImageInstagram;
        this.thirdTabText = this.thirdLabel = this.thirdTabLabel = whatsapp;
        this.thirdTabLayout = this.thirdIndicator = this.thirdTabIndicator = whatsappLayout;
        this.thirdTabImage = profileImageWhatsapp;
    }
}
