/*
 * Retrofit service interface: each method POSTs its request object as the body to a path relative
 * to the base URL and returns an unexecuted Call yielding the typed response.
 */
package locator;

import retrofit2.http.POST;
import retrofit2.http.Body;

import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeResponse;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcDataResponse;

import retrofit2.Call;

public interface NrcApi {
    @POST("syncNrcData")
    Call<NrcDataResponse> getNrcData(@Body NrcDataRequest nrcDataRequest);

    @POST("getNrcAverageTime")
    Call<NrcAverageTimeResponse> getNrcAverageTime(@Body NrcAverageTimeRequest nrcAverageTimeRequest);
}
