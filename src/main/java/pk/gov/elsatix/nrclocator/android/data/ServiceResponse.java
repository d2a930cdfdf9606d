/*
 * A plain mutable holder for one service call's outcome: callers fill the status, the message and
 * a reply slot through setters, and readers take them back through getters. Nothing is checked or
 * derived here.
 */
package pk.gov.elsatix.nrclocator.android.data;

/**
 * Outcome of one service call as the requesters report it: status 200 with the reply, or 0.
 */
public class ServiceResponse {

    private int status;
    private String message;
    /**
     * Each reply slot stays null until its setter runs, so a reader asking for a reply type the
     * call did not produce gets null.
     */
    private NrcDataResponse nrcDataResponse;
    private NrcAverageTimeResponse nrcAverageTimeResponse;
    private AuthenticateResponse authenticateResponse;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NrcDataResponse getNrcDataResponse() {
        return nrcDataResponse;
    }

    public void setNrcDataResponse(NrcDataResponse nrcDataResponse) {
        this.nrcDataResponse = nrcDataResponse;
    }

    public NrcAverageTimeResponse getNrcAverageTimeResponse() {
        return nrcAverageTimeResponse;
    }

    public void setNrcAverageTimeResponse(NrcAverageTimeResponse nrcAverageTimeResponse) {
        this.nrcAverageTimeResponse = nrcAverageTimeResponse;
    }

    public AuthenticateResponse getAuthenticateResponse() {
        return authenticateResponse;
    }
}
