/*
 * Fragment that only inflates its layout through Fragment's layout-taking constructor.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import pk.gov.elsatix.rahbar.android.R;

/**
 * Onboarding page 1.
 */
public class OnboardingPage1Fragment extends Fragment {
    public OnboardingPage1Fragment() {
        super(R.layout.fragment_onboarding_page1);
    }
}
