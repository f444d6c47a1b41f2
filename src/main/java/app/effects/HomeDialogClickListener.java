/*
 * Handles a dialog button created by HomeButtonClickListener, reaching the share screen through
 * that listener's owner field. Mode 0 only cancels the dialog. Any other mode resets the
 * activity's fragments: it pops the whole back stack, removes every fragment still attached, then
 * puts a fresh EffectsFragment into the main frame as a new back-stack entry.
 */
package app.effects;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalladex.myprofilepic.R;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 for the cancel button; any other value runs the reset to home.
     */
    public final int which;
    public final HomeButtonClickListener owner;

    public HomeDialogClickListener(HomeButtonClickListener homeButtonClickListener, int which) {
        this.which = which;
        this.owner = homeButtonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                ShareImageFragment shareImageFragment = this.owner.owner;
                Fragment effectsFragment = new EffectsFragment();
                // The editors' entries go too, so the new home screen is the only one, as at start.
                shareImageFragment.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Each listed fragment gets its own transaction, committed one by one inside
                // the loop.
                for (Fragment remove : shareImageFragment.getActivity().getSupportFragmentManager().getFragments()) {
                    FragmentManager supportFragmentManager = shareImageFragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(remove);
                    transaction.commit();
                }
                // Commits and back-stack pops are asynchronous, so the pop, the removals and this
                // replace are queued and run in that order on the main thread.
                FragmentManager supportFragmentManager2 = shareImageFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(R.id.frameLayout, effectsFragment);
                transaction2.addToBackStack("MainFragment");
                transaction2.commit();
                return;
        }
    }
}
