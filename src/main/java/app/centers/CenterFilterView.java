/*
 * Drives a filter panel. bindViews looks up the switch, seek bar, six filter images and the cancel
 * and apply areas inside a supplied root view, and wires their clicks. restoreState then loads the
 * saved filter, radius, open flag and language from AppPreferences into those widgets. Clicking a
 * filter image resets every image to its unselected drawable and marks only the clicked one,
 * keeping its number in selectedFilter. Apply hands the switch state, seek bar progress and
 * selected number to the FilterListener, while cancel only notifies it. restoreState must follow
 * bindViews, since it touches the bound widgets.
 */
package app.centers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import pk.gov.elsatix.rahbar.android.R;
import preferences.AppPreferences;

public class CenterFilterView {
    FilterListener listener;

    SwitchCompat openSwitch;
    SeekBar locationSeekBar;

    ImageView allCentersImage;
    ImageView singleShiftImage;
    ImageView doubleShiftImage;
    ImageView twentyFourSevenImage;
    ImageView femaleOnlyImage;
    ImageView executiveImage;

    ConstraintLayout cancelLayout;
    ConstraintLayout applyLayout;

    private Activity activity;
    private View rootView;
    /**
     * Built only by collectFilterImages, so it stays null until restoreState runs; a filter click
     * before then would fail inside selectFilter.
     */
    private ArrayList<ImageView> filterImages;
    /**
     * Filter number 1 to 6, matching the numbering in getFilterDrawable; it is seeded from
     * preferences and changes only when a clicked number matches an image tag.
     */
    private int selectedFilter;
    /**
     * Zero picks the default drawables and any other value the _urdu variants; it is loaded in
     * restoreState, so images drawn before then use the default set.
     */
    private int useUrdu = 0;

