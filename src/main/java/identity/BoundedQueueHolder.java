/*
 * Pairs a lock object with a raw-typed queue fixed at a capacity of 512 elements.
 */
package identity;

import java.util.concurrent.ArrayBlockingQueue;

public final class BoundedQueueHolder {
  public final Object lock = new Object();
  public final ArrayBlockingQueue queue = new ArrayBlockingQueue(512);
}
