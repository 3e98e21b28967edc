/*
 * Marker type that adds nothing beyond the AdapterCallback contract it extends.
 */
package app.activities.injection;

import app.paging.ui.AdapterCallback;

public interface ActivityInjectable extends AdapterCallback {}
