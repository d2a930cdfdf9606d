/*
 * Fragment that only inflates its layout through Fragment's layout-taking constructor.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import pk.gov.elsatix.rahbar.android.R;

/**
 * Onboarding page 2.
 */
public class OnboardingPage2Fragment extends Fragment {
    public OnboardingPage2Fragment() {
        super(R.layout.fragment_onboarding_page2);
    }
}
