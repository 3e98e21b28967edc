/*
 * Shows the FAQ section of a manufacturer item details screen once its MotionLayout starts moving.
 * Each progress change reads the activity's faqsLoaded flag, and while it is false, passes the
 * item's manufacturer FAQ list to showFaqs. State changes and triggers are ignored.
 */
package app.manufacturer.details;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation;

import app.motion.MotionListener;

public final class ManufacturerMotionListener implements MotionListener {
  public final ManufacturerItemDetailsActivity activity;

  public final Item item;

  public ManufacturerMotionListener(ManufacturerItemDetailsActivity manufacturerItemDetailsActivity,
      Item item) {
    this.activity = manufacturerItemDetailsActivity;
    this.item = item;
  }

  @Override // app.motion.MotionListener
  public final void onProgressChanged(MotionLayout motionLayout, int startState, int endState, float progress) {
    // This listener never sets faqsLoaded itself, so calls to showFaqs stop only once the activity
    // changes the flag.
    if (!this.activity.faqsLoaded) {
      // getInformation() is dereferenced without a null check.
      ManufacturerInformation manufacturerInformation = this.item.getInformation()
          .getManufacturerInformation();
      // With no manufacturer information, null is passed instead of a list, so showFaqs is called
      // with null in that case.
      this.activity.showFaqs(manufacturerInformation != null ? manufacturerInformation.getFaqList()
          : null);
    }
  }

  @Override // app.motion.MotionListener
  public final void onStateChanged(MotionLayout motionLayout, int startState, int endState) {
  }

  @Override // app.motion.MotionListener
  public final void onTrigger(int triggerId, MotionLayout motionLayout) {
  }
}
