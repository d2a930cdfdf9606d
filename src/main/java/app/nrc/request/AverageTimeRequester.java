/*
 * Fetches average-time data for a single request and reports the outcome to a ServiceCallback as a
 * ServiceResponse. requestAverageTime builds a client from the stored context, sends args[0]
 * asynchronously, and passes the reply to handleResponse or a transport failure to sendFailure.
 * Any exception thrown while setting up the call is caught and reported the same way. Status 200
 * marks a usable body; every other outcome is reported with status 0.
 */
package app.nrc.request;

import android.content.Context;
import android.util.Log;

import app.centers.AppConfig;
import app.centers.ServiceCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import locator.NrcClientFactory;

import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeResponse;
import pk.gov.elsatix.nrclocator.android.data.ServiceResponse;
import pk.gov.elsatix.rahbar.android.R;

public class AverageTimeRequester {
    private ServiceCallback service;
    private Context context;
    /**
     * Only args[0] is read, and it must be an NrcAverageTimeRequest.
     */
    private Object[] args;

    public AverageTimeRequester(ServiceCallback service, Context context, Object[] args) {
        this.service = service;
        this.context = context;
        this.args = args;
    }

    public AverageTimeRequester() {}

    public class AverageTimeBlob {
        public String value = "IFJgYLKoZIhvcNAQwKAQKgggTuMIIE6jAcBgoqhkiG9w0BDAEDMA4ECJaAmCr13hAeAgIIAASCBMhxp78fcohiZaEzU6b1cEhIcCq72I/p7Be4HGNYXw7+q18iJ9vOo3VrxXh5mVjN1TeRuOwpfvLWEwbR5donpCaGQwUnoBo16lFKhpIzXmdPUJ4yD1UFI/crd/IQ5ZeMY7kfgKTya+W7a+L1g9S+ftgIxAVpnVz1/V3C/XMeida3SxhZAM1uObFye74OCYuJaJFAdFyHVzC2TqsuiY2FX1P1wCqfgI6YG";
    }

    private void sendFailure(Call<NrcAverageTimeResponse> call, Throwable t) {
        if(AppConfig.debugLogging){
            Log.d("NRC_LOCATOR_LOG_TAG", String.valueOf(t.getMessage()));
        }

        // Status 0, carrying the throwable's message (which may be null) and no response body.
        ServiceResponse serviceResponse = new ServiceResponse();
        serviceResponse.setStatus(0);
        serviceResponse.setMessage(t.getMessage());
        service.onResponse(serviceResponse);
    }

    private void handleResponse(Call<NrcAverageTimeResponse> call, Response<NrcAverageTimeResponse> r) {
        ServiceResponse serviceResponse = new ServiceResponse();
        NrcAverageTimeResponse body=null;
        // A non-2xx reply such as a 404, and a 2xx reply with a null body, both end as status 0;
        // only a 2xx reply that has a body gets status 200 and the localized ok text.
        if(r.isSuccessful()){
            body = r.body();

            if(body ==null){
                serviceResponse.setStatus(0);
            }else{
                serviceResponse.setStatus(200);
                serviceResponse.setMessage(context.getResources().getString(R.string.ok));
            }

        }else{
            serviceResponse.setStatus(0);
        }
        serviceResponse.setNrcAverageTimeResponse(body);
        service.onResponse(serviceResponse);
    }

    public void requestAverageTime() {

        try {
            // Client creation and the args[0] cast both run inside the try, so an empty args array
            // or a wrong argument type is caught below and reported as status 0.
            Call<NrcAverageTimeResponse> averageTimeCall = NrcClientFactory
                    .createService(context)
                    .getNrcAverageTime((NrcAverageTimeRequest) args[0]);

            averageTimeCall.enqueue(new Callback<NrcAverageTimeResponse>() {
                @Override
                public void onFailure(Call<NrcAverageTimeResponse> call, Throwable t) {
                    sendFailure(call, t);
                }

                @Override
                public void onResponse(Call<NrcAverageTimeResponse> call, Response<NrcAverageTimeResponse> r) {
                    if (AppConfig.debugLogging) {
                        Log.d("NRC_LOCATOR_LOG_TAG", "onResponse: " + r.body());
                    }
                    handleResponse(call, r);
                }
            });
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                Log.d("NRC_LOCATOR_LOG_TAG", String.valueOf(e.getMessage()));
            }
            e.printStackTrace();
            // Setup errors reach the callback in the same shape as the network failures built by
            // sendFailure.
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponse.setStatus(0);
            serviceResponse.setMessage(e.getMessage());
            service.onResponse(serviceResponse);
        }
    }

}
