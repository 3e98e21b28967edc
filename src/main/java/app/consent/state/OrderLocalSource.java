package app.consent.state;

import app.data.DeleteTableQuery;
import app.data.EntityWriteAdapter;
import app.ui.OrderEnumParser;
import com.app.tgtg.gateway.local.LocalDatabase;

public final class OrderLocalSource {
    public final s5.b_2 orderStateWriter;
    public final EntityWriteAdapter orderSyncWriter;
    public final DeleteTableQuery orderWriter;
    public final r4.b0_2 database;
    /**
     * A separate instance per source. Every writer below shares the one database passed in, so
     * their transactions use the same connection.
     */
    public final OrderEnumParser mutex = new OrderEnumParser();

    public OrderLocalSource(LocalDatabase localDatabase) {
        this.database = localDatabase;
        // The trailing integers choose which variant each writer or query class builds; they are
        // not counts.
        this.orderStateWriter = new s5.b_2(this, localDatabase, 9);
        this.orderSyncWriter = new EntityWriteAdapter(this, localDatabase, 2);
        this.orderWriter = new DeleteTableQuery(this, localDatabase, 2);
    }
}
