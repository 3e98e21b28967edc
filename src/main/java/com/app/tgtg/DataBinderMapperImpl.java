/*
 * Turns a data-binding layout id and its inflated root view into the matching generated binding
 * object, and answers the reverse lookups the data binding runtime asks for. A layout id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small private number. The switch in getDataBinder
 * picks the binding class by that number, and the root view's tag must equal "layout/<name>_0"
 * before the binding is built. getLayoutId goes the other way, from such a tag back to the
 * resource id, and convertBrIdToString names a BR variable id. The static tables are filled once,
 * when their class is first initialised, and are only read afterwards.
 */
package com.app.tgtg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data binder mapper, as the data binding compiler generates it: it creates the binding
 * class of a data-binding layout from the layout's root view, which carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers for the 62 layouts, running from 1 to 62 with no gaps or repeats; they key the
   * switch in getDataBinder and never leave this class. None may be 0, because SparseIntArray.get
   * answers 0 for an id it does not hold, and getDataBinder reads 0 as a layout this mapper does
   * not list. A new layout needs four things kept in step: a number here, a put in the static
   * block below, a case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BROWSE_SHEET = 1;
  private static final int LAYOUT_BULLET_ITEM = 2;
  private static final int LAYOUT_BUTTON_VIEW = 3;
  private static final int LAYOUT_CATEGORY_ITEM = 4;
  private static final int LAYOUT_CONSENT_SERVICE_VIEW = 5;
  private static final int LAYOUT_COOKIES_DETAIL_DIALOG_FRAGMENT = 6;
  private static final int LAYOUT_COUNTRY_POPUP = 7;
  private static final int LAYOUT_COUPON_ITEM = 8;
  private static final int LAYOUT_DISCOVER_CAREERS = 9;
  private static final int LAYOUT_DISCOVER_CAROUSEL = 10;
  private static final int LAYOUT_DISCOVER_DONATION_VIEW = 11;
  private static final int LAYOUT_DISCOVER_HOW_DOES_IT_WORK = 12;
  private static final int LAYOUT_DISCOVER_ICON_ITEM_LIST = 13;
  private static final int LAYOUT_DISCOVER_ITEM_LIST = 14;
  private static final int LAYOUT_DISCOVER_NOT_LIVE_HERE_VIEW = 15;
  private static final int LAYOUT_DISCOVER_RATING = 16;
  private static final int LAYOUT_DISCOVER_USER_REFERRAL = 17;
  private static final int LAYOUT_DISTANCE_CHOOSER = 18;
  private static final int LAYOUT_EMPTY_CONSTRAINT_VIEW = 19;
  private static final int LAYOUT_EMPTY_VIEW = 20;
  private static final int LAYOUT_FAQ_ITEM = 21;
  private static final int LAYOUT_FAVORITE_LIST_EMPTY_STATE = 22;
  private static final int LAYOUT_FEEDBACK_BOTTOM_SHEET = 23;
  private static final int LAYOUT_HEADER_DIVIDER = 24;
  private static final int LAYOUT_ITEM_LIST_EMPTY_STATE = 25;
  private static final int LAYOUT_LARGE_ICON_BUTTON = 26;
  private static final int LAYOUT_MANUFACTURER_ABOUT1 = 27;
  private static final int LAYOUT_MANUFACTURER_ABOUT3 = 28;
  private static final int LAYOUT_MANUFACTURER_ABOUT_ITEM = 29;
  private static final int LAYOUT_MANUFACTURER_ITEM = 30;
  private static final int LAYOUT_MANUFACTURER_LIST = 31;
  private static final int LAYOUT_MNU_ORDER_DETAILS_STATUS = 32;
  private static final int LAYOUT_MNU_ORDER_DETAILS_WHAT_VP = 33;
  private static final int LAYOUT_MNU_TOOLTIP = 34;
  private static final int LAYOUT_MONTH_SUMMARY = 35;
  private static final int LAYOUT_MONTHLY_ORDERS = 36;
  private static final int LAYOUT_MORE_ITEMS = 37;
  private static final int LAYOUT_NPS_RATING_PAGE_BASE = 38;
  private static final int LAYOUT_ORDER_CARD = 39;
  private static final int LAYOUT_ORDER_LIST = 40;
  private static final int LAYOUT_PHONE_NUMBER_DIALOG = 41;
  private static final int LAYOUT_POPUP_MNU_SURPRISE_LEVEL = 42;
  private static final int LAYOUT_PROGRESS_ITEM = 43;
  private static final int LAYOUT_PROMPT_FOR_USER_EMAIL_DIALOG = 44;
  private static final int LAYOUT_PROVINCE_ITEM = 45;
  private static final int LAYOUT_REASON_CHOOSER = 46;
  private static final int LAYOUT_SERVER_MESSAGE_VIEW = 47;
  private static final int LAYOUT_SIGN_TITLE = 48;
  private static final int LAYOUT_SIGN_TITLE_FOOTER = 49;
  private static final int LAYOUT_STORAGE_DESCRIPTION_VIEW = 50;
  private static final int LAYOUT_STORE_BANNER = 51;
  private static final int LAYOUT_TEXT_INPUT_FIELD = 52;
  private static final int LAYOUT_TEXT_PROGRESS = 53;
  private static final int LAYOUT_TITLE_GUIDELINE = 54;
  private static final int LAYOUT_TITLE_VIEW = 55;
  private static final int LAYOUT_TOOLBAR_SCROLL = 56;
  private static final int LAYOUT_TRACKING_DETAIL_VIEW = 57;
  /**
   * The last five numbers break the alphabetical run of the layout names above. The order carries
   * no meaning, since each number is matched only by its own case label.
   */
  private static final int LAYOUT_DISCOVER_DELIVERY_CARD = 58;
  private static final int LAYOUT_MNU_ORDER_DETAILS = 59;
  private static final int LAYOUT_MNU_ORDER_DETAILS_OVERVIEW = 60;
  private static final int LAYOUT_COOKIES_DIALOG_FRAGMENT = 61;
  private static final int LAYOUT_TRACKING_CONSENT_VIEW = 62;
  /**
   * Maps each R.layout id to its private number. 62 is the initial capacity and equals the number
   * of puts below. The table is filled in the static initialiser and is only read afterwards, by
   * both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each put pairs one layout resource with one constant. A second put for the same resource id
    // would replace the first, so every layout must appear once. The keys come from the generated
    // R class rather than raw numbers, so the table follows the resource ids as they are
    // generated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.browse_sheet, LAYOUT_BROWSE_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.bullet_item, LAYOUT_BULLET_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.button_view, LAYOUT_BUTTON_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.category_item, LAYOUT_CATEGORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.consent_service_view, LAYOUT_CONSENT_SERVICE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.cookies_detail_dialog_fragment, LAYOUT_COOKIES_DETAIL_DIALOG_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.country_popup, LAYOUT_COUNTRY_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.coupon_item, LAYOUT_COUPON_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_careers, LAYOUT_DISCOVER_CAREERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_carousel, LAYOUT_DISCOVER_CAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_donation_view, LAYOUT_DISCOVER_DONATION_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_how_does_it_work, LAYOUT_DISCOVER_HOW_DOES_IT_WORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_icon_item_list, LAYOUT_DISCOVER_ICON_ITEM_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_item_list, LAYOUT_DISCOVER_ITEM_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_not_live_here_view, LAYOUT_DISCOVER_NOT_LIVE_HERE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_rating, LAYOUT_DISCOVER_RATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_user_referral, LAYOUT_DISCOVER_USER_REFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.distance_chooser, LAYOUT_DISTANCE_CHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.empty_constraint_view, LAYOUT_EMPTY_CONSTRAINT_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.empty_view, LAYOUT_EMPTY_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.faq_item, LAYOUT_FAQ_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.favorite_list_empty_state, LAYOUT_FAVORITE_LIST_EMPTY_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.feedback_bottom_sheet, LAYOUT_FEEDBACK_BOTTOM_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.header_divider, LAYOUT_HEADER_DIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.item_list_empty_state, LAYOUT_ITEM_LIST_EMPTY_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.large_icon_button, LAYOUT_LARGE_ICON_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.manufacturer_about1, LAYOUT_MANUFACTURER_ABOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.manufacturer_about3, LAYOUT_MANUFACTURER_ABOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.manufacturer_about_item, LAYOUT_MANUFACTURER_ABOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.manufacturer_item, LAYOUT_MANUFACTURER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.manufacturer_list, LAYOUT_MANUFACTURER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details_status, LAYOUT_MNU_ORDER_DETAILS_STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details_what_vp, LAYOUT_MNU_ORDER_DETAILS_WHAT_VP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_tooltip, LAYOUT_MNU_TOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.month_summary, LAYOUT_MONTH_SUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.monthly_orders, LAYOUT_MONTHLY_ORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.more_items, LAYOUT_MORE_ITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.nps_rating_page_base, LAYOUT_NPS_RATING_PAGE_BASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.order_card, LAYOUT_ORDER_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.order_list, LAYOUT_ORDER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.phone_number_dialog, LAYOUT_PHONE_NUMBER_DIALOG);
    // menu_popup is filed under LAYOUT_POPUP_MNU_SURPRISE_LEVEL. The case for that constant checks
    // the tag "layout/menu_popup_0", so a tag must match the layout's name, not the constant's
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.menu_popup, LAYOUT_POPUP_MNU_SURPRISE_LEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.progress_item, LAYOUT_PROGRESS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.prompt_for_user_email_dialog, LAYOUT_PROMPT_FOR_USER_EMAIL_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.province_item, LAYOUT_PROVINCE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.reason_chooser, LAYOUT_REASON_CHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.server_message_view, LAYOUT_SERVER_MESSAGE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.sign_title, LAYOUT_SIGN_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.sign_title_footer, LAYOUT_SIGN_TITLE_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.storage_description_view, LAYOUT_STORAGE_DESCRIPTION_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.store_banner, LAYOUT_STORE_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.text_input_field, LAYOUT_TEXT_INPUT_FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.text_progress, LAYOUT_TEXT_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.title_guideline, LAYOUT_TITLE_GUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.title_view, LAYOUT_TITLE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.toolbar_scroll, LAYOUT_TOOLBAR_SCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.tracking_detail_view, LAYOUT_TRACKING_DETAIL_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.discover_delivery_card, LAYOUT_DISCOVER_DELIVERY_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details, LAYOUT_MNU_ORDER_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details_overview, LAYOUT_MNU_ORDER_DETAILS_OVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.cookies_dialog_fragment, LAYOUT_COOKIES_DIALOG_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.tracking_consent_view, LAYOUT_TRACKING_CONSENT_VIEW);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Example: for
   * R.layout.coupon_item the lookup gives 8 (LAYOUT_COUPON_ITEM). If the root's tag is
   * "layout/coupon_item_0", a new VoucherItemBinding wraps the view. If the tag is
   * "layout/order_card_0", an IllegalArgumentException reports "The tag for coupon_item is
   * invalid. Received: layout/order_card_0". A layout id missing from the table gives null, not an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the private numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not list skip the tag check and reach the final return null. That
    // leaves them to any other mapper the data binding runtime consults, such as the one returned
    // by collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read only for a listed layout. It is the marker the cases below compare against
      // to confirm that the view really is the root of that layout.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any case runs, so no case ever
      // sees null. Each case calls equals on its string literal, so a tag of some other type
      // simply fails to match and reaches that case's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the exact literal for its layout,
      // build the binding class on a match, and otherwise throw IllegalArgumentException naming
      // the layout and the tag received. Each case either returns or throws, so none falls through
      // into the next. The binding class names do not follow the layout names, so this switch is
      // the only place that pairs them.
      switch(localizedLayoutId) {
        case  LAYOUT_BROWSE_SHEET: {
          if ("layout/browse_sheet_0".equals(tag)) {
            return new app.databinding.BrowseSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for browse_sheet is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive: a tag such as "layout/Bullet_item_0", or one
        // without the trailing "_0", reaches the exception below.
        case  LAYOUT_BULLET_ITEM: {
          if ("layout/bullet_item_0".equals(tag)) {
            return new app.databinding.BulletItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for bullet_item is invalid. Received: " + tag);
        }
        // button_view is built as ButtonBindingImpl. Renaming either the layout or the class means
        // changing this case, its tag literal and its message together.
        case  LAYOUT_BUTTON_VIEW: {
          if ("layout/button_view_0".equals(tag)) {
            return new app.databinding.ButtonBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORY_ITEM: {
          if ("layout/category_item_0".equals(tag)) {
            return new app.databinding.CategoryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        // consent_service_view is paired with InfoRowsBindingImpl, a name unrelated to the
        // layout's; this case is the only link between them.
        case  LAYOUT_CONSENT_SERVICE_VIEW: {
          if ("layout/consent_service_view_0".equals(tag)) {
            return new app.databinding.InfoRowsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for consent_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIES_DETAIL_DIALOG_FRAGMENT: {
          if ("layout/cookies_detail_dialog_fragment_0".equals(tag)) {
            return new app.databinding.DescriptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for cookies_detail_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRY_POPUP: {
          if ("layout/country_popup_0".equals(tag)) {
            return new app.databinding.CountryListBinding(view);
          }
          throw new IllegalArgumentException("The tag for country_popup is invalid. Received: " + tag);
        }
        // The pairing used in the worked example above: coupon_item with VoucherItemBinding.
        case  LAYOUT_COUPON_ITEM: {
          if ("layout/coupon_item_0".equals(tag)) {
            return new app.databinding.VoucherItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_CAREERS: {
          if ("layout/discover_careers_0".equals(tag)) {
            return new app.databinding.CareersBottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_careers is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_CAROUSEL: {
          if ("layout/discover_carousel_0".equals(tag)) {
            return new app.databinding.CarouselBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_DONATION_VIEW: {
          if ("layout/discover_donation_view_0".equals(tag)) {
            return new app.databinding.DonationCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_donation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_HOW_DOES_IT_WORK: {
          if ("layout/discover_how_does_it_work_0".equals(tag)) {
            return new app.databinding.HowItWorksBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for discover_how_does_it_work is invalid. Received: " + tag);
        }
        // discover_icon_item_list and the next case's discover_item_list are separate layouts with
        // separate classes, ItemListBindingImpl and ItemListBinding. Each tag selects only its own
        // class.
        case  LAYOUT_DISCOVER_ICON_ITEM_LIST: {
          if ("layout/discover_icon_item_list_0".equals(tag)) {
            return new app.databinding.ItemListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for discover_icon_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_ITEM_LIST: {
          if ("layout/discover_item_list_0".equals(tag)) {
            return new app.databinding.ItemListBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_NOT_LIVE_HERE_VIEW: {
          if ("layout/discover_not_live_here_view_0".equals(tag)) {
            return new app.databinding.InstagramFollowBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_not_live_here_view is invalid. Received: " + tag);
        }
        // discover_rating is built as ExperienceBinding; the class name gives no hint of the
        // layout, so this case must be read to find the pairing.
        case  LAYOUT_DISCOVER_RATING: {
          if ("layout/discover_rating_0".equals(tag)) {
            return new app.databinding.ExperienceBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVER_USER_REFERRAL: {
          if ("layout/discover_user_referral_0".equals(tag)) {
            return new app.databinding.InviteFriendBinding(view);
          }
          throw new IllegalArgumentException("The tag for discover_user_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTANCE_CHOOSER: {
          if ("layout/distance_chooser_0".equals(tag)) {
            return new app.databinding.DistanceChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for distance_chooser is invalid. Received: " + tag);
        }
        // empty_constraint_view and empty_view both look empty by name but map to different
        // classes, ConstraintBinding and SimpleBindingImpl. A tag of one never matches the literal
        // of the other.
        case  LAYOUT_EMPTY_CONSTRAINT_VIEW: {
          if ("layout/empty_constraint_view_0".equals(tag)) {
            return new app.databinding.ConstraintBinding(view);
          }
          throw new IllegalArgumentException("The tag for empty_constraint_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTY_VIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new app.databinding.SimpleBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQ_ITEM: {
          if ("layout/faq_item_0".equals(tag)) {
            return new app.databinding.FaqItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITE_LIST_EMPTY_STATE: {
          if ("layout/favorite_list_empty_state_0".equals(tag)) {
            return new app.databinding.EmptyCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for favorite_list_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACK_BOTTOM_SHEET: {
          if ("layout/feedback_bottom_sheet_0".equals(tag)) {
            return new app.databinding.FeedbackBottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for feedback_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER_DIVIDER: {
          if ("layout/header_divider_0".equals(tag)) {
            return new app.databinding.HeaderDividerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for header_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIST_EMPTY_STATE: {
          if ("layout/item_list_empty_state_0".equals(tag)) {
            return new app.databinding.EmptyStateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_list_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LARGE_ICON_BUTTON: {
          if ("layout/large_icon_button_0".equals(tag)) {
            return new app.databinding.IconLabelItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for large_icon_button is invalid. Received: " + tag);
        }
        // manufacturer_about1 and manufacturer_about3 map to AnimationBinding and
        // AnimationTitleBinding. No manufacturer_about2 is listed, so its layout id, if it exists,
        // falls through to null.
        case  LAYOUT_MANUFACTURER_ABOUT1: {
          if ("layout/manufacturer_about1_0".equals(tag)) {
            return new app.databinding.AnimationBinding(view);
          }
          throw new IllegalArgumentException("The tag for manufacturer_about1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUFACTURER_ABOUT3: {
          if ("layout/manufacturer_about3_0".equals(tag)) {
            return new app.databinding.AnimationTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for manufacturer_about3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUFACTURER_ABOUT_ITEM: {
          if ("layout/manufacturer_about_item_0".equals(tag)) {
            return new app.databinding.AboutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for manufacturer_about_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUFACTURER_ITEM: {
          if ("layout/manufacturer_item_0".equals(tag)) {
            return new app.databinding.ItemCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for manufacturer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUFACTURER_LIST: {
          if ("layout/manufacturer_list_0".equals(tag)) {
            return new app.databinding.ManufacturerBinding(view);
          }
          throw new IllegalArgumentException("The tag for manufacturer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MNU_ORDER_DETAILS_STATUS: {
          if ("layout/mnu_order_details_status_0".equals(tag)) {
            return new app.databinding.OrderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details_status is invalid. Received: " + tag);
        }
        case  LAYOUT_MNU_ORDER_DETAILS_WHAT_VP: {
          if ("layout/mnu_order_details_what_vp_0".equals(tag)) {
            return new app.databinding.ViewPagerTabsFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details_what_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_MNU_TOOLTIP: {
          if ("layout/mnu_tooltip_0".equals(tag)) {
            return new app.databinding.TooltipMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_MONTH_SUMMARY: {
          if ("layout/month_summary_0".equals(tag)) {
            return new app.databinding.MonthSummaryFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for month_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_MONTHLY_ORDERS: {
          if ("layout/monthly_orders_0".equals(tag)) {
            return new app.databinding.MonthlyOrdersBinding(view);
          }
          throw new IllegalArgumentException("The tag for monthly_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_MORE_ITEMS: {
          if ("layout/more_items_0".equals(tag)) {
            return new app.databinding.MoreItemsBinding(view);
          }
          throw new IllegalArgumentException("The tag for more_items is invalid. Received: " + tag);
        }
        // nps_rating_page_base is paired with RatingPageBinding.
        case  LAYOUT_NPS_RATING_PAGE_BASE: {
          if ("layout/nps_rating_page_base_0".equals(tag)) {
            return new app.databinding.RatingPageBinding(view);
          }
          throw new IllegalArgumentException("The tag for nps_rating_page_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDER_CARD: {
          if ("layout/order_card_0".equals(tag)) {
            return new app.databinding.OrderCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for order_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDER_LIST: {
          if ("layout/order_list_0".equals(tag)) {
            return new app.databinding.OrderListBinding(view);
          }
          throw new IllegalArgumentException("The tag for order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONE_NUMBER_DIALOG: {
          if ("layout/phone_number_dialog_0".equals(tag)) {
            return new app.databinding.PhoneNumberDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for phone_number_dialog is invalid. Received: " + tag);
        }
        // The tag and the error message both use the layout name menu_popup, not the constant's
        // name.
        case  LAYOUT_POPUP_MNU_SURPRISE_LEVEL: {
          if ("layout/menu_popup_0".equals(tag)) {
            return new app.databinding.MenuPopupBinding(view);
          }
          throw new IllegalArgumentException("The tag for menu_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESS_ITEM: {
          if ("layout/progress_item_0".equals(tag)) {
            return new app.databinding.ProgressBarBinding(view);
          }
          throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMPT_FOR_USER_EMAIL_DIALOG: {
          if ("layout/prompt_for_user_email_dialog_0".equals(tag)) {
            return new app.databinding.EmailDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for prompt_for_user_email_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVINCE_ITEM: {
          if ("layout/province_item_0".equals(tag)) {
            return new app.databinding.ProvinceItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for province_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REASON_CHOOSER: {
          if ("layout/reason_chooser_0".equals(tag)) {
            return new app.databinding.ReasonChooserBinding(view);
          }
          throw new IllegalArgumentException("The tag for reason_chooser is invalid. Received: " + tag);
        }
        // server_message_view is paired with WebViewBinding.
        case  LAYOUT_SERVER_MESSAGE_VIEW: {
          if ("layout/server_message_view_0".equals(tag)) {
            return new app.databinding.WebViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for server_message_view is invalid. Received: " + tag);
        }
        // sign_title and the next case's sign_title_footer differ only by a suffix. Because equals
        // compares whole strings, not prefixes, "layout/sign_title_0" never matches
        // "layout/sign_title_footer_0". Each builds its own class: SignTitleBinding here,
        // SignTitleBinding2 there.
        case  LAYOUT_SIGN_TITLE: {
          if ("layout/sign_title_0".equals(tag)) {
            return new app.databinding.SignTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for sign_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGN_TITLE_FOOTER: {
          if ("layout/sign_title_footer_0".equals(tag)) {
            return new app.databinding.SignTitleBinding2(view);
          }
          throw new IllegalArgumentException("The tag for sign_title_footer is invalid. Received: " + tag);
        }
        // storage_description_view is built as BodyTextBindingImpl.
        case  LAYOUT_STORAGE_DESCRIPTION_VIEW: {
          if ("layout/storage_description_view_0".equals(tag)) {
            return new app.databinding.BodyTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for storage_description_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STORE_BANNER: {
          if ("layout/store_banner_0".equals(tag)) {
            return new app.databinding.StoreBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for store_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXT_INPUT_FIELD: {
          if ("layout/text_input_field_0".equals(tag)) {
            return new app.databinding.TextInputFieldBinding(view);
          }
          throw new IllegalArgumentException("The tag for text_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXT_PROGRESS: {
          if ("layout/text_progress_0".equals(tag)) {
            return new app.databinding.TextProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for text_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE_GUIDELINE: {
          if ("layout/title_guideline_0".equals(tag)) {
            return new app.databinding.TitleGuidelineBinding(view);
          }
          throw new IllegalArgumentException("The tag for title_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE_VIEW: {
          if ("layout/title_view_0".equals(tag)) {
            return new app.databinding.TitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR_SCROLL: {
          if ("layout/toolbar_scroll_0".equals(tag)) {
            return new app.databinding.ToolbarScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKING_DETAIL_VIEW: {
          if ("layout/tracking_detail_view_0".equals(tag)) {
            return new app.databinding.TrackingDetailViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for tracking_detail_view is invalid. Received: " + tag);
        }
        // discover_delivery_card is built as DialogLayoutBindingImpl, a name that suggests no
        // delivery card; the pairing holds only through this case.
        case  LAYOUT_DISCOVER_DELIVERY_CARD: {
          if ("layout/discover_delivery_card_0".equals(tag)) {
            return new app.databinding.DialogLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for discover_delivery_card is invalid. Received: " + tag);
        }
        // mnu_order_details and mnu_order_details_overview, like mnu_order_details_status above,
        // each have their own full tag. A view of one of them never matches another's literal.
        case  LAYOUT_MNU_ORDER_DETAILS: {
          if ("layout/mnu_order_details_0".equals(tag)) {
            return new app.databinding.OrderDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MNU_ORDER_DETAILS_OVERVIEW: {
          if ("layout/mnu_order_details_overview_0".equals(tag)) {
            return new app.databinding.OrderDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details_overview is invalid. Received: " + tag);
        }
        // cookies_dialog_fragment is paired with TrackingConsentBinding3, and the next case pairs
        // tracking_consent_view with TrackingConsentBinding. The two layouts share a family of
        // class names but are checked as separate tags.
        case  LAYOUT_COOKIES_DIALOG_FRAGMENT: {
          if ("layout/cookies_dialog_fragment_0".equals(tag)) {
            return new app.databinding.TrackingConsentBinding3(view);
          }
          throw new IllegalArgumentException("The tag for cookies_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKING_CONSENT_VIEW: {
          if ("layout/tracking_consent_view_0".equals(tag)) {
            return new app.databinding.TrackingConsentBinding(view);
          }
          throw new IllegalArgumentException("The tag for tracking_consent_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. For a listed id, the looked-up number
    // is one of 1 to 62, each of those has a case, and every case returns or throws.
    return null;
  }

  /**
   * The overload for a layout whose binding spans several root views. It returns null for a null
   * or empty array. For a listed layout, a missing tag on the first view throws; otherwise it also
   * returns null, because no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check. It returns the R.layout id for a tag such as
   * "layout/order_card_0", and 0 for null or for any tag not in InnerLayoutIdLookup. 0 reads as
   * "none" because Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing because returning a null Integer as an int would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the BR variable with the given id; for example, 7 gives "viewModel". An id outside 0 to
   * 7 gives null, as SparseArray.get does for an absent key. The strings must stay equal to the
   * field names and values in BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on: only the data binding library's base-adapters mapper.
   * Each call returns a new one-element list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so that it is built only when convertBrIdToString first reads
   * it. Java initialises a class, and runs its static block, on the first access to one of its
   * static fields.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 8, one for each BR id from 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, "_all", has the same value as BR._all, which data binding uses in a change
      // notification to stand for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "nameText");
      sKeys.put(2, "codeText");
      sKeys.put(3, "timeText");
      sKeys.put(4, "statusText");
      sKeys.put(5, "footerText");
      sKeys.put(6, "text");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is built on its first use, the first getLayoutId call with a
   * non-null tag. Its keys must be exactly the strings the switch in getDataBinder compares with.
   * Each of its 62 entries has a matching put in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 62 is only a starting size. new HashMap(62) rounds up to 64 buckets with a threshold of 48
     * under the default 0.75 load factor, so the 49th put enlarges the table once. The number is a
     * hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      sKeys.put("layout/browse_sheet_0", com.app.tgtg.R.layout.browse_sheet);
      sKeys.put("layout/bullet_item_0", com.app.tgtg.R.layout.bullet_item);
      sKeys.put("layout/button_view_0", com.app.tgtg.R.layout.button_view);
      sKeys.put("layout/category_item_0", com.app.tgtg.R.layout.category_item);
      sKeys.put("layout/consent_service_view_0", com.app.tgtg.R.layout.consent_service_view);
      sKeys.put("layout/cookies_detail_dialog_fragment_0", com.app.tgtg.R.layout.cookies_detail_dialog_fragment);
      sKeys.put("layout/country_popup_0", com.app.tgtg.R.layout.country_popup);
      sKeys.put("layout/coupon_item_0", com.app.tgtg.R.layout.coupon_item);
      sKeys.put("layout/discover_careers_0", com.app.tgtg.R.layout.discover_careers);
      sKeys.put("layout/discover_carousel_0", com.app.tgtg.R.layout.discover_carousel);
      sKeys.put("layout/discover_donation_view_0", com.app.tgtg.R.layout.discover_donation_view);
      sKeys.put("layout/discover_how_does_it_work_0", com.app.tgtg.R.layout.discover_how_does_it_work);
      sKeys.put("layout/discover_icon_item_list_0", com.app.tgtg.R.layout.discover_icon_item_list);
      sKeys.put("layout/discover_item_list_0", com.app.tgtg.R.layout.discover_item_list);
      sKeys.put("layout/discover_not_live_here_view_0", com.app.tgtg.R.layout.discover_not_live_here_view);
      sKeys.put("layout/discover_rating_0", com.app.tgtg.R.layout.discover_rating);
      sKeys.put("layout/discover_user_referral_0", com.app.tgtg.R.layout.discover_user_referral);
      sKeys.put("layout/distance_chooser_0", com.app.tgtg.R.layout.distance_chooser);
      sKeys.put("layout/empty_constraint_view_0", com.app.tgtg.R.layout.empty_constraint_view);
      sKeys.put("layout/empty_view_0", com.app.tgtg.R.layout.empty_view);
      sKeys.put("layout/faq_item_0", com.app.tgtg.R.layout.faq_item);
      sKeys.put("layout/favorite_list_empty_state_0", com.app.tgtg.R.layout.favorite_list_empty_state);
      sKeys.put("layout/feedback_bottom_sheet_0", com.app.tgtg.R.layout.feedback_bottom_sheet);
      sKeys.put("layout/header_divider_0", com.app.tgtg.R.layout.header_divider);
      sKeys.put("layout/item_list_empty_state_0", com.app.tgtg.R.layout.item_list_empty_state);
      sKeys.put("layout/large_icon_button_0", com.app.tgtg.R.layout.large_icon_button);
      sKeys.put("layout/manufacturer_about1_0", com.app.tgtg.R.layout.manufacturer_about1);
      sKeys.put("layout/manufacturer_about3_0", com.app.tgtg.R.layout.manufacturer_about3);
      sKeys.put("layout/manufacturer_about_item_0", com.app.tgtg.R.layout.manufacturer_about_item);
      sKeys.put("layout/manufacturer_item_0", com.app.tgtg.R.layout.manufacturer_item);
      sKeys.put("layout/manufacturer_list_0", com.app.tgtg.R.layout.manufacturer_list);
      sKeys.put("layout/mnu_order_details_status_0", com.app.tgtg.R.layout.mnu_order_details_status);
      sKeys.put("layout/mnu_order_details_what_vp_0", com.app.tgtg.R.layout.mnu_order_details_what_vp);
      sKeys.put("layout/mnu_tooltip_0", com.app.tgtg.R.layout.mnu_tooltip);
      sKeys.put("layout/month_summary_0", com.app.tgtg.R.layout.month_summary);
      sKeys.put("layout/monthly_orders_0", com.app.tgtg.R.layout.monthly_orders);
      sKeys.put("layout/more_items_0", com.app.tgtg.R.layout.more_items);
      sKeys.put("layout/nps_rating_page_base_0", com.app.tgtg.R.layout.nps_rating_page_base);
      sKeys.put("layout/order_card_0", com.app.tgtg.R.layout.order_card);
      sKeys.put("layout/order_list_0", com.app.tgtg.R.layout.order_list);
      sKeys.put("layout/phone_number_dialog_0", com.app.tgtg.R.layout.phone_number_dialog);
      // The menu_popup tag maps back to R.layout.menu_popup, the same layout that
      // INTERNAL_LAYOUT_ID_LOOKUP files under LAYOUT_POPUP_MNU_SURPRISE_LEVEL.
      sKeys.put("layout/menu_popup_0", com.app.tgtg.R.layout.menu_popup);
      sKeys.put("layout/progress_item_0", com.app.tgtg.R.layout.progress_item);
      sKeys.put("layout/prompt_for_user_email_dialog_0", com.app.tgtg.R.layout.prompt_for_user_email_dialog);
      sKeys.put("layout/province_item_0", com.app.tgtg.R.layout.province_item);
      sKeys.put("layout/reason_chooser_0", com.app.tgtg.R.layout.reason_chooser);
      sKeys.put("layout/server_message_view_0", com.app.tgtg.R.layout.server_message_view);
      sKeys.put("layout/sign_title_0", com.app.tgtg.R.layout.sign_title);
      sKeys.put("layout/sign_title_footer_0", com.app.tgtg.R.layout.sign_title_footer);
      sKeys.put("layout/storage_description_view_0", com.app.tgtg.R.layout.storage_description_view);
      sKeys.put("layout/store_banner_0", com.app.tgtg.R.layout.store_banner);
      sKeys.put("layout/text_input_field_0", com.app.tgtg.R.layout.text_input_field);
      sKeys.put("layout/text_progress_0", com.app.tgtg.R.layout.text_progress);
      sKeys.put("layout/title_guideline_0", com.app.tgtg.R.layout.title_guideline);
      sKeys.put("layout/title_view_0", com.app.tgtg.R.layout.title_view);
      sKeys.put("layout/toolbar_scroll_0", com.app.tgtg.R.layout.toolbar_scroll);
      sKeys.put("layout/tracking_detail_view_0", com.app.tgtg.R.layout.tracking_detail_view);
      sKeys.put("layout/discover_delivery_card_0", com.app.tgtg.R.layout.discover_delivery_card);
      sKeys.put("layout/mnu_order_details_0", com.app.tgtg.R.layout.mnu_order_details);
      sKeys.put("layout/mnu_order_details_overview_0", com.app.tgtg.R.layout.mnu_order_details_overview);
      sKeys.put("layout/cookies_dialog_fragment_0", com.app.tgtg.R.layout.cookies_dialog_fragment);
      // The last entry. The map holds the same 62 layouts as the switch, so getLayoutId gives a
      // non-zero id for exactly the tags that getDataBinder accepts.
      sKeys.put("layout/tracking_consent_view_0", com.app.tgtg.R.layout.tracking_consent_view);
    }
  }
}
