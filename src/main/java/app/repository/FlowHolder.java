package app.repository;

import java.util.HashSet;
import sn.MutableStateFlow;
import sn.ReadOnlyStateFlow;
import sn.StateFlows;
import vm.EmptyList;

/**
 * Keeps a state flow that starts as an empty list, a set of ids, and a read-only view of the same
 * flow.
 */
public final class FlowHolder {
    public final MutableStateFlow state = StateFlows.create(EmptyList.INSTANCE);
    public final HashSet ids = new HashSet();
    /**
     * Callers get this view so they can observe the state but not set it.
     */
    public final ReadOnlyStateFlow sink = new ReadOnlyStateFlow(state);
}
