/*
 * Runs a prepared Room query over order rows and turns rows into BriefOrder objects, rebuilding
 * the nested rating, store, item, refund or cancel, and pickup parts from flat columns. The owner
 * supplies the database and the parsers for the type, change-state, payment-state and
 * cancelling-user columns. call returns an ArrayList of orders in one mode and a single BriefOrder
 * or null in the other. In both modes the cursor is closed and the query released in a finally
 * block, whether mapping succeeds or throws.
 */
package app.consent.state;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.tgtg.model.remote.OrderType;
import com.app.tgtg.model.remote.brief.BriefItemInfo;
import com.app.tgtg.model.remote.brief.BriefOrder;
import com.app.tgtg.model.remote.brief.BriefOrderChangeState;
import com.app.tgtg.model.remote.brief.BriefPaymentState;
import com.app.tgtg.model.remote.brief.BriefRatingInfo;
import com.app.tgtg.model.remote.brief.BriefRefundOrCancelInfo;
import com.app.tgtg.model.remote.brief.BriefStoreInfo;
import com.app.tgtg.model.remote.brief.CancellingUserType;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.order.OrderState;

import converter.OrderStateConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OrderQueryCallable implements Callable {
    /**
     * The result set must contain all eighteen column names looked up in call; the query is
     * released when call finishes, so it is not read again afterwards.
     */
    public final RoomSQLiteQuery query;

    /**
     * Source of the database the query runs on, and the first argument passed to each static parse
     * helper on OrderLongClickListener.
     */
    public final OrderLongClickListener owner;

    // 0 reads all rows into a list, any other value reads only the first row
    public final int queryType;

    public OrderQueryCallable(OrderLongClickListener owner, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        OrderLongClickListener owner = this.owner;
        switch (queryType) {
            case 0: {
                // Opens the cursor on the owner's database; all later work sits inside try, so the
                // cursor is closed even if a lookup fails.
                Cursor cursor = DBUtil.query(owner.database, query, false);
                ArrayList arrayList;
                try {
                    // Every index is resolved once before any row is read; getColumnIndexOrThrow
                    // throws IllegalArgumentException when a name is missing from the result, so a
                    // mismatched SELECT fails up front rather than partway through the rows.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "orderState");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAtUtc");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "changeState");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "isRateable");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "storeDisplayName");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "briefPaymentState");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "cancellingUserType");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "cancelledOrRefundedAtUtc");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "expectedBankProcessingDays");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "intervalStart");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "intervalEnd");
                    // The list is sized from the row count; a query with zero rows returns an
                    // empty list, not null.
                    arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // in cursor order, and stops after the last.
                    while (cursor.moveToNext()) {
                        String string2 = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String string3 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String string5;
                        if (cursor.isNull(columnIndex3)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex3);
                        }
                        // The converter only runs on non-null text; a NULL orderState column gives
                        // a null OrderState.
                        OrderState orderState = string5 == null ? null : OrderStateConverter.toOrderState(string5);
                        // No isNull check here: the owner's parser receives whatever getString
                        // returns for this column, including for a NULL value, and decides that
                        // case itself.
                        OrderType orderType = OrderLongClickListener.parseOrderType(owner, cursor.getString(columnIndex4));
                        String lastUpdatedAtUtc = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        // Like order type, the change state text goes to the owner's parser
                        // without a null check.
                        BriefOrderChangeState briefOrderChangeState = OrderLongClickListener.parseChangeState(owner, cursor.getString(columnIndex6));
                        BriefRatingInfo briefRatingInfo;
                        // A nested part is built only when at least one of its columns is
                        // non-null. For example, isRateable NULL and overallRating NULL gives a
                        // null rating info, while isRateable 1 and overallRating NULL gives
                        // BriefRatingInfo(true, null).
                        if (cursor.isNull(columnIndex7) && cursor.isNull(columnIndex8)) {
                            briefRatingInfo = null;
                        } else {
                            Integer n;
                            if (cursor.isNull(columnIndex7)) {
                                n = null;
                            } else {
                                n = cursor.getInt(columnIndex7);
                            }
                            // The stored integer becomes a Boolean by a non-zero test: 0 gives
                            // false, 1 or any other value gives true, and NULL stays null.
                            Boolean bl = n == null ? null : Boolean.valueOf(n.intValue() != 0);
                            Integer rating;
                            if (cursor.isNull(columnIndex8)) {
                                rating = null;
                            } else {
                                rating = cursor.getInt(columnIndex8);
                            }
                            briefRatingInfo = new BriefRatingInfo(bl, rating);
                        }
                        BriefStoreInfo briefStoreInfo;
                        // The same all-NULL rule applies to the store pair: a non-null storeId
                        // with a NULL display name still builds BriefStoreInfo with a null name.
                        if (cursor.isNull(columnIndex9) && cursor.isNull(columnIndex10)) {
                            briefStoreInfo = null;
                        } else {
                            String string4 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                            String string6 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                            briefStoreInfo = new BriefStoreInfo(string4, string6);
                        }
                        BriefItemInfo briefItemInfo;
                        // Item info follows the same rule: it is null only when both itemId and
                        // itemName are NULL.
                        if (cursor.isNull(columnIndex11) && cursor.isNull(columnIndex12)) {
                            briefItemInfo = null;
                        } else {
                            String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                            String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                            briefItemInfo = new BriefItemInfo(string7, string8);
                        }
                        BriefRefundOrCancelInfo briefRefundOrCancelInfo;
                        // The refund or cancel part is dropped only when all four of its columns
                        // are NULL. For example, if only expectedBankProcessingDays is 3, it is
                        // still built, with the date null, days 3, and both parsers given the NULL
                        // columns.
                        if (cursor.isNull(columnIndex13) && cursor.isNull(columnIndex14) && cursor.isNull(columnIndex15) && cursor.isNull(columnIndex16)) {
                            briefRefundOrCancelInfo = null;
                        } else {
                            // Payment state and cancelling user type are parsed without isNull
                            // checks, so the owner's parsers must handle a NULL column when
                            // another column in this group is set.
                            BriefPaymentState briefPaymentState = OrderLongClickListener.parsePaymentState(owner, cursor.getString(columnIndex13));
                            CancellingUserType cancellingUserType = OrderLongClickListener.parseCancellingUserType(owner, cursor.getString(columnIndex14));
                            String cancelledAt;
                            if (cursor.isNull(columnIndex15)) {
                                cancelledAt = null;
                            } else {
                                cancelledAt = cursor.getString(columnIndex15);
                            }
                            Integer processingDays;
                            if (cursor.isNull(columnIndex16)) {
                                processingDays = null;
                            } else {
                                processingDays = cursor.getInt(columnIndex16);
                            }
                            briefRefundOrCancelInfo = new BriefRefundOrCancelInfo(briefPaymentState, cancellingUserType, cancelledAt, processingDays);
                        }
                        PickupInterval pickupInterval;
                        // The pickup interval is null only when both ends are NULL; a start with
                        // no end still builds PickupInterval(start, null).
                        if (cursor.isNull(columnIndex17) && cursor.isNull(columnIndex18)) {
                            pickupInterval = null;
                        } else {
                            String intervalStart = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                            String intervalEnd = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                            pickupInterval = new PickupInterval(intervalStart, intervalEnd);
                        }
                        // The constructor order differs from the column order: lastUpdatedAtUtc
                        // and the change state come last, after the nested parts.
                        BriefOrder briefOrder = new BriefOrder(string2, string3, orderState, orderType, briefRatingInfo, briefStoreInfo, briefItemInfo, briefRefundOrCancelInfo, pickupInterval, lastUpdatedAtUtc, briefOrderChangeState);
                        arrayList.add(briefOrder);
                    }
                } finally {
                    // The cleanup sits in finally, so the cursor is closed and the query handed
                    // back to Room even when a column lookup or parser throws; the exception then
                    // propagates instead of a list being returned.
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
            // Single-result mode: the column lookups and row mapping match the list mode, but at
            // most one row is read, and the result is a BriefOrder or null.
            default: {
                Cursor cursor = DBUtil.query(owner.database, query, false);
                BriefOrder briefOrder;
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "orderState");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAtUtc");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "changeState");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "isRateable");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "storeDisplayName");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "briefPaymentState");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "cancellingUserType");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "cancelledOrRefundedAtUtc");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "expectedBankProcessingDays");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "intervalStart");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "intervalEnd");
                    // moveToFirst is false for an empty result, which leads to null; when several
                    // rows match, only the first is mapped and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String string2 = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String string3 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String string5;
                        if (cursor.isNull(columnIndex3)) {
                            string5 = null;
                        } else {
                            string5 = cursor.getString(columnIndex3);
                        }
                        OrderState orderState = string5 == null ? null : OrderStateConverter.toOrderState(string5);
                        // As in the list mode, order type and change state go to the owner's
                        // parsers without null checks.
                        OrderType orderType = OrderLongClickListener.parseOrderType(owner, cursor.getString(columnIndex4));
                        String lastUpdatedAtUtc = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        BriefOrderChangeState briefOrderChangeState = OrderLongClickListener.parseChangeState(owner, cursor.getString(columnIndex6));
                        BriefRatingInfo briefRatingInfo;
                        if (cursor.isNull(columnIndex7) && cursor.isNull(columnIndex8)) {
                            briefRatingInfo = null;
                        } else {
                            Integer n;
                            if (cursor.isNull(columnIndex7)) {
                                n = null;
                            } else {
                                n = cursor.getInt(columnIndex7);
                            }
                            Boolean bl = n == null ? null : Boolean.valueOf(n.intValue() != 0);
                            // Integer.valueOf gives the same nullable rating as the boxing in the
                            // list mode; NULL stays null.
                            Integer rating = cursor.isNull(columnIndex8) ? null : Integer.valueOf(cursor.getInt(columnIndex8));
                            briefRatingInfo = new BriefRatingInfo(bl, rating);
                        }
                        BriefStoreInfo briefStoreInfo;
                        if (cursor.isNull(columnIndex9) && cursor.isNull(columnIndex10)) {
                            briefStoreInfo = null;
                        } else {
                            String string4 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                            String string6 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                            briefStoreInfo = new BriefStoreInfo(string4, string6);
                        }
                        BriefItemInfo briefItemInfo;
                        if (cursor.isNull(columnIndex11) && cursor.isNull(columnIndex12)) {
                            briefItemInfo = null;
                        } else {
                            String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                            String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                            briefItemInfo = new BriefItemInfo(string7, string8);
                        }
                        BriefRefundOrCancelInfo briefRefundOrCancelInfo;
                        // The refund or cancel part is null only when all four columns are NULL;
                        // any one non-null column builds it.
                        if (cursor.isNull(columnIndex13) && cursor.isNull(columnIndex14) && cursor.isNull(columnIndex15) && cursor.isNull(columnIndex16)) {
                            briefRefundOrCancelInfo = null;
                        } else {
                            BriefPaymentState briefPaymentState = OrderLongClickListener.parsePaymentState(owner, cursor.getString(columnIndex13));
                            CancellingUserType cancellingUserType = OrderLongClickListener.parseCancellingUserType(owner, cursor.getString(columnIndex14));
                            String cancelledAt = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                            Integer processingDays = cursor.isNull(columnIndex16) ? null : Integer.valueOf(cursor.getInt(columnIndex16));
                            briefRefundOrCancelInfo = new BriefRefundOrCancelInfo(briefPaymentState, cancellingUserType, cancelledAt, processingDays);
                        }
                        PickupInterval pickupInterval;
                        // The pickup interval is null only when both ends are NULL.
                        if (cursor.isNull(columnIndex17) && cursor.isNull(columnIndex18)) {
                            pickupInterval = null;
                        } else {
                            String intervalStart = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                            String intervalEnd = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                            pickupInterval = new PickupInterval(intervalStart, intervalEnd);
                        }
                        // Same argument order as in the list mode, with lastUpdatedAtUtc and
                        // change state after the nested parts.
                        briefOrder = new BriefOrder(string2, string3, orderState, orderType, briefRatingInfo, briefStoreInfo, briefItemInfo, briefRefundOrCancelInfo, pickupInterval, lastUpdatedAtUtc, briefOrderChangeState);
                    } else {
                        // An empty result is reported as null rather than as an exception.
                        briefOrder = null;
                    }
                } finally {
                    // The cursor is closed and the query released here too, on success, on an
                    // empty result, or when an exception escapes.
                    cursor.close();
                    query.release();
                }
                // Callers must handle null, which means the query matched no rows.
                return briefOrder;
            }
        }
    }
}
