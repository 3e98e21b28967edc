/*
 * Base for every discover row view: subclasses bind a row in setDiscoverRow, and
 * eventTrackingManager must be set before any code reads it.
 */
package app.discover.cards

import android.content.Context
import android.util.AttributeSet
import app.map.items.BaseView
import app.tracking.EventTrackingManager
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2

abstract class DiscoverRowView : BaseView {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    constructor(context: Context) : super(context, 3)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 3, 0)

    abstract fun setDiscoverRow(discoverRow: DiscoverBucket2)

    /** Sets the injected fields; the Hilt view base (VariantInjectedBase) overrides it. */
    open fun injectMembers() {}
}
