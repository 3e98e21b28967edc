/*
 * Provides Room with a shared delete statement on WorkProgress, scoped by variant.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkProgressQuery extends SharedSQLiteStatement {
   public final int variant;

   public DeleteWorkProgressQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // Variant 0 needs one bound work_spec_id and removes only that id's rows; any other variant
      // wipes the whole table.
      switch (variant) {
            case 0:
               return "DELETE from WorkProgress where work_spec_id=?";
         default:
               return "DELETE FROM WorkProgress";
      }
   }
}
