/*
 * Checks a 12-character tracking number and opens the device's messaging app with a text to short
 * code 8400, optionally marked for Urdu replies. A button click trims the input, requires exactly
 * 12 characters and shows an SMS-charges dialog. On OK, that dialog reads the language switch and
 * passes the number, with "-u" appended when the switch is on, to sendSms. A permission result
 * with both SMS permissions granted runs startSmsSend, which registers an "SMS_SENT" receiver and
 * then shows the same dialog. smsReceiver shows replies from the short code in trackingResult. The
 * view fields and the styled switch are set up in onCreateView and are used by the later
 * callbacks.
 */
package app.verification;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.Configuration;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ProgressDialogFragment;
import pk.gov.elsatix.rahbar.android.R;

public class TrackingVerificationFragment extends Fragment implements View.OnClickListener {

    /**
     * This must stay a compile-time constant, since it is used as a case label in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 2;
    private ProgressDialogFragment dialog;
    EditText trackingInput;
    Button trackButton;
    TextView trackingResult;
    /**
     * The switch state is read only when the charges dialog is confirmed, not when it changes.
     */
    private SwitchButton languageSwitch;

    IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

    /**
     * Bodies of PDUs whose sender equals shortCode are joined in order, so a multi-part reply is
     * shown whole. If no PDU matches, trackingResult is set to empty. Null extras change nothing.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Get SMS map from Intent
            Bundle extras = intent.getExtras();

            String messages = "";

            if ( extras != null )
            {
                // Get received SMS array
                Object[] smsExtra = (Object[]) extras.get( "pdus" );

                for ( int i = 0; i < smsExtra.length; ++i )
                {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[])smsExtra[i]);

                    String address = sms.getOriginatingAddress();


                    if(address.equalsIgnoreCase(shortCode)) {
                        messages += sms.getMessageBody();
                    }

                }

                // Display SMS message
                trackingResult.setText(messages);
                // This undoes the disabling done by the sent-status receiver.
                trackButton.setClickable(true);
            }
        }
    };

    PendingIntent sentIntent;
    String sentAction = "SMS_SENT";
    /**
     * This value is both the sms: recipient and the sender that incoming replies must match.
     */
    String shortCode = "8400";
    /**
     * No shown code sets this back to false, so at most one sent-status dialog appears per
     * fragment instance.
     */
    private boolean resultHandled = false;

