/*
 * Requests NRC data for one NrcDataRequest and hands the result to a ServiceCallback, wrapped in a
 * ServiceResponse. requestData creates a client from the stored context and enqueues the call.
 * Retrofit's onResponse goes through handleResponse and onFailure goes through sendFailure, while
 * exceptions raised before the call is queued are caught and reported inline. Callers tell success
 * from failure by status: 200 only when a 2xx reply carries a body, and 0 otherwise.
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

import pk.gov.elsatix.nrclocator.android.data.NrcDataRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcDataResponse;
import pk.gov.elsatix.nrclocator.android.data.ServiceResponse;
import pk.gov.elsatix.rahbar.android.R;

public class NrcDataRequester {
    private ServiceCallback service;
    private Context context;
    /**
     * Expected to hold an NrcDataRequest at index 0; nothing past that index is read.
     */
    private Object[] args;

    public NrcDataRequester(ServiceCallback service, Context context, Object[] args) {
        this.service = service;
        this.context = context;
        this.args = args;
    }

    /**
     * Leaves service, context and args null.
     */
    public NrcDataRequester() {}

    public class NrcDataBlob {
        public String value = "6yj+gn24C91WzIX3DUYxF6MOu/xzMHcdLLyHiJsvDkyTpav3NmyEv8kp0R6burNVEx9xJEoPpJj2YnGkePDiINjetXHjHe5+cKbHlN1hqUS7ucP2Ynou2zFXnCcCzLygo2sfhjLfOhLtTlPre8F1dT2AKIupGT2I0TP5XvK0wmYlNcR5nz7F+phySByfPx3orl336Eh88PHHAgD/LQD5e4hbomlwqctssjBlEMyYK2OMeZm9MmTcvewW9p1yM/dxh6AUeqHu4IgE2M21AAuSdp/Tb5VTRhiYHYVYzwdbShYL+IyqRCuX8TN+JkTye+6nVNwt79lfi0dq56IW6eh1bAyiG6HnOQ7zqqetvyrlRDC/v4A595REfWX6YShMvmZ3+kQ11nYcILnzf0L7eidVLSWgMMjB4RUFiMoSmb7XJeh32Uqy3QY4mfrzUZjVNkWZ/G0V1bT/r1mRDoT4akgG8bn7fiv2oK+V9mWRdjMByJYvsZFIPghncLWb0AurId/gAwJ3WPTmQL0Kl1BpSgfZJaTCOviQVTwjTM3DPyMjExuyXD8rCrhHswo6s0aSONYYjlx2VmgGfVBCCQO2uYAQgb0eAIi4tIIAdWLPQ9jTYkKHE5jSStm9rQQV3mN7/hv1kh3YKNBabsbQtvJGk6A9plgadSSdyu0TV0Rixj7aA0mntfAQC4hTF2EpmUaYnWRIx+RXvobk1luaoKCdwbhUNpeiX/6kqASSJlr7JKVYpJc/fhDrNeqBheiXhhQs51KBamnyS/sgEoAmZgHwWtSGOVucnwA31czKxUeGXvElwG1DYsdutGxh1eVMr97nDeWeKXPk86IIlaIZU3DQkAy18p5cgUa1Ytw3clPcsV1ngisvbxPn5lcz+qDnzRP0IYAjGVGAVzeYwLGOpiaisa+0XRJ2vwmdwXluUWfcKBEj+H4ZnKsWm1eUYiTHJVWm49uVrlBTZYKfweTiJcWwgs789KeJhogxIOgoYIIC0/fck37bbfNip1rHwlqEkS9S8DCujslpn7g+ZKAAISIanc1TyRQ2TnppRNG4v6iIi3Ipsbn3pdDmZSPwyS1hGXgRe4XaEBN09vj7bzT9N6kICgpoVkb/4GbnBKydd/PoaJhEVhSGTgl53scHPHH6rESDezlCdDM0kkLM2WIuU11EmvziuNqLypWIBiFJFEBU8Pap2ddEHyRDn/HarQZ5gxXPNRztSPLu5stRBaxswBCk0evQMECrBAvxFBjQYKUge8sx/Eo6BF8Ydmkosav278gWMenaYqcfN9kScW5Lw0khTH5nWb4IbZtdun1udC87oKHed7Mx7ITgWvu6NslCQ6cbPHJ+/w4oMNNuFVA7R9LGF4z/0oOrQTAV5Rq+KHWq06IxxM+zONz+GmjbSDgP6eTAjkSYMUxJTAjBgkqhkiG9w0BCRUxFgQUud9yxMSk3u6ytTXsnbU22Vodt4AwMTAhMAkGBSsOAwIaBQAEFHy5qks04aajFT6MAu/AZ5obwDzABAhfkPkiWLZ2ggICCAA=";
    }

    /**
     * Called for transport or parsing failures. The message comes straight from the throwable and
     * can be null; the log line then reads "null".
     */
    private void sendFailure(Call<NrcDataResponse> call, Throwable t) {
        if(AppConfig.debugLogging){
            Log.d("NRC_LOCATOR_LOG_TAG", String.valueOf(t.getMessage()));
        }

        ServiceResponse serviceResponse = new ServiceResponse();
        serviceResponse.setStatus(0);
        serviceResponse.setMessage(t.getMessage());
        service.onResponse(serviceResponse);
    }

    private void handleResponse(Call<NrcDataResponse> call, Response<NrcDataResponse> r) {
        ServiceResponse serviceResponse = new ServiceResponse();
        // Stays null unless the reply is 2xx, so every failed reply reports a null data body.
        NrcDataResponse body=null;
        // For example, HTTP 500 gives status 0 with no message set here, and HTTP 200 with a
        // parsed body gives status 200 plus the localized ok string. A 200 whose body is null also
        // falls to status 0.
        if(r.isSuccessful()){
            body = r.body();
            if(body ==null){
                serviceResponse.setStatus(0);
            }else{
                serviceResponse.setStatus(200);
                // This is the only step on the reply path that reads resources through the stored
                // context.
                serviceResponse.setMessage(context.getResources().getString(R.string.ok));
            }

        }else{
            serviceResponse.setStatus(0);
        }
        serviceResponse.setNrcDataResponse(body);
        service.onResponse(serviceResponse);


    }

    public void requestData(){

        try {

            // The client creation and the cast of args[0] both sit inside the try. A null or empty
            // args array, or an argument of the wrong type, therefore becomes a status-0 response
            // instead of an exception thrown at the caller.
            Call<NrcDataResponse> dataCall = NrcClientFactory
                    .createService(context)
                    .getNrcData((NrcDataRequest) args[0]);


            // enqueue returns at once; later, exactly one of onResponse or onFailure runs.
            dataCall.enqueue(new Callback<NrcDataResponse>() {
                @Override
                public void onFailure(Call<NrcDataResponse> call, Throwable t) {
                    sendFailure(call, t);
                }

                @Override
                public void onResponse(Call<NrcDataResponse> call, Response<NrcDataResponse> r) {
                    if (AppConfig.debugLogging) {
                        // For an unsuccessful reply body() is null, so this logs "onResponse:
                        // null" and the error body is not shown.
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
            // Same shape as sendFailure: status 0, the exception's message, and no data body.
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponse.setStatus(0);
            serviceResponse.setMessage(e.getMessage());
            service.onResponse(serviceResponse);
        }
    }



}
