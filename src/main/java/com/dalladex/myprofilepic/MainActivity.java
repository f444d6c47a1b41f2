/*
 * Hosts the app's fragment container. onCreate binds the layout by hand, starts consent and ad
 * setup, requests storage permission on older Android versions, schedules two daily broadcast
 * alarms and posts a delayed step. Back navigation depends on the fragment back stack depth, which
 * starts at one because onCreate pushes the first fragment. onStart gets an UpdateManager from a
 * lazily built process-wide component, registers installListener and checks for updates. onStop
 * unregisters that same listener, and onResume repeats the update check.
 */
package com.dalladex.myprofilepic;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DelayedStepRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.ComponentBuilder;
import app.binding.ActivityMainBinding;
import app.base.ConsentManager;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import app.effects.EffectsFragment;
import ads.AdManager;
import app.holder.ContextHolder;
import app.inject.LazyProvider;
import app.listeners.CancelClickListener;
import app.listeners.EditPromptListener;
import app.listeners.EnableStorageListener;
import app.listeners.ExitConfirmListener;
import app.listeners.InstallStateListener;
import app.listeners.SnackbarActionListener;
import app.listeners.UpdateCheckListener;
import app.support.ComponentHolder;
import app.tasks.PendingTask;
import app.tasks.TaskExecutors;
import app.update.ListenerRegistry;
import app.update.UpdateComponentHolder;
import app.update.UpdateManager;

