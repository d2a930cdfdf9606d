/*
 * Supplies the home screen's pager with its fragments and tab titles. Positions below the ViewMode
 * count map to one page per mode. When showVerification is set, the next two positions hold the
 * CNIC and tracking verification fragments. instantiateItem keeps a reference to the map page's
 * fragment so the screen can reach it through getCurrentFragment; that reference stays null until
 * the pager has created the map page.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.centers.ViewMode;
import app.verification.CnicVerificationFragment;
import app.verification.TrackingVerificationFragment;
import pk.gov.elsatix.nrclocator.android.fragment.CitiesFragment;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;

/**
 * Home screen pages: one per ViewMode (the map first, then the cities), then the CNIC and tracking
 * verification screens when they are shown.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed directly by position in getPageTitle, so its order must match the positions getItem
     * uses.
     */
    private static final int[] TITLES = {R.string.tab_map, R.string.tab_cities,
            R.string.citizen_cnic_verification, R.string.tracking_verification};
    private final Context context;
    private final boolean showVerification;
    private MapFragment mapFragment;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager, boolean showVerification) {
        // With this behaviour only the visible page is moved to RESUMED; the other created pages
        // stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.showVerification = showVerification;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < ViewMode.values().length) {
            // Every mode other than MAP gets a CitiesFragment.
            return ViewMode.values()[position] == ViewMode.MAP ? new MapFragment() : new CitiesFragment();
        }
        if (position == ViewMode.values().length) {
            return CnicVerificationFragment.newInstance();
        }
        return TrackingVerificationFragment.newInstance();
    }

    @Override
    public int getCount() {
        // For example, two modes with verification shown give 4 pages; without it, 2.
        return ViewMode.values().length + (showVerification ? 2 : 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns a fragment the FragmentManager already holds, for example after
        // recreation, without calling getItem. Capturing the map fragment here rather than in
        // getItem therefore also catches a restored one.
        Object item = super.instantiateItem(container, position);
        if (position == ViewMode.MAP.ordinal()) {
            mapFragment = (MapFragment) item;
        }
        return item;
    }

    /**
     * The map page's fragment, which the drawer switches act on.
     */
    public MapFragment getCurrentFragment() {
        // Null until instantiateItem has run for the map position.
        return mapFragment;
    }
}
