/*
 * Base for pager page sources: subclasses supply the page count and a startUpdate hook, and
 * observable holds data-set observers.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapter {
   public final DataSetObservable observable = new DataSetObservable();

   public abstract int getCount();

   public abstract void startUpdate(ViewGroup viewGroup, ViewGroup container);

   public final void notifyDataSetChanged() {
      synchronized(this){}
   }
}
