/*
 * Shows center records (NrcDataRDB) as pins on a Google map, with a card that slides open either a
 * search-filter panel or the details of one selected center. A location fix, and later a settled
 * camera, starts NearbyCentersTask around that point. Its callback stores filteredRecords, and
 * drawRecordMarkers prunes that list in place by the saved show-closed, shift-filter and MRV rules
 * before adding one pin per record. Near me asks for a sort mode, fetches around the user, picks
 * the open center with the lowest average time or the nearest one, and animates to it. Refresh
 * sends an average-time request, and the update task that follows ends by reloading the area on
 * screen. After showSavedRecords, a list handed in by the caller replaces fetching, tracking and
 * filtering.
 */
package pk.gov.elsatix.nrclocator.android.fragment;

import static app.centers.CenterUtils.formatDuration;
import static app.centers.CenterUtils.getLocationType;
import static app.centers.CenterUtils.isDateToday;
import static app.centers.CenterUtils.isSaturdayOpen;
import static app.centers.CenterUtils.isOpenNow;
import static app.centers.CenterUtils.isSaturday;
import static app.centers.CenterUtils.isSunday;
import static app.centers.CenterUtils.isThreeShift;
import static app.centers.CenterUtils.nowDateTime;
import static app.centers.CenterUtils.orEmpty;
import static app.centers.CenterUtils.parseDoubleOrZero;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.centers.AppConfig;
import app.centers.CenterCallback;
import app.centers.CenterFilterView;
import app.centers.CenterUtils;
import app.centers.MarkerCallback;
import app.centers.ServiceCallback;

import app.nrc.request.AverageTimeRequester;

import app.verification.MapFragmentHolder;

import callbacks.MapCallback;

import checks.Checks;

import dialogs.AlertFragmentDialog;
import dialogs.ConfirmationFragmentDialog;
import dialogs.DialogHelper;
import dialogs.MessageDialog;

import location.LocationTracker;

import preferences.AppPreferences;

import text.TextFormatter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pk.gov.elsatix.nrclocator.android.activity.CenterDetailActivity;
import pk.gov.elsatix.nrclocator.android.data.AuthenticateResponse;
import pk.gov.elsatix.nrclocator.android.data.Center;
import pk.gov.elsatix.nrclocator.android.data.CenterManager;
import pk.gov.elsatix.nrclocator.android.data.InternetConnectionManager;
import pk.gov.elsatix.nrclocator.android.data.MarkerHelper;
import pk.gov.elsatix.nrclocator.android.data.RecordMarkerHelper;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTime;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeResponse;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.data.ServiceResponse;
import pk.gov.elsatix.rahbar.android.R;

import com.google.android.gms.maps.GoogleMap;

import data.tasks.AverageTimeUpdateTask;
import data.tasks.NearbyCentersTask;
import data.tasks.TaskMarker;

/**
 * Serves as its own listener for location fixes, map readiness, marker, info-window and
 * camera-idle events and both near-me dialogs. A recreated instance must therefore be registered
 * again, which onResume does for the dialogs and startLocationTracking does for the tracker.
 */
