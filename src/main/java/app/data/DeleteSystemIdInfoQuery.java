/*
 * Supplies Room with a reusable delete statement on SystemIdInfo, and variant chooses how rows are
 * filtered.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoQuery extends SharedSQLiteStatement {
   public final int variant;

   public DeleteSystemIdInfoQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // Variant 0 binds two parameters, work_spec_id then generation; any other value, negatives
      // included, drops the generation filter and deletes every row for that id.
      switch (variant) {
            case 0:
               return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
         default:
               return "DELETE FROM SystemIdInfo where work_spec_id=?";
      }
   }
}
