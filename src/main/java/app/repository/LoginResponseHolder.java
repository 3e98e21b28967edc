/*
 * LoginResult variant that carries the LoginResponse it was built with.
 */
package app.repository;

import com.app.tgtg.model.remote.user.response.LoginResponse;

public final class LoginResponseHolder implements LoginResult {
    public final LoginResponse loginResponse;

    public LoginResponseHolder(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
