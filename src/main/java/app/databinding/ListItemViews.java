/*
 * Plain holder for an icon, a RecyclerView and two text views. Unlike the binding classes it has
 * no base class, no inflation and no pending-bind state, and each field is set once in the
 * constructor.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViews {

    public final AppCompatImageView icon;

    public final RecyclerView itemList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public ListItemViews(AppCompatImageView iconView,
            RecyclerView itemListView, AppCompatTextView titleTextView,
            AppCompatTextView subtitleTextView) {
        this.icon = iconView;
        this.itemList = itemListView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }
}
