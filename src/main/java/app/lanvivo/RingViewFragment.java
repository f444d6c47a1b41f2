/*
 * Shows a three-column staggered grid of ring frames for one category and decides what a tap does.
 * openEditor opens LanviVoFragment at once for a fixed set of positions, or when the frame is
 * already stored in ImageDatabase; otherwise it reveals the watch-ad overlay. A reward then starts
 * a background download through DownloadCallback, and saveImage stores the bytes. downloadBytes
 * reads the bytes and reports progress on the main looper. position and categoryName carry the
 * chosen frame from openEditor to onRewardEarned, and stored consent in ConsentManager.preferences
 * gates each ad request made here.
 */
package app.lanvivo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.AdManager;
import app.effects.EffectsFragment;
import app.imageeditor.ImageDatabase;
import app.picker.RingAdapter;
import app.tasks.DownloadCallback;
import com.dalladex.myprofilepic.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.internal.ads.zj0;
import app.base.ConsentManager;
import databinding.ViewBinding;
import rewards.AdLoadCallback;
import views.ViewFinder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Grid of ring frames for one category. Tapping an item either opens LanviVoFragment or shows
 * the watch-ad overlay. The reward from that ad arrives in onRewardEarned through AdLoadCallback.
 */
public class RingViewFragment extends Fragment implements AdLoadCallback {
    /**
     * Holds the views found in onCreateView and is null until then; downloadBytes and
     * onRewardEarned touch its views, so they need the view created.
     */
    public ViewBinding binding;
    public RelativeLayout rootView;

    public RingAdapter adapter;
    /**
     * Frame index last chosen in openEditor; onRewardEarned builds the download URL from it and
     * categoryName.
     */
    public int position;
    public String categoryName;
    /**
     * Number of frames in the category; it is passed to RingAdapter and to LanviVoFragment as
     * no_of_frames.
     */
    public int listSize;
    /**
     * Parent fragment used for permission requests; set by the constructor or, after recreation,
     * from getParentFragment().
     */
    public EffectsFragment categoriesFragment;

    /**
     * Created in onCreateView and opened only around each lookup or insert.
     */
    public ImageDatabase db;
    /**
     * Holds the dialog shown in openEditor; DialogDismissTask receives this fragment when it is
     * posted.
     */
    public ProgressDialog progressDialog;

    public final String TAG = "MainActivity";
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; openEditor posts its delayed dismiss tasks here.
     */
    public final Handler handler = new Handler();

    /**
     * The keys category_name and list_size must match the ones read back in onCreateView.
     */
    public RingViewFragment(EffectsFragment categoriesFragment, String category_name, int listSize) {
        this.categoriesFragment = categoriesFragment;
        this.categoryName = category_name;
        this.listSize = listSize;
        System.out.println("#### image_category_name " + categoryName + " listSize " + listSize);
        Bundle arguments = new Bundle();
        arguments.putString("category_name", category_name);
        arguments.putInt("list_size", listSize);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the fragment: onCreateView then takes the category and list
     * size from the arguments the other constructor stored, and the parent as categoriesFragment.
     */
    public RingViewFragment() {

    }

    /**
     * Reads the whole resource at url into memory and returns its bytes. It returns null when the
     * reported length is 0 or an IOException occurs. This is blocking I/O; progress and error
     * handling are posted to a main-looper handler, so the caller may run on a worker thread.
     */
    public static byte[] downloadBytes(RingViewFragment fragment, URL url) {

        final Handler handler = new Handler(Looper.getMainLooper());

        int lenghtOfFile;
        byte[] buffer;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // This first connection only supplies the content length; the bytes themselves are
            // read from a second stream opened by url.openStream().
            URLConnection conection = url.openConnection();
            conection.connect();
            // Only a reported length of exactly 0 ends the download early; -1, meaning unknown,
            // still reads the stream.
            lenghtOfFile = conection.getContentLength();
            System.out.println("############ Length of file is : " + lenghtOfFile);

            // download the file
            InputStream input = new BufferedInputStream(url.openStream(),
                    8192);

            long total = 0;
            if (lenghtOfFile == 0) {
                input.close();
                return null;
            } else {
                buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = input.read(buffer)) != -1) {
                    total += len1;
                    System.out.println("############ total " + total + " lenghtOfFile " + lenghtOfFile);

                    // total*100 is computed as a long and cast to int before dividing by the
                    // length, e.g. 51200 of 204800 bytes gives 5120000 / 204800 = 25.
                    final int percentage = (int) (total * 100) / lenghtOfFile;

                    // percentage is final so the lambda can capture it; each chunk read posts one
                    // progress update.
                    handler.post(() -> ((NumberProgressBar) fragment.binding.numberProgressBar).setProgress(percentage));

                    baos.write(buffer, 0, len1);
                }
            }