    public CenterFilterView(Activity activity, FilterListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Maps a filter number to its selected-state drawable in the current language, from 1 for all
     * centers through 6 for executive; any other number falls back to the executive drawable.
     */
    private Drawable getFilterDrawable(int type) {
        if (type == 1) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.all_centers_selected_filter) : activity.getDrawable(R.drawable.all_centers_selected_filter_urdu);
        } else if (type == 2) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.single_shift_selected_filter) : activity.getDrawable(R.drawable.single_shift_selected_filter_urdu);
        } else if (type == 3) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.double_shift_selected_filter) : activity.getDrawable(R.drawable.double_shift_selected_filter_urdu);
        } else if (type == 4) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.twenty_four_selected_filter) : activity.getDrawable(R.drawable.twenty_four_selected_filter_urdu);
        } else if (type == 5) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.female_only_selected_filter) : activity.getDrawable(R.drawable.female_only_selected_filter_urdu);
        } else if (type == 6) {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.executive_selected_filter) : activity.getDrawable(R.drawable.executive_selected_filter_urdu);
        } else {
            return useUrdu == 0 ? activity.getDrawable(R.drawable.executive_selected_filter) : activity.getDrawable(R.drawable.executive_selected_filter_urdu);
        }
    }

    private void onAllCentersClick(View view) {
        selectFilter(1);
    }

    private void onSingleShiftClick(View view) {
        selectFilter(2);
    }

    private void onDoubleShiftClick(View view) {
        selectFilter(3);
    }

    private void on24By7Click(View view) {
        selectFilter(4);
    }

    private void onFemaleOnlyClick(View view) {
        selectFilter(5);
    }

    private void onExecutiveClick(View view) {
        selectFilter(6);
    }

    private void onCancelClick(View view) {
        listener.onCancel();
    }

    /**
     * Sends the current widget state without saving it; for example, a checked switch, progress 25
     * and filter 3 reach the listener as onApply(1, 25, 3).
     */
    private void onApplyClick(View view) {
        int open = openSwitch.isChecked() ? 1 : 0;
        int location = locationSeekBar.getProgress();
        listener.onApply(open, location, selectedFilter);
    }

    /**
     * Sets all six images to their unselected drawables, so at most one image shows as selected
     * after selectFilter.
     */
    private void resetFilterImages() {
        allCentersImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.all_centers_unselected_filter) : activity.getDrawable(R.drawable.all_centers_unselected_filter_urdu));
        singleShiftImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.single_shift_unselected_filter) : activity.getDrawable(R.drawable.single_shift_unselected_filter_urdu));
        doubleShiftImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.double_shift_unselected_filter) : activity.getDrawable(R.drawable.double_shift_unselected_filter_urdu));
        twentyFourSevenImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.twenty_four_unselected_filter) : activity.getDrawable(R.drawable.twenty_four_unselected_filter_urdu));
        femaleOnlyImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.female_only_unselected_filter) : activity.getDrawable(R.drawable.female_only_unselected_filter_urdu));
        executiveImage.setImageDrawable(useUrdu == 0 ? activity.getDrawable(R.drawable.executive_unselected_filter) : activity.getDrawable(R.drawable.executive_unselected_filter_urdu));
    }

    private void collectFilterImages() {
        filterImages = new ArrayList<>();
        filterImages.add(allCentersImage);
        filterImages.add(singleShiftImage);
        filterImages.add(doubleShiftImage);
        filterImages.add(twentyFourSevenImage);
        filterImages.add(femaleOnlyImage);
        filterImages.add(executiveImage);
    }

    /**
     * Finds the image whose tag parses to val and gives it the selected drawable; if no tag
     * matches, as with a stored 0, every image stays unselected and selectedFilter keeps its
     * earlier value.
     */
    private void selectFilter(int val) {
        resetFilterImages();
        for (int i = 0; i < filterImages.size(); i++) {
            ImageView iv = filterImages.get(i);
            // Each filter image must carry an integer tag from the layout; a missing tag makes
            // toString throw and a non-numeric one makes parseInt throw.
            String tag = iv.getTag().toString();
            int ival = Integer.parseInt(tag);
            if (ival == val) {
                iv.setImageDrawable(getFilterDrawable(val));
                selectedFilter = val;
                break;
            }
        }
    }

    /**
     * Only stores the widget references and wires their clicks; widget states stay as inflated
     * until restoreState.
     */
    public void bindViews(View rootView) {
        this.rootView = rootView;

        openSwitch = rootView.findViewById(R.id.switchOpenCloseCenters);
        locationSeekBar = rootView.findViewById(R.id.seekBarLocation);
        allCentersImage = rootView.findViewById(R.id.imageViewAllCenters);
        singleShiftImage = rootView.findViewById(R.id.imageViewSingleShift);
        doubleShiftImage = rootView.findViewById(R.id.imageViewDoubleShift);
        twentyFourSevenImage = rootView.findViewById(R.id.imageView24By7);
        femaleOnlyImage = rootView.findViewById(R.id.imageViewFemaleOnly);
        executiveImage = rootView.findViewById(R.id.imageViewExecutive);
        cancelLayout = rootView.findViewById(R.id.constraintLayoutCancelFilter);
        applyLayout = rootView.findViewById(R.id.constraintLayoutApplyFilter);

        allCentersImage.setOnClickListener(v -> onAllCentersClick(v));
        singleShiftImage.setOnClickListener(v -> onSingleShiftClick(v));
        doubleShiftImage.setOnClickListener(v -> onDoubleShiftClick(v));
        twentyFourSevenImage.setOnClickListener(v -> on24By7Click(v));
        femaleOnlyImage.setOnClickListener(v -> onFemaleOnlyClick(v));
        executiveImage.setOnClickListener(v -> onExecutiveClick(v));

        cancelLayout.setOnClickListener(v -> onCancelClick(v));
        applyLayout.setOnClickListener(v -> onApplyClick(v));
    }

    /**
     * Copies stored preferences into the bound widgets; the language is read before selectFilter
     * runs so that the drawables use the right language.
     */
    public void restoreState() {
        selectedFilter = AppPreferences.getInstance().getCenterFilter();
        int location = AppPreferences.getInstance().getSearchRadius();
        int open = AppPreferences.getInstance().getShowClosed();
        useUrdu = AppPreferences.getInstance().getLanguage();

        locationSeekBar.setProgress(location);
        if (open == 1) {
            openSwitch.setChecked(true);
        } else {
            openSwitch.setChecked(false);
        }
        // The list is built here because selectFilter iterates it, and the image fields exist only
        // once bindViews has run.
        collectFilterImages();
        selectFilter(selectedFilter);
    }

    /**
     * Receives the panel's results: open is 1 or 0, and location is the raw seek bar progress.
     */
    public interface FilterListener {
        void onCancel();

        void onApply(int open, int location, int filter);
    }
}
