/*
 * Shows either onboarding pages or a splash screen, then syncs center data before opening
 * MainActivity. The sync is a chain of asynchronous callbacks. MaxTimestampTask gives the newest
 * local timestamp, NrcDataRequester downloads center data, and BulkInsertTask stores it.
 * AverageTimeRequester then fetches average times, AverageTimeUpdateTask applies them, and the
 * last sync time is saved. A missing timestamp, no connection, a non-200 status or an empty
 * response code hides the progress dialog and calls openHome, which starts MainActivity and
 * finishes this activity; onboarding completion is stored in AppPreferences so later launches go
 * straight to the delayed sync.
 */
package pk.gov.elsatix.nrclocator.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import onboarding.OnboardingAdapter;
import onboarding.OnboardingPage1Fragment;
import onboarding.OnboardingPage2Fragment;
import onboarding.OnboardingPage3Fragment;
import app.centers.CenterUtils;
import app.centers.AppConfig;
import app.centers.ServiceCallback;
import dialogs.DialogHelper;
import app.nrc.request.AverageTimeRequester;
import app.nrc.request.NrcDataRequester;
import preferences.AppPreferences;

import com.google.android.material.tabs.TabLayout;

import data.tasks.AverageTimeUpdateTask;
import data.tasks.BulkInsertTask;
import data.tasks.MaxTimestampTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import pk.gov.elsatix.nrclocator.android.data.InternetConnectionManager;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTime;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeResponse;
import pk.gov.elsatix.nrclocator.android.data.NrcData;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcDataResponse;
import pk.gov.elsatix.nrclocator.android.data.ServiceResponse;
import pk.gov.elsatix.rahbar.android.R;

/**
 * Loading activity.
 */
public class SplashActivity extends AppCompatActivity {

    private ViewPager onboardingPager;
    private TabLayout indicatorTabs;
    private ConstraintLayout getStartedLayout;
    private ConstraintLayout splashLayout;
    private ConstraintLayout skipLayout;
    private TextView getStartedText;
    /**
     * Shown only on the splash path; hidden while onboarding is visible.
     */
    TextView versionText;
    /**
     * Created only by setupOnboarding; the Get Started handler reads its page count.
     */
    OnboardingAdapter onboardingAdapter;

    /**
     * Show app version.
     */
    private void showVersion() {
        // The label comes from this fixed string, not from package info.
        String versionName = "2.0";
        versionText.setText("Version " + versionName);
    }

    /**
     * First link of the sync chain: receives the newest stored timestamp.
     */
    MaxTimestampTask.Callback dateListener = date -> onDateReceived(date);

    /**
     * Get the highest timestamp from the database.
     */
    private void startSync() {
        // The delayed post can fire after the activity has started finishing; this stops a sync
        // from starting then.
        if (isFinishing()) {
            return;
        }

        showProgress();
        // Shows progress before the first asynchronous step; every path that ends the chain hides
        // it again.
        new MaxTimestampTask(this, dateListener).execute();
    }

    /**
     * Fetch center information from the remote server.
     */
    private void fetchNrcData(Date date) {
        // Without a connection the download is skipped and home opens with whatever is already
        // stored.
        if (!InternetConnectionManager.getInstance().isConnected()) {
            hideProgress();
            openHome();
            return;
        }
        NrcDataRequest request = buildDataRequest(date);
        Object[] params = new Object[]{request};
        new NrcDataRequester(dataResponseListener, this, params).requestData();
    }

    /**
     * Fetch average time information from the remote server.
     */
    private void fetchAverageTimes() {
        // Checked again because this step is also reached after an insert or after an empty data
        // response.
        if (!InternetConnectionManager.getInstance().isConnected()) {
            hideProgress();
            openHome();
            return;
        }
        NrcAverageTimeRequest request = buildAverageTimeRequest();
        Object[] params = new Object[]{request};
        new AverageTimeRequester(averageResponseListener, this, params).requestAverageTime();
    }

