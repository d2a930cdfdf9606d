/*
 * Pager adapter over a list that the caller fills through addFragment; a position is an index into
 * that list.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding pages in the order they were added.
 */
public class OnboardingAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public OnboardingAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment page) {
        // Add pages before the adapter is given to a pager. Pages added later need
        // notifyDataSetChanged, or the pager keeps the old count.
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
