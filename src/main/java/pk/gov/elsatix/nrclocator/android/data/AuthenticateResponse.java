package pk.gov.elsatix.nrclocator.android.data;

import q4.Expose;
import q4.SerializedName;

/**
 * Server reply to an authentication call, adding the token to the code and message inherited from
 * Response.
 */
public class AuthenticateResponse extends Response {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "AuthenticateResponse{" +
                "token='" + token + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
