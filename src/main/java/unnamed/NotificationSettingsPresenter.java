/*
 * Builds the detail list for one FAQ category and hands it to a NotificationListView. setCategory
 * must run before populateItems, which switches on the stored category, fills FaqDetailItem
 * entries from StringResolver strings, many of them formatted with the cell_name string, and calls
 * showItems once. The premium flag taken at construction controls one general item. The device
 * vendor from DeviceTypePreferences decides whether the map category gets a battery-optimization
 * entry, whose Xiaomi and Meizu messages carry a clickable span that calls back into the view.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class NotificationSettingsPresenter extends CirclePresenter<NotificationListView> implements NotificationSettingsContract {

  private final StringResolver resources;
  /**
   * Read only in the MAP_LOCATION case, through getVendor.
   */
  private final DeviceTypePreferences accountManager;
  /**
   * Fixed for the presenter's lifetime: set when getPremium() equals 1, so any other value, such
   * as 0 or 2, counts as no premium.
   */
  private final boolean hasPremium;

  @Inject
  NotificationSettingsPresenter(DeviceTypePreferences accountManager, StringResolver resources, UserProfileStore userProfileStore,
                                MemberStore memberStore, NotificationListView view) {
    super(memberStore, view);
    this.resources = resources;
    this.accountManager = accountManager;

    // The flag is read before refresh is called, and since it is final, whatever refresh brings in
    // later does not change it for this presenter.
    hasPremium = userProfileStore.getProfile().getPremium() == 1;
    userProfileStore.refresh();
  }

  /**
   * Null until setCategory runs; populateItems switches on it, and a switch on a null enum throws
   * NullPointerException.
   */
  private FaqType category;

  @Override
  public final void populateItems() {
    List faqItems = new ArrayList<>();

    // Each case ends with an item that has setEnabled(false), which hides its divider. A category
    // with no case here leaves the list empty, and showItems still receives it.
    switch (category) {
      // ACCOUNT yields three items, login, signup and signout, with only the last disabled.
      case ACCOUNT:
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_account_login_title),
            resources.getString(R.string.notifications_faq_account_login_message), FaqIds.ACCOUNT_LOGIN));

        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_account_signup_title),
            resources.getString(R.string.notifications_faq_account_signup_message), FaqIds.ACCOUNT_SIGNUP));

        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_account_signout_title),
            resources.getString(R.string.notifications_faq_account_signout_message), FaqIds.ACCOUNT_SIGNOUT).setEnabled(false));

        break;
      // CIRCLES yields nine items; the edit and limits messages are each formatted with one
      // cell_name argument.
      case CIRCLES:
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_overview_title),
            resources.getString(R.string.notifications_faq_circles_overview_message), FaqIds.CIRCLES_OVERVIEW));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_joining_title),
            resources.getString(R.string.notifications_faq_circles_joining_message), FaqIds.CIRCLES_JOINING));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_leaving_title),
            resources.getString(R.string.notifications_faq_circles_leaving_message), FaqIds.CIRCLES_LEAVING));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_create_title),
            resources.getString(R.string.notifications_faq_circles_create_message), FaqIds.CIRCLES_CREATE));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_edit_title),
            resources.getFormattedString(R.string.notifications_faq_circles_edit_message, resources.getString(R.string.cell_name)), FaqIds.CIRCLES_EDIT));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_delete_title),
            resources.getString(R.string.notifications_faq_circles_delete_message), FaqIds.CIRCLES_DELETE));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_limits_title),
            resources.getFormattedString(R.string.notifications_faq_circles_limits_message, resources.getString(R.string.cell_name)), FaqIds.CIRCLES_LIMITS));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_members_title),
            resources.getString(R.string.notifications_faq_circles_members_message), FaqIds.CIRCLES_MEMBERS));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_circles_pending_invites_title),
            resources.getString(R.string.notifications_faq_circles_pending_invites_message), FaqIds.CIRCLES_PENDING_INVITES).setEnabled(false));

        break;
      // PREMIUM yields two items, and only the overview title is formatted with cell_name.
      case PREMIUM:
        faqItems.add(new FaqDetailItem(resources.getFormattedString(R.string.notifications_faq_premium_overview_title, resources.getString(R.string.cell_name)),
            resources.getString(R.string.notifications_faq_premium_overview_message), FaqIds.PREMIUM_OVERVIEW));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_premium_terms_title),
            resources.getString(R.string.notifications_faq_premium_terms_message), FaqIds.PREMIUM_TERMS).setEnabled(false));
        break;

      // PLACES yields three items: overview, members and limits.
      case PLACES:
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_places_overview_title),
            resources.getString(R.string.notifications_faq_places_overview_message), FaqIds.PLACES_OVERVIEW));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_places_members_title),
            resources.getString(R.string.notifications_faq_places_members_message), FaqIds.PLACES_MEMBERS));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_places_limits_title),
            resources.getString(R.string.notifications_faq_places_limits_message), FaqIds.PLACES_LIMITS).setEnabled(false));

        break;
      // GENERAL yields five items without premium and six with it.
      case GENERAL:
        faqItems.add(new FaqDetailItem(resources.getFormattedString(R.string.notifications_faq_general_introduction_title, resources.getString(R.string.cell_name)),
            resources.getFormattedString(R.string.notifications_faq_general_introduction_message, resources.getString(R.string.cell_name)), FaqIds.GENERAL_INTRODUCTION));
        // When present, the share item sits second, between the introduction and the permissions
        // item.
        if (hasPremium) {
          faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_general_share_title),
              resources.getFormattedString(R.string.notifications_faq_general_share_message, resources.getString(R.string.cell_name)), FaqIds.GENERAL_SHARE));
        }
        faqItems.add(new FaqDetailItem(resources.getFormattedString(R.string.notifications_faq_general_permissions_title, resources.getString(R.string.cell_name)),
            resources.getFormattedString(R.string.notifications_faq_general_permissions_message, resources.getString(R.string.cell_name)), FaqIds.GENERAL_PERMISSIONS));
        faqItems.add(new FaqDetailItem(resources.getFormattedString(R.string.notifications_faq_general_navigation_title, resources.getString(R.string.cell_name)),
            resources.getFormattedString(R.string.notifications_faq_general_navigation_message, resources.getString(R.string.cell_name)), FaqIds.GENERAL_NAVIGATION));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_general_location_permission_title),
            resources.getString(R.string.notifications_faq_general_location_permission_message), FaqIds.GENERAL_LOCATION_PERMISSION));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_general_delete_data_title),
            resources.getFormattedString(R.string.notifications_faq_general_delete_data_message, resources.getString(R.string.cell_name)), FaqIds.GENERAL_DELETE_DATA).setEnabled(false));

        break;
      // MAP_LOCATION yields nine items when the vendor is OTHER and ten otherwise. Its first item
      // reuses the general delete-data title and message under the MAP_DELETE_DATA id.
      case MAP_LOCATION:
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_general_delete_data_title),
            resources.getFormattedString(R.string.notifications_faq_general_delete_data_message, resources.getString(R.string.cell_name)), FaqIds.MAP_DELETE_DATA));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_place_dropped_title),
            resources.getFormattedString(R.string.notifications_faq_map_place_dropped_message, resources.getString(R.string.cell_name),
                resources.getString(R.string.cell_name)), FaqIds.MAP_PLACE_DROPPED));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_sos_alert_title),
            resources.getString(R.string.notifications_faq_map_sos_alert_message), FaqIds.MAP_SOS_ALERT));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_auto_help_alert_title),
            resources.getString(R.string.notifications_faq_map_auto_help_alert_message), FaqIds.MAP_AUTO_HELP_ALERT));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_place_shared_title),
            resources.getFormattedString(R.string.notifications_faq_map_place_shared_message, resources.getString(R.string.cell_name)), FaqIds.MAP_PLACE_SHARED));
        // This message is formatted with six cell_name arguments, against two for place dropped
        // and one for place shared.
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_help_alert_title),
            resources.getFormattedString(R.string.notifications_faq_map_help_alert_message, resources.getString(R.string.cell_name),
                resources.getString(R.string.cell_name), resources.getString(R.string.cell_name), resources.getString(R.string.cell_name),
                resources.getString(R.string.cell_name), resources.getString(R.string.cell_name)), FaqIds.MAP_HELP_ALERT));
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_update_location_title),
            resources.getString(R.string.notifications_faq_map_update_location_message), FaqIds.MAP_UPDATE_LOCATION));

        // Only this case reads the vendor, and only once per populateItems call.
        DeviceVendor vendor = accountManager.getVendor();

        // For OTHER the battery entry is skipped. Any other vendor adds it with this title, and
        // vendors without a case below get an empty message.
        if (vendor != DeviceVendor.OTHER) {
          String title = resources.getString(R.string.notifications_faq_map_battery_optimization_title);
          SpannableString message;
          switch (vendor) {
            case XIAOMI: {
              String htmlMessage = resources.getFormattedString(R.string.notifications_faq_map_battery_optimization_message_xiaomi, resources.getString(R.string.cell_name), resources.getString(R.string.cell_name));
              // split("<p>")[3] is the fourth piece, the text after the third <p> tag; a string
              // that splits into fewer pieces throws ArrayIndexOutOfBoundsException.
              String parts = htmlMessage.split("<p>")[3];
              // Fixed offsets of the link text inside the rendered HTML
              int start = htmlMessage.indexOf(parts);
              // indexOf returns the first match, so if the same text appears earlier in the
              // string, start is measured from there.
              start = start - 25;
              // For example, a piece found at index 300 with length 80 gives start 275 and end 80
              // + 275 - 17 = 338.
              int end = parts.length() + start - 17;
              // The string is formatted again and rendered, and the indices taken from the raw
              // HTML are applied to this rendered text, so they line up only while the resource
              // keeps its present markup.
              Spanned spanned = Html.fromHtml(resources.getFormattedString(R.string.notifications_faq_map_battery_optimization_message_xiaomi, resources.getString(R.string.cell_name), resources.getString(R.string.cell_name)));
              SpannableString s = new SpannableString(spanned);
              // Underline, click and color all cover start to end; setSpan throws
              // IndexOutOfBoundsException if that range falls outside the rendered text.
              s.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              s.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View p1) {
                  // Tapping the span calls openAccountLink on the view held by this presenter, not
                  // on the View passed to onClick.
                  NotificationSettingsPresenter.this.view.openAccountLink();
                }
              }, start, parts.length() + start - 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              // The blue color span repeats the same range as end, so the underline, click area
              // and color line up exactly.
              s.setSpan(new ForegroundColorSpan(Color.BLUE), start, parts.length() + start - 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              message = s;

              break;
            }

            case MEIZU: {
              String htmlMessage = resources.getFormattedString(R.string.notifications_faq_map_battery_optimization_message_meizu, resources.getString(R.string.cell_name));
              // Meizu takes the fifth piece, after the fourth <p>, and its message gets one
              // cell_name argument instead of two.
              String parts = htmlMessage.split("<p>")[4];
              // Fixed offsets of the link text inside the rendered HTML
              int start = htmlMessage.indexOf(parts);
              // A piece at index 400 with length 50 gives start 363 and end 50 + 363 - 9 = 404.
              start = start - 37;
              int end = parts.length() + start - 9;
              Spanned spanned = Html.fromHtml(resources.getFormattedString(R.string.notifications_faq_map_battery_optimization_message_meizu, resources.getString(R.string.cell_name)));
              SpannableString s = new SpannableString(spanned);
              s.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              s.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View p1) {
                  NotificationSettingsPresenter.this.view.openAccountLink();
                }
              }, start, parts.length() + start - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              s.setSpan(new ForegroundColorSpan(Color.BLUE), start, parts.length() + start - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              message = s;
              break;
            }

            default:
              // Reached for any vendor other than XIAOMI, MEIZU and OTHER, so the entry still
              // appears but with an empty message.
              message = new SpannableString("");
              break;
          }
          faqItems.add(new FaqDetailItem(title,
              message, FaqIds.MAP_BATTERY_OPTIMIZATION));
        }

        // Added after the optional battery entry, so it stays last in the map list and is the only
        // disabled map item.
        faqItems.add(new FaqDetailItem(resources.getString(R.string.notifications_faq_map_bottom_drawer_use_title),
            resources.getString(R.string.notifications_faq_map_bottom_drawer_use_message), FaqIds.MAP_BOTTOM_DRAWER_USE).setEnabled(false));
        break;
    }

    // Runs after every case, so one populateItems call always ends in exactly one showItems call.
    view.showItems(faqItems);
  }

  @Override
  public final void setCategory(int position) {
    // Only stores the parsed category; the list changes only when populateItems is called
    // afterward.
    category = FaqType.parse(position);
  }

}