import com.dalladex.myprofilepic.notify.ReminderSendNotification;
import com.dalladex.myprofilepic.notify.SatAndSunDayNotify;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import prefs.TimePreferences;
import views.ViewFinder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    public static boolean sRunning = false;
    public ActivityMainBinding binding;

    public final String tag = "MainActivity";
    public UpdateManager updateManager;
    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, which is
     * the main thread, so the step posted in onCreate runs there.
     */
    public final Handler handler = new Handler();
    /**
     * One listener instance lives as long as the activity, so onStop unregisters exactly the
     * object that onStart registered.
     */
    public final InstallStateListener installListener = new InstallStateListener(this);
    /**
     * Holds whichever snackbar was shown last, either the update prompt or the storage-permission
     * prompt.
     */
    public Snackbar snackbar;

    /**
     * Finishes the activity and runs the inherited back handling through callSuperOnBackPressed,
     * which skips this class's depth-based override, then pops the back stack and cancels the
     * given dialog.
     */
    public static void exitAfterConfirm(MainActivity activity, DialogInterface dialog) {
        activity.finish();
        activity.callSuperOnBackPressed();
        activity.getSupportFragmentManager().popBackStack();
        dialog.cancel();
    }

    /**
     * Depth-first delete: children are removed before their directory, and the first child that
     * fails stops the walk and returns false, leaving the rest in place. A null or nonexistent
     * path returns false, and an empty directory skips the loop and is deleted directly. For
     * example, a directory holding a.txt and sub/b.txt returns true only if a.txt, b.txt, sub and
     * the directory itself all delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Shows a cancelable Yes/No dialog whose two buttons share EditPromptListener and differ only
     * by the 0 or 1 passed to it.
     */
    public final void showEditPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Edit ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new EditPromptListener(this, 0));

        builder.setNegativeButton("No", new EditPromptListener(this, 1));

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED; a missing
     * service, a null array or no connected entry yields false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * An indefinite snackbar on the content root stays until it is dismissed. Its action text
     * color is set by reaching into the view's first child, which this code expects to be a
     * SnackbarContentLayout.
     */
    public final void showUpdateReadySnackbar() {
        snackbar = Snackbar.make(findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new SnackbarActionListener(0, this));
        int color = getResources().getColor(R.color.red);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onBackPressed() {
        // The depth is the number of entries on the fragment back stack.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        System.out.println("######## count " + count);

        // An empty back stack makes back a no-op, so the system's default handling never closes
        // the activity from here.
        if (count == 0)
            return;

        // Depth 1 means only the fragment pushed in onCreate is on the stack. The non-cancelable
        // dialog forces an explicit Yes or No before leaving.
        if (count == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to exit ? ");
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ExitConfirmListener(this));

            builder.setNegativeButton("No", new CancelClickListener());
            AlertDialog alert11 = builder.create();
            alert11.show();
        } else if (count == 2) {

            // Depths 2 and 3 behave alike: a toast names the fragment for that depth, the edit
            // prompt appears, and one entry is popped at once, before the user answers the dialog.
            Toast.makeText(this, "PPRingFragment", Toast.LENGTH_SHORT).show();
            showEditPrompt();
            getSupportFragmentManager().popBackStack();
        } else if (count == 3) {

            Toast.makeText(this, "PPRingEditFragment", Toast.LENGTH_SHORT).show();
            showEditPrompt();
            getSupportFragmentManager().popBackStack();
        } else {
            // Deeper stacks close the activity outright: finish first, then the inherited back
            // handling, then a pop.
            finish();
            super.onBackPressed();
            getSupportFragmentManager().popBackStack();
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the launcher starts this activity into a task that already has an activity beneath
        // it, this new copy finishes immediately and leaves the existing task as it was.
        if ((!isTaskRoot())
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i tracks the ID currently being looked up, so the exception at the end names the missing
        // view. If frameLayout is absent, it names frameLayout; if only the splash button is
        // absent, i has moved on to splash_screen_layout.
        int i = R.id.frameLayout;

        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(view, R.id.frameLayout);

        if (frameLayout != null) {
            i = R.id.splash_screen_layout;

            ImageButton splashScreenLayout = (ImageButton) ViewFinder.find(view, R.id.splash_screen_layout);

            if (splashScreenLayout != null) {
                // The binding is built by hand from the root, cast to RelativeLayout, plus the two
                // required views; onRestart later reads splashScreenButton from it.
                binding = new ActivityMainBinding((RelativeLayout) view, frameLayout, splashScreenLayout);
                setContentView(view);

                // The new ConsentManager is not kept; the code below reads ConsentManager's static
                // consentInfo and preferences instead.
                new ConsentManager(this);
                // Only when online with a consent status of REQUIRED is the options menu
                // invalidated, which makes the framework rebuild it.
                if (isNetworkConnected()
                        && ConsentManager.consentInfo.getConsentStatus() == ConsentStatus.REQUIRED) {
                    invalidateOptionsMenu();
                }
                // An untouched builder yields a VM policy with no checks enabled, replacing
                // whatever VM policy was active.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

                StrictMode.setVmPolicy(builder.build());

                EffectsFragment mainFragment = new EffectsFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction =
                        supportFragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, mainFragment);
                // Putting this first transaction on the back stack makes the depth 1 when only the
                // main fragment is shown, which onBackPressed relies on.
                transaction.addToBackStack("MainFragment");
                // commit schedules the transaction, so the fragment is attached on a later
                // main-thread pass rather than inside onCreate.
                transaction.commit();
                // Ad setup needs a network. With saved consent true, three AdManager instances are
                // built with 0, 1 and 2. If no preferences are loaded, another ConsentManager is
                // created instead, and consent false builds none here.
                if (isNetworkConnected()) {
                    SharedPreferences sharedPreferences = ConsentManager.preferences;
                    if (sharedPreferences != null) {
                        boolean saveConsent = sharedPreferences.getBoolean(
                                "consent", false);
                        if (saveConsent) {
                            new AdManager(this, 0);
                            new AdManager(this, 1);
                            new AdManager(this, 2);
                        }
                    } else {
                        new ConsentManager(this);
                    }
                }

                try {
                    // Storage permission is only requested below API 33. WRITE is asked first with
                    // code 51, and READ is checked only once WRITE is granted, using code 1, which
                    // onRequestPermissionsResult does not handle. Any exception here is swallowed
                    // so startup continues.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
                        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    }
                } catch (Exception exception) {
                }
                // This AdManager is built on every creation that gets this far, whatever the
                // network or consent state.
                new AdManager(this);
                // Logs the current date, hour, minute and second separately, each from a fresh
                // Date.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                System.out.println("########## " + date);
                date = new SimpleDateFormat("HH").format(new Date());
                System.out.println("########## Time  " + date);
                date = new SimpleDateFormat("mm").format(new Date());
                System.out.println("########## minute  " + date);
                date = new SimpleDateFormat("ss").format(new Date());
                System.out.println("########## sec  " + date);
                final TimePreferences timePreferences = new TimePreferences(this);


                timePreferences.setTime(0);
                Intent intent = new Intent(this, SatAndSunDayNotify.class);
                // Request code 0 is also used for the reminder alarm below; the differing target
                // receiver classes keep the two PendingIntents distinct.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                int hour = 19, minute = 0;//time is in 24 hour format

                Calendar calendar = Calendar.getInstance();
                int mid = calendar.get(Calendar.AM_PM);

                // The built string ends in am or pm, so before noon the alarm hour becomes 0 and
                // from noon on it stays 19.
                String h = "10" + ((mid == Calendar.AM) ? "am" : "pm");
                if (h.contains("am")) {
                    System.out.println("%%%%%%%%%% am");
                    hour = 0;
                } else if (h.contains("pm")) {
                    System.out.println("%%%%%%%%%% pm");
                } else {
                    System.out.println("%%%%%%%%%% 24 hours");
                }
                intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
                // Cancelling first removes any alarm already registered with a matching
                // PendingIntent, so repeated launches replace the alarm instead of adding another.
                alarmManager.cancel(pendingIntent);


                // The first alarm is set to hour:15 today and moved one day ahead if that moment
                // has passed. At 10:30 AM, hour is 0, so 00:15 today is past and the alarm moves
                // to 00:15 tomorrow. At 3 PM, hour stays 19 and 19:15 today is still ahead.
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                calendar1.set(Calendar.HOUR_OF_DAY, hour);
                calendar1.set(Calendar.MINUTE, minute + 15);
                calendar1.set(Calendar.SECOND, 0);
                if (calendar2.after(calendar1)) {
                    Log.d("Hey", "Added a day");
                    calendar1.add(Calendar.DATE, 1);
                }
                // RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats the
                // alarm every 24 hours from the first trigger; repeating alarms are inexact from
                // API 19 on.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                Log.d("Alarm", "Alarms set for everyday 8 am. SendNotificationToSatAndSunDay");
                Intent intent1 = new Intent(this, ReminderSendNotification.class);
                // A second broadcast alarm, for ReminderSendNotification, is scheduled the same
                // way but on the hour, with no 15-minute offset.
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                AlarmManager alarmManager1 = (AlarmManager) getSystemService(ALARM_SERVICE);
                int hour1 = 19, minute1 = 0;//time is in 24 hour format

                Calendar calendar11 = Calendar.getInstance();
                int mid1 = calendar11.get(Calendar.AM_PM);

                String h1 = "10" + ((mid1 == Calendar.AM) ? "am" : "pm");
                if (h1.contains("am")) {
                    System.out.println("%%%%%%%%%% am");
                    hour1 = 0;
                } else if (h1.contains("pm")) {
                    System.out.println("%%%%%%%%%% pm");
                } else {
                    System.out.println("%%%%%%%%%% 24 hours");
                }
                intent1.setData(Uri.parse("custom://" + System.currentTimeMillis()));
                alarmManager1.cancel(pendingIntent1);


                // At 9 PM, hour1 stays 19 and 19:00 today is past, so the first reminder fires at
                // 19:00 tomorrow. At 10 AM, hour1 is 0 and it fires at 00:00 tomorrow.
                Calendar calendarre = Calendar.getInstance();
                Calendar calendarre2 = Calendar.getInstance();
                calendarre.set(Calendar.HOUR_OF_DAY, hour1);
                calendarre.set(Calendar.MINUTE, minute1);
                calendarre.set(Calendar.SECOND, 0);
                if (calendarre2.after(calendarre)) {
                    Log.d("Hey", "Added a day");
                    calendarre.add(Calendar.DATE, 1);
                }
                alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, calendarre.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent1);
                Log.d("Alarm", "Alarms set for everyday 8 am. ReminderNotification");


                // DelayedStepRunnable runs 5000 ms later on handler; the return keeps control from
                // reaching the missing-view exception below.
                handler.postDelayed(new DelayedStepRunnable(13, this), 5000L);
                return;
            }
        }
        // Reached only when one of the two required views was not found; i holds the ID to name in
        // the message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {

            // Empties the cache directory each time the activity is destroyed, including for
            // configuration changes. Errors are ignored, and deleteRecursively stops at the first
            // entry it cannot delete.
            deleteRecursively(getCacheDir());

        } catch (Exception exception) {
        }
        // Both calls are requests that the runtime may ignore.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the WRITE request, code 51, gets feedback: if the first result is a denial, a long
        // snackbar offers an ENABLE action. An empty results array, which arrives when the request
        // is interrupted, shows nothing.
        if (requestCode == 51) {

            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_LONG);
                snackbar.setAction("ENABLE", new EnableStorageListener(this));
                this.snackbar = snackbar;
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbar.show();

                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks for updates on each resume once onStart has set updateManager, using listener
        // variant 0 where onStart uses variant 1.
        if (updateManager != null) {

            PendingTask appUpdateInfoTask = updateManager.getUpdateInfo();
            UpdateCheckListener updateCheckListener = new UpdateCheckListener(this, 0);

            appUpdateInfoTask.addListener(TaskExecutors.DEFAULT, updateCheckListener);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides the splash button whenever the activity returns from the stopped state.
        binding.splashScreenButton.setVisibility(View.INVISIBLE);

        SharedPreferences sharedPreferences = ConsentManager.preferences;
        // Recreates ConsentManager when its static preferences are still null.
        if (sharedPreferences == null) {
            new ConsentManager(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        ComponentHolder component;
        // The component is built at most once per process under the class lock. It uses the
        // application context so it does not keep this activity, falling back to the activity only
        // if getApplicationContext returns null.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                ComponentBuilder builder = new ComponentBuilder();
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                builder.contextHolder = new ContextHolder(applicationContext);
                UpdateComponentHolder.component = builder.build();
            }
            component = UpdateComponentHolder.component;
        }

        // Fetches the UpdateManager through the component's provider on every start.
        updateManager = (UpdateManager) ((LazyProvider) component.provider).get();

        InstallStateListener installStateListener = this.installListener;

        // Registration holds the manager lock and then the registry lock. A null listener throws
        // before anything is added, and notifyListeners runs right after the add while both locks
        // are held.
        synchronized (updateManager)
        {
            ListenerRegistry registry = updateManager.registry;
            synchronized (registry)
            {
                registry.logger.log("registerListener");
                if (installStateListener == null)
                {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                registry.listeners.add(installStateListener);
                registry.notifyListeners();
            }
        }

        // Requests update info and delivers the result to UpdateCheckListener variant 1 on
        // TaskExecutors.DEFAULT.
        PendingTask appUpdateInfoTask = updateManager.getUpdateInfo();
        UpdateCheckListener updateCheckListener = new UpdateCheckListener(this, 1);

        appUpdateInfoTask.addListener(TaskExecutors.DEFAULT, updateCheckListener);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (updateManager != null) {

            // Removes the same installListener instance added in onStart, keeping registrations
            // paired across start and stop cycles.
            updateManager.unregisterListener(installListener);
        }
    }

    /**
     * Private bridge that lets the static exitAfterConfirm reach AppCompatActivity's onBackPressed
     * instead of this class's override.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }


}
