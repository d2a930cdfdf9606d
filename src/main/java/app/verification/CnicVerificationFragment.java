/*
 * Checks a CNIC typed into a dash-formatted field and opens the device's messaging app with a text
 * to short code 7000, whose reply is then shown in the fragment. A button click strips the dashes,
 * requires 13 characters and shows an SMS-charges dialog; its OK button hands the digits to
 * sendSms. A permission result with both SMS permissions granted instead runs startSmsSend, which
 * registers a receiver for the "SMS_SENT" broadcast and then shows the same charges dialog.
 * smsReceiver writes replies from the short code into resultView. The view fields are assigned in
 * onCreateView, so clicks and receivers rely on it having run first.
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
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import app.centers.DashFormatWatcher;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ProgressDialogFragment;
import pk.gov.elsatix.rahbar.android.R;

public class CnicVerificationFragment extends Fragment implements View.OnClickListener {

    /**
     * This must stay a compile-time constant, because onRequestPermissionsResult uses it as a case
     * label.
     */
    private final int permissionRequestCode = 2;
    private ProgressDialogFragment dialog;
    EditText cnicInput;
    Button verifyButton;
    TextView resultView;
    /**
     * This filter matches the incoming-SMS broadcast that smsReceiver is written to parse.
     */
    IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

    /**
     * The receiver parses each PDU in the "pdus" extra and joins the bodies from shortCode in
     * arrival order, so a reply split across several PDUs appears as one text. If no PDU comes
     * from the short code, resultView is cleared to an empty string. Null extras leave the screen
     * unchanged.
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
                resultView.setText(messages);
                // This re-enables the button that the sent-status receiver in startSmsSend
                // disables.
                verifyButton.setClickable(true);
            }
        }
    };

    PendingIntent sentIntent;
    String sentAction = "SMS_SENT";
    /**
     * The same value is the recipient in the sms: URI and the sender filter for replies, so
     * changing it changes both.
     */
    String shortCode = "7000";
    /**
     * No shown code resets this flag, so each fragment instance shows at most one sent-status
     * dialog.
     */
    private boolean resultHandled = false;

    /**
     * The message is not sent from here: an ACTION_VIEW intent on an sms: URI opens a messaging
     * app with the body pre-filled, and the text leaves only if the user sends it there.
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
     * Clearing the reference after dismissing makes repeated calls harmless.
     */
    private void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static CnicVerificationFragment newInstance() {
        return new CnicVerificationFragment();
    }

    private void startSmsSend() {
        sentIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(sentAction), 0);

        // Each call registers one more receiver on the activity. resultHandled lets only the first
        // delivery show a dialog, but every delivery dismisses the progress dialog and disables
        // the button.
        getActivity().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                dismissDialog();
                verifyButton.setClickable(false);

                if(!resultHandled) {
                    resultHandled = true;

                    // RESULT_OK is the result code the sender sets on the broadcast when the
                    // message went out.
                    if (getResultCode() == Activity.RESULT_OK) {
                        showMessageDialog(getString(R.string.citizen_cnic_sms_sent));

                    } else {
                        showMessageDialog(getString(R.string.citizen_cnic_sms_not_sent));
                    }
                }
            }
        }, new IntentFilter(sentAction));

        String smsDisclaimerMessage = getString(R.string.citizen_cnic_disclaimer_message_without_note);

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
                // Dashes are removed before sending, so "12345-1234567-1" becomes the 13-character
                // body "1234512345671". No length check runs here.
                String cnic = cnicInput.getText().toString().replace("-","").trim();

                sendSms(cnic);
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

        alertDialog.setTitle(getString(R.string.citizen_cnic_verification).toUpperCase());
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
        View rootView = inflater.inflate(R.layout.fragment_citizen_verification, container, false);

        // An exception while binding views is only printed, and the view is still returned, so
        // some fields may stay null.
        try {
            cnicInput = rootView.findViewById(R.id.cnicEditText);
            verifyButton = rootView.findViewById(R.id.cnicButton);
            verifyButton.setOnClickListener(this);
            resultView = rootView.findViewById(R.id.cnicDetailsTextView);

            getActivity().setTitle(getString(R.string.citizen_cnic_verification).toUpperCase());

            // The pattern has 5 + 7 + 1 = 13 digit slots, which matches the 13-character check in
            // onClick.
            cnicInput.addTextChangedListener(new DashFormatWatcher("#####-#######-#"));
        }
        catch (Exception e) {
            e.printStackTrace();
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
                // Both defaults are 0, the value of PERMISSION_GRANTED, so a permission missing
                // from the result arrays counts as granted.
                permissionMap.put(Manifest.permission.RECEIVE_SMS, 0  );

                // Fill with results.
                for ( int index = 0; index < permissions.length; index++ )
                    permissionMap.put( permissions[index], grantResults[index] );

                // Check that both SMS permissions were granted.
                if ( permissionMap.get( Manifest.permission.SEND_SMS ) == PackageManager.PERMISSION_GRANTED
                        && permissionMap.get( Manifest.permission.RECEIVE_SMS ) == PackageManager.PERMISSION_GRANTED)
                {
                    // This path registers the sent-status receiver before showing the charges
                    // dialog.
                    startSmsSend();
                }
                else
                    showMessageDialog( getString( R.string.enable_all_permission_message ) );

                break;
            }
            default:
            {
                // Request codes other than 2 go to the default Fragment handling.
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

        if (view.getId() == R.id.cnicButton) {
                // This clears the previous reply before a new request starts.
                resultView.setText("");

                    String cnic = cnicInput.getText().toString().replace("-","").trim();

                    // The length is counted after the dashes are removed. For example,
                    // "12345-1234567-1" has 15 characters and passes as 13.
                    if ( cnic.length() == 13 ) {
                        String message = getString(R.string.citizen_cnic_disclaimer_message_without_note);

                        showSmsChargesDialog(message);
                    }
                    else {
                        showMessageDialog(getString(R.string.citizen_cnic_enter_valid));
                    }
        }
    }
}
