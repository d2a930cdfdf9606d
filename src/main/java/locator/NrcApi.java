package locator;

import e6.o_2;
import e6.a_2;

import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeResponse;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRequest;
import pk.gov.elsatix.nrclocator.android.data.NrcDataResponse;

import c6.b_2;

/**
 * Each method posts a request body to a path relative to the configured base URL.
 */
public interface NrcApi {
    @o_2("syncNrcData")
    b_2<NrcDataResponse> syncData(@a_2 NrcDataRequest nrcDataRequest);

    @o_2("getNrcAverageTime")
    b_2<NrcAverageTimeResponse> fetchAverageTime(@a_2 NrcAverageTimeRequest nrcAverageTimeRequest);
}
