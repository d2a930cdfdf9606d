package pk.gov.elsatix.nrclocator.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.centers.CenterUtils;
import data.tasks.CenterByIdTask;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;
import pk.gov.elsatix.rahbar.android.R;

/**
 * One center, named by CENTER_ID_KEY2: name, address, phone, and whether it is open now with its
 * processing time, by the same rules as the map.
 */
public class CenterDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_detail);
        // The id is the location code that CenterListActivity puts under CENTER_ID_KEY2; the
        // result arrives in showCenter.
        new CenterByIdTask(this, this::showCenter).execute(new Object[]{getIntent().getStringExtra("CENTER_ID_KEY2")});
    }

    /**
     * A center that is not found leaves the screen empty.
     */
    private void showCenter(NrcDataRDB center) {
        // Also reached when the extra was missing or no center matches.
        if (center == null) {
            return;
        }
        CenterUtils.setActivityTitle(this, center.getLocationName());
        ((TextView) findViewById(R.id.textViewCenterName)).setText(center.getLocationName());
        ((TextView) findViewById(R.id.textViewCenterAddress)).setText(center.getAdditionalAddress());
        ((TextView) findViewById(R.id.textViewCenterPhone)).setText(center.getPhone());
        // Processing time is shown only while the center is open; a closed center gets empty text.
        boolean open = MapFragment.isRecordOpen(center);
        ((TextView) findViewById(R.id.textViewCenterStatus)).setText(open ? R.string.open : R.string.closed);
        ((TextView) findViewById(R.id.textViewCenterProcessingTime)).setText(open ? CenterUtils.formatDuration(center) : "");
    }
}