    /**
     * Insert center information into the database.
     *
     * @param centers the center pojo list.
     */
    private void processNrcData(ArrayList<NrcData> centers) {
        Object[] params = new Object[]{centers};
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "NrcDataService() Response Size: " + centers.size());
        }
        // The insert runs asynchronously and reports a result code to insertResultListener.
        new BulkInsertTask(this, insertResultListener).execute(params);
    }

    /**
     * Update center records in the local database with
     * average time information.
     *
     */
    private void processAverageTimes(ArrayList<NrcAverageTime> averageTimes) {
        Object[] params = new Object[]{averageTimes};
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "NrcAverageTime() Response Size: " + averageTimes.size());
        }
        // The update reports the number of changed records to updateCountListener.
        new AverageTimeUpdateTask(this, updateCountListener).execute(params);
    }

    /**
     * Build the average time request.
     *
     * @return request object
     */
    private NrcAverageTimeRequest buildAverageTimeRequest() {
        NrcAverageTimeRequest averageTimeRequest = new NrcAverageTimeRequest();
        averageTimeRequest.setDistrictName("null");
        averageTimeRequest.setSyncDate("null");
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", averageTimeRequest.toString());
        }
        return averageTimeRequest;
    }

    /**
     * Build the center information request.
     *
     * @param date the date of latest timestamp
     * @return request object
     */
    private NrcDataRequest buildDataRequest(Date date) {
        // The newest local timestamp is formatted by CenterUtils and sent as the request's sync
        // date.
        String syncDate = CenterUtils.formatDateTime(date);
        NrcDataRequest dataRequest = new NrcDataRequest();
        dataRequest.setSyncDate(syncDate);
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", dataRequest.toString());
        }
        return dataRequest;
    }

    /**
     * The four listeners connect the chain: each forwards its result to the matching on... method.
     */
    AverageTimeUpdateTask.Callback updateCountListener = count -> onUpdateCount(count);

    BulkInsertTask.Callback insertResultListener = code -> onDataInserted(code);

    ServiceCallback averageResponseListener = response -> onAverageResponse(response);

    ServiceCallback dataResponseListener = response -> onDataResponse(response);

    /**
     * The insert code is not examined; average times are fetched whatever value it has.
     */
    private void onDataInserted(int code) {
        fetchAverageTimes();
    }

    private void onDateReceived(Date date) {
        // A null date means no stored timestamp, so the download is skipped and home opens.
        if (date == null) {
            hideProgress();
            openHome();
        } else {
            fetchNrcData(date);
        }
    }

    private void onDataResponse(ServiceResponse serviceResponse) {
        // Only status 200 continues to response checks; any other status ends the sync.
        if (serviceResponse.getStatus() == 200) {
            handleDataResponse(serviceResponse);
        } else {
            hideProgress();
            openHome();
        }
    }

    private void onAverageResponse(ServiceResponse serviceResponse) {
        if (serviceResponse.getStatus() == 200) {
            handleAverageResponse(serviceResponse);
        } else {
            hideProgress();
            openHome();
        }
    }

    /**
     * Final link of the chain: hides progress, records the current time as the last sync, then
     * opens home.
     */
    private void onUpdateCount(int count) {
        // hide progress
        hideProgress();
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "Updated Records: " + count);
        }
        // get current date-time
        String date = CenterUtils.nowDateTime();
        // persist as last sync date-time
        AppPreferences.getInstance().setLastSync(date);
        // open home
        openHome();
    }

    private void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Make sure service response is valid and has data.
     *
     * @param serviceResponse service response
     */
    private void handleAverageResponse(ServiceResponse serviceResponse) {
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", serviceResponse.getNrcAverageTimeResponse().toString());
        }
        // check if we got success message from server
        NrcAverageTimeResponse response = serviceResponse.getNrcAverageTimeResponse();
        // A null or empty code counts as failure and ends the sync.
        if (response.getCode() == null || response.getCode().isEmpty()) {
            hideProgress();
            openHome();
            return;
        }
        // With no average times to apply, the sync ends without updating records or the last-sync
        // time.
        if (response.getNrcAverageTimeList() == null ||
                response.getNrcAverageTimeList().size() == 0) {
            // nothing to be updated. open home
            hideProgress();
            openHome();
            return;
        }
        // got some data to be updated. process it
        processAverageTimes(response.getNrcAverageTimeList());
    }

    /**
     * Make sure service response is valid and has data.
     *
     * @param serviceResponse service response
     */
    private void handleDataResponse(ServiceResponse serviceResponse) {
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", serviceResponse.getNrcDataResponse().toString());
        }
        // check if we got success message from server
        NrcDataResponse response = serviceResponse.getNrcDataResponse();
        // A null or empty code ends the sync, but an empty center list still moves on to average
        // times, unlike the average-time handler, where an empty list ends it.
        if (response.getCode() == null || response.getCode().isEmpty()) {
            hideProgress();
            openHome();
            return;
        }
        // check if we got data from server
        if (response.getNrcDataList() == null || response.getNrcDataList().size() <= 0) {
            // nothing to be updated. make a request for average time updates
            fetchAverageTimes();
            return;
        }
        // got some data to be saved. process it
        processNrcData(response.getNrcDataList());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashLayout = findViewById(R.id.imageViewSplash);
        onboardingPager = findViewById(R.id.viewPagerOnBoarding);
        indicatorTabs = findViewById(R.id.tabLayoutIndicator);
        getStartedLayout = findViewById(R.id.constraintLayoutGetStarted);
        skipLayout = findViewById(R.id.constraintLayoutSkip);
        versionText = findViewById(R.id.textViewVersion);

        // Returning users see the splash, and the sync starts 2 seconds (2000 ms) later on this
        // thread's handler.
        if (AppPreferences.getInstance().hasCompletedOnboarding()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSync();
                }
            }, TimeUnit.SECONDS.toMillis(2));

            splashLayout.setVisibility(View.VISIBLE);
            onboardingPager.setVisibility(View.INVISIBLE);
            indicatorTabs.setVisibility(View.INVISIBLE);
            getStartedLayout.setVisibility(View.INVISIBLE);
            skipLayout.setVisibility(View.INVISIBLE);
            versionText.setVisibility(View.VISIBLE);
        } else {
            // First-time users see the pager, indicator, Get Started and Skip, and the sync waits
            // for one of those buttons.
            splashLayout.setVisibility(View.INVISIBLE);
            onboardingPager.setVisibility(View.VISIBLE);
            indicatorTabs.setVisibility(View.VISIBLE);
            getStartedLayout.setVisibility(View.VISIBLE);
            skipLayout.setVisibility(View.VISIBLE);
            setupOnboarding();
            versionText.setVisibility(View.INVISIBLE);
        }

        getStartedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances one page until the last; on the last page (index count − 1, so 2 of 3
                // pages) it marks onboarding done and starts the sync.
                if (onboardingPager.getCurrentItem() < onboardingAdapter.getCount() - 1) {
                    onboardingPager.setCurrentItem(onboardingPager.getCurrentItem() + 1, true);
                } else if (onboardingPager.getCurrentItem() == onboardingAdapter.getCount() - 1) {
                    AppPreferences.getInstance().setOnboardingDone(true);
                    startSync();
                }
            }
        });

        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip marks onboarding done and starts the sync from any page.
                AppPreferences.getInstance().setOnboardingDone(true);
                startSync();
            }
        });

        getStartedText = findViewById(R.id.textViewGetStarted);

        // Launch count 1 and launch state 0 are written on every creation of this activity.
        AppPreferences.getInstance().setLaunchCount(1);
        AppPreferences.getInstance().setLaunchState(0);
        showVersion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    private void setupOnboarding() {
        // Three pages in a fixed order; the indicator tabs follow the pager.
        onboardingAdapter = new OnboardingAdapter(getSupportFragmentManager());
        onboardingAdapter.addFragment(new OnboardingPage1Fragment());
        onboardingAdapter.addFragment(new OnboardingPage2Fragment());
        onboardingAdapter.addFragment(new OnboardingPage3Fragment());
        onboardingPager.setAdapter(onboardingAdapter);
        indicatorTabs.setupWithViewPager(onboardingPager);

        setupPageListener();
    }

    private void setupPageListener() {
        onboardingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Relabels the button while scrolling: index 0 shows "Get Started", the last index
                // shows "Finish" with Skip hidden, and any other index shows "Next"; with three
                // pages, index 1 gives "Next".
                if (position == 0) {
                    getStartedText.setText("Get Started");
                    skipLayout.setVisibility(View.VISIBLE);
                } else {
                    if (position == onboardingAdapter.getCount() - 1) {
                        getStartedText.setText("Finish");
                        skipLayout.setVisibility(View.INVISIBLE);
                    } else {
                        getStartedText.setText("Next");
                        skipLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void showProgress() {
        // Shared dialog helper; hideProgress is called on every path that ends the sync.
        DialogHelper.getInstance().show(this);
    }

    private void hideProgress() {
        DialogHelper.getInstance().hide();
    }
}
