package app.ixbenia;

import app.collections.ParamMap;

/**
 * The camera part of the captcha SDK's device details ({@link DeviceInfo}): whether the app may
 * use the camera, and what the first camera is.
 */
public final class MenuAndPayCallback {
    public final boolean auth;
    public final ParamMap info;

    public MenuAndPayCallback(boolean auth, ParamMap info) {
        this.auth = auth;
        this.info = info;
    }
}
