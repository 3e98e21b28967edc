package identity;

import java.util.LinkedHashMap;

/** Holds an identity store and a bounded queue. */
public final class SharedState {
  /**
   * lock and registry are static, so every SharedState shares them. The registry keeps insertion
   * order.
   */
  public static final Object lock = new Object();
  public static final LinkedHashMap registry = new LinkedHashMap();

  public final IdentityStore dispatcher;

  /** Shared queue helper. */
  public final BoundedQueueHolder queue;

  /**
   * Each instance gets its own store and its own queue.
   */
  public SharedState() {
    this.dispatcher = new IdentityStore();
    this.queue = new BoundedQueueHolder();
  }
}
