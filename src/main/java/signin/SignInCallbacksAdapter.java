package signin;

/**
 * Gives subclasses a no-op onResult so they override only what they need.
 */
public class SignInCallbacksAdapter extends SignInCallbacksStub {

    // Does nothing by default.
    @Override
    public void onResult(AccountResult accountResult) {
    }
}
