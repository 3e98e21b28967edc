package app.collections;

import java.util.HashMap;

/**
 * Text values by name, as the captcha SDK's device details (app/ixbenia/DeviceInfo.java) gather
 * them.
 */
public final class ParamMap extends HashMap<String, String> {
}
