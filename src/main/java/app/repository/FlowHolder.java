package app.repository;

import java.util.ArrayList;
import java.util.HashSet;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.EmptyList;

/**
 * Keeps a state flow that starts as an empty list, a set of ids, and a read-only view of the same
 * flow.
 */
public final class FlowHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final HashSet ids = new HashSet();
    /**
     * Callers get this view so they can observe the state but not set it.
     */
    public final StateFlow sink = FlowKt.asStateFlow(state);

    /** Keeps an item's favourite mark as the server took it; observers get the new id list. */
    public void updateFavorite(String itemId, boolean favorite) {
        if (favorite) {
            ids.add(itemId);
        } else {
            ids.remove(itemId);
        }
        state.setValue(new ArrayList(ids));
    }
}
