/*
 * Maps each LocationResult case to an InfoResult: a value becomes a decimal success, no location
 * becomes NULL_OR_BLANK and a missing permission becomes MISSING_PERMISSION.
 */
package app.network

import atd.info.InfoResult

internal fun LocationResult.toResult(): InfoResult =
    when (this) {
        is LocationResult.Value ->
            InfoResult.Success.Decimal(value)
        NoLocation ->
            InfoResult.Error(InfoResult.Error.Reason.NULL_OR_BLANK)
        MissingPermission -> InfoResult.Error(InfoResult.Error.Reason.MISSING_PERMISSION)
    }
