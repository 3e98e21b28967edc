package app.list;

import fastadapter.ItemListAdapter;

/**
 * Subclasses inherit the adapter field, which starts as null until assigned.
 */
public abstract class BaseItemHolder {
    public ItemListAdapter adapter;
}
