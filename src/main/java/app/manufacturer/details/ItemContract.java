/*
 * Adds no members to AdapterCallback; implementers take on only that interface's contract.
 */
package app.manufacturer.details;

import app.paging.ui.AdapterCallback;

public interface ItemContract extends AdapterCallback {
}
