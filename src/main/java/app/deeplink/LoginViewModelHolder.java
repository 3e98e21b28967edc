package app.deeplink;

import com.app.tgtg.activities.login.LoginViewModel;

import social.SignInCallback;

/**
 * Holds one LoginViewModel so it can be passed around as a single object. The reference is fixed
 * once set. As the Facebook and Google sign-ins' callback it hands their token to the view model.
 */
public final class LoginViewModelHolder implements SignInCallback {

    public final LoginViewModel viewModel;

    /**
     * Stores the given view model as it is, including null.
     */
    public LoginViewModelHolder(LoginViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void onSignInResult(String token) {
        viewModel.onThirdPartyToken(token);
    }
}
