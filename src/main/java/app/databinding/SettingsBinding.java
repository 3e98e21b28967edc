/*
 * Holds view references, with three constructors that each fill all 22 final fields from a
 * different set of widget types. Fields are declared as broad types such as View, ViewGroup or
 * Object so that each constructor can store its own widget classes in them. rootLayout, titleView,
 * subtitleView and detailView keep the same declared type across all three constructors. Nothing
 * records which constructor built an instance, so a caller must know the layout it inflated before
 * casting a field back to a concrete widget or nested binding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView;
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView;
import com.app.tgtg.customview.FavoriteIconView;

public final class SettingsBinding {
    /**
     * Always a ViewGroup: a NotificationToggleView from the first constructor and a CardView from
     * the other two.
     */
    public final ViewGroup rootGroup;

    /**
     * A Button from the first two constructors and a CardView from the third. Use only View
     * methods unless the source constructor is known.
     */
    public final View saveButton;

    public final TextView titleView;

    public final View headerView;

    /**
     * Declared as Object rather than View because the first constructor stores a
     * DailyReminderSelectorView, the second a ConstraintLayout and the third yet another type.
     * Test with instanceof before casting.
     */
    public final Object firebaseRef;

    /**
     * Only the second constructor stores a ScrollView here. The first passes a
     * DailyReminderSelectorView and the third an AppCompatImageView.
     */
    public final View scrollView;

    /**
     * Holds an IconBinding, a ToolbarBinding or a FavoriteIconView depending on the constructor,
     * so callers must check its class before use.
     */
    public final Object messagingRef;

    public final View leftColumn;

    /**
     * The only field whose declared type is a concrete layout class. Every constructor passes a
     * ConstraintLayout here.
     */
    public final ConstraintLayout rootLayout;

    public final TextView subtitleView;

    public final TextView detailView;

    public final View toggleOne;

    public final View toggleTwo;

    public final View reminderOne;

    public final View reminderTwo;

    public final View divider;

    public final View centerColumn;

    public final View rightColumn;

    public final View reminderThree;

    public final View bottomColumn;

    public final View reminderFour;

    public final View toggleThree;

    /**
     * Five NotificationToggleView values fill rootGroup, headerView and toggleOne through
     * toggleThree. Seven DailyReminderSelectorView values go to reminderOne through reminderFour,
     * divider, firebaseRef and scrollView, and messagingRef receives an IconBinding.
     */
    public SettingsBinding(
            ConstraintLayout rootLayout,
            NotificationToggleView rootGroup,
            Button saveButton,
            NotificationToggleView toggleTwo,
            DailyReminderSelectorView reminderOne,
            LinearLayout leftColumn,
            LinearLayout centerColumn,
            LinearLayout rightColumn,
            LinearLayout bottomColumn,
            DailyReminderSelectorView reminderFour,
            NotificationToggleView toggleThree,
            NotificationToggleView headerView,
            DailyReminderSelectorView divider,
            DailyReminderSelectorView firebaseRef,
            DailyReminderSelectorView scrollView,
            app.data.IconBinding messagingRef,
            NotificationToggleView toggleOne,
            DailyReminderSelectorView reminderTwo,
            TextView titleView,
            TextView subtitleView,
            TextView detailView,
            DailyReminderSelectorView reminderThree) {
        // Arguments map to fields by parameter name. The parameter order differs from the field
        // order and from the other constructors, so a caller must follow this constructor's own
        // list.
        this.rootLayout = rootLayout;
        this.rootGroup = rootGroup;
        this.saveButton = saveButton;
        this.toggleTwo = toggleTwo;
        this.reminderOne = reminderOne;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.bottomColumn = bottomColumn;
        this.reminderFour = reminderFour;
        this.toggleThree = toggleThree;
        this.headerView = headerView;
        this.divider = divider;
        this.firebaseRef = firebaseRef;
        this.scrollView = scrollView;
        this.messagingRef = messagingRef;
        this.toggleOne = toggleOne;
        this.reminderTwo = reminderTwo;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.reminderThree = reminderThree;
    }

    /**
     * Builds the variant with a ScrollView, a CardView in rootGroup and a ToolbarBinding in
     * messagingRef. Most remaining slots, such as toggleTwo, reminderOne and the four columns,
     * receive TextView or ImageView instances, and headerView takes a plain View.
     */
    public SettingsBinding(
            ConstraintLayout rootLayout,
            Button saveButton,
            CardView rootGroup,
            ImageView toggleOne,
            ImageView reminderTwo,
            ImageView reminderThree,
            ImageView divider,
            ConstraintLayout firebaseRef,
            ScrollView scrollView,
            TextView titleView,
            TextView subtitleView,
            TextView detailView,
            ToolbarBinding messagingRef,
            TextView toggleTwo,
            TextView reminderOne,
            TextView bottomColumn,
            TextView reminderFour,
            TextView toggleThree,
            TextView leftColumn,
            TextView centerColumn,
            TextView rightColumn,
            View headerView) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.rootGroup = rootGroup;
        this.toggleOne = toggleOne;
        this.reminderTwo = reminderTwo;
        this.reminderThree = reminderThree;
        this.divider = divider;
        this.firebaseRef = firebaseRef;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.messagingRef = messagingRef;
        this.toggleTwo = toggleTwo;
        this.reminderOne = reminderOne;
        this.bottomColumn = bottomColumn;
        this.reminderFour = reminderFour;
        this.toggleThree = toggleThree;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.headerView = headerView;
    }

    /**
     * Builds the variant in which both rootGroup and saveButton are CardView instances and
     * messagingRef holds a FavoriteIconView. leftColumn, centerColumn and rightColumn are
     * LinearLayout instances, as in the first constructor, while bottomColumn is a TextView.
     */
    public SettingsBinding(
            CardView rootGroup,
            CardView saveButton,
            TextView titleView,
            View headerView,
            androidx.biometric.u_2 firebaseRef,
            AppCompatImageView scrollView,
            FavoriteIconView messagingRef,
            LinearLayout leftColumn,
            ConstraintLayout rootLayout,
            TextView subtitleView,
            TextView detailView,
            ImageView toggleOne,
            TextView toggleTwo,
            TextView reminderOne,
            ImageView reminderTwo,
            View divider,
            LinearLayout centerColumn,
            LinearLayout rightColumn,
            ImageView reminderThree,
            TextView bottomColumn,
            TextView reminderFour,
            TextView toggleThree) {
        this.rootGroup = rootGroup;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.headerView = headerView;
        this.firebaseRef = firebaseRef;
        this.scrollView = scrollView;
        this.messagingRef = messagingRef;
        this.leftColumn = leftColumn;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.reminderOne = reminderOne;
        this.reminderTwo = reminderTwo;
        this.divider = divider;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.reminderThree = reminderThree;
        this.bottomColumn = bottomColumn;
        this.reminderFour = reminderFour;
        this.toggleThree = toggleThree;
    }

}