    /**
     * This opens a messaging app on an sms: URI with the body pre-filled, and the user decides
     * whether to send it.
     */
    private void sendSms(String message) {

        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + shortCode));

        smsIntent.putExtra("sms_body", message);

        try {
            startActivity(smsIntent);
        }
        catch (ActivityNotFoundException e) {
            showMessageDialog("SMS failed, please try again later.");
        }

    }

    /**
     * Nulling the field after dismissing makes a second call do nothing.
     */
    private void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static TrackingVerificationFragment newInstance() {
        return new TrackingVerificationFragment();
    }

    private void startSmsSend() {
        sentIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(sentAction), 0);

        // Each call adds a new receiver for sentAction. Every delivery dismisses the progress
        // dialog and disables the button, while resultHandled limits the dialog to the first
        // delivery.
        getActivity().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                dismissDialog();
                trackButton.setClickable(false);

                if(!resultHandled) {
                    resultHandled = true;

                    // The sender reports success through the broadcast result code RESULT_OK.
                    if (getResultCode() == Activity.RESULT_OK) {
                        showMessageDialog(getString(R.string.citizen_cnic_sms_sent));

                    } else {
                        showMessageDialog(getString(R.string.citizen_cnic_sms_not_sent));
                    }
                }
            }
        }, new IntentFilter(sentAction));

        String smsDisclaimerMessage = getString(R.string.tracking_verification_disclaimer_message_without_note);

        showSmsChargesDialog(smsDisclaimerMessage);
    }

    private void showSmsChargesDialog(String message) {
        ConfirmDialogFragment alertDialog = new ConfirmDialogFragment();

        alertDialog.setTitle(getString(R.string.sms_charges_alert).toUpperCase());
        alertDialog.setMessage(message);
        alertDialog.setPositiveText(getString(android.R.string.ok));
        alertDialog.setPositiveListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only whitespace is trimmed. With the switch on, "123456789012" becomes the
                // 14-character body "123456789012-u". The 12-character check in onClick ran before
                // the suffix was added, so the suffix does not affect it.
                String trackNumber = trackingInput.getText().toString().trim();

                // "-u" suffix when the Urdu switch is on
                if(languageSwitch.isChecked()) {
                    trackNumber = trackNumber + "-u";
                }

                sendSms(trackNumber);
            }
        });
        alertDialog.setNegativeText(getString(android.R.string.cancel));
        alertDialog.setNegativeListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show( getParentFragmentManager(), ConfirmDialogFragment.class.getName() );
    }

    private void showMessageDialog(String message) {
        ConfirmDialogFragment alertDialog = new ConfirmDialogFragment();

        alertDialog.setTitle(getString(R.string.tracking_verification).toUpperCase());
        alertDialog.setMessage(message);
        alertDialog.setPositiveText(getString(android.R.string.ok));
        alertDialog.setPositiveListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //ok stroked
            }
        });

        alertDialog.show( getParentFragmentManager(), ConfirmDialogFragment.class.getName() );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate(R.layout.fragment_tracking_verification, container, false);

        // Unlike the CNIC screen, there is no try block here, so a missing view ID makes
        // onCreateView throw.
        trackingInput = rootView.findViewById(R.id.trackingEditText);
        trackButton = rootView.findViewById(R.id.trackingButton);
        trackButton.setOnClickListener(this);
        trackingResult = rootView.findViewById(R.id.trackingDetailsTextView);

        getActivity().setTitle(getString(R.string.tracking_verification).toUpperCase());

        // This listener does nothing, because the switch is read with isChecked only when the SMS
        // body is built.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton sb, boolean isChecked) {
            }
        };
        languageSwitch = rootView.findViewById(R.id.urduSwitch);
        languageSwitch.setOnCheckedChangeListener(checkedChangeListener);


        // Changes to the switch's Configuration set its two background drawables and, if it loads,
        // its thumb. ContextCompat.getDrawable can return null, which is why the thumb is checked
        // first.
        Configuration configuration = languageSwitch.getConfiguration();
        Context context = getContext();
        configuration.setBackDrawable(
                ContextCompat.getDrawable(context, R.drawable.off_switch),
                ContextCompat.getDrawable(context, R.drawable.light_green_switch)
        );
        Drawable thumb = ContextCompat.getDrawable(context, R.drawable.switch_thumb);
        if (thumb != null) {
            configuration.setThumbDrawable(thumb);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        switch ( requestCode )
        {
            case permissionRequestCode:
            {
                Map<String, Integer> permissionMap = new HashMap<>();

                // Initial.
                permissionMap.put( Manifest.permission.SEND_SMS, 0 );
                // Both start at 0, which equals PERMISSION_GRANTED, so a permission absent from
                // the results is treated as granted.
                permissionMap.put(Manifest.permission.RECEIVE_SMS, 0  );

                // Fill with results.
                for ( int index = 0; index < permissions.length; index++ )
                    permissionMap.put( permissions[index], grantResults[index] );

                // Check that both SMS permissions were granted.
                if ( permissionMap.get( Manifest.permission.SEND_SMS ) == PackageManager.PERMISSION_GRANTED
                        && permissionMap.get( Manifest.permission.RECEIVE_SMS ) == PackageManager.PERMISSION_GRANTED)
                {
                    // This registers the sent-status receiver and then asks the user to accept SMS
                    // charges.
                    startSmsSend();
                }
                else
                    showMessageDialog( getString( R.string.enable_all_permission_message ) );

                break;
            }
            default:
            {
                // Any other request code falls through to the default Fragment handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.trackingButton) {
                // The previous reply is cleared before the new request.
                trackingResult.setText("");

                    String trackNumber = trackingInput.getText().toString().trim();

                    // The length check counts the trimmed text, the number that is sent.
                    if ( trackNumber.length() == 12 ) {
                        String message = getString(R.string.tracking_verification_disclaimer_message_without_note);

                        // For example, "  123456789012 " trims to 12 characters and reaches the
                        // charges dialog, while 11 or 13 characters get the invalid-number dialog.
                        showSmsChargesDialog(message);
                    }
                    else {
                        showMessageDialog(getString(R.string.tracking_verification_enter_valid));
                    }
        }
    }
}
