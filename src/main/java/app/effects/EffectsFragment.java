/*
 * Shows a drawer screen with a toolbar, a tabbed pager of ring categories and five effect
 * thumbnails, and opens a SquareEffectFragment for the thumbnail tapped. onCreateView inflates the
 * layout, checks that each required view exists and builds the binding from them. It then styles
 * the window, asks for storage permission below API 33, fills the pager, and wires up the click
 * handlers, the drawer toggle and the navigation menu. onCreate, onCreateView and onResume
 * construct a ConsentManager; all but the onCreateView call are gated by isNetworkAvailable. The
 * static ConsentManager.preferences decides whether the privacy-consent menu item is shown.
 */
package app.effects;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.lanvivo.RingViewFragment;
import com.dalladex.myprofilepic.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;

import app.base.ConsentManager;
import com.dalladex.myprofilepic.MainActivity;
import binding.EffectsBinding;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import ads.AdRequestBuilder;
import views.ViewFinder;
import app.listeners.EnableStorageListener;

/**
 * Hosted by a MainActivity, because onCreateView, openEffect's snackbar action and the toolbar
 * setup all cast getActivity() to it.
 */
public class EffectsFragment extends Fragment
{

    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * The inflated layout's top-level DrawerLayout, which onCreateView returns as this fragment's
     * view.
     */
    public DrawerLayout root;
    /**
     * Replaced on every openEffect call, and the delayed runnable reads the field when it fires,
     * so it dismisses the most recently shown dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned once in onCreateView, and only after every required view has been found.
     */
    public EffectsBinding binding;

    public Toolbar toolbar;

    /**
     * Shows a progress dialog for 4000 ms, then replaces the activity's frameLayout container with
     * a SquareEffectFragment that receives the tapped view's effect index.
     */
    public void openEffect(View view) {

        progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "until the effects load ");

