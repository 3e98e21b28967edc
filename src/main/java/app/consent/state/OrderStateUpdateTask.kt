/*
 * Runs one order-state update through a DAO's prepared statement inside a database transaction,
 * returning the affected row count.
 */
package app.consent.state

import com.app.tgtg.model.remote.order.OrderState
import lh.b4_2
import lh.w5_2
import java.util.concurrent.Callable

class OrderStateUpdateTask(
    val kind: Int,
    val source: Any?,
    val state: Any?,
    val extra: String?
) : Callable<Int> {



    override fun call(): Int? {

        // Any non-zero kind ends in IllegalStateException after the calls on source; only kind 0
        // reaches the update.
        if(kind != 0){
            val clientStub = source as b4_2
            clientStub.a.a()
            val component = clientStub.a.i
            w5_2.H(component)
            component.v()
            throw IllegalStateException("Unexpected call on client side")
        }

        val dao = source as OrderDao
        val statement = dao.updateStateStatement
        val stmt = statement.acquire()
        // Placeholder 1 takes the enum name, placeholder 2 takes extra or SQL NULL.
        val _tmpState = (state as OrderState).name
        if (_tmpState == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, _tmpState)
        }
        if (extra == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, extra)
        }
        val _db = dao.db
        _db.beginTransaction()
        try {
            val _result = stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
            return _result
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran; the statement goes
            // back to its pool either way.
            _db.endTransaction()
            statement.release(stmt)
        }
    }


}
