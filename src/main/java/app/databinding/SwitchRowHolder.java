/*
 * Plain holder for a row's SwitchCompat and its title and subtitle TextViews, all set once in the
 * constructor; it does no view lookup itself.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowHolder {
 // SwitchCompat;
 public final SwitchCompat switchView;
 // TextView;
 public final TextView titleView;
 // TextView;
 public final TextView subtitleView;

 public SwitchRowHolder(SwitchCompat switchView, TextView titleView, TextView subtitleView) {
  this.switchView = switchView;
  this.titleView = titleView;
  this.subtitleView = subtitleView;
 }
}