            buffer = baos.toByteArray();
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure, DialogDismissTask with code 2 is posted to the main looper and
            // null is returned, so callers must handle null.
            handler.post(new DialogDismissTask(fragment, 2));
            return null;
        }

        return buffer;
    }

    /**
     * Inflates the layout, binds each required view, sets up the grid and the close button, and
     * then requests a rewarded ad if consent is already stored.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view becomes the fragment's root.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_ring_view, null, false);
        // categoryName is null only after the no-argument constructor ran, so the values come from
        // the stored arguments and the parent fragment instead.
        if (categoryName == null) {
            categoryName = getArguments().getString("category_name");
            listSize = getArguments().getInt("list_size");
            categoriesFragment = (EffectsFragment) getParentFragment();
        }

        View view = rootView;
        // i2 tracks the ID being looked up. If any lookup returns null, the nested ifs fall
        // through to the exception at the end, which names that ID.
        int i2 = R.id.ad_cancel;
        TextView textView = (TextView) ViewFinder.findView(view, R.id.ad_cancel);
        if (textView != null) {
            i2 = R.id.close_download_layout;
            ImageButton imageButton = (ImageButton) ViewFinder.findView(view, R.id.close_download_layout);
            if (imageButton != null) {
                i2 = R.id.download_text;
                TextView textView2 = (TextView) ViewFinder.findView(view, R.id.download_text);
                if (textView2 != null) {
                    i2 = R.id.downloading_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(view, R.id.downloading_layout);
                    if (relativeLayout != null) {
                        i2 = R.id.fl_adplaceholder3;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, R.id.fl_adplaceholder3);
                        if (frameLayout != null) {
                            i2 = R.id.number_progress_bar;
                            NumberProgressBar numberProgressBar = (NumberProgressBar) ViewFinder.findView(view, R.id.number_progress_bar);
                            if (numberProgressBar != null) {
                                i2 = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    i2 = R.id.sub_layout;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(view, R.id.sub_layout);
                                    if (relativeLayout2 != null) {
                                        i2 = R.id.watch_ad;
                                        TextView textView3 = (TextView) ViewFinder.findView(view, R.id.watch_ad);
                                        if (textView3 != null) {
                                            i2 = R.id.watch_ad_layout;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(view, R.id.watch_ad_layout);
                                            if (relativeLayout3 != null) {
                                                // The root of the layout must itself be a
                                                // RelativeLayout, or this cast throws.
                                                RelativeLayout rootView2 = (RelativeLayout) view;
                                                ViewBinding binding = new ViewBinding();
                                                binding.rootView = rootView2;
                                                binding.adCancel = textView;
                                                binding.closeDownloadLayout = imageButton;
                                                binding.downloadText = textView2;
                                                binding.downloadingLayout = relativeLayout;
                                                binding.adPlaceholder = frameLayout;
                                                binding.numberProgressBar = numberProgressBar;
                                                binding.recyclerView = recyclerView;
                                                binding.subLayout = relativeLayout2;
                                                binding.watchAd = textView3;
                                                binding.watchAdLayout = relativeLayout3;
                                                this.binding = binding;
                                                this.rootView = rootView2;

                                                db = new ImageDatabase(getActivity());
                                                ((RecyclerView) binding.recyclerView).removeAllViews();
                                                RingAdapter adapter = new RingAdapter(getActivity(), categoryName, listSize, RingViewFragment.this);
                                                this.adapter = adapter;
                                                adapter.notifyDataSetChanged();
                                                ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                                                ((RecyclerView) binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                                ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
                                                // The grid is three columns of vertical staggered
                                                // items, with the adapter built for categoryName and
                                                // listSize and holding this fragment for callbacks.
                                                this.adapter.notifyDataSetChanged();


                                                ((ImageButton) binding.closeDownloadLayout).setOnClickListener(new CloseRingDownloadClickListener(this));

                                                ((RelativeLayout) binding.watchAdLayout).setVisibility(View.INVISIBLE);
                                                // With consent stored and no rewarded ad cached, a
                                                // new load of type 2 starts. When no preferences
                                                // exist yet, a ConsentManager is created instead and
                                                // no ad is loaded.
                                                SharedPreferences preferences = ConsentManager.preferences;
                                                if (preferences != null) {
                                                    if (preferences.getBoolean("consent", false) && AdManager.rewardedAd == null) {
                                                        new AdManager(getActivity(), 2);
                                                    }
                                                } else {
                                                    new ConsentManager(getActivity());
                                                }
                                                return this.rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the last tried ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Retries the consent setup on each resume while no preferences exist and a network is
        // available.
        if (ConsentManager.preferences == null && isNetworkAvailable()) {
            new ConsentManager(getActivity());
        }
    }

    /**
     * Called with the tapped frame's position. It either opens the editor right away or shows the
     * watch-ad overlay and wires its two buttons.
     */
    public final void openEditor(int position, String category_name) {
        try {
            // The runtime storage permission check runs only below API 33; from 33 on, this step
            // is skipped.
            if (Build.VERSION.SDK_INT < 33) {
                try {
                    // If categoriesFragment is null, this throws and the empty catch swallows it,
                    // so the method carries on without the permission check.
                    Objects.requireNonNull(categoriesFragment);
                    if (categoriesFragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // Requesting does not wait for the answer. If write is missing but read is
                        // granted, flow continues to the editor in this same call; it returns
                        // early only when both are missing.
                        categoriesFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
                        if (categoriesFragment.getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                            categoriesFragment.requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    1);
                            Toast.makeText(getActivity(), "Please enable Permissions", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
        }

        // position and categoryName are stored before branching, so a later onRewardEarned
        // downloads this same frame.
        System.out.println("############### position #######1 " + position);
        this.position = position;
        this.categoryName = category_name;
        System.out.println("############### position #######2 " + position);

        boolean isResolution = false;
        boolean istHumberNail = false;
        // Positions 1, 2, 3, 7, 8 and 9 open the editor without an ad or a stored image; position
        // 4, for example, goes to the database check instead.
        isResolution = this.position == 1 || this.position == 2 || this.position == 3 || this.position == 7 || this.position == 8;
        istHumberNail = this.position == 9;


        if (isResolution || istHumberNail) {

            Bundle bundle = new Bundle();
            bundle.putString("categoryName", this.categoryName);
            bundle.putInt("selectedPosition", this.position);
            bundle.putInt("no_of_frames", this.listSize);
            Fragment myLanviVoFragment = new LanviVoFragment();
            myLanviVoFragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The editor is added under the back-stack name "PPLanviVo". The same sequence is
            // repeated in the stored-image branch below.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps out the fragment in R.id.frameLayout, so this grid leaves the screen
            // until the back stack is popped.
            transaction.replace(R.id.frameLayout, myLanviVoFragment);

            transaction.addToBackStack("PPLanviVo");
            transaction.setReorderingAllowed(true);
            transaction.commit();
            System.out.println("############### position #######3 " + position);

            // The dialog is closed by DialogDismissTask with code 0, posted to handler 4000 ms
            // later.
            progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "until the frames load");

            handler.postDelayed(new DialogDismissTask(this, 0), 4000);
        } else {

            // The stored image key is <category>_<position>, e.g. rings_4. The database is opened
            // for this lookup and closed right after it.
            db.database = db.dbHelper.getWritableDatabase();
            String imageName = db.findImageName(this.categoryName + "_" + this.position);
            db.close();
            // Only an exact key match counts as stored; findImageName must return a non-null
            // String here for equals to be called.
            if (imageName.equals(this.categoryName + "_" + this.position)) {


                Bundle bundle = new Bundle();
                bundle.putString("categoryName", this.categoryName);
                bundle.putInt("selectedPosition", this.position);
                bundle.putInt("no_of_frames", this.listSize);
                Fragment myLanviVoFragment = new LanviVoFragment();
                myLanviVoFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, myLanviVoFragment);

                transaction.addToBackStack("PPLanviVo");
                transaction.setReorderingAllowed(true);
                transaction.commit();
                System.out.println("############### position #######4 " + position);

                progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Image is processing");

                // Same 4000 ms dismissal as the first branch, but with code 1 and a different
                // message.
                handler.postDelayed(new DialogDismissTask(this, 1), 4000);
            } else {
                ((RelativeLayout) binding.watchAdLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.adCancel).setOnClickListener(new HideOverlayClickListener(this));
                ((TextView) binding.watchAd).setOnClickListener(new AdWatchClickListener(this));
            }
        }
    }

    /**
     * Inserts the downloaded bytes under image_name in category_name and returns true. Any
     * exception closes the database and yields false instead of being thrown to the caller.
     */
    public final boolean saveImage(String category_name, String image_name, byte[] result) {

        System.out.println("####### category_name " + category_name);
        System.out.println("####### image_name " + image_name);

        try {

            // A writable handle is opened for this insert only, and both the success path and the
            // failure path close it.
            db.database = db.dbHelper.getWritableDatabase();
            db.insertImage(image_name, category_name, result);
            db.close();
            return true;
        } catch (Exception e) {
            db.close();
            return false;
        }
    }

    /**
     * Runs after the user earns the ad reward. It downloads the frame chosen in openEditor and
     * queues the next rewarded ad.
     */
    @Override
    public final void onRewardEarned(zj0 p0) {
        Log.i(TAG, "User earned reward.");
        if (isNetworkAvailable()) {
            // The URL joins FrameServerAddress.get() with
            // /images/<category>/<category>_<position>.webp; for category rings at position 4 it
            // ends in /images/rings/rings_4.webp.
            String imageUrl = FrameServerAddress.get() + "/images/" + categoryName + "/" + categoryName + "_" + position + ".webp";
            System.out.println("############### current_position imageUrl " + imageUrl);

            ((RelativeLayout) binding.downloadingLayout).setVisibility(View.VISIBLE);
            ((NumberProgressBar) binding.numberProgressBar).setVisibility(View.VISIBLE);
            ((NumberProgressBar) binding.numberProgressBar).setProgress(0);
            ((ImageButton) binding.closeDownloadLayout).setClickable(false);
            ((TextView) binding.downloadText).setText("Image is Downloading");
            ((TextView) binding.downloadText).setTextColor(getResources().getColor(R.color.black));


            // Each reward gets a fresh single-thread executor running DownloadCallback. The
            // callback receives the main-looper handler for reporting back, the executor itself,
            // the URL and the value 5.
            Executor executor1 = Executors.newSingleThreadExecutor();
            Handler handler1 = new Handler(Looper.getMainLooper());
            executor1.execute(new DownloadCallback(this, handler1, executor1, imageUrl, 5));

            // load another ad
            SharedPreferences preferences = ConsentManager.preferences;
            // Unlike onCreateView, this reload does not check whether a rewarded ad is already
            // cached.
            if (preferences != null) {
                if (preferences.getBoolean("consent", false)) {
                    new AdManager(getActivity(), 2);
                }
            } else {
                new ConsentManager(getActivity());
            }
        } else {
            Toast.makeText(getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. Returns
     * false when the service or the array is null, or when no entry is connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
