/*
 * Copies an Identity's fields into mutable fields. publish then builds a new Identity from their
 * current values and sets it on the IdentityStore.
 */
package identity;

import java.util.Map;

public final class MessageEmitter {
  public final IdentityStore sink;
  public String eventId;
  public String eventName;
  public Map attributes;

  public MessageEmitter(Identity message, IdentityStore sink) {
    this.sink = sink;
    // eventId takes userId and eventName takes deviceId.
    this.eventId = message.userId;
    this.eventName = message.deviceId;
    this.attributes = message.userProperties;
  }

  /** Hands the current values to the store as a new identity. */
  public final void publish() {
    String userId = this.eventId;
    String sessionId = this.eventName;
    Map props = this.attributes;
    // The constructor order here is properties, then eventId, then eventName.
    Identity message = new Identity(props, userId, sessionId);
    this.sink.setIdentity(message);
  }
}
