/*
 * Marker interface that extends AdapterCallback and adds no members.
 */
package app.favorites;

import app.paging.ui.AdapterCallback;

public interface ItemsSection extends AdapterCallback {
}
