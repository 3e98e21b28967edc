/*
 * Gives Room one shared delete statement whose table and filter are fixed by the variant passed at
 * construction.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTableQuery extends SharedSQLiteStatement {
   // Selects which table the statement clears.
   public final int variant;
   public final Object value;

   public DeleteTableQuery(Object value, RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final String createQuery() {
      // Only variant 0 takes a bound work_spec_id; 1 empties brieforder outright, and every other
      // value empties impressions, so an out-of-range variant still deletes from impressions.
      switch (variant) {
            case 0:
               return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
               return "DELETE FROM brieforder";
         default:
               return "DELETE FROM impressions";
      }
   }
}
