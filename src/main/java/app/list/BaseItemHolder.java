/*
 * Base for item holders, carrying one mutable reference to the FastAdapter the holder belongs to.
 */
package app.list;

import com.mikepenz.fastadapter.FastAdapter;

public abstract class BaseItemHolder {
    public FastAdapter adapter;
}
