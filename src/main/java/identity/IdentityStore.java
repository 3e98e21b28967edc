// The tree's copy of the analytics connector's identity store (com.amplitude.analytics.connector.
// IdentityStoreImpl): holds the current identity, replaced whole by setIdentity.
package identity;

import java.util.HashMap;

public final class IdentityStore {
  private final Object lock = new Object();
  private Identity identity = new Identity(new HashMap(), null, null);

  public final void setIdentity(Identity identity) {
    synchronized (this.lock) {
      this.identity = identity;
    }
  }

  public final Identity getIdentity() {
    synchronized (this.lock) {
      return this.identity;
    }
  }
}
