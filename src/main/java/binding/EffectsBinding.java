package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_p_p_ring. EffectsFragment.onCreateView looks every one of them up with
 * ViewFinder, throws "Missing required view with ID" for the first one missing, and hands them
 * over here in this order. The drawer is the root itself, so it comes twice.
 */
public final class EffectsBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView imageEffect1;
    public final ImageView imageEffect2;
    public final ImageView imageEffect3;
    public final ImageView imageEffect4;
    public final ImageView imageEffect5;
    public final NavigationView navView;
    public final TabLayout tabLayout;
    public final TextView textHead;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public EffectsBinding(DrawerLayout root, DrawerLayout drawerLayout, RelativeLayout headerLayout, ImageView imageEffect1, ImageView imageEffect2, ImageView imageEffect3, ImageView imageEffect4, ImageView imageEffect5, NavigationView navView, TabLayout tabLayout, TextView textHead, Toolbar toolbar, ViewPager viewPager) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.headerLayout = headerLayout;
        this.imageEffect1 = imageEffect1;
        this.imageEffect2 = imageEffect2;
        this.imageEffect3 = imageEffect3;
        this.imageEffect4 = imageEffect4;
        this.imageEffect5 = imageEffect5;
        this.navView = navView;
        this.tabLayout = tabLayout;
        this.textHead = textHead;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
