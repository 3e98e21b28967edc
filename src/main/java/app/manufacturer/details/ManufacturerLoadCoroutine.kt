package app.manufacturer.details

import com.app.tgtg.activities.main.MainActivity

import core.WorkScope
import flows.FlowHelpers

// Collects the activity's event flow for the fragment.
fun ManufacturerLoadCoroutine(activity: MainActivity, fragment: ManufacturerPager): suspend WorkScope.() -> Unit = {
    FlowHelpers.collectAll(activity.eventFlow, PaddingUpdateContinuation(fragment)
    )
}
