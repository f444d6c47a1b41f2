package app.effects;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import app.lanvivo.RingViewFragment;

import java.util.ArrayList;

/**
 * Pager adapter over fragments. The fragments and titles lists grow only together through
 * addFragment, so index i names the same page in both.
 */
public final class FragmentTabAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    public boolean executingFinishUpdate = false;
    public final ArrayList titles;

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(RingViewFragment ringViewFragment, String str) {
        this.fragments.add(ringViewFragment);
        this.titles.add(str);
    }

    /**
     * The page at position is the fragment added at that index.
     */
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    /**
     * The tab title is the title added with the page's fragment.
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    /**
     * A page that the fragment manager still holds under the pager's tag is attached again;
     * otherwise the page's fragment is added to the pager. Pages other than the primary one stop
     * at STARTED.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            this.currentTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // One transaction is created lazily and collects every destroyItem call until finishUpdate
        // runs it.
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        this.currentTransaction.detach(fragment);
        // Clearing currentPrimary keeps it from pointing at a fragment that has been detached.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * The shown page is the only one RESUMED and with its menu visible.
     */
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimary) {
            if (this.currentTransaction == null) {
                this.currentTransaction = this.fragmentManager.beginTransaction();
            }
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            // The flag is true only while the commit runs. A nested call during it skips the
            // commit but still clears the pending transaction. The finally block resets the flag
            // even if the commit throws.
            if (!this.executingFinishUpdate) {
                try {
                    this.executingFinishUpdate = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.executingFinishUpdate = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        int id = viewGroup.getId();
        // -1 is View.NO_ID. A pager view without an id is rejected before any page work starts.
        if (id == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
