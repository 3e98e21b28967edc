/*
 * Binds the CO2e saved screen. Plain views are cast straight from find, while the header, saved
 * value and four tile views are handed to their own bind methods, so each nested layout is checked
 * by its own binding. inflate passes no parent, which leaves the caller to attach the root. Unlike
 * the other bindings, it implements no ViewBinding and exposes its root as a public field rather
 * than through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.biometric.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

import databinding.HeaderBinding;
import databinding.SavedValueBinding;

/**
 * The CO2e saved screen (layout activity_co2e_saved): the header, the total, four tiles of
 * everyday equivalents (each a u_2 tile binding, its value in f) and the error view.
 */
public final class Co2eSavedBinding {
  public final ConstraintLayout root;

  public final ImageButton backButton;

  public final ImageView infoButton;

  public final ScrollView scrollView;

  public final GenericErrorView errorView;

  public final HeaderBinding header;

  public final SavedValueBinding savedValue;

  public final u_2 electricityTile;

  public final u_2 phoneChargesTile;

  public final u_2 coffeeTile;

  public final u_2 hotShowerTile;

  public Co2eSavedBinding(ConstraintLayout root, ImageButton backButton, ImageView infoButton,
      ScrollView scrollView, GenericErrorView errorView, HeaderBinding header,
      SavedValueBinding savedValue, u_2 electricityTile, u_2 phoneChargesTile, u_2 coffeeTile,
      u_2 hotShowerTile) {
    this.root = root;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.header = header;
    this.savedValue = savedValue;
    this.electricityTile = electricityTile;
    this.phoneChargesTile = phoneChargesTile;
    this.coffeeTile = coffeeTile;
    this.hotShowerTile = hotShowerTile;
  }

  public static Co2eSavedBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_co2e_saved, null, false));
  }

  /**
   * This is the shared lookup, and it throws with the missing id's name. Each call in bind
   * therefore either returns a non-null view or stops binding there, and the casts in bind then
   * rely on each id holding the expected view type.
   */
  private static View find(View rootView, int id) {
    View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** Looks up each child by id and fails fast, naming the view, if the layout lacks one. */
  public static Co2eSavedBinding bind(View rootView) {
    // Arguments are evaluated left to right, so the exception names the first missing view in this
    // order, starting with ivToolbarBack. A view that is found but has the wrong type throws
    // ClassCastException instead.
    return new Co2eSavedBinding((ConstraintLayout) rootView,
        (ImageButton) find(rootView, R.id.ivToolbarBack),
        (ImageView) find(rootView, R.id.ivInfo),
        (ScrollView) find(rootView, R.id.scrollView),
        (GenericErrorView) find(rootView, R.id.errorView),
        HeaderBinding.bind(find(rootView, R.id.header)),
        SavedValueBinding.bind(find(rootView, R.id.savedValue)),
        u_2.d(find(rootView, R.id.electricityTile)),
        u_2.d(find(rootView, R.id.phoneChargesTile)),
        u_2.d(find(rootView, R.id.coffeeTile)),
        u_2.d(find(rootView, R.id.hotShowerTile)));
  }
}
