/*
 * One reusable Room statement per instance, whose SQL is chosen by the index given at
 * construction.
 */
package app.consent.state;

import androidx.room.SharedSQLiteStatement;

import com.app.tgtg.gateway.local.LocalDatabase;

public final class OrderUpdateQuery extends SharedSQLiteStatement {
    public final int queryIndex;

    public OrderUpdateQuery(LocalDatabase localDatabase, int i) {
        super(localDatabase);
        this.queryIndex = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                return "UPDATE orders SET state = ? WHERE orderId = ?";
            case 1:
                return "UPDATE orders SET needsSync = ? WHERE orderId = ?";
            case 2:
                return "DELETE FROM orders WHERE orderId = ?";
            // Every index other than 0, 1 and 2, negative ones included, yields a statement that
            // deletes all orders, so a wrong index empties the table instead of failing.
            default:
                return "DELETE FROM orders";
        }
    }
}
