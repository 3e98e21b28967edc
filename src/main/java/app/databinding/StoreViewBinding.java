/*
 * Resolves the store page's views right after inflating store_view and keeps them in public final
 * fields. Because the constructor is private, inflate is the only way to build one. The class does
 * not implement ViewBinding, though getRoot returns the same view as the root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

/**
 * The store page (layout store_view): the store's header (logo, names, distance) over the list of
 * its sections, and the back button.
 */
public final class StoreViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout ibBackContainer;

  public final ImageButton ibBack;

  public final ConstraintLayout storeViewToolbar;

  public final ImageView ivStoreLogo;

  public final TextView storeNameAndBranch;

  public final TextView storeName;

  public final TextView branch;

  public final TextView distance;

  public final RecyclerView rvItemList;

  private StoreViewBinding(ConstraintLayout root, LinearLayout ibBackContainer, ImageButton ibBack,
      ConstraintLayout storeViewToolbar, ImageView ivStoreLogo, TextView storeNameAndBranch,
      TextView storeName, TextView branch, TextView distance, RecyclerView rvItemList) {
    this.root = root;
    this.ibBackContainer = ibBackContainer;
    this.ibBack = ibBack;
    this.storeViewToolbar = storeViewToolbar;
    this.ivStoreLogo = ivStoreLogo;
    this.storeNameAndBranch = storeNameAndBranch;
    this.storeName = storeName;
    this.branch = branch;
    this.distance = distance;
    this.rvItemList = rvItemList;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static StoreViewBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the layout root's own layout params are dropped.
    View root = inflater.inflate(R.layout.store_view, null, false);
    // Uses findViewById with no null check, so a missing id leaves its field null instead of
    // failing here. A view of a class other than the parameter type throws a ClassCastException.
    return new StoreViewBinding((ConstraintLayout) root,
        root.findViewById(R.id.ibBackContainer), root.findViewById(R.id.ibBack),
        root.findViewById(R.id.storeViewToolbar), root.findViewById(R.id.ivStoreLogo),
        root.findViewById(R.id.storeNameAndBranch), root.findViewById(R.id.storeName),
        root.findViewById(R.id.branch), root.findViewById(R.id.distance),
        root.findViewById(R.id.rvItemList));
  }
}
