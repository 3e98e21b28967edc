// The tree's copy of the analytics connector's identity (com.amplitude.analytics.connector.Identity:
// user id, device id, user properties), as identity/MessageEmitter.java builds and reads it.
package identity;

import java.util.Map;

public final class Identity {
  public final String userId;
  public final String deviceId;
  public final Map userProperties;

  public Identity(Map userProperties, String userId, String deviceId) {
    this.userProperties = userProperties;
    this.userId = userId;
    this.deviceId = deviceId;
  }
}
