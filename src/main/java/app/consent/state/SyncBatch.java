/*
 * Pairs an item list with a timestamp; EMPTY is one shared instance.
 */
package app.consent.state;

import java.util.List;

public final class SyncBatch {
    public static final SyncBatch EMPTY = new SyncBatch();

    public List items;
    public long timestampMs;
}
