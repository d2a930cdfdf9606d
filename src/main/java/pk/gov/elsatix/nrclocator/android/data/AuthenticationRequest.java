/*
 * Carries the username and password of a sign-in request; with no setters or constructor, the
 * fields can only be filled by reflection, and toString prints the password as given.
 */
package pk.gov.elsatix.nrclocator.android.data;

public class AuthenticationRequest {

    private String username;
    private String password;

    @Override
    public String toString() {
        return "AuthenticationRequest{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
