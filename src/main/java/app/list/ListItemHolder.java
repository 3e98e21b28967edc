/*
 * Item holder that adds its own list of items, empty when the holder is created.
 */
package app.list;

import java.util.ArrayList;
import java.util.List;

public final class ListItemHolder extends BaseItemHolder {
    public final List items;
    { items = new ArrayList(); }

}
