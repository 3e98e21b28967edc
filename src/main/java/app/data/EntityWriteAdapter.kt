package app.data

import com.app.tgtg.model.remote.brief.BriefOrder
import androidx.work.Data as BlobConverters
import androidx.work.impl.model.WorkSpec as BinderHelper
import tracking.BucketImpression
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase as Database
import app.consent.state.BriefOrderDao
import androidx.work.impl.model.WorkTypeConverters as EmptySerializers
import androidx.sqlite.db.SupportSQLiteStatement

// One adapter type for several entities; kind picks the entity, its query and its bindings.
class EntityWriteAdapter(
    val converters: Any?,
    database: Database,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any?>(database) {

    /**
     * Fills every placeholder of the statement that createQuery returns for the same kind, so the
     * indices here must follow that query's SET column order, with the last index used for the
     * WHERE key. If o is not the entity type this kind expects, the cast below throws
     * ClassCastException before anything is bound.
     */
    public override fun bind(statement: SupportSQLiteStatement, o: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 binds 28 placeholders: the 27 WorkSpec columns in SET order, then the id
                // again for the WHERE clause.
                val binder = o as BinderHelper
                statement.bindStringOrNull(1, binder.id)
                // The state enum is stored as the integer that stateToInt returns, not as its
                // name.
                statement.bindLong(2, EmptySerializers.stateToInt(binder.state).toLong())
                statement.bindStringOrNull(3, binder.workerClassName)
                statement.bindStringOrNull(4, binder.inputMergerClassName)
                // Input and output Data are turned into bytes; a null byte array is bound as NULL
                // instead of being passed to bindBlob.
                statement.bindNullableBytes(5, BlobConverters.toByteArrayInternal(binder.input))
                statement.bindNullableBytes(6, BlobConverters.toByteArrayInternal(binder.output))
                statement.bindLong(7, binder.initialDelay)
                statement.bindLong(8, binder.intervalDuration)
                statement.bindLong(9, binder.flexDuration)
                statement.bindLong(10, binder.runAttemptCount.toLong())
                // The backoff policy is stored by enum position: ordinal 0 binds 0, ordinal 1
                // binds 1, and any other ordinal throws. Reordering that enum would therefore
                // change what existing rows mean.
                statement.bindLong(
                    11,
                    when (binder.backoffPolicy.ordinal) {
                        0 -> 0L
                        1 -> 1L
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
                statement.bindLong(12, binder.backoffDelayDuration)
                statement.bindLong(13, binder.lastEnqueueTime)
                statement.bindLong(14, binder.minimumRetentionDuration)
                statement.bindLong(15, binder.scheduleRequestedAt)
                // Index 16 is the run_in_foreground column, so the expedited flag is stored there
                // as 1 for true and 0 for false.
                statement.bindLong(16, if (binder.expedited) 1L else 0L)
                // The out-of-quota policy follows the same rule as the backoff policy: ordinal 0
                // or 1 becomes 0 or 1, and any other ordinal throws.
                statement.bindLong(
                    17,
                    when (binder.outOfQuotaPolicy.ordinal) {
                        0 -> 0L
                        1 -> 1L
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
                statement.bindLong(18, binder.periodCount.toLong())
                statement.bindLong(19, binder.generation.toLong())
                // The constraint columns 20–27 come from one nested object. When that object is
                // null, all eight are bound NULL, so every placeholder still gets a value.
                val constraints = binder.constraints
                if (constraints != null) {
                    statement.bindLong(20, EmptySerializers.networkTypeToInt(constraints.requiredNetworkType).toLong())
                    // Each constraint flag becomes 1 or 0. For example, a value that requires
                    // charging but not an idle device binds 21 → 1 and 22 → 0.
                    statement.bindLong(21, if (constraints.requiresCharging()) 1L else 0L)
                    statement.bindLong(22, if (constraints.requiresDeviceIdle()) 1L else 0L)
                    statement.bindLong(23, if (constraints.requiresBatteryNotLow()) 1L else 0L)
                    statement.bindLong(24, if (constraints.requiresStorageNotLow()) 1L else 0L)
                    statement.bindLong(25, constraints.contentTriggerUpdateDelayMillis)
                    statement.bindLong(26, constraints.contentTriggerMaxDelayMillis)
                    // The set of content URI triggers is serialized into one blob by
                    // setOfTriggersToByteArray.
                    statement.bindNullableBytes(27, EmptySerializers.setOfTriggersToByteArray(constraints.contentUriTriggers))
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                // WHERE `id` = ?
                statement.bindStringOrNull(28, binder.id)
            }

            // Kind 1 requires converters to be a BriefOrderDao, which provides the enum-to-string
            // conversions. A different object fails the cast here, even for orders whose enum
            // fields are all null.
            1 -> {
                val o2 = o as BriefOrder
                val orAdd = converters as BriefOrderDao
                statement.bindStringOrNull(1, o2.userId)
                statement.bindStringOrNull(2, o2.orderId)
                // Order state is stored by its enum name directly, while order type and change
                // state go through the converters. Renaming an OrderState constant changes the
                // stored text.
                statement.bindStringOrNull(
                    3,
                    o2.orderState?.let { it.name },
                )
                statement.bindStringOrNull(
                    4,
                    o2.orderType?.let { orAdd.orderTypeToString(it) },
                )
                statement.bindStringOrNull(5, o2.lastUpdatedAtUtc)
                statement.bindStringOrNull(
                    6,
                    o2.changeState?.let { orAdd.changeStateToString(it) },
                )
                // For each nested object, a missing object binds NULL to all of its columns, while
                // a present object binds NULL only for its own null fields. For example,
                // isRateable true gives 1, false gives 0, and null gives NULL.
                val ratingInfo = o2.briefRatingInfo
                if (ratingInfo != null) {
                    val isRateable = ratingInfo.isRateable?.let { if (it) 1 else 0 }
                    if (isRateable != null) {
                        statement.bindLong(7, isRateable.toLong())
                    } else {
                        statement.bindNull(7)
                    }
                    val overallRating = ratingInfo.overallRating
                    if (overallRating != null) {
                        statement.bindLong(8, overallRating.toLong())
                    } else {
                        statement.bindNull(8)
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
                // Store info fills columns 9 and 10. Both become NULL when the nested object is
                // absent.
                val storeInfo = o2.briefStoreInfo
                if (storeInfo != null) {
                    statement.bindStringOrNull(9, storeInfo.storeId)
                    statement.bindStringOrNull(10, storeInfo.storeDisplayName)
                } else {
                    statement.bindNull(9)
                    statement.bindNull(10)
                }
                val itemInfo = o2.briefItemInfo
                if (itemInfo != null) {
                    statement.bindStringOrNull(11, itemInfo.itemId)
                    statement.bindStringOrNull(12, itemInfo.itemName)
                } else {
                    statement.bindNull(11)
                    statement.bindNull(12)
                }
                // Refund or cancel info fills columns 13–16. The payment state and the cancelling
                // user type are converted to strings, and the bank processing day count is bound
                // as a long.
                val refundOrCancelInfo = o2.briefRefundOrCancelInfo
                if (refundOrCancelInfo != null) {
                    statement.bindStringOrNull(
                        13,
                        refundOrCancelInfo.briefPaymentState?.let { orAdd.paymentStateToString(it) },
                    )
                    statement.bindStringOrNull(
                        14,
                        refundOrCancelInfo.cancellingUserType?.let { orAdd.cancellingUserTypeToString(it) },
                    )
                    statement.bindStringOrNull(15, refundOrCancelInfo.cancelledOrRefundedAtUtc)
                    val bankDays = refundOrCancelInfo.expectedBankProcessingDays
                    if (bankDays != null) {
                        statement.bindLong(16, bankDays.toLong())
                    } else {
                        statement.bindNull(16)
                    }
                } else {
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                }
                // The time interval fills columns 17 and 18. After that, orderId is bound a second
                // time for WHERE, so SET writes the same key that the row is matched by and the
                // key does not change.
                val timeInterval = o2.timeInterval
                if (timeInterval != null) {
                    statement.bindStringOrNull(17, timeInterval.intervalStart)
                    statement.bindStringOrNull(18, timeInterval.intervalEnd)
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                // WHERE `orderId` = ?
                statement.bindStringOrNull(19, o2.orderId)
            }

            // Kind 2 is a delete: only the impression's id is bound, into the single WHERE
            // placeholder.
            2 -> {
                val o3 = o as BucketImpression
                statement.bindLong(1, o3.id)
            }

            else -> {
                // Any kind other than 0, 1 or 2 is handled as an analytics event delete, so an
                // unexpected kind value reaches this cast.
                val o4 = o as com.braintreepayments.api.AnalyticsEvent
                statement.bindLong(1, o4.id)
            }
        }
    }

    /** Runs this kind's statement for one entity (BriefOrderDao's update, app.work.TaskWrapper kind 6). */
    fun update(entity: Any?): Int = handle(entity)

    /**
     * Picks the SQL for this kind. Under SQLite conflict rules, OR ABORT for WorkSpec makes a
     * constraint violation fail the statement, while OR REPLACE for BriefOrder removes any
     * conflicting row and then applies the update.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"

        1 -> "UPDATE OR REPLACE `BriefOrder` SET `userId` = ?,`orderId` = ?,`orderState` = ?,`orderType` = ?,`lastUpdatedAtUtc` = ?,`changeState` = ?,`isRateable` = ?,`overallRating` = ?,`storeId` = ?,`storeDisplayName` = ?,`itemId` = ?,`itemName` = ?,`briefPaymentState` = ?,`cancellingUserType` = ?,`cancelledOrRefundedAtUtc` = ?,`expectedBankProcessingDays` = ?,`intervalStart` = ?,`intervalEnd` = ? WHERE `orderId` = ?"

        // Both delete queries have exactly one placeholder, which matches the single bindLong in
        // kind 2 and in the default branch of bind.
        2 -> "DELETE FROM `impressions` WHERE `id` = ?"

        else -> "DELETE FROM `analytics_event` WHERE `_id` = ?"
    }
}

// Binds the string, or NULL when it is absent.
private fun SupportSQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    // bindString takes only a non-null String, so a null value is sent through bindNull instead.
    if (value == null) {
        bindNull(index)
    } else {
        bindString(index, value)
    }
}

// Binds the blob, or NULL when it is absent.
private fun SupportSQLiteStatement.bindNullableBytes(index: Int, value: ByteArray?) {
    // Same rule for blobs: a null array goes to bindNull, and any other array is passed to
    // bindBlob.
    if (value == null) {
        bindNull(index)
    } else {
        bindBlob(index, value)
    }
}
