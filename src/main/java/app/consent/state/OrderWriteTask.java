package app.consent.state;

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

    /**
     * 0 updates, 1 inserts, and any other index deletes, each inside one transaction. An index
     * outside 0..2 silently becomes a delete.
     */
    public final Unit execute() {
        int i = this.taskIndex;
        Order order = this.entity;
        OrderDao owner = this.owner;
        switch (i) {
            case 0:
                r4.b0_2 database = owner.database;
                database.c();
                try {
                    owner.orderUpdateAdapter.u(order);
                    // Commit is marked only if the adapter call returns normally; an exception
                    // rolls back through finally.
                    database.p();
                    return Unit.a;
                } finally {
                    database.k();
                }
            case 1:
                r4.b0_2 database2 = owner.database;
                database2.c();
                try {
                    owner.orderInsertAdapter.w(order);
                    database2.p();
                    return Unit.a;
                } finally {
                    database2.k();
                }
            default:
                r4.b0_2 database3 = owner.database;
                database3.c();
                try {
                    owner.orderDeleteAdapter.u(order);
                    database3.p();
                    return Unit.a;
                } finally {
                    database3.k();
                }
        }
    }

    @Override
    public final Object call() {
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
