package app.deeplink;

import com.app.tgtg.activities.login.LoginViewModel;

/**
 * Holds one LoginViewModel so it can be passed around as a single object. The reference is fixed
 * once set.
 */
public final class LoginViewModelHolder {

    public final LoginViewModel viewModel;

    /**
     * Stores the given view model as it is, including null.
     */
    public LoginViewModelHolder(LoginViewModel vm) {
        this.viewModel = vm;
    }
}
