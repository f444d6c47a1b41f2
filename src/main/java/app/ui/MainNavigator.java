/*
 * Routes many unrelated callback interfaces through one class, where each method casts the shared
 * `target` to the one type it needs and some methods also branch on `kind`. The constructors
 * choose that pairing: a window-insets controller for kind 6, an empty container for kinds 17, 23,
 * 28 and any other number, or any caller-supplied object. The handlers cover decoding image data
 * URLs, starting a square crop after a photo result, the navigation drawer (store pages, sharing,
 * feedback mail, the privacy-options form), a swipe-dismiss accessibility action, delayed
 * cascading submenus, image loader factories and overlay event dispatch. An instance only works
 * for the methods whose cast matches its target; calling any other method fails with a
 * ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.cx0;
import com.google.android.gms.internal.ads.pr0;
import com.google.android.gms.internal.ads.xe;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.yalantis.ucrop.UCrop;

import core.ActionBarWrapper;
import consent.UpdateSuccessListener;
import app.base.ConsentManager;

import com.google.android.ump.ConsentForm;
import consent.ConsentComponent;
import consent.FormLoader;
import consent.ConsentInformationImpl;
import consent.LazyValue;
import consent.MainThread;
import consent.ResultRunnable;

import app.effects.ConsentFormDismissedListener;

import app.lanvivo.LanviVoFragment;

import util.Hex;

import app.effects.EffectsFragment;

import widget.MenuToolbar;

import app.encoding.ModelType;
import app.encoding.OverlayListener;
import app.encoding.SessionRecord;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import view.BackgroundTask;
import view.InsetsController;
import view.InsetsController30;
import view.ViewHelper;

import app.logging.EventSupplier;

import com.airbnb.lottie.LottieListener;

import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import consent.ConsentInfoRequester;

import app.task.ResultListener;

import records.EventRecordBuilder;
import cache.DigestHolder;
import client.ConnectionFailedCallback;
import client.ConnectionReportCallback;
import client.ServiceClient;
import sessions.SessionRecordBuilder;
import config.OverlayConfig;
import data.Payload;
import flags.FlagStore;
import graphics.FontStyleReader;
import util.ColorUtils;
import inject.ValueSource;
import internal.CascadingPopup;
import internal.SubmenuRunnable;
import internal.MenuInfo;
import overlay.OverlayManager;
import pool.PendingEvent;
import provider.RequestHolder;
import ads.AdRequestBuilder;
import support.ConnectionStatus;
import support.DismissBehavior;
import tasks.TaskRunnable;
import ump.PrivacyOptionsStatus;
import ump.RequestOptions;

public final class MainNavigator implements ActionMenuView.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener, MenuItemHoverListener, AccessibilityViewCommand, FontStyleReader, ActivityResultCallback, ResultListener, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, ConnectionReportCallback, EventSupplier, MenuBuilder.Callback, ValueSource, OverlayListener {
    /**
     * Selects the role: the constructor's container choice, the loader built in
     * build(MultiModelLoaderFactory) and the branch taken in onMenuItemClick all depend on it.
     */
    public final int kind;
    /**
     * Holds the one object every method casts and acts on; it never changes after construction.
     */
    public final Object target;

    /**
     * On API 30 (R) and later the view gets the InsetsController30 implementation; older releases
     * get the base InsetsController. Kind is always 6 here.
     */
    public MainNavigator(View target) {
        InsetsController controller;
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsController30 impl = new InsetsController30(target);
            impl.view = target;
            controller = impl;
        }
        else {
            controller = new InsetsController(target);
        }
        this.target = controller;
    }

    /**
     * Wraps an insets controller the caller already holds: the InsetsController30 is built with no
     * view and given the controller directly.
     */
    public MainNavigator(WindowInsetsController insetsController) {
        final InsetsController30 target = new InsetsController30(null);
        target.controller = insetsController;
        this.kind = 6;
        this.target = target;
    }

    /**
     * Maps a kind to a new empty container: 17 gives an ArrayDeque with initial capacity 0, 23 a
     * ConcurrentHashMap, 28 a LinkedHashSet, and any other value a HashMap. For example kind 23
     * yields a ConcurrentHashMap, and kind 5 a HashMap. The ArrayDeque is the Queue that
     * releaseEvent casts to, and the LinkedHashSet is the Set that removeListener casts to.
     */
    public MainNavigator(final int kind) {
        this.kind = kind;
        if (kind != 17) {
            if (kind != 23) {
                if (kind != 28) {
                    this.target = new HashMap();
                }
                else {
                    this.target = new LinkedHashSet();
                }
            }
            else {
                this.target = new ConcurrentHashMap();
            }
        }
        else {
            final char[] digits = Hex.DIGITS;
            this.target = new ArrayDeque(0);
        }
    }

    /**
     * Takes any target as is; the caller must pass the type that the methods it will call cast to.
     */
    public MainNavigator(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Accepts only strings of the form "data:image…;base64,<payload>" and returns a stream over
     * the decoded bytes. The header is everything before the first comma; a null string fails with
     * a NullPointerException at the first check. Each rejection throws IllegalArgumentException
     * with its own message, and a payload that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException as well.
     */
    public static ByteArrayInputStream decodeImageDataUrl(final String s) {
        if (s.startsWith("data:image")) {
            // Character code 44 is the comma that ends the header.
            final int index = s.indexOf(44);
            if (index != -1) {
                // With input "data:image/png,xyz" the header "data:image/png" lacks ";base64", so
                // the call throws "Not a base64 image data URL." instead of decoding.
                if (s.substring(0, index).endsWith(";base64")) {
                    // Flag 0 is Base64.DEFAULT, the standard alphabet with line breaks allowed.
                    final byte[] decode = Base64.decode(s.substring(index + 1), 0);
                    return new ByteArrayInputStream(decode);
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        }
        else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    @Override
    public final RequestHolder buildImageRequest() {
        // The target must be a Payload; the returned request carries a session built from it, and
        // its event record is marked with the thick model type.
        final Payload payload = (Payload)this.target;
        final EventRecordBuilder spec = new EventRecordBuilder();
        spec.modelType = ModelType.TYPE_THICK;
        final SessionRecordBuilder config = new SessionRecordBuilder();
        config.options = pr0.I(payload);
        spec.session = new SessionRecord(config);
        return new RequestHolder(spec, 1);
    }

    @Override
    public final void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult)o;
        // Set before the result code is checked, so it is set even for cancelled results.
        MainActivity.sRunning = true;
        final PrintStream out = System.out;
        out.println("####### photoURI -- result  " + ((LanviVoFragment)this.target).photoUri);
        try {
            // Any other result code does nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                out.println("####### photoURI -- " + ((LanviVoFragment)this.target).photoUri);
                // Without a stored photo URI there is nothing to crop, so the user sees an
                // "Incompatible image" toast.
                if (((LanviVoFragment)this.target).photoUri != null) {
                    // The crop output always goes to the same file in the activity's cache
                    // directory, and the 4:4 ratio forces a square crop.
                    final UCrop of = UCrop.of(((LanviVoFragment)this.target).photoUri, Uri.fromFile(new File(((LanviVoFragment)this.target).getActivity().getCacheDir(), "SampleCropImage.png"))).withAspectRatio(4.0f, 4.0f);
                    final LanviVoFragment target = (LanviVoFragment)this.target;
                    // Caps the output at screenWidth pixels on both sides and starts the crop for
                    // the fragment, so its result comes back to the fragment under request code
                    // 69.
                    of.withMaxResultSize(target.screenWidth, target.screenWidth).start(((LanviVoFragment)this.target).getActivity().getApplicationContext(), (LanviVoFragment)this.target, 69);
                    return;
                }
                Toast.makeText(((LanviVoFragment)this.target).getActivity(), "Incompatible image", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            System.out.println("#######  e.getMessage() -- " + ex.getMessage());
        }
    }

    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        // The target is the drawer's item listener (AdRequestBuilder kind 7), which passes itself.
        final NavigationView.OnNavigationItemSelectedListener listener = (NavigationView.OnNavigationItemSelectedListener)this.target;
        boolean handled = false;
        // With a null target nothing runs and the method returns false.
        if (listener != null) {
            final AdRequestBuilder adRequestBuilder = (AdRequestBuilder)listener;
            ((EffectsFragment)adRequestBuilder.host).drawerLayout.closeDrawers();
            MainActivity.sRunning = false;
            // For privacy_consent this block only prepares the state: it updates item visibility
            // or creates the consent manager. The form itself is requested in the else branch
            // further down.
            if (menuItem.getItemId() == R.id.privacy_consent) {
                if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                    final SharedPreferences prefs = ConsentManager.prefs;
                    if (prefs != null) {
                        // Only when the stored "consent" flag is true (false when it is absent)
                        // does the item's visibility follow whether privacy options are REQUIRED.
                        if (prefs.getBoolean("consent", false)) {
                            menuItem.setVisible(ConsentManager.consentInfo.getPrivacyOptionsStatus() == PrivacyOptionsStatus.REQUIRED);
                        }
                    }
                    else {
                        // Creates a ConsentManager only for what its constructor does; the
                        // instance itself is not kept.
                        new ConsentManager(((EffectsFragment)adRequestBuilder.host).getActivity());
                    }
                }
                else {
                    Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
            final int itemId = menuItem.getItemId();
            if (itemId != R.id.privacy_consent) {
                Fragment fragment;
                Intent intent;
                // Cases that break out of the switch leave a fragment and an intent for the single
                // startActivity call after it. Cases that return have either launched the intent
                // themselves or shown the offline toast.
                switch (itemId) {
                    // app1 through app10 open store listings and, unlike the nav_ items, do not
                    // check the network first.
                    case R.id.app1: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.smarty&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app10: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.manphotosuits&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app2: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.imagetopdfconverter&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app3: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.calligraphyfontapp&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app4: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.wildanimalphotoeditor&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app5: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.invitationcardmaker&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app6: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.com.example.namesonpicture&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app7: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.clonefoto&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app8: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.eyecolorchanger&hl=en_IN&gl=US"));
                        break;
                    }
                    case R.id.app9: {
                        fragment = (EffectsFragment)adRequestBuilder.host;
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.GirlWeddingDresses&hl=en_IN&gl=US"));
                        break;
                    }
                    // Checks the network first and then opens the profile link directly. If no
                    // activity can handle it, the catch issues the same intent once more; an
                    // exception from that second call reaches the caller.
                    case R.id.nav_facebook: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            try {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.facebook.com/profile.php?id=100000000000000")));
                                return handled;
                            }
                            catch (ActivityNotFoundException ex) {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.facebook.com/profile.php?id=100000000000000")));
                                return handled;
                            }
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // Builds a SEND intent limited by setPackage to one mail app and wraps it in a
                    // chooser. It is launched after the switch, where an ActivityNotFoundException
                    // is not caught.
                    case R.id.nav_feedback: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            final Intent mailIntent = new Intent("android.intent.action.SEND");
                            mailIntent.putExtra("android.intent.extra.EMAIL", new String[] { "contact@mail.example" });
                            mailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback for Profile Pic Maker App");
                            mailIntent.putExtra("android.intent.extra.TEXT", " Your suggestion here....");
                            mailIntent.setType("text/html");
                            mailIntent.setPackage("com.google.android.gm");
                            fragment = (EffectsFragment)adRequestBuilder.host;
                            intent = Intent.createChooser(mailIntent, "Send mail");
                            break;
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // If the direct launch finds no handler, the same intent is launched again
                    // after the switch, this time without a catch.
                    case R.id.nav_instagram: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            try {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example_studio/")));
                                return handled;
                            }
                            catch (ActivityNotFoundException ex) {
                                fragment = (EffectsFragment)adRequestBuilder.host;
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example_studio/"));
                                break;
                            }
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    case R.id.nav_more_apps: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            try {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
                                return handled;
                            }
                            catch (ActivityNotFoundException ex) {
                                fragment = (EffectsFragment)adRequestBuilder.host;
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en"));
                                break;
                            }
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // Here a missing handler is swallowed silently, with no retry and no message.
                    case R.id.nav_policy: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            try {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://203.0.113.10/privacypolicynew.php")));
                                return handled;
                            }
                            catch (ActivityNotFoundException ex) {
                                return handled;
                            }
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // Tries the market: scheme first; if no store app handles it, the https
                    // listing for the same package is launched after the switch.
                    case R.id.nav_rate: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            try {
                                ((EffectsFragment)adRequestBuilder.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.myprofilepic")));
                                return handled;
                            }
                            catch (ActivityNotFoundException ex) {
                                fragment = (EffectsFragment)adRequestBuilder.host;
                                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.myprofilepic"));
                                break;
                            }
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // The second EXTRA_TEXT put replaces the first value, so only the install-link
                    // text reaches the receiving app. The intent is launched through a chooser.
                    case R.id.nav_share: {
                        if (((EffectsFragment)adRequestBuilder.host).isNetworkAvailable()) {
                            final Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("image/png");
                            shareIntent.putExtra("android.intent.extra.TEXT", "Sma rty App");
                            shareIntent.putExtra("android.intent.extra.SUBJECT", "Try this awesome Profile Pic Maker app");
                            shareIntent.putExtra("android.intent.extra.TEXT", "Created using Profile Pic Maker App. Use following install link to download :- https://play.google.com/store/apps/details?id=com.example.myprofilepic");
                            // setFlags replaces any existing flags and addFlags then ORs in the
                            // write grant, so both the read and the write URI grants are set.
                            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            fragment = (EffectsFragment)adRequestBuilder.host;
                            intent = Intent.createChooser(shareIntent, "Profile Pic Maker App");
                            break;
                        }
                        Toast.makeText(((EffectsFragment)adRequestBuilder.host).getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                        return handled;
                    }
                    // Unknown item ids start nothing and return false.
                    default: {
                        return handled;
                    }
                }
                // This is the single launch point for every case that broke out of the switch; it
                // has no try block.
                fragment.startActivity(intent);
            }
            else {
                // Requests the privacy-options form. Each outcome is reported to the listener
                // either by posting a ResultRunnable with a fixed number on the main-thread
                // handler or by showing the form.
                final FragmentActivity activity = ((EffectsFragment)adRequestBuilder.host).getActivity();
                final ConsentFormDismissedListener adListener = new ConsentFormDismissedListener();
                final FormLoader formLoader = (FormLoader)((LazyValue)ConsentComponent.from(activity).formLoader).get();
                // Fails unless the caller is on the main thread; the consent info and the form are
                // read only after this check.
                MainThread.assertMainThread();
                final ConsentInformationImpl consentInfo = (ConsentInformationImpl)((LazyValue)ConsentComponent.from(activity).consentInfo).get();
                // The labeled block lets the path that dispatches a retry leave early and skip the
                // warning logged at its end.
                consentRequest: {
                    // With no consent info, result 0 is posted and nothing else happens.
                    if (consentInfo == null) {
                        MainThread.handler.post(new ResultRunnable(adListener, 0));
                    }
                    else {
                        final Object currentForm = consentInfo.store.currentForm.get();
                        final PrivacyOptionsStatus notRequired = PrivacyOptionsStatus.NOT_REQUIRED;
                        // This branch is taken when a form is already stored or options are
                        // NOT_REQUIRED. NOT_REQUIRED posts result 2. Otherwise a loaded form is
                        // shown and a follow-up task of kind 4 runs on the loader's executor, and
                        // with no loaded form result 3 is posted.
                        if (currentForm != null || consentInfo.getPrivacyOptionsStatus() == notRequired) {
                            if (consentInfo.getPrivacyOptionsStatus() == notRequired) {
                                MainThread.handler.post(new ResultRunnable(adListener, 2));
                            }
                            else {
                                final ConsentForm consentForm = (ConsentForm)formLoader.formRef.get();
                                if (consentForm != null) {
                                    consentForm.show(activity, adListener);
                                    formLoader.executor.execute(new TaskRunnable(4, formLoader));
                                }
                                else {
                                    MainThread.handler.post(new ResultRunnable(adListener, 3));
                                }
                            }
                        }
                        else {
                            // With no stored form and options still needed, result 1 is posted
                            // right away and a retry of the consent info update may follow.
                            MainThread.handler.post(new ResultRunnable(adListener, 1));
                            // The retry runs only if an update was already requested and no retry
                            // is in progress. The flag is set under the lock before the background
                            // task is queued, so a later tap sees the retry in progress and logs
                            // instead of starting a second one.
                            if (consentInfo.isUpdateCalled()) {
                                boolean inProgress;
                                synchronized (consentInfo.lock) {
                                    inProgress = consentInfo.retryInProgress;
                                }
                                if (!inProgress) {
                                    synchronized (consentInfo.lock) {
                                        consentInfo.retryInProgress = true;
                                    }
                                    final RequestOptions options = consentInfo.requestOptions;
                                    final UpdateSuccessListener onSuccess = new UpdateSuccessListener(17, consentInfo);
                                    final AdRequestBuilder onFailure = new AdRequestBuilder(22, consentInfo);
                                    final ConsentInfoRequester requester = consentInfo.requester;
                                    ((Executor)requester.executor).execute(new BackgroundTask(requester, activity, options, onSuccess, onFailure, 3, 0));
                                    break consentRequest;
                                }
                            }
                            // This point is reached when no update was called yet or a retry is
                            // already running; it logs both flags' values and starts nothing.
                            final boolean updateCalled = consentInfo.isUpdateCalled();
                            boolean inProgress;
                            synchronized (consentInfo.lock) {
                                inProgress = consentInfo.retryInProgress;
                            }
                            Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + inProgress);
                        }
                    }
                }
                ((EffectsFragment)adRequestBuilder.host).drawerLayout.closeDrawers();
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final DataFetcher build(final Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver)this.target, uri);
    }

    @Override
    public final boolean perform(final View view, final AccessibilityViewCommand.CommandArguments arguments) {
        if (((DismissBehavior)this.target).canSwipeDismissView(view)) {
            final WeakHashMap properties = ViewHelper.viewProperties;
            final int direction = ViewCompat.getLayoutDirection(view);
            final int swipeDirection = ((DismissBehavior)this.target).swipeDirection;
            final boolean rtl = direction == ViewCompat.LAYOUT_DIRECTION_RTL;
            boolean toLeft = false;
            // Moves left for swipeDirection 0 in RTL layouts or 1 in LTR layouts; every other
            // combination, including any other direction value, moves right. For a 300 px view
            // with direction 1 in LTR the offset is -300, and in RTL it is +300.
            if ((swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl)) {
                toLeft = true;
            }
            int width;
            if (toLeft) {
                width = -view.getWidth();
            }
            else {
                width = view.getWidth();
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            final SwipeDismissBehavior.OnDismissListener listener = ((DismissBehavior)this.target).listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onDismissStateChanged(final ConnectionStatus status) {
        if (status.errorCode == 0) {
            final ServiceClient client = (ServiceClient)this.target;
            client.requestService(null, client.getScopes());
        }
        else {
            final ConnectionFailedCallback callback = ((ServiceClient)this.target).failedCallback;
            if (callback != null) {
                callback.onConnectionFailed(status);
            }
        }
    }

    @Override
    public final int getWeight(final Object o) {
        // The target is not used here; each argument must be a FontsContractCompat.FontInfo.
        return ((FontsContractCompat.FontInfo)o).getWeight();
    }

    @Override
    public final boolean isItalic(final Object o) {
        return ((FontsContractCompat.FontInfo)o).isItalic();
    }

    @Override
    public final Object createDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        }
        catch (NoSuchAlgorithmException x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Synchronized on this instance, so it runs one at a time with the other synchronized methods
     * of the same instance. The target must be a Set, such as the LinkedHashSet built for kind 28.
     */
    public final synchronized void removeListener(final LottieListener listener) {
        ((Set)this.target).remove(listener);
    }

    @Override
    public final void onItemHoverExit(final MenuBuilder menu, final MenuItem menuItem) {
        ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onMenuModeChange(final MenuBuilder menu) {
    }

    @Override
    public final void onItemHoverEnter(final MenuBuilder menu, final MenuItem entry) {
        final Handler handler = ((CascadingPopup)this.target).handler;
        handler.removeCallbacksAndMessages(null);
        final int size = ((CascadingPopup)this.target).showingMenus.size();
        int i = 0;
        // A linear search by identity; i ends as -1 when the hovered menu is not showing, and then
        // nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((MenuInfo)((CascadingPopup)this.target).showingMenus.get(i)).menu) {
                break;
            }
            ++i;
        }
        if (i == -1) {
            return;
        }
        // With showing menus [A, B, C], hovering in B gives i = 1 and nextInfo C; hovering in C
        // gives next = 3, which equals the size, so nextInfo is null.
        final int next = i + 1;
        MenuInfo nextInfo;
        if (next < ((CascadingPopup)this.target).showingMenus.size()) {
            nextInfo = (MenuInfo)((CascadingPopup)this.target).showingMenus.get(next);
        }
        else {
            nextInfo = null;
        }
        final SubmenuRunnable callback = new SubmenuRunnable(this, nextInfo, entry, menu, 0);
        final long uptime = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup)this.target).handler.postAtTime(callback, menu, uptime);
    }

    @Override
    public final ModelLoader build(final MultiModelLoaderFactory registry) {
        // Kind 15 builds a resource loader over the Resources target that delegates to the
        // registry's Uri-to-AssetFileDescriptor loader. Any other kind returns a UriLoader that
        // calls back into this object's build(Uri), which needs a ContentResolver target.
        switch (this.kind) {
            case 15: {
                return new ResourceLoader((Resources)this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            }
            default: {
                return new UriLoader(this);
            }
        }
    }

    @Override
    public final void teardown() {
    }

    /**
     * Kind 2 forwards the click to the ActionBarWrapper's callback with feature id 0. The other
     * kinds treat the target as a MenuToolbar and, when it has no menu providers, return what its
     * click listener returns, or false when no listener is set.
     */
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final boolean handled = false;
        switch (this.kind) {
            case 2: {
                return ((ActionBarWrapper)this.target).callback.onMenuItemSelected(0, menuItem);
            }
            default: {
                final Iterator iterator = ((MenuToolbar)this.target).mMenuHostHelper.mMenuProviders.iterator();
                if (iterator.hasNext()) {
                    ColorUtils.check(iterator.next());
                    throw null;
                }
                final Toolbar.OnMenuItemClickListener itemListener = ((MenuToolbar)this.target).mOnMenuItemClickListener;
                boolean selected = handled;
                if (itemListener != null) {
                    // The toolbar's listener is cast to MainNavigator, so any other listener type
                    // fails here.
                    selected = ((MainNavigator)itemListener).onMenuItemClick(menuItem);
                }
                return selected;
            }
        }
    }

    /**
     * Returns a pooled event to the queue after clearing its key and value, so the pool keeps no
     * references to them. The target is expected to be the ArrayDeque built for kind 17.
     */
    public final synchronized void releaseEvent(final PendingEvent event) {
        event.key = null;
        event.value = null;
        ((Queue)this.target).offer(event);
    }

    /**
     * Forwards overlay callbacks to the OverlayManager target. A non-empty session id is first
     * stored on the manager, unless the H9 flag reads true.
     */
    public final void handleOverlayEvent(final cx0 cx0) {
        final OverlayManager manager = (OverlayManager)this.target;
        final String sessionId = cx0.b;
        if (!TextUtils.isEmpty(sessionId)) {
            final xe flag = cf.H9;
            if (!(Boolean)FlagStore.INSTANCE.values.read(flag)) {
                manager.sessionId = sessionId;
            }
        }
        final int code = cx0.a;
        HashMap hashMap;
        String event;
        // 8152, 8153 and 8155 dispatch their named event with an empty map. 8157 clears the
        // session, the pending data and the open state without dispatching. 8160 to 8162 dispatch
        // a failure whose "error" entry is the code as text, e.g. "8161". Any other code is
        // ignored.
        switch (code) {
            case 8152: {
                hashMap = new HashMap<String, String>();
                event = "onLMDOverlayOpened";
                break;
            }
            case 8153: {
                hashMap = new HashMap<String, String>();
                event = "onLMDOverlayClicked";
                break;
            }
            case 8155: {
                hashMap = new HashMap<String, String>();
                event = "onLMDOverlayClose";
                break;
            }
            case 8157: {
                manager.sessionId = null;
                manager.pendingData = null;
                manager.isOpen = false;
                return;
            }
            case 8160:
            case 8161:
            case 8162: {
                final HashMap<String, String> errorMap = new HashMap<String, String>();
                errorMap.put("error", String.valueOf(code));
                manager.dispatch("onLMDOverlayFailedToOpen", errorMap);
                return;
            }
            default: {
                return;
            }
        }
        manager.dispatch(event, hashMap);
    }

    @Override
    public final Object provideOverlayData() {
        // Delegates to the wrapped ValueSource and never returns null; a null config becomes a
        // NullPointerException with the provider-contract message.
        final OverlayConfig config = (OverlayConfig)((ValueSource)this.target).provideOverlayData();
        if (config != null) {
            return config;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
