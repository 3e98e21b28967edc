package app.consent.state;

import androidx.room.SharedSQLiteStatement;

import com.app.tgtg.gateway.local.LocalDatabase;

/**
 * SqlStatement implementation for biodata entity.
 */
public final class BioDataSqlStatement extends SharedSQLiteStatement {
    // 0 selects the secret update, any other value the delete statement
    public final int kind;

    public BioDataSqlStatement(LocalDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Room calls this once per shared statement and reuses the compiled SQL, so the query
        // chosen by kind must stay fixed for the instance's lifetime.
        switch (kind) {
            case 0:
                return "UPDATE biodata SET secret = ? WHERE id = ?";
            default:
                return "DELETE FROM biodata WHERE id = ?";
        }
    }
}
