/*
 * Holds the parsed reply of an authentication call: Gson fills the token from the JSON key
 * "token", and the inherited code and message fields are printed with it by toString.
 */
package pk.gov.elsatix.nrclocator.android.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
