/*
 * Implements the consent service binding with a dirty-bit scheme. Each setter stores its string,
 * ORs in its own bit under the lock and requests a rebind. executeBindings later snapshots and
 * clears the bits, then passes only the changed strings to their views through the binding
 * adapters. Bit 0x40 marks everything dirty; the constructor sets it through invalidateAll so the
 * first pass fills every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.BR;
import com.app.tgtg.R;

public final class InfoRowsBindingImpl extends InfoRowsBinding {
  public long dirtyFlags = -1;

  public InfoRowsBindingImpl(View root) {
    // With a null id map, nothing is looked up by id; all seven slots (the root plus six text
    // views) come from the binding tags in the layout.
    this(root, mapBindings(null, root, 7, null, null));
  }

  private InfoRowsBindingImpl(View root, Object[] bindings) {
    // Slot order differs from parameter order: name 4, time 3, code 5, status 6, footer 2, info 1.
    super((Object) null, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    nameView.setTag(null);
    timeView.setTag(null);
    codeView.setTag(null);
    statusView.setTag(null);
    footerView.setTag(null);
    infoView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setNameText(String nameText) {
    this.nameText = nameText;
    synchronized(this) {
      // 0x4 is the name bit; it falls inside mask 0x44, which executeBindings tests before
      // updating nameView.
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    // requestRebind schedules executeBindings rather than running it, so several setter calls in a
    // row are applied in one pass.
    requestRebind();
  }

  @Override
  public final void setCodeText(String codeText) {
    this.codeText = codeText;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setTimeText(String timeText) {
    this.timeText = timeText;
    synchronized(this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setStatusText(String statusText) {
    this.statusText = statusText;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setFooterText(String footerText) {
    this.footerText = footerText;
    synchronized(this) {
      this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Reading and zeroing the flags inside one lock means a setter running meanwhile lands its bit
    // in the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String statusText = this.statusText;
    String codeText = this.codeText;
    String nameText = this.nameText;
    String timeText = this.timeText;
    String infoText = this.infoText;
    String footerText = this.footerText;
    boolean statusTextNull = false;
    boolean codeTextNull = false;
    boolean isNameTextNull = false;
    boolean isTimeTextNull = false;
    boolean isInfoTextNull = false;
    boolean isFooterTextNull = false;

    // Each mask pairs a field bit with 0x40. For example, after only setCodeText the flags are
    // 0x1, so 0x41 matches while 0x42, 0x44, 0x48, 0x50 and 0x60 do not, and those views stay
    // untouched.
    if ((dirtyFlags & 0x41L) != 0) {
      codeTextNull = (codeText) == (null);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      statusTextNull = (statusText) == (null);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      isNameTextNull = (nameText) == (null);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      isTimeTextNull = (timeText) == (null);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      isInfoTextNull = (infoText) == (null);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      isFooterTextNull = (footerText) == (null);
    }
    // The null flags above are computed under the same masks as these updates, so each view
    // receives its text and its null state together or not at all.
    if ((dirtyFlags & 0x44L) != 0) {
      adapters.BindingAdapters.setText(this.nameView, nameText);
      adapters.BindingAdapters.setGone(this.nameView, isNameTextNull);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      adapters.BindingAdapters.setText(this.timeView, timeText);
      adapters.BindingAdapters.setGone(this.timeView, isTimeTextNull);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      adapters.BindingAdapters.setText(this.codeView, codeText);
      adapters.BindingAdapters.setGone(this.codeView, codeTextNull);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      adapters.BindingAdapters.setText(this.statusView, statusText);
      adapters.BindingAdapters.setGone(this.statusView, statusTextNull);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      adapters.BindingAdapters.setText(this.footerView, footerText);
      adapters.BindingAdapters.setGone(this.footerView, isFooterTextNull);
    }
    // No setter in this class sets bit 0x10, so this runs when 0x40 is present, as on the first
    // pass or after invalidateAll.
    if ((dirtyFlags & 0x50L) != 0) {
      adapters.BindingAdapters.setText(this.infoView, infoText);
      adapters.BindingAdapters.setGone(this.infoView, isInfoTextNull);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags, because 0x40 alone already satisfies every mask in
      // executeBindings.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Dispatches by BR id to the matching setter; an unrecognised id returns false and changes
    // nothing.
    boolean variableSet = true;
    if (BR.nameText == variableId) {
      setNameText((String) variable);
    } else if (BR.codeText == variableId) {
      setCodeText((String) variable);
    } else if (BR.timeText == variableId) {
      setTimeText((String) variable);
    } else if (BR.statusText == variableId) {
      setStatusText((String) variable);
    } else if (BR.footerText == variableId) {
      setFooterText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
