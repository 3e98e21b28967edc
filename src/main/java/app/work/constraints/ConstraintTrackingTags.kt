/*
 * Holds a prefixed log tag for constraint tracking.
 */
package app.work.constraints

import androidx.work.Logger

abstract class ConstraintTrackingTags {
    companion object {
        val TAG : String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
