package app.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the saved image straight to one app, because setPackage restricts the target to that
 * package. Facebook and Instagram use it, as WhatsApp's own listener does.
 */
public class AppShareClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;
    public final String packageName;
    public final String appName;

    public AppShareClickListener(ShareImageFragment shareImageFragment, String packageName, String appName) {
        this.owner = shareImageFragment;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View view) {
        ShareImageFragment shareImageFragment = this.owner;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage(packageName);
        intent.putExtra("android.intent.extra.STREAM", shareImageFragment.savedImageUri);
        intent.putExtra("android.intent.extra.SUBJECT", "Created by Profile Pic Maker App");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.avatarstudio");
        intent.setType("image/*");
        intent.addFlags(1);
        try {
            // Without the app installed, the package-restricted intent has no receiver and
            // startActivity throws. The catch turns that into a toast.
            shareImageFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareImageFragment.getActivity(), appName + " have not been installed, Please try later", Toast.LENGTH_SHORT).show();
        }
    }
}
