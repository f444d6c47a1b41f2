package app.effects;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.lanvivo.RingViewFragment;
import pager.BasePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over fragments. The fragments and titles lists grow only together through
 * addFragment, so index i names the same page in both.
 */
public final class FragmentTabAdapter extends BasePagerAdapter {
    public final androidx.fragment.app.v0_2 fragmentManager;
    public final ArrayList fragments;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public Fragment currentPrimary = null;
    public boolean addFragment = false;
    public final ArrayList titles;

    public FragmentTabAdapter(androidx.fragment.app.v0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(RingViewFragment ringViewFragment, String str) {
        this.fragments.add(ringViewFragment);
        this.titles.add(str);
    }

    @Override
    public final void destroyItem(Fragment fragment) {
        // One transaction is created lazily and collects every destroyItem call until finishUpdate
        // runs it.
        if (this.currentTransaction == null) {
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        this.currentTransaction.g(fragment);
        // Clearing currentPrimary keeps it from pointing at a fragment that has been handed to g.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            // The flag is true only while f() runs. A nested call during it skips f() but still
            // clears the pending transaction. The finally block resets the flag even if f()
            // throws.
            if (!this.addFragment) {
                try {
                    this.addFragment = true;
                    transaction.f();
                } finally {
                    this.addFragment = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        int id = viewGroup.getId();
        // -1 is View.NO_ID. A pager view without an id is rejected before any page work starts.
        if (id == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
