/*
 * Holds a lock object, a recompose handle and a list of entries; each instance gets its own fresh
 * lock and empty list.
 */
package app.compose.screens;

import java.util.ArrayList;

import runtime.RecomposeHandle;

public final class StateHolder2 {
    public Object lock;
    public RecomposeHandle state;
    public final ArrayList entries = new ArrayList();
    { lock = new Object(); }
}
