/*
 * Fragment that only inflates its layout through Fragment's layout-taking constructor.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import pk.gov.elsatix.rahbar.android.R;

/**
 * Onboarding page 3.
 */
public class OnboardingPage3Fragment extends Fragment {
    public OnboardingPage3Fragment() {
        super(R.layout.fragment_onboarding_page3);
    }
}