public class MapFragment extends Fragment implements
        LocationTracker.Listener,
        OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener,
        AlertFragmentDialog.Listener,
        ConfirmationFragmentDialog.Listener {
    private final long timeoutMillis = 180L;
    ConstraintLayout parentLayout;
    CardView searchOptionsCard;
    ConstraintLayout filtersLayout;
    ImageView arrowImage;
    ConstraintLayout searchOptionsLayout;
    ConstraintLayout markerDetailLayout;
    TextView searchOptionsText;
    ConstraintLayout transparentLayout;
    /**
     * Starts INVISIBLE in onCreateView; showMapControls reveals the three buttons once the map is
     * ready, and only outside saved mode.
     */
    ImageView nearMeButton;
    ImageView currentLocationButton;
    ImageView refreshButton;
    /**
     * Set in onAttach when the host context implements RefreshListener and left null otherwise;
     * notifyRefresh checks for null before calling it.
     */
    private RefreshListener refreshListener;
    TaskMarker defaultCallback = new TaskMarker() {
    };
    NearbyCentersTask.Callback centersLoadedListener = new NearbyCentersTask.Callback() {
        @Override
        public void onResult(List<NrcDataRDB> response) {
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "GetAllCentersTask() method execution ended.");
            }

            // A result that arrives while savedMode is true is dropped, so a fetch that finishes
            // after showSavedRecords can't replace the saved list.
            if (!savedMode) {
                // The list is stored as delivered and then pruned in place by drawRecordMarkers,
                // so after a redraw the field holds only what is on the map.
                filteredRecords = response;
                refreshMarkers();
            }
        }
    };
    /**
     * Routes AverageTimeRequester responses to onAverageTimeResponse, which continues the refresh
     * only on status 200.
     */
    ServiceCallback serviceCallback = response -> onAverageTimeResponse(response);
    AverageTimeUpdateTask.Callback averageTimeListener = new AverageTimeUpdateTask.Callback() {
        @Override
        public void onResult(int updated) {
            // Ends the progress for a successful refresh; the failure exits in
            // onAverageTimeResponse and handleAverageTimes call hideProgress themselves.
            hideProgress();
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", "Updated Records: " + updated);
            }

            // The sync time is written before notifyRefresh, so a host that reads the last sync
            // inside onRefresh gets the new value.
            saveLastSyncTime();

            notifyRefresh();

            // Prefers the last camera target and falls back to the current location; both need
            // latitude and longitude above zero. Example: before the first camera idle the target
            // is (0, 0), so a fix at (33.7, 73.1) is used instead.
            if (targetLatitude > 0 && targetLongitude > 0) {
                loadNearbyRecords(targetLatitude, targetLongitude);
            } else if (currentLocation != null && currentLocation.getLatitude() > 0 && currentLocation.getLongitude() > 0) {
                loadNearbyRecords(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
        }
    };
    /**
     * Routes authentication responses to onAuthenticationResponse, which goes on only on status
     * 200.
     */
    ServiceCallback authListener = response -> onAuthenticationResponse(response);
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private Location currentLocation;
    private final MapCallback mapHolder = new MapFragmentHolder(
            this
    );
    private Set<MarkerHelper> centerMarkers;
    /**
     * Created at once because drawRecordMarkers, updateSelectedMarker and findRecordByMarker
     * iterate it without a null check; centerMarkers and currentLocationMarkers are created on
     * first draw instead.
     */
    private Set<RecordMarkerHelper> recordMarkers = new HashSet<>();
    private Set<RecordMarkerHelper> currentLocationMarkers;
    private List<Center> centers;

    MarkerCallback markerCallback = new MarkerCallback() {

    };
    private CenterFilterView.FilterListener filterListener = new CenterFilterView.FilterListener() {
        @Override
        public void onCancel() {
            // Cancel only closes the panel; the saved preferences and the pins stay as they were.
            toggleFilterPanel(false);
        }

        @Override
        public void onApply(int showClosed, int radius, int filter) {
            // The panel is closed first, which redraws with the old settings; applySearchSettings
            // then saves the new ones and starts a fresh fetch.
            toggleFilterPanel(false);

            applySearchSettings(showClosed, radius, filter);
        }
    };

    /**
     * When true, records come from savedRecords and centers from savedCenters; location tracking,
     * camera-idle reloads, the zoom limits and the filter pruning are all skipped.
     */
    public boolean savedMode;
    private boolean executiveFlag;
    private boolean doubleShiftFlag;
    private boolean markersAdded = false;
    /**
     * Only the value "mega" changes anything in loadCenters; the empty default keeps every center.
     */
    private String selectedFilter = "";
    private String lastCenterId = "";
    /**
     * Set from the camera target in onCameraIdle. It stays 0 until then, and the "> 0" checks
     * treat that as no target.
     */
    private double targetLatitude;
    private double targetLongitude;
    /**
     * One-shot flag set by selectRecord; onCameraIdle clears it and skips one reload, so selecting
     * a pin does not refetch and redraw the area.
     */
    private boolean skipNextMove = false;
    /**
     * Shared working list: written by fetch callbacks, near-me results and saved mode, pruned by
     * drawRecordMarkers and read by zoomToRecords.
     */
    private List<NrcDataRDB> filteredRecords;
    private int selectedCount = 0;
    private List<Center> savedCenters;
    private List<NrcDataRDB> savedRecords;
    private boolean resumed = false;
    /**
     * Stays false until centerOnCurrentLocation has centered the map once; until then onCameraIdle
     * triggers no reloads.
     */
    private boolean followLocation = false;
    /**
     * Chosen in onSortModeSelected. It decides both the near-me dialog text and whether
     * processNearMeResults ranks by average time or by distance.
     */
    ConfirmationFragmentDialog.SortMode sortMode = ConfirmationFragmentDialog.SortMode.AVERAGE_TIME_WISE;
    NearbyCentersTask.Callback nearMeResultListener = new NearbyCentersTask.Callback() {
        @Override
        public void onResult(List<NrcDataRDB> response) {
            // An empty fetch shows the no-centers snackbar and leaves the map and the selection
            // unchanged.
            if (response.size() == 0) {

                showNoCentersSnackbar();
                return;
            }

            processNearMeResults(response);
        }
    };
    CenterCallback centerCallback = new CenterCallback() {

    };

    public MapFragment() {
    }

    private void fetchAllCenters(double latitude, double longitude) {
        // NearbyCentersTask gets latitude, longitude and the saved search radius in that order;
        // the radius is read at call time, so applySearchSettings must save it before reloading.
        Object[] params = {
                latitude,
                longitude,
                AppPreferences.getInstance().getSearchRadius()
        };

        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "GetAllCentersTask() method execution started.");
        }

        new NearbyCentersTask(
                getActivity(),
                centersLoadedListener
        ).execute(params);
    }

    private String getAlertText() {
        // Language 1 selects the _urdu string resources; any other value gets the default text.
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return getString(R.string.alert_urdu);
        } else {
            return getString(
                    R.string.alert
            );
        }
    }

    /**
     * Parses getAvgTime as a double. A null or empty value gives 0, which sorts as the shortest
     * time; an unparseable one gives -1, the unknown time that near me drops.
     */
    private double parseRecordAverageTime(NrcDataRDB record) {
        double averageTime = 0;
        if (record != null) {
            if (record.getAvgTime() != null && !record.getAvgTime().isEmpty()) {
                try {
                    averageTime = Double.parseDouble(record.getAvgTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    averageTime = -1;
                }
            }
        }

        return averageTime;
    }

    private void configureMap() {
        // Rotation, tilt, compass and the toolbar are turned off and only scrolling is left on
        // explicitly, so the view stays north-up and flat.
        UiSettings settings = map.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setScrollGesturesEnabled(true);
        settings.setTiltGesturesEnabled(false);
        settings.setMapToolbarEnabled(false);

        // Both branches keep the built-in my-location layer off; the position is drawn instead as
        // current_location_pin by updateCurrentLocationMarker.
        if (!savedMode) {
            settings.setMyLocationButtonEnabled(false);
            map.setMyLocationEnabled(false);
        } else {
            map.setMyLocationEnabled(false);
        }

        map.setTrafficEnabled(false);
        map.setIndoorEnabled(false);
        map.setBuildingsEnabled(false);

        // The 200-pixel top padding moves the map's center point and its controls down by that
        // much, so camera targets land lower on screen.
        map.setPadding(0, 200, 0, 0);
        map.setOnInfoWindowClickListener(this);
        map.setOnCameraIdleListener(this);
        // The 10–18 zoom limits apply only outside saved mode, so the zoom levels 7 and 9 used by
        // zoomToCenters and zoomToRecords are not clamped.
        if (!savedMode) {
            map.setMinZoomPreference(10.0f);
            map.setMaxZoomPreference(18.0f);
        }
        map.setOnMarkerClickListener(this);

        // A missing style resource is caught and printed, and the map keeps its default style.
        try {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private String getCancelText() {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return getString(R.string.cancel_urdu);
        } else {
            return getString(
                    R.string.cancel
            );
        }
    }

    /**
     * The first call finds the child map and requests it asynchronously, and onMapReady finishes
     * setup. Later calls redo the setup right away if the map is already ready.
     */
    private void initMapFragment() {
        if (mapFragment == null) {
            // The lookup needs the child map fragment to be in the inflated layout. getMapAsync
            // then calls onMapReady, which stores map and runs ensureLocationReady.
            mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.mapFragmentMap);
            mapFragment.getMapAsync(this);
        } else {
            if (map != null) {
                ensureLocationReady();
            }
        }
    }

    private double distanceToRecord(NrcDataRDB record) {
        // With no fix every distance is 0, which findNearestRecord skips, so it returns the first
        // record.
        if (currentLocation == null) {
            return 0.0D;
        }

        double sourceLatitude = currentLocation.getLatitude();
        double sourceLongitude = currentLocation.getLongitude();
        Location startPoint = new Location("StartLocation");
        startPoint.setLatitude(sourceLatitude);
        startPoint.setLongitude(sourceLongitude);

        Location endPoint = new Location("EndLocation");
        endPoint.setLatitude(parseDoubleOrZero(record.getLatitude()));
        endPoint.setLongitude(parseDoubleOrZero(record.getLongitude()));

        float[] distance = new float[1];
        // Location.distanceBetween writes the distance in meters into distance[0]; the float
        // result widens to double on return.
        Location.distanceBetween(
                sourceLatitude,
                sourceLongitude,
                parseDoubleOrZero(
                        record.getLatitude()
                ),
                parseDoubleOrZero(record.getLongitude()),
                distance
        );

        return distance[0];
    }

    private void reattachConfirmationDialog() {
        // A dialog that is still attached under its tag gets this instance as listener and the
        // current language again, so its callbacks reach this fragment after it is recreated.
        Fragment frag = getActivity()
                .getSupportFragmentManager().findFragmentByTag("NEAR_ME_CONFIRMATION_FRAGMENT_DIALOG");
        if (frag != null) {
            ((ConfirmationFragmentDialog) frag).setListener(this);
            ((ConfirmationFragmentDialog) frag).setLanguage(
                    AppPreferences.getInstance().getLanguage()
            );
        }
    }

    private CenterFilter getSelectedFilter() {
        // Preference values 1 to 6 map in order onto the first six constants; any other value,
        // such as 0, falls back to ALL_CENTERS, and MEGA is never returned here.
        CenterFilter filter = CenterFilter.ALL_CENTERS;

        int centerFilter = AppPreferences.getInstance().getCenterFilter();
        if (centerFilter == 1) {
            filter = CenterFilter.ALL_CENTERS;
        } else if (centerFilter == 2) {
            filter = CenterFilter.SINGLE_SHIFT;
        } else if (centerFilter == 3) {
            filter = CenterFilter.DOUBLE_SHIFT;
        } else if (centerFilter == 4) {
            filter = CenterFilter.TWENTY_FOUR;
        } else if (centerFilter == 5) {
            filter = CenterFilter.FEMALE_ONLY;
        } else if (centerFilter == 6) {
            filter = CenterFilter.EXECUTIVE;
        }

        return filter;
    }

    private void reattachNearMeDialog() {
        // Same as reattachConfirmationDialog, for the near-me detail alert tagged
        // NEAR_ME_FRAGMENT_DIALOG.
        Fragment frag = getActivity()
                .getSupportFragmentManager().findFragmentByTag("NEAR_ME_FRAGMENT_DIALOG");
        if (frag != null) {
            ((AlertFragmentDialog) frag)
                    .setListener(this);
            ((AlertFragmentDialog) frag)
                    .setLanguage(AppPreferences.getInstance().getLanguage());
        }
    }

    private String formatTime(String time) {
        if (time == "") {
            return "";
        }

        // Define the input format
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");  // for 24-hour format

        // Example: "14:30:00" parses and prints as "2:30 pm" or "2:30 PM" depending on locale, and
        // the uppercasing below gives "2:30 PM". A null or malformed value, such as "09:05" with
        // no seconds, throws and gives an empty string.
        Date date;
        // Parse the input string to a Date object
        try {
            date = inputFormat.parse(time);
        } catch (Exception e) {
            return "";
        }

        // Define the output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a");  // 12-hour format with AM/PM

        // Format the Date object into the desired string format
        String outputTime = outputFormat.format(date);
        if (outputTime.length() > 0) {
            outputTime = outputTime.toUpperCase();
        }

        return outputTime;
    }

    private void bindViews(View view) {
        // These ids must exist in both fragment_map and fragment_map_urdu, because onCreateView
        // calls this method for whichever layout it inflated.
        searchOptionsCard = view
                .findViewById(R.id.searchOptionsCardView);

        filtersLayout = view
                .findViewById(R.id.constraintLayoutFilters);

        arrowImage = view
                .findViewById(R.id.imageViewArrow);

        searchOptionsLayout = view
                .findViewById(R.id.constraintLayoutSearchOptions);
        // Tapping the header opens the filter panel when both panels are closed, and closes
        // whichever is open otherwise.
        searchOptionsLayout.setOnClickListener(v -> {
            onSearchOptionsClicked(v);
        });

        markerDetailLayout = view
                .findViewById(R.id.constraintLayoutMarkerDetail);

        searchOptionsText = view
                .findViewById(R.id.textViewSearchOptions);

        transparentLayout = view
                .findViewById(R.id.constraintLayoutTransparent);
        // The overlay is visible only while a panel is open, so tapping it closes that panel and
        // redraws the pins.
        transparentLayout.setOnClickListener(v -> {
            onTransparentClicked(v);
        });
    }

    private String getLocationDisabledMessage() {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return getString(R.string.location_disabled_urdu)
                    + " " +
                    getString(R.string.disabled_location_message_urdu)
                    ;
        } else {
            return getString(R.string.location_disabled)
                    + " " +
                    getString(R.string.disabled_location_message)
                    ;
        }
    }

    private void showLocationDialog() {
        DialogHelper.getInstance().dismiss(getActivity());
    }

    private int getMarkerIcon(NrcDataRDB rdb) {
        // The special icon is used only when the saved filter matches the record's own field,
        // compared case-insensitively. Example: with ALL_CENTERS every record gets
        // marker_single_shift; with EXECUTIVE a record of processing type "executive" gets
        // marker_executive, but only if its gender is also non-empty, because the executive check
        // sits inside the gender check.
        CenterFilter filter = getSelectedFilter();
        if (rdb != null
                && rdb.getShiftType() != null && !rdb.getShiftType().isEmpty()) {
            if (filter.equals(CenterFilter.SINGLE_SHIFT) && rdb.getShiftType().equalsIgnoreCase("single")) {
                return R.drawable.marker_all_center;
            } else {
                if (filter.equals(CenterFilter.DOUBLE_SHIFT) && rdb.getShiftType().equalsIgnoreCase("double")) {
                    return R.drawable.marker_dobule_shift;
                } else {
                    if (filter.equals(CenterFilter.TWENTY_FOUR) && rdb.getShiftType().equalsIgnoreCase("three")) {
                        return R.drawable.marker_24_by_7;
                    } else {
                        if (rdb.getGender() != null && !rdb.getGender().isEmpty()) {
                            if (filter.equals(CenterFilter.FEMALE_ONLY) && rdb.getGender().equalsIgnoreCase("female")) {
                                return R.drawable.marker_female;
                            } else {
                                if (rdb.getProcesingType() != null && !rdb.getProcesingType().isEmpty()) {
                                    if (filter.equals(CenterFilter.EXECUTIVE) && rdb.getProcesingType().equalsIgnoreCase("Executive")) {
                                        return R.drawable.marker_executive;
                                    } else {
                                        return R.drawable.marker_single_shift;
                                    }
                                } else {
                                    return R.drawable.marker_single_shift;
                                }
                            }
                        } else {
                            return R.drawable.marker_single_shift;
                        }
                    }
                }
            }
        } else {
            return R.drawable.marker_single_shift;
        }
    }

    /**
     * moveCamera is stored as skipNextMove, and onCameraIdle swallows one camera-idle event when it is
     * true. Opening the detail panel redraws nothing here; updateSelectedMarker swaps only the
     * selected pin.
     */
    private void selectRecord(NrcDataRDB record, boolean moveCamera) {
        skipNextMove = moveCamera;

        // The detail texts are filled before the panel becomes visible.
        showRecordDetail(record);
        // If a panel is already visible, this call closes it instead of showing the detail. The
        // redraw that closing triggers runs before updateSelectedMarker.
        toggleFilterPanel(true);
        updateSelectedMarker(record);
    }

    /**
     * The opening time shown for a closed center is the morning shift start, formatted by
     * formatTime.
     */
    private String getOpenTime(NrcDataRDB record) {
        if (record == null) {
            return "";
        }

        return formatTime(record.getMorningTime());
    }

    private void openCenterDetail(NrcDataRDB record) {
        Checks.checkNotNull(record);

        Intent centerDetailIntent = new Intent(
                getActivity(),
                CenterDetailActivity.class
        );
        // The same two extras as the details click in showRecordDetail: the calling activity's
        // class and the record's location code.
        centerDetailIntent.putExtra("PARENT_ACTIVITY_CLASS_KEY", getActivity().getClass());
        centerDetailIntent.putExtra("CENTER_ID_KEY2", record.getLocationCode());

        startActivity(centerDetailIntent);
    }

    private String getOpenText() {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return "\u0645\u0648\u062c\u0648\u062f \u06c1\u06d2";
        } else {
            return "Open";
        }
    }

    private void drawCenterMarkers() {
        // Before onMapReady nothing is drawn; loadCenters has already stored centers, but only a
        // later call draws them.
        if (map == null) {
            return;
        }

        if (centerMarkers == null) {
            centerMarkers = new HashSet<>();
        } else {
            // Old pins are removed from the map before the set is cleared; clearing alone would
            // leave them on screen.
            for (MarkerHelper helper : centerMarkers) {
                helper.getMarker().remove();
            }

            centerMarkers.clear();
        }

        for (Center center : centers) {
            if (!center.getCenterType().equals("Executive")
                    && !center.getCenterType().contains("Executive")) {
                center.getTiming().equals("Morning");
            }

            // Snippet example: address "Main Rd" and phone "123" give "Main Rd", a space, the
            // phone label, a space and "123". With no address the label starts the text, and with
            // neither part the snippet is empty.
            StringBuilder sb = new StringBuilder();
            String address = center.getAddress();
            if (address != null && !address.isEmpty()) {
                sb.append(address);
            }

            String phone = center.getPhoneNumber1();
            if (phone != null && !phone.isEmpty()) {
                if (sb.length() != 0) {
                    sb.append(" ");
                }

                sb.append(getString(R.string.phone));
                sb.append(" ");
                sb.append(phone);
            }

            // Every center gets light_green_pin; the shift and closed icons apply only to record
            // pins.
            MarkerOptions options = new MarkerOptions()
                    .position(
                            new LatLng(
                                    center.getLatitude(),
                                    center.getLongitude()
                            )
                    )
                    .title(center.getName())
                    .snippet(sb.toString())
                    .icon(
                            BitmapDescriptorFactory.fromResource(
                                    R.drawable.light_green_pin
                            )
                    );

            MarkerHelper helper = new MarkerHelper();
            helper.setMarker(
                    map.addMarker(options)
            );
            helper.setCenter(center);
            centerMarkers.add(helper);
        }

        // markersAdded is shared with drawRecordMarkers, so in saved mode whichever kind of pin is
        // drawn first sets the camera, and only once.
        if (savedMode && !markersAdded) {
            zoomToCenters();
            markersAdded = true;
        }
    }

    private NrcDataRDB findMinAverageTimeRecord(List<NrcDataRDB> filteredRecords) {
        // Trace with average times [5, 3, 3, 7]: smallest starts at 5 and record at r0. At i=1 the
        // running minimum 3 < 5 picks r1; r2 ties and does not replace it. pickClosestRecord then
        // gathers r1 and r2 and returns the one nearer to the user.
        double smallest = parseRecordAverageTime(
                filteredRecords.get(0)
        );
        NrcDataRDB record = filteredRecords.get(0);
        double runningMin = Double.MAX_VALUE;
        for (int i = 0; i < filteredRecords.size(); i++) {
            runningMin = Math.min(
                    runningMin,
                    parseRecordAverageTime(
                            filteredRecords.get(i)
                    )
            );
            if (runningMin < smallest) {
                record = filteredRecords.get(i);
                smallest = runningMin;
            }
        }

        return pickClosestRecord(
                record,
                filteredRecords
        );
    }

    private void refreshMarkers() {
        // Only record pins are redrawn; center pins and the current-location pin stay as they are.
        drawRecordMarkers();
    }

    private NrcDataRDB findNearestRecord(List<NrcDataRDB> filteredRecords) {
        // Starts with the first record's distance, then keeps any strictly smaller nonzero
        // distance. Example: distances [800, 0, 300] return the third record. If the first
        // distance is 0, as with no fix, nothing is smaller and the first record is returned.
        double smallest = distanceToRecord(
                filteredRecords.get(0)
        );
        NrcDataRDB record = filteredRecords.get(0);
        double runningMin = Double.MAX_VALUE;
        for (int i = 0; i < filteredRecords.size(); i++) {
            double distance = distanceToRecord(
                    filteredRecords.get(i)
            );

            if (distance != 0) {
                runningMin = Math.min(
                        runningMin,
                        distance
                );
                if (runningMin < smallest) {
                    record = filteredRecords.get(i);
                    smallest = runningMin;
                }
            }
        }

        return record;
    }

    private void drawRecordMarkers() {
        if (map == null) {
            return;
        }

        // Old pins are removed before the empty check, so an empty or null list clears the map.
        for (RecordMarkerHelper helper : recordMarkers) {
            helper.getMarker().remove();
        }

        recordMarkers.clear();

        if (filteredRecords == null || filteredRecords.size() == 0) {
            return;
        }

        // The list is pruned in place, in this order: closed centers (when show-closed is off),
        // the shift filter, then MRVs that are closed or not dated today. Saved mode skips all
        // three, so the saved list is shown unfiltered.
        if (!savedMode) {
            // Closed
            removeClosedIfNeeded(filteredRecords);

            // Filter Shifts
            applyShiftFilter(filteredRecords);

            // MRV
            removeMrvRecords(filteredRecords);
        }

        // Checked again because the pruning above can empty the list.
        if (filteredRecords == null || filteredRecords.size() == 0) {
            return;
        }

        // One pin per remaining record, each with the icon from getMarkerIconFor.
        for (NrcDataRDB record : filteredRecords) {
            BitmapDescriptor marker = getMarkerIconFor(
                    record
            );

            if (marker == null) {
                continue;
            }

            RecordMarkerHelper helper = new RecordMarkerHelper();
            helper.setMarker(
                    map.addMarker(
                            new MarkerOptions()
                                    .position(
                                            new LatLng(
                                                    parseDoubleOrZero(
                                                            record.getLatitude()
                                                    ),
                                                    parseDoubleOrZero(
                                                            record.getLongitude()
                                                    )
                                            )
                                    )
                                    .icon(
                                            marker
                                    )
                    )
            );

            helper.setNrcDataRDB(record);
            recordMarkers.add(helper);
        }

        // In saved mode the camera frames the records once, on the first draw that shares
        // markersAdded.
        if (savedMode && !markersAdded) {
            zoomToRecords();
            markersAdded = true;
        }
    }


    private NrcDataRDB pickClosestRecord(NrcDataRDB record, List<NrcDataRDB> filteredRecords) {
        // Collects every record whose average time equals the chosen one, then lets
        // findNearestRecord break the tie by distance.
        List<NrcDataRDB> sameAverageTime = new ArrayList<>();

        double smallest = parseRecordAverageTime(
                record
        );
        for (int i = 0; i < filteredRecords.size(); i++) {
            if (smallest == parseRecordAverageTime(
                    filteredRecords.get(i)
            )) {
                sameAverageTime.add(
                        filteredRecords.get(i)
                );
            }
        }

        // The record comes from the same list, so it normally matches itself; this fallback keeps
        // findNearestRecord from reading index 0 of an empty list.
        if (sameAverageTime.size() == 0) {
            sameAverageTime.add(
                    record
            );
        }

        record = findNearestRecord(sameAverageTime);
        return record;
    }

    private List<NrcDataRDB> filterWithCoordinates(List<NrcDataRDB> originals) {
        // Builds a new list and leaves the input untouched; a record is dropped when either parsed
        // coordinate equals 0.
        List<NrcDataRDB> filtered = new ArrayList<>();

        for (int i = 0; i < originals.size(); i++) {
            NrcDataRDB record = originals.get(i);
            double latitude = parseDoubleOrZero(record.getLatitude());
            double longitude = parseDoubleOrZero(record.getLongitude());

            if (latitude == 0 || longitude == 0) continue;

            filtered.add(record);
        }

        return filtered;
    }

    private NrcAverageTimeRequest buildAverageTimeRequest() {
        NrcAverageTimeRequest request = new NrcAverageTimeRequest();
        // Both fields carry the literal text "null", not a Java null.
        request.setDistrictName("null");
        request.setSyncDate("null");
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", request.toString());
        }

        return request;
    }

    private void showNearMeDialog() {
        String alertText;
        // Here language 0 gets the English text and any other value the Urdu one, while most
        // helpers in this class test for language 1 instead.
        if (AppPreferences.getInstance().getLanguage() == 0) {
            alertText = "Select your preferred search criteria.";
        } else {
            alertText = "\u0627\u067e\u0646\u06cc \u062a\u0644\u0627\u0634 \u06a9\u0627 \u0645\u0639\u06cc\u0627\u0631 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba\u06d4";
        }

        // Not cancelable, so the user has to choose a sort mode through onSortModeSelected. It is
        // added under the tag that reattachConfirmationDialog looks up.
        ConfirmationFragmentDialog confirmationFragmentDialog = new ConfirmationFragmentDialog(
                "",
                alertText
        );
        confirmationFragmentDialog.setListener(this);
        confirmationFragmentDialog.setCancelable(false);
        confirmationFragmentDialog.setLanguage(AppPreferences.getInstance().getLanguage());

        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        transaction.add(confirmationFragmentDialog, "NEAR_ME_CONFIRMATION_FRAGMENT_DIALOG");
        transaction.commit();
    }

    private String getRecordStatusText(NrcDataRDB record) {
        if (record == null
                || record.getShiftType() == null
                || record.getShiftType().isEmpty()) {
            return "";
        }

        String shiftType = record.getShiftType();
        // Single shift shows morning start to morning end, double shift morning start to evening
        // end, and "three" a fixed 24-hour text. Example: single "09:00:00" to "17:00:00" gives
        // "Open - 9:00 AM To 5:00 PM". Any other shift type gives an empty string.
        if (shiftType.equalsIgnoreCase("single")) {
            String start = record.getMorningTime();
            String endTime = record.getMorningEndTime();

            if (AppPreferences.getInstance().getLanguage() == 1) {
                return formatTime(start) + " To " +
                        formatTime(endTime)
                        + " - \u062f\u0641\u062a\u0631 \u06a9\u06be\u0644\u0627 \u06c1\u06d2"
                        ;
            } else {
                return "Open - " +
                        formatTime(start) + " To " +
                        formatTime(endTime)
                        ;
            }
        } else if (shiftType.equalsIgnoreCase("double")) {
            String start = record.getMorningTime();
            String endTime = record.getEveningEndTime();

            if (AppPreferences.getInstance().getLanguage() == 1) {
                return formatTime(start) + " To " +
                        formatTime(endTime)
                        + " - \u062f\u0641\u062a\u0631 \u06a9\u06be\u0644\u0627 \u06c1\u06d2"
                        ;
            } else {
                return "Open - " +
                        formatTime(start) + " To " +
                        formatTime(endTime)
                        ;
            }
        } else if (shiftType.equalsIgnoreCase("three")) {
            if (AppPreferences.getInstance().getLanguage() == 1) {
                return "\u062f\u0641\u062a\u0631 \u06a9\u06be\u0644\u0627 \u06c1\u06d2 - 24 \u06af\u06be\u0646\u0679\u06d2"
                        ;
            } else {
                return "Open - 24 Hours"
                        ;
            }
        }

        return "";
    }

    private void showNearMeDetailDialog() {
        int language = AppPreferences.getInstance().getLanguage();
        // Language 0 takes the title from resources; other values use a fixed Urdu title.
        String title = (language == 0) ?
                getString(R.string.alert_dialog_label_text_view_new_me_title) :
                " \u0646\u0627\u062f\u0631\u0627 \u0622\u0641\u0633 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u0627 \u062c\u0627 \u0631\u06be\u0627 \u06be\u06d2 ";
        String text;

        // Both texts format the saved search radius into the matching resource, so the dialog
        // states the radius about to be searched.
        if (sortMode.equals(ConfirmationFragmentDialog.SortMode.AVERAGE_TIME_WISE)) {
            text = (language == 0) ?
                    String.format(
                            getString(R.string.alert_dialog_label_text_view_near_me_detail_minimum_waiting_time),
                            AppPreferences.getInstance().getSearchRadius()
                    ) :
                    String.format(
                            getString(R.string.alert_dialog_label_text_view_near_me_detail_minimum_waiting_time_urdu),
                            AppPreferences.getInstance().getSearchRadius()
                    );
        } else {
            text = (language == 0) ?
                    String.format(
                            getString(R.string.alert_dialog_label_text_view_near_me_detail_shortest_distance),
                            AppPreferences.getInstance().getSearchRadius()
                    ) :
                    String.format(
                            getString(R.string.alert_dialog_label_text_view_near_me_detail_shortest_distance_urdu),
                            AppPreferences.getInstance().getSearchRadius()
                    );
        }

        AlertFragmentDialog alertFragmentDialog = new AlertFragmentDialog(
                title,
                text,
                getString(R.string.ok)
        );
        alertFragmentDialog.setListener(this);
        alertFragmentDialog.setCancelable(false);
        alertFragmentDialog.setLanguage(AppPreferences.getInstance().getLanguage());

        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        // Added under the tag that reattachNearMeDialog looks up on resume.
        transaction.add(alertFragmentDialog, "NEAR_ME_FRAGMENT_DIALOG");
        transaction.commit();
    }

    private String getProcessingTypeText(NrcDataRDB record) {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            // In Urdu one of two fixed texts is chosen, depending on whether the trimmed type
            // equals "executive"; English shows the type through TextFormatter.
            if (CenterUtils.orEmpty(
                            getActivity(),
                            record.getProcesingType()
                    )
                    .trim()
                    .equalsIgnoreCase("executive")) {
                return "\u067e\u0631\u0648\u0633\u06cc\u0633\u0646\u06af \u06a9\u06cc \u0642\u0633\u0645: \u0627\u06cc\u06af\u0632\u06cc\u06a9\u0679\u0648";
            } else {
                return "\u067e\u0631\u0648\u0633\u06cc\u0633\u0646\u06af \u06a9\u06cc \u0642\u0633\u0645: \u0646\u0627\u0631\u0645\u0644";
            }
        } else {
            return "Processing Type: " +
                    TextFormatter.format(
                            CenterUtils.orEmpty(
                                    getActivity(),
                                    record.getProcesingType()
                            )
                    );
        }
    }

    private void showNoCentersSnackbar() {
        String message;
        if (AppPreferences.getInstance().getLanguage() == 0) {
            // The message includes the saved radius so the user can see how far the search
            // reached.
            message = String.format(
                    getString(R.string.alert_snack_bar_no_center_found),
                    AppPreferences.getInstance().getSearchRadius()
            );
        } else {
            message = String.format(
                    getString(R.string.alert_snack_bar_no_center_found_urdu),
                    AppPreferences.getInstance().getSearchRadius()
            );
        }

        // Anchored to the activity's content view, so it shows whichever layout is on screen.
        Snackbar.make(
                getActivity().findViewById(
                        android.R.id.content
                ),
                message,
                Snackbar.LENGTH_LONG
        ).show();
    }

    private String getSearchOptionsText() {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return " \u0641\u0644\u0679\u0631 ";
        } else {
            return "Search Options";
        }
    }

    private void dismissLocationDialog() {
        DialogHelper.getInstance().dismiss(
                getActivity()
        );
    }

    private String getSettingsText() {
        if (AppPreferences.getInstance().getLanguage() == 1) {
            return getString(R.string.settings_urdu);
        } else {
            return getString(
                    R.string.settings
            );
        }
    }

    private void fetchNearMeCenters() {
        // Without a fix nothing is fetched and nothing is shown.
        if (currentLocation == null) {
            return;
        }

        Object[] params = {
                currentLocation.getLatitude(),
                currentLocation.getLongitude(),
                AppPreferences.getInstance().getSearchRadius()
        };
        new NearbyCentersTask(
                getActivity(),
                nearMeResultListener
        ).execute(params);
    }

    private void showMapControls() {
        // Saved mode keeps the buttons hidden, matching showSavedRecords, which sets them to GONE.
        if (!savedMode) {
            nearMeButton.setVisibility(View.VISIBLE);
            currentLocationButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
        }
    }

    private void moveToCurrentLocation() {
        if (currentLocation == null) {
            return;
        }

        // Animates to zoom 12. The camera idle that follows reloads the area once followLocation
        // is true.
        map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        new LatLng(
                                currentLocation.getLatitude(),
                                currentLocation.getLongitude()
                        ),
                        12
                )
        );

        updateCurrentLocationMarker();
    }

    private void showClosedStatus(NrcDataRDB record) {
        View view = getView();
        // Swaps the status icon to red and hides the processing-time views; showOpenStatus
        // reverses each of these changes.
        ImageView imageViewStatus = view.findViewById(R.id.imageViewOpenOrClose);
        imageViewStatus.setImageDrawable(
                getActivity().getDrawable(
                        R.drawable.red_close_center
                )
        );
        // An MRV shows a plain "Closed"; other centers add the formatted morning opening time.
        if (getLocationType(record)
                .equalsIgnoreCase("mrv")) {
            TextView closed = view.findViewById(R.id.openOrCloseTextView);
            closed.setText("Closed");
        } else {
            if (AppPreferences.getInstance().getLanguage() == 1) {
                TextView openOrCloseTextView = view.findViewById(R.id.openOrCloseTextView);
                openOrCloseTextView.setText(getOpenTime(record)
                        + " :\u062f\u0641\u062a\u0631 \u0628\u0646\u062f \u06c1\u06d2-\u062f\u0641\u062a\u0631 \u06a9\u06be\u0644\u0646\u06d2 \u06a9\u0627 \u0648\u0642\u062a"
                );
            } else {
                TextView openOrCloseTextView = view.findViewById(R.id.openOrCloseTextView);
                openOrCloseTextView.setText("Closed "
                        + "- Opens at "
                        + getOpenTime(record)
                );
            }
        }

        // The processing-time label and value are hidden, and the value is blanked, so a time from
        // an earlier open center doesn't remain.
        TextView status = view.findViewById(R.id.currentProcessingTimeTextView);
        status.setVisibility(View.GONE);

        TextView statusText = view.findViewById(R.id.processingTimeTextView);
        statusText.setText("");

        TextView processingTimeTextView = view.findViewById(R.id.processingTimeTextView);
        processingTimeTextView.setVisibility(View.GONE);
        ImageView imageViewCurrentProcessingTime = view.findViewById(R.id.imageViewCurrentProcessingTime);
        imageViewCurrentProcessingTime.setVisibility(View.GONE);
    }

    private void hideProgress() {
        DialogHelper.getInstance().hide();
    }

    private void saveLastSyncTime() {
        // The text comes from nowDateTime and is stored in preferences for the host to read.
        String lastSync = nowDateTime();
        AppPreferences.getInstance().setLastSync(lastSync);
    }

    private void fetchAverageTimes(ArrayList<NrcAverageTime> records) {
        // The whole list goes to AverageTimeUpdateTask as its one parameter; averageTimeListener
        // gets the count of updated rows.
        Object[] params = {
                records
        };

        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", "NrcAverageTime() Response Size: " + records.size());
        }

        new AverageTimeUpdateTask(
                getActivity(),
                averageTimeListener
        ).execute(params);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Open requires isOpenNow, and then: on Saturday isSaturdayOpen as well; on Sunday a
     * three-shift center; on other days nothing more. Example: a double-shift center open now on a
     * Sunday counts as closed. getMarkerIconFor follows the same rules.
     */
    public static boolean isRecordOpen(NrcDataRDB record) {
        boolean isOpen = false;
        if (isOpenNow(record)) {
            if (isSaturday(record)) {
                if (isSaturdayOpen(record)) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }
            } else if (isSunday(record) &&
                    !isThreeShift(record)) {
                isOpen = false;
            } else {
                isOpen = true;
            }
        } else {
            isOpen = false;
        }

        return isOpen;
    }

    private void updateSelectedMarker(NrcDataRDB record) {
        boolean removed = false;
        // Matches by location code, ignoring case. The loop breaks right after removing from the
        // set, since continuing the for-each after a removal would throw
        // ConcurrentModificationException.
        for (RecordMarkerHelper helper : recordMarkers) {
            if (helper.getNrcDataRDB().getLocationCode().equalsIgnoreCase(
                    record.getLocationCode()
            )) {
                helper.getMarker().remove();
                recordMarkers.remove(helper);
                removed = true;
                break;
            }
        }

        // A record with no pin on the map gets no selected pin either.
        if (!removed) {
            return;
        }

        // The selected icon lasts until the next redraw; closing the panel calls refreshMarkers,
        // which brings back the normal icon.
        RecordMarkerHelper helper = new RecordMarkerHelper();
        helper.setMarker(
                map.addMarker(
                        new MarkerOptions()
                                .position(
                                        new LatLng(
                                                parseDoubleOrZero(
                                                        record.getLatitude()
                                                ),
                                                parseDoubleOrZero(
                                                        record.getLongitude()
                                                )
                                        )
                                )
                                .icon(
                                        BitmapDescriptorFactory.fromResource(
                                                R.drawable.marker_selected_center
                                        )
                                )
                )
        );

        helper.setNrcDataRDB(record);
        recordMarkers.add(helper);
    }


    private void onAverageTimeResponse(ServiceResponse response) {
        // Any status other than 200 ends the refresh with only the progress hidden.
        if (response.getStatus() == 200) {
            handleAverageTimes(response);
        } else {
            hideProgress();
        }
    }

    private void showRecordDetail(NrcDataRDB record) {
        // An MRV shows a fixed title; other centers show their name in the chosen language through
        // orEmpty.
        if (
                getLocationType(record)
                        .equalsIgnoreCase("mrv")) {
            if (AppPreferences.getInstance().getLanguage() == 1) {
                searchOptionsText.setText("\u0645\u0648\u0628\u0627\u0626\u0644 \u0631\u062c\u0633\u0679\u0631\u06cc\u0634\u0646 \u0648\u06cc\u0646");
            } else {
                searchOptionsText.setText("Mobile Registration Van");
            }
        } else {
            if (AppPreferences.getInstance()
                    .getLanguage() == 1) {
                searchOptionsText.setText(
                        orEmpty(
                                getActivity(),
                                record.getLocationNameUrdu()
                        )
                );
            } else {
                searchOptionsText.setText(
                        orEmpty(
                                getActivity(),
                                record
                                        .getLocationName()
                        )
                );
            }
        }

        // Sets the Urdu font again after the title changes; English text keeps its typeface.
        setSearchFont(false);

        // Set Processing type
        View view = getView();
        // Processing type is shown for open and closed centers alike.
        TextView textView = view.findViewById(R.id.processingTypeTextView);
        textView.setText(getProcessingTypeText(
                        record
                )
        );

        // The listener is replaced on each selection, so a tap opens the detail screen for the
        // center shown most recently.
        ConstraintLayout details = getView().findViewById(
                R.id.constraintDetails
        );
        details.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Go To Detail Page
                        Intent centerDetailIntent = new Intent(
                                getActivity(),
                                CenterDetailActivity.class
                        );
                        centerDetailIntent.putExtra(
                                "CENTER_ID_KEY2",
                                record.getLocationCode()
                        );
                        centerDetailIntent.putExtra(
                                "PARENT_ACTIVITY_CLASS_KEY",
                                getActivity().getClass()
                        );

                        startActivity(centerDetailIntent);
                    }
                }
        );

        // isRecordOpen decides which of the two status renderers fills the panel.
        if (
                isRecordOpen(record)
        ) {
            showOpenStatus(record);
        } else {
            showClosedStatus(record);
        }
    }

    private void onAuthenticationResponse(ServiceResponse response) {
        // Non-200 responses only hide progress; a 200 goes on to handleAuthentication.
        if (response.getStatus() == 200) {
            handleAuthentication(response);
        } else {
            hideProgress();
        }
    }

    private void showOpenStatus(NrcDataRDB record) {
        View view = getView();
        // Reverses showClosedStatus: green icon, processing-time views visible and filled by
        // formatDuration.
        ImageView imageViewStatus = view.findViewById(R.id.imageViewOpenOrClose);
        imageViewStatus.setImageDrawable(
                getActivity().getDrawable(
                        R.drawable.green_open_center
                )
        );
        // An MRV shows a plain open label; other centers show their shift hours from
        // getRecordStatusText.
        if (
                getLocationType(record)
                        .equalsIgnoreCase(
                                "mrv"
                        )
        ) {
            TextView open = view.findViewById(R.id.openOrCloseTextView);
            open.setText(getOpenText());
        } else {
            TextView open = view.findViewById(R.id.openOrCloseTextView);
            open.setText(getRecordStatusText(record));
        }

        TextView status = view.findViewById(R.id.currentProcessingTimeTextView);
        status.setVisibility(View.VISIBLE);

        TextView statusText = view.findViewById(R.id.processingTimeTextView);
        statusText.setText(
                formatDuration(
                        record
                )
        );

        TextView processingTimeTextView = view.findViewById(R.id.processingTimeTextView);
        processingTimeTextView.setVisibility(View.VISIBLE);
        ImageView imageViewCurrentProcessingTime = view.findViewById(R.id.imageViewCurrentProcessingTime);
        imageViewCurrentProcessingTime.setVisibility(View.VISIBLE);
    }

    private void onNearMeClicked(View view) {
        // Near me needs a connection; offline, a snackbar explains and no dialog opens.
        if (!InternetConnectionManager.getInstance().isConnected()) {
            String message = getString(
                    (AppPreferences.getInstance().getLanguage() == 0) ?
                            R.string.no_internet_connectivity :
                            R.string.no_internet_connectivity_urdu
            );

            Snackbar.make(
                    getActivity().findViewById(
                            android.R.id.content
                    ),
                    message,
                    Snackbar.LENGTH_LONG
            ).show();

            return;
        }

        // The sort-mode dialog leads to onSortModeSelected, then to the detail alert, and then to
        // onRetryRequested, which fetches.
        showNearMeDialog();
    }

    private void onCurrentLocationClicked(View view) {
        moveToCurrentLocation();
    }

    private void onRefreshClicked(View view) {
        // Refresh also needs a connection and shows the same snackbar when there is none.
        if (!InternetConnectionManager.getInstance().isConnected()) {
            String message = getString(
                    (AppPreferences.getInstance().getLanguage() == 0) ?
                            R.string.no_internet_connectivity :
                            R.string.no_internet_connectivity_urdu
            );

            Snackbar.make(
                    getActivity().findViewById(
                            android.R.id.content
                    ),
                    message,
                    Snackbar.LENGTH_LONG
            ).show();

            return;
        }

        // Starts the chain sendRequest, onAverageTimeResponse, handleAverageTimes,
        // fetchAverageTimes, averageTimeListener.
        requestAverageTimes();
    }

    private void onSearchOptionsClicked(View view) {
        toggleFilterPanel(
                false
        );
    }

    private void onTransparentClicked(View view) {
        toggleFilterPanel(
                false
        );
    }

    /**
     * Moves the camera at zoom 12, stops location updates so this runs once per fix, then reloads
     * nearby records. followLocation is set last, so camera-idle reloads in onCameraIdle start only after
     * the first centering.
     */
    private void centerOnCurrentLocation() {
        if (currentLocation == null) {
            return;
        }

        // moveCamera jumps without animation, so a single camera idle follows.
        map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                        new LatLng(
                                currentLocation.getLatitude(),
                                currentLocation.getLongitude()
                        ),
                        12
                )
        );

        // Stopping updates makes this run once per fix; onLocationChanged won't recenter the map
        // while the user pans.
        LocationTracker.getInstance().stopUpdates();
        loadNearbyRecords(
                currentLocation.getLatitude(),
                currentLocation.getLongitude()
        );

        updateCurrentLocationMarker();

        // Set last, so the camera idle caused by the move above may already reload the area from
        // here on.
        followLocation = true;
    }

    private void ensureLocationReady() {
        // Settings are applied on every call, including the repeat calls from initMapFragment on
        // resume.
        configureMap();
        showMapControls();

        if (!savedMode) {
            // With location off, a dialog offers the system location settings; cancelling it
            // finishes the host activity.
            if (
                    LocationTracker.getInstance().isLocationEnabled()
            ) {
                startLocationTracking();
            } else {
                DialogHelper.getInstance().showDialog(
                        getActivity(),
                        getString(R.string.alert_dialog_label_icon_type_error),
                        getAlertText(),
                        getLocationDisabledMessage(),
                        getSettingsText(),
                        getCancelText(),
                        new MessageDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                startActivity(
                                        new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                        )
                                );
                            }

                            @Override
                            public void cancel() {
                                getActivity().finish();
                            }
                        }

                );
            }
        } else {
            // Saved mode draws from filteredRecords, which showSavedRecords copied from the saved
            // list.
            refreshMarkers();
        }
    }

    private void handleAuthentication(ServiceResponse response) {
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", response.getAuthenticateResponse().toString());
        }

        AuthenticateResponse authenticateResponse = response.getAuthenticateResponse();
        // A missing code or token stops the chain here, with progress hidden.
        if (
                authenticateResponse.getCode() == null ||
                        authenticateResponse.getCode().isEmpty()) {
            hideProgress();
            return;
        }

        if (
                authenticateResponse.getToken() == null ||
                        authenticateResponse.getToken().isEmpty()) {
            hideProgress();
            return;
        }

        // The token is saved before the follow-up request is sent.
        AppPreferences.getInstance().setToken(
                authenticateResponse.getToken()
        );

        // The follow-up is the same average-time request; the AUTHENTICATION type only skips the
        // dialog dismissal done for AVERAGE_TIME.
        sendRequest(RequestType.AUTHENTICATION);
    }

    private void handleAverageTimes(ServiceResponse response) {
        if (AppConfig.debugLogging) {
            Log.d("NRC_LOCATOR_LOG_TAG", response.getNrcAverageTimeResponse().toString());
        }

        NrcAverageTimeResponse nrcAverageTimeResponse = response.getNrcAverageTimeResponse();
        // A missing code or an empty list ends with progress hidden and sends nothing to the
        // update task.
        if (nrcAverageTimeResponse.getCode() == null ||
                nrcAverageTimeResponse.getCode().isEmpty()) {
            hideProgress();
            return;
        }

        if (nrcAverageTimeResponse.getNrcAverageTimeList() == null
                || nrcAverageTimeResponse.getNrcAverageTimeList().size() == 0) {
            hideProgress();
            return;
        }

        // On success progress stays visible until averageTimeListener hides it.
        fetchAverageTimes(nrcAverageTimeResponse.getNrcAverageTimeList());
    }

    /**
     * Saves the show-closed switch, the radius and the filter, then reloads around the last map
     * center, or else the current location. A radius of 0 is stored as 1. The reload is skipped when neither position has both
     * coordinates above zero.
     */
    private void applySearchSettings(int showClosed, int radius, int filter) {
        // All three settings are saved before the reload, because fetchAllCenters reads the radius
        // and drawRecordMarkers reads the filter and show-closed setting.
        AppPreferences.getInstance().setCenterFilter(filter);
        AppPreferences.getInstance().setShowClosed(showClosed);
        AppPreferences.getInstance().setSearchRadius(
                (radius == 0) ? 1 : radius
        );

        // Center Markers
        if (targetLatitude > 0 && targetLongitude > 0) {
            loadNearbyRecords(targetLatitude, targetLongitude);
        } else if (currentLocation != null && currentLocation.getLatitude() > 0 && currentLocation.getLongitude() > 0) {
            loadNearbyRecords(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }

    private void toggleFilterPanel(boolean markerDetail) {
        // If either panel is open, both are closed whatever the argument is; otherwise the
        // argument picks which one opens.
        if (filtersLayout.getVisibility() == View.VISIBLE
                || markerDetailLayout.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(searchOptionsCard, new AutoTransition());

            filtersLayout.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.filter_arrow_up);
            markerDetailLayout.setVisibility(View.GONE);
            searchOptionsText.setText(getSearchOptionsText());
            setSearchFont(false);
            transparentLayout.setVisibility(View.GONE);
            // Closing redraws the pins, which also clears the selected icon.
            refreshMarkers();
        } else {
            TransitionManager.beginDelayedTransition(searchOptionsCard, new AutoTransition());

            transparentLayout.setVisibility(View.VISIBLE);

            // The detail panel shows a cross icon; the filter panel shows a down arrow.
            if (markerDetail) {
                markerDetailLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.marker_detail_cross_icon);
            } else {
                filtersLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.filter_arrow_down);

                searchOptionsText.setText(getSearchOptionsText());
                setSearchFont(false);

                // A new CenterFilterView is built and bound to the fragment's view on every
                // opening, and restoreState loads the saved values into it.
                CenterFilterView filterView = new CenterFilterView(
                        getActivity(),
                        filterListener
                );
                filterView.bindViews(getView());
                filterView.restoreState();
            }
        }
    }

    private void processNearMeResults(List<NrcDataRDB> records) {
        // Coordinates
        List<NrcDataRDB> withCoords = filterWithCoordinates(records);
        // Near me keeps only records with coordinates, drops MRVs that are closed or not dated
        // today, then keeps open centers in a new list.
        removeMrvRecords(withCoords);
        List<NrcDataRDB> filtered = filterOpenRecords(withCoords);

        // Example: five records found, all closed now, gives an empty list and only the snackbar.
        if (filtered.size() == 0) {
            showNoCentersSnackbar();
            return;
        }

        NrcDataRDB target;
        // Ranking by time first drops records whose time failed to parse, so an unknown time can't
        // win.
        if (sortMode.equals(ConfirmationFragmentDialog.SortMode.AVERAGE_TIME_WISE)) {
            removeUnknownAverageTimes(filtered);

            if (filtered.size() == 0) {
                showNoCentersSnackbar();
                return;
            }

            // Lowest average time, with ties broken by distance through pickClosestRecord.
            target = findMinAverageTimeRecord(filtered);
        } else {
            // Near Me

            target = findNearestRecord(filtered);
        }

        // Save
        this.filteredRecords = withCoords;
        // The map shows withCoords, which may still include closed centers. Forcing filter 1, read
        // back as ALL_CENTERS, keeps the shift filter from hiding the target; it also replaces the
        // user's saved filter.
        AppPreferences.getInstance().setCenterFilter(1);
        refreshMarkers();

        // Move To
        map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        new LatLng(
                                parseDoubleOrZero(target.getLatitude()),
                                parseDoubleOrZero(target.getLongitude())
                        ),
                        14
                ),
                new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        // Selection waits for the animation to finish; passing true makes
                        // onCameraIdle skip one reload.
                        selectRecord(target, true);
                    }

                    // An interrupted animation leaves nothing selected.
                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    private void requestAverageTimes() {
        // Both the refresh button and onAuthenticationResponse lead to sendRequest; this path
        // passes AVERAGE_TIME.
        sendRequest(RequestType.AVERAGE_TIME);
    }

    private void removeClosedRecords(List<NrcDataRDB> filteredRecords) {
        // Edits the given list in place; filterOpenRecords builds a new list instead.
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (!isRecordOpen(
                    record
            )) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void applyShiftFilter(List<NrcDataRDB> filteredRecords) {

        // ALL_CENTERS has no branch and keeps every record.
        CenterFilter filter = getSelectedFilter();
        if (filter.equals(CenterFilter.SINGLE_SHIFT)) {
            filterSingleShift(filteredRecords);
        } else if (filter.equals(CenterFilter.DOUBLE_SHIFT)) {
            filterDoubleShift(filteredRecords);
        } else if (filter.equals(CenterFilter.TWENTY_FOUR)) {
            filterTwentyFour(filteredRecords);
        } else if (filter.equals(CenterFilter.FEMALE_ONLY)) {
            filterFemale(filteredRecords);
        } else if (filter.equals(CenterFilter.EXECUTIVE)) {
            filterExecutive(filteredRecords);
        }
    }

    private void removeMrvRecords(List<NrcDataRDB> filteredRecords) {
        // Non-MRV records are never removed here; an MRV stays only if it is open and dated today.
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (getLocationType(record)
                    .equalsIgnoreCase("mrv")) {
                if (
                        !isRecordOpen(
                                record
                        ) ||
                                !isDateToday(
                                        record
                                )
                ) {
                    removables.add(record);
                }
            }
        }

        filteredRecords.removeAll(removables);
    }

    /**
     * This filter and the other shift, gender and type filters drop a record with a null value
     * there, as it matches no filter.
     */
    private void filterDoubleShift(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (!"double".equalsIgnoreCase(record.getShiftType())) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void zoomToCenters() {
        // Bounding-box midpoint example: latitudes 24 and 34 with longitudes 67 and 74 center the
        // camera at (29, 70.5).
        double maxLatitude = Double.MIN_VALUE;
        double minLatitude = Double.MAX_VALUE;
        double minLongitude = Double.MAX_VALUE;
        double maxLongitude = Double.MIN_VALUE;
        for (Center center : centers) {
            double latitude = center.getLatitude();
            double longitude = center.getLongitude();

            minLatitude = Math.min(minLatitude, latitude);
            minLongitude = Math.min(minLongitude, longitude);

            maxLatitude = Math.max(maxLatitude, latitude);
            maxLongitude = Math.max(maxLongitude, longitude);
        }

        LatLng centerMap = new LatLng(
                (maxLatitude + minLatitude) / 2,
                (maxLongitude + minLongitude) / 2
        );

        // Zoom 7 shows a wide area; saved mode has no minimum zoom to clamp it.
        map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                        centerMap,
                        7
                )
        );
    }

    private void filterExecutive(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            // Compared case-insensitively, so "EXECUTIVE" also stays.
            if (!"Executive".equalsIgnoreCase(record.getProcesingType())) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void zoomToRecords() {
        // Same midpoint framing as zoomToCenters, using the record coordinates and zoom 9.
        double maxLatitude = Double.MIN_VALUE;
        double minLatitude = Double.MAX_VALUE;
        double minLongitude = Double.MAX_VALUE;
        double maxLongitude = Double.MIN_VALUE;
        for (NrcDataRDB record : filteredRecords) {
            double latitude = parseDoubleOrZero(record.getLatitude());
            double longitude = parseDoubleOrZero(record.getLongitude());

            minLatitude = Math.min(minLatitude, latitude);
            minLongitude = Math.min(minLongitude, longitude);

            maxLatitude = Math.max(maxLatitude, latitude);
            maxLongitude = Math.max(maxLongitude, longitude);
        }

        LatLng centerMap = new LatLng(
                (maxLatitude + minLatitude) / 2,
                (maxLongitude + minLongitude) / 2
        );

        map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                        centerMap,
                        9
                )
        );
    }

    private void filterFemale(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (!"female".equalsIgnoreCase(record.getGender())) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void sendRequest(RequestType requestType) {
        // AverageTimes
        Object[] params = {
                buildAverageTimeRequest()
        };
        // Only the AVERAGE_TIME type dismisses the DialogHelper dialog before sending.
        if (requestType == RequestType.AVERAGE_TIME) {
            dismissLocationDialog();
        }
        // The response returns through serviceCallback, not authListener.
        AverageTimeRequester requester = new AverageTimeRequester(
                serviceCallback,
                getActivity(),
                params
        );
        requester.requestAverageTime();
    }

    private void filterMegaCenters(List<Center> records) {
        // Keeps a center only when its megaType, lowercased, equals "true"; the list is edited in
        // place.
        List<Center> removables = new ArrayList<>();
        for (Center center : records) {
            String megaType = center.getMegaType().toLowerCase();
            if (!megaType.equals("true")) {
                removables.add(center);
            }
        }

        records.removeAll(removables);
    }

    private NrcDataRDB findRecordByMarker(Marker marker) {
        // Only record pins are searched, so taps on center pins or the current-location pin find
        // nothing.
        for (RecordMarkerHelper helper : recordMarkers) {
            if (helper.getMarker().equals(
                    marker
            )) {
                return helper.getNrcDataRDB();
            }
        }
        return null;
    }

    private void filterSingleShift(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (!"single".equalsIgnoreCase(record.getShiftType())) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void setSearchFont(boolean def) {
        // Only Urdu is touched: true gives the default typeface, false the nadranastaleeq font.
        if (AppPreferences.getInstance()
                .getLanguage() == 1) {
            if (def) {
                searchOptionsText.setTypeface(
                        Typeface.DEFAULT
                );
            } else {
                Typeface font = ResourcesCompat.getFont(
                        getActivity(),
                        R.font.nadranastaleeq
                );

                searchOptionsText.setTypeface(
                        font
                );
            }
        }
    }

    private void filterTwentyFour(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            if (!"three".equalsIgnoreCase(record.getShiftType())) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(removables);
    }

    private void updateCurrentLocationMarker() {
        // Needs both a map and a fix; saved mode draws no current-location pin.
        if (map == null || currentLocation == null) {
            return;
        }

        if (savedMode) {
            return;
        }

        // The set holds at most one pin; the old one is removed before the new one is added.
        if (currentLocationMarkers == null) {
            currentLocationMarkers = new HashSet<>();
        } else {
            for (RecordMarkerHelper helper : currentLocationMarkers) {
                helper.getMarker().remove();
            }

            currentLocationMarkers.clear();
        }

        RecordMarkerHelper helper = new RecordMarkerHelper();
        helper.setMarker(
                map.addMarker(
                        new MarkerOptions()
                                .position(
                                        new LatLng(
                                                currentLocation.getLatitude(),
                                                currentLocation.getLongitude()
                                        )
                                )
                                .icon(
                                        BitmapDescriptorFactory.fromResource(
                                                R.drawable.current_location_pin
                                        )
                                )
                )
        );

        currentLocationMarkers.add(helper);
    }


    private void removeClosedIfNeeded(List<NrcDataRDB> filteredRecords) {
        // Need to Remove?
        if (AppPreferences.getInstance().getShowClosed() == 0) {
            // A show-closed value of 0 removes closed centers; any other value keeps them.
            removeClosedRecords(filteredRecords);
        }
    }

    private List<NrcDataRDB> filterOpenRecords(List<NrcDataRDB> original) {
        // Builds a new list, so the caller's list stays as it was.
        List<NrcDataRDB> filtered = new ArrayList<>();
        for (int i = 0; i < original.size(); i++) {
            if (isRecordOpen(original.get(i))) {
                filtered.add(
                        original.get(i)
                );
            }
        }
        return filtered;
    }

    private void removeUnknownAverageTimes(List<NrcDataRDB> filteredRecords) {
        List<NrcDataRDB> removables = new ArrayList<>();
        for (NrcDataRDB record : filteredRecords) {
            // The cast truncates toward zero, so a parse failure (-1) and a stored "-1.9" are both
            // dropped, while "-0.5" casts to 0 and stays.
            double averageTime = parseRecordAverageTime(record);
            if ((int) averageTime == -1) {
                removables.add(record);
            }
        }

        filteredRecords.removeAll(
                removables
        );
    }

    private BitmapDescriptor getMarkerIconFor(NrcDataRDB record) {
        BitmapDescriptor marker = null;
        // MRVs get the van icon whatever their hours. Other records follow the isRecordOpen rules:
        // open ones get getMarkerIcon, closed ones marker_close_center.
        if (getLocationType(record)
                .equalsIgnoreCase(
                        "mrv"
                )) {
            marker = BitmapDescriptorFactory.fromResource(
                    R.drawable.mrv_van
            );
        } else {
            boolean isOpenNow = isOpenNow(
                    record
            );
            boolean isSaturdayOpen = isSaturdayOpen(
                    record
            );
            boolean isSaturday = isSaturday(
                    record
            );
            boolean isSunday = isSunday(
                    record
            );
            boolean isThreeShift = isThreeShift(
                    record
            );
            if (isOpenNow) {
                if (isSaturday) {
                    if (isSaturdayOpen) {
                        marker = BitmapDescriptorFactory.fromResource(
                                getMarkerIcon(
                                        record
                                )
                        );
                    } else {
                        marker = BitmapDescriptorFactory.fromResource(
                                R.drawable.marker_close_center
                        );
                    }
                } else if (isSunday) {
                    if (isThreeShift) {
                        marker = BitmapDescriptorFactory.fromResource(
                                getMarkerIcon(
                                        record
                                )
                        );
                    } else {
                        marker = BitmapDescriptorFactory.fromResource(
                                R.drawable.marker_close_center
                        );
                    }
                } else {
                    marker = BitmapDescriptorFactory.fromResource(
                            getMarkerIcon(
                                    record
                            )
                    );
                }
            } else {
                marker = BitmapDescriptorFactory.fromResource(
                        R.drawable.marker_close_center
                );
            }
        }
        return marker;
    }

    private void startLocationTracking() {
        LocationTracker tracker = LocationTracker.getInstance();
        // A fix the tracker already holds centers the map at once, without waiting for a new
        // update.
        if (tracker.hasLocation(
                currentLocation
        )) {
            centerOnCurrentLocation();
        }
        tracker.setListener(this);

        // Request Updates
        if (InternetConnectionManager.getInstance().isConnected()) {
            // Updates are requested only while InternetConnectionManager reports a connection.
            showLocationDialog();
            tracker.startUpdates();
        }
    }

    public void setDoubleShiftFlag(boolean flag) {
        doubleShiftFlag = flag;
    }

    public void setExecutiveFlag(boolean flag) {
        executiveFlag = flag;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Activity activity = getActivity();
        inflater.inflate(
                R.menu.menu_tab,
                menu
        );
        // Ties the toolbar SearchView to the searchable configuration of the host activity's
        // component.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(
                menu.findItem(R.id.action_search)
        );

        SearchManager searchManager =
                (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager
                        .getSearchableInfo(
                                activity.getComponentName()
                        )
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view;
        // Language 1 inflates the Urdu layout; bindViews and the button lookups below expect the
        // same ids in both.
        if (AppPreferences.getInstance().getLanguage() == 1) {
            view = inflater.inflate(
                    R.layout.fragment_map_urdu,
                    container,
                    false
            );
        } else {
            view = inflater.inflate(
                    R.layout.fragment_map,
                    container,
                    false
            );
        }

        // The buttons start INVISIBLE so they don't appear before the map is ready.
        nearMeButton = view.findViewById(R.id.imageViewNearMe);
        nearMeButton.setVisibility(View.INVISIBLE);
        // On Click Listener
        nearMeButton.setOnClickListener(clicked -> {
            onNearMeClicked(clicked);
        });

        currentLocationButton = view.findViewById(R.id.imageViewCurrentLocation);
        currentLocationButton.setVisibility(View.INVISIBLE);
        currentLocationButton.setOnClickListener(clicked -> {
            onCurrentLocationClicked(clicked);
        });

        refreshButton = view.findViewById(R.id.imageViewRefresh);
        refreshButton.setVisibility(View.INVISIBLE);
        refreshButton.setOnClickListener(clicked -> {
            onRefreshClicked(clicked);
        });

        // Top Level
        parentLayout = view.findViewById(R.id.constraintLayoutParent);

        // Must run after inflation, since onResume and toggleFilterPanel read these views.
        bindViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the center list from a copy of savedCenters in saved mode, or from CenterManager
     * otherwise. Only a selectedFilter of "mega" prunes it, and drawCenterMarkers then draws it.
     * The copy keeps filterMegaCenters from removing saved centers.
     */
    public void loadCenters() {
        // Centers
        List<Center> allRecords = savedMode ? new ArrayList<>(savedCenters) : CenterManager
                .getInstance()
                .getAllCenters();

        // Filter MEGA
        if (selectedFilter.equals("single")) {

        } else {
            if (selectedFilter.equals("double")) {

            } else {
                if (selectedFilter.equals("three")) {

                } else {
                    if (selectedFilter.equals("female")) {

                    } else {
                        if (selectedFilter.equals("executive")) {

                        } else {
                            if (selectedFilter.equals("mega")) {
                                filterMegaCenters(allRecords);
                            }
                        }
                    }
                }
            }
        }

        // Save
        this.centers = allRecords;

        // Map Markers
        drawCenterMarkers();
    }

    public void loadNearbyRecords(double latitude, double longitude) {
        // Saved mode ignores the coordinates and redraws a fresh copy of savedRecords, since
        // drawing prunes filteredRecords in place.
        if (savedMode) {
            filteredRecords = new ArrayList<>(savedRecords);
            refreshMarkers();
        } else {
            // Fetch All Centers List
            fetchAllCenters(
                    latitude,
                    longitude
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The child map is paused directly, together with this fragment.
        if (mapFragment != null) {
            mapFragment.onPause();
        }

        resumed = false;

        hideProgress();

        // Tracking
        LocationTracker tracker = LocationTracker.getInstance();
        // Detaching the listener stops fixes from reaching a paused fragment;
        // startLocationTracking sets it again.
        tracker.setListener(null);
    }

    /**
     * Switches to saved mode. The copy in filteredRecords keeps savedRecords intact when drawing
     * prunes it, and the buttons are hidden when the view exists.
     */
    public void showSavedRecords(List<NrcDataRDB> records) {
        // Save
        savedRecords = records;
        filteredRecords = new ArrayList<>(savedRecords);
        savedMode = true;

        // View
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.imageViewNearMe).setVisibility(View.GONE);
            view.findViewById(R.id.imageViewCurrentLocation).setVisibility(View.GONE);
            view.findViewById(R.id.imageViewRefresh).setVisibility(View.GONE);
        }

        // Load Layout
        initMapFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets lastCenterId and marks the fragment resumed before the dialogs are reattached.
        lastCenterId = "";

        resumed = true;

        // Dialogs are reattached before the early return, so they stay connected even while a
        // panel is open.
        reattachNearMeDialog();
        reattachConfirmationDialog();

        // With a panel open, the map is neither resumed nor set up again, and the screen stays as
        // the user left it.
        if (filtersLayout.getVisibility() == View.VISIBLE
                || markerDetailLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mapFragment != null) {
            mapFragment.onResume();
        }
        initMapFragment();
    }

    @Override
    public void onRetryRequested() {
        // Fetches around the current fix; with no fix, fetchNearMeCenters returns and nothing
        // happens.
        fetchNearMeCenters();
    }

    @Override
    public void onLocationChanged(Location currentLocation) {
        // The fix is stored before centering, which reads currentLocation.
        this.currentLocation = currentLocation;
        hideProgress();

        centerOnCurrentLocation();
    }

    /**
     * The constant order matches the 1–6 preference values in getSelectedFilter; MEGA has no
     * preference value.
     */
    enum CenterFilter {
        ALL_CENTERS, SINGLE_SHIFT, DOUBLE_SHIFT, TWENTY_FOUR, FEMALE_ONLY, EXECUTIVE, MEGA
    }

    enum RequestType {
        AVERAGE_TIME, AUTHENTICATION,
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map must be stored first, since ensureLocationReady and everything after it use it.
        this.map = map;

        ensureLocationReady();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    @Override
    public void onLocationResolutionRequired(ConnectionResult resolvable) {
        hideProgress();

        try {
            // Request code 1 is sent with the resolution; the result goes to the host activity.
            resolvable.startResolutionForResult(
                    getActivity(),
                    1
            );
        } catch (IntentSender.SendIntentException sendEx) {
            // Ignore the error.
            sendEx.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        NrcDataRDB record = findRecordByMarker(marker);
        // Only record pins react, with a zoom-16 animation before the selection.
        if (record != null) {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(
                                    parseDoubleOrZero(
                                            record.getLatitude()
                                    ),
                                    parseDoubleOrZero(
                                            record.getLongitude()
                                    )
                            ),
                            16
                    ),
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            selectRecord(record, false);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }

        // Returning true consumes the tap, so the map skips its own camera move and info window.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Opens the detail screen only for record pins; other pins have no record.
        NrcDataRDB record = findRecordByMarker(marker);
        if (record != null) {
            openCenterDetail(record);
        }
    }

    @Override
    public void onSortModeSelected(ConfirmationFragmentDialog.SortMode sortMode) {
        // The mode is stored before the detail dialog opens, because that dialog's text depends on
        // it.
        this.sortMode = sortMode;

        showNearMeDetailDialog();
    }

    @Override
    public void onCameraIdle() {
        // Saved mode never reloads on camera movement.
        if (savedMode) {
            return;
        }

        // Near Me
        if (skipNextMove) {
            // Uses up the flag set by selectRecord and skips this single reload.
            skipNextMove = false;
            return;
        }

        if (filtersLayout.getVisibility() == View.VISIBLE
                || markerDetailLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        // Center Markers
        if (!followLocation) {
            // No reloads until the first centering on the user's fix.
            return;
        }

        // The camera target becomes the new search center, which applySearchSettings and
        // averageTimeListener reuse later.
        LatLng centerMap = map.getCameraPosition().target;
        targetLatitude = centerMap.latitude;
        targetLongitude = centerMap.longitude;

        loadNearbyRecords(
                targetLatitude,
                targetLongitude
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Hosts that don't implement RefreshListener leave the field null and only print the
            // exception.
            refreshListener = (RefreshListener) context;
        } catch (ClassCastException c) {
            c.printStackTrace();
        }
    }
}
