package app.effects;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalladex.myprofilepic.R;

import java.util.List;

/**
 * Buttons of the home confirmation. which 0 is "No" and just cancels. Any other value is "Yes" and
 * rebuilds the screen around a new EffectsFragment.
 */
public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final HomeDialogClickListener2 owner;

    public HomeDialogClickListener(HomeDialogClickListener2 homeDialogClickListener2, int i) {
        this.which = i;
        this.owner = homeDialogClickListener2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                HomeDialogClickListener2 homeDialogClickListener2 = this.owner;
                ShareImageFragment shareImageFragment = homeDialogClickListener2.owner;
                Fragment effectsFragment = new EffectsFragment();
                int flag = ShareImageFragment.DEFAULT_FLAG;
                // The editors' entries go too, so the new home screen is the only one, as at start.
                shareImageFragment.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Each listed fragment gets its own transaction, committed one by one inside
                // the loop.
                for (Fragment remove : (List<Fragment>) shareImageFragment.getActivity().getSupportFragmentManager().getFragments()) {
                    FragmentManager supportFragmentManager = shareImageFragment.getActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(remove);
                    transaction.commit();
                }
                FragmentManager supportFragmentManager2 = shareImageFragment.getActivity().getSupportFragmentManager();
                supportFragmentManager2.getClass();
                // The EffectsFragment goes in a separate, last transaction, built only after every
                // per-fragment one in the loop.
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(R.id.frameLayout, effectsFragment);
                transaction2.addToBackStack("MainFragment");
                transaction2.commit();
                return;
        }
    }
}
