/*
 * Runs one write of a single Order through the owning OrderDao's database, chosen by index. Index
 * 0 goes to the update adapter, 1 to the insert adapter and any other value to the delete adapter.
 * As a Callable it can be submitted to an executor; call forwards to execute, which picks the
 * branch.
 */
package app.consent.state;

import androidx.room.RoomDatabase;

import com.app.tgtg.model.remote.Order;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class OrderWriteTask implements Callable {
    public final int taskIndex;
    public final Order entity;
    public final OrderDao owner;

    public OrderWriteTask(OrderDao owner, Order order, int i) {
        this.taskIndex = i;
        this.owner = owner;
        this.entity = order;
    }

    public final Unit execute() {
        int i = this.taskIndex;
        Order order = this.entity;
        OrderDao owner = this.owner;
        switch (i) {
            case 0:
                RoomDatabase database = owner.database;
                // The return inside try still runs finally after setTransactionSuccessful, so
                // endTransaction commits; if handle throws, the success mark is never set and the
                // change is rolled back.
                database.beginTransaction();
                try {
                    owner.orderUpdateAdapter.handle(order);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                RoomDatabase database2 = owner.database;
                database2.beginTransaction();
                try {
                    // Same shape as the update branch: the insert is kept only if insert returns
                    // normally.
                    owner.orderInsertAdapter.insert(order);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
            default:
                RoomDatabase database3 = owner.database;
                database3.beginTransaction();
                try {
                    owner.orderDeleteAdapter.handle(order);
                    database3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database3.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // All three branches call execute, which reads taskIndex again itself.
        switch (this.taskIndex) {
            case 0:
                return execute();
            case 1:
                return execute();
            default:
                return execute();
        }
    }
}
