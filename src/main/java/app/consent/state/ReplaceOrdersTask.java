/*
 * Callable that applies a list to one of the source's two writers, chosen by index: 0 passes it to
 * orderStateWriter.x and any other value to orderSyncWriter.v. Both branches bracket that call
 * with the same three database calls.
 */
package app.consent.state;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ReplaceOrdersTask implements Callable {
    public final int taskIndex;
    public final OrderLocalSource source;
    public final List orders;

    public ReplaceOrdersTask(OrderLocalSource source, List list, int i) {
        this.taskIndex = i;
        this.source = source;
        this.orders = list;
    }

    public final Unit execute() {
        int i = this.taskIndex;
        List list = this.orders;
        OrderLocalSource source = this.source;
        switch (i) {
            case 0:
                r4.b0_2 database = source.database;
                // c runs before the writer call and p only if that call returns normally; k runs
                // in finally on every path, including an exception.
                database.c();
                try {
                    source.orderStateWriter.x((List) list);
                    database.p();
                    return Unit.a;
                } finally {
                    database.k();
                }
            default:
                r4.b0_2 database2 = source.database;
                database2.c();
                try {
                    source.orderSyncWriter.v((List) list);
                    database2.p();
                    return Unit.a;
                } finally {
                    database2.k();
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches call execute, where the index is read.
        switch (this.taskIndex) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
