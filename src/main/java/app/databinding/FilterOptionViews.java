/*
 * Plain holder for two checkbox-and-label pairs; the constructor takes both checkboxes first and
 * both labels after, each in first-then-second order, and keeps them in final fields.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class FilterOptionViews {
   public final TextView firstLabel;
   public final TextView secondLabel;
   public final AppCompatCheckBox firstCheckBox;
   public final AppCompatCheckBox secondCheckBox;

   public FilterOptionViews(AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, TextView firstLabel, TextView secondLabel) {
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
   }
}