        // handler is a field initializer, so it already exists when this runs even though it is
        // declared further down.
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run()
                    {
                        progressDialog.dismiss();
                    }},4000);

        // The tag must read as an integer: a null tag becomes the text "null" and throws
        // NumberFormatException. For example, tag "3" gives 3, while tag "5" is remapped to 1, so
        // the fifth thumbnail opens the same effect as the first.
        int path = Integer.parseInt(String.valueOf(view.getTag()));
        if(path == 5)
        {
            path = 1;
        }

        Bundle bundle=new Bundle();
        // SquareEffectFragment reads the index from its arguments under the key "effect_po".
        bundle.putInt("effect_po",path);

        Fragment ppSquareFragment = new SquareEffectFragment();
        ppSquareFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction bTransition = fragmentManager.beginTransaction();
        bTransition.replace(R.id.frameLayout, ppSquareFragment);
        // Putting the transaction on the back stack lets Back pop the effect screen and return to
        // this fragment.
        bTransition.addToBackStack("PPSquareFragment");
        bTransition.setReorderingAllowed(true);
        bTransition.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The ConsentManager instance is not stored, so any effect comes from its constructor
        // alone.
        super.onCreate(savedInstanceState);

        if(isNetworkAvailable()) {
            new ConsentManager((Context) getActivity());
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The parent is null and attachToRoot is false, so the view is returned unattached and the
        // fragment manager adds it to the container itself.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_p_p_ring, null, false);
        // The layout's root must be a DrawerLayout, otherwise this cast throws ClassCastException.
        DrawerLayout drawerRoot = (DrawerLayout) rootView;

        // every view of the layout is required; the first missing one is reported below
        EffectsBinding bound = null;
        // Set before each lookup, so when a break leaves the labelled block it still names the
        // view that was missing.
        int missingId;
        // A break from this block skips the binding constructor and leaves bound null. For
        // example, if image_effect3 is absent, missingId holds R.id.image_effect3 and the
        // exception below names that resource.
        lookup:
        {
            missingId = R.id.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewFinder.find(rootView, R.id.headerLayout);
            if (headerLayout == null) break lookup;
            missingId = R.id.image_effect1;
            ImageView imageEffect1 = (ImageView) ViewFinder.find(rootView, R.id.image_effect1);
            if (imageEffect1 == null) break lookup;
            missingId = R.id.image_effect2;
            ImageView imageEffect2 = (ImageView) ViewFinder.find(rootView, R.id.image_effect2);
            if (imageEffect2 == null) break lookup;
            missingId = R.id.image_effect3;
            ImageView imageEffect3 = (ImageView) ViewFinder.find(rootView, R.id.image_effect3);
            if (imageEffect3 == null) break lookup;
            missingId = R.id.image_effect4;
            ImageView imageEffect4 = (ImageView) ViewFinder.find(rootView, R.id.image_effect4);
            if (imageEffect4 == null) break lookup;
            missingId = R.id.image_effect5;
            ImageView imageEffect5 = (ImageView) ViewFinder.find(rootView, R.id.image_effect5);
            if (imageEffect5 == null) break lookup;
            missingId = R.id.nav_view;
            NavigationView navView = (NavigationView) ViewFinder.find(rootView, R.id.nav_view);
            if (navView == null) break lookup;
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.find(rootView, R.id.tabLayout);
            if (tabLayout == null) break lookup;
            missingId = R.id.text_head;
            TextView textHead = (TextView) ViewFinder.find(rootView, R.id.text_head);
            if (textHead == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar toolbarView = (Toolbar) ViewFinder.find(rootView, R.id.toolbar);
            if (toolbarView == null) break lookup;
            missingId = R.id.viewpager;
            ViewPager pager = (ViewPager) ViewFinder.find(rootView, R.id.viewpager);
            if (pager == null) break lookup;

            // The same DrawerLayout goes in as both of the first two constructor arguments.
            bound = new EffectsBinding(drawerRoot, drawerRoot, headerLayout, imageEffect1, imageEffect2,
                    imageEffect3, imageEffect4, imageEffect5, navView, tabLayout, textHead, toolbarView, pager);
        }
        if (bound == null) {
            // getResourceName gives the full "package:type/entry" form of the missing ID.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = bound;
        root = drawerRoot;

        // Unlike onCreate and onResume, this call is not gated on network availability.
        new ConsentManager((Context) getActivity());

        MainActivity activity = (MainActivity) getActivity();

        Window window = activity.getWindow();

        Drawable background = activity.getResources().getDrawable(R.drawable.gradientcolor1);

        // Status and navigation bar colours only take effect while the window draws its own system
        // bar backgrounds, so this flag comes before the two colour calls.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background); //for background color

        // Below API 33 this asks for write access first, and asks for read access only once write
        // is already granted. Only request code 51 is handled in onRequestPermissionsResult. Any
        // exception from the check is swallowed, so the screen still builds.
        try {
            if(Build.VERSION.SDK_INT < 33) {
                if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
                } else if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        }catch (Exception e)
        {

        }

        ViewPager viewPager = (ViewPager) binding.viewPager;
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        // Each page gets this fragment, a category key and a number: "trendy" gets 24 and the
        // other ten get 30. The tab order follows the order of these calls.
        adapter.addFragment(new RingViewFragment(this, "trendy", 24), "Trendy");
        adapter.addFragment(new RingViewFragment(this, "cute", 30), "Cute");
        adapter.addFragment(new RingViewFragment(this, "gradient", 30), "Gradient");
        adapter.addFragment(new RingViewFragment(this, "neon", 30), "Neon");
        adapter.addFragment(new RingViewFragment(this, "gold", 30), "Gold");
        adapter.addFragment(new RingViewFragment(this, "normal", 30), "Basic");
        adapter.addFragment(new RingViewFragment(this, "flower", 30), "Flower");
        adapter.addFragment(new RingViewFragment(this, "solid", 30), "Solid");
        adapter.addFragment(new RingViewFragment(this, "texture", 30), "Texture");
        adapter.addFragment(new RingViewFragment(this, "animal", 30), "Animal");
        adapter.addFragment(new RingViewFragment(this, "boho", 30), "Boho");

        viewPager.setAdapter(adapter);
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        ((TabLayout) binding.tabLayout).setSelectedTabIndicatorColor(getResources().getColor(R.color.red_color));
        // Turns 3 dp into pixels: a density of 2.0 gives 6 px, and 2.75 gives 8.25, which the int
        // cast truncates to 8.
        float density = getResources().getDisplayMetrics().density;
        ((TabLayout) binding.tabLayout).setSelectedTabIndicatorHeight((int) (3 * density));
        ((TabLayout) binding.tabLayout).setTabTextColors(Color.parseColor("#727272"), this.getResources().getColor(R.color.red_color));


        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });

        ((ImageView) binding.imageEffect1).setOnClickListener(v -> openEffect(v));
        ((ImageView) binding.imageEffect2).setOnClickListener(v -> openEffect(v));
        ((ImageView) binding.imageEffect3).setOnClickListener(v -> openEffect(v));
        ((ImageView) binding.imageEffect4).setOnClickListener(v -> openEffect(v));
        ((ImageView) binding.imageEffect5).setOnClickListener(v -> openEffect(v));

        // Both lookups search within root, which is the inflated view tree.
        drawerLayout = (DrawerLayout) root.findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);

        ((MainActivity) getActivity()).setSupportActionBar(toolbar);

        // Passing the toolbar puts the drawer indicator on it, so tapping the indicator opens and
        // closes the drawer.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        DrawerArrowDrawable arrowDrawable = drawerToggle.getDrawerArrowDrawable();
        Paint paint = arrowDrawable.getPaint();
        // Forces the indicator's paint to white and invalidates it only when the colour actually
        // changes, so it redraws only when needed.
        if (Color.WHITE != paint.getColor()) {
            paint.setColor(Color.WHITE);
            arrowDrawable.invalidateSelf();
        }

        // Registering the toggle as a drawer listener lets the indicator animate as the drawer
        // slides.
        drawerLayout.addDrawerListener(drawerToggle);

        // sync the toggle indicator with the current state of the start drawer: the arrow
        // position, and the description of the action a tap performs
        drawerToggle.syncState();

        navigationView = (NavigationView) root.findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon's own colours instead of tinting them.
        navigationView.setItemIconTintList(null);

        final MenuItem privacyConsentItem = navigationView.getMenu().findItem(R.id.privacy_consent);

        // The consent item's visibility is set only when there is a network, the preferences exist
        // and "consent" is true; it then shows only when the status is REQUIRED. In every other
        // case the menu's default visibility stays, and null preferences trigger another
        // ConsentManager construction.
        if(isNetworkAvailable())
        {
            if(ConsentManager.preferences != null)
            {
                if(ConsentManager.preferences.getBoolean("consent",false))
                {
                    privacyConsentItem.setVisible(ConsentManager.consentInformation.getConsentStatus() == ConsentStatus.REQUIRED);
                }
            }else
            {
                new ConsentManager((Context) getActivity());
            }
        }

        // Menu selections go to an AdRequestBuilder built with 7 and this fragment.
        navigationView.setNavigationItemSelectedListener(new AdRequestBuilder(7,this));

        return root;
    }

    /**
     * Handler() binds to the looper of the thread that constructs this fragment, which is where
     * the dismiss runnable runs.
     */
    public final Handler handler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume()
    {
        super.onResume();

        // Tries consent setup again when the fragment resumes online and preferences are still
        // null, for example after a first launch with no connection.
        if(isNetworkAvailable()) {
            if (ConsentManager.preferences == null) {
                new ConsentManager((Context) getActivity());
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int  requestCode,  String[]  permissions,  int[]  grantResults) {
        // Only request code 51, the write-storage request, gets a response. Code 1 and any other
        // code fall through with no action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("############ per 0 requestCode "+requestCode+" permissions "+permissions+" grantResults "+grantResults);
         switch (requestCode) {
            case 51: {
                System.out.println("############ per 1");
                // An empty result array, as when the request is interrupted, leaves the screen
                // unchanged.
                if (grantResults.length != 0 ) {
                    System.out.println("############ per 2");
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("############ per 3");

                    } else {
                        // When write access is denied, a long snackbar offers an ENABLE action
                        // handled by EnableStorageListener.
                        System.out.println("############ per 4");
                        // The snackbar anchors to the activity's content view, an ancestor of
                        // this fragment's root.
                        snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_LONG);
                        snackbar.setAction("ENABLE", new EnableStorageListener((MainActivity) getActivity()));
                        // The action button is reached through the snackbar layout's first child
                        // so it can be coloured red, and the message text is found by its
                        // snackbar_text ID and set to white.
                        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
                        contentLayout.getActionView().setTextColor(Color.RED);
                        TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
                        text.setTextColor(Color.WHITE);
                        snackbar.show();
                    }
                }
            }
        }

    }

    /**
     * Holds the last snackbar built on a write-permission denial and stays null until then.
     */
    public Snackbar snackbar;

    /**
     * Returns true as soon as any network reports CONNECTED. A missing connectivity service, a
     * null array or an empty array all give false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        } else
            {

            @SuppressLint("MissingPermission") android.net.NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo == null)
                return false;
            for (int i = 0; i < netInfo.length; i++)
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;

        }
        return false;
    }
}
