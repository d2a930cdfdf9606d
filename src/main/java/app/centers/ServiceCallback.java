package app.centers;

import pk.gov.elsatix.nrclocator.android.data.ServiceResponse;

/**
 * Callback receiving a service response.
 */

public interface ServiceCallback {
    /**
     * Called with the response once the service call finishes.
     */
    void onResponse(ServiceResponse response);
}
