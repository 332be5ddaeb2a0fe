/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id from
 * LayoutIds2 is translated through INTERNAL_LAYOUT_IDS into a local number from 1 to 40. The root
 * view's tag is then checked against the expected folder/name_0 string, and the matching generated
 * binding class is constructed. The two nested lookup tables work in the reverse directions: one
 * turns a binding-variable id into its name, the other turns a tag string back into a layout
 * resource id. All tables are filled in static initializers and only read afterwards, so instances
 * keep no state of their own.
 */
package com.telrotro.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources2.LayoutIds2;

import app.databinding.DetailFormBinding;
import app.databinding.NameBinding;
import app.databinding.ItemCardBindingImpl;
import app.databinding.TextOnlyBindingImpl;
import app.databinding.WebContentBindingImpl;
import app.databinding.FormBindingImpl;
import app.databinding.ProfileSettingsBinding;
import app.databinding.FrameTextBinding;
import app.databinding.PhoneInputBindingImpl;
import app.databinding.FrameOnlyBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.SettingsFormBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBinding3;
import app.databinding.ContactListBindingImpl;
import app.databinding.ContactFormBinding;
import app.databinding.ItemActionBinding;
import app.databinding.CardItemBinding;
import app.databinding.FieldInputBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.CardInputFormBinding;
import app.databinding.CardDetailBinding;
import app.databinding.ImageActionsBinding;
import app.databinding.CountryPhoneFormBinding;
import app.databinding.CardInputButtonBinding;
import app.databinding.CardFormBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ScannerActionBindingImpl;
import app.databinding.EmptyListFrameBindingImpl;
import app.databinding.MachineStatusBinding;
import app.databinding.WebViewBinding2;
import app.databinding.FrameBinding;
import app.databinding.MachineDetailBinding;
import app.databinding.WebViewPanelBinding;
import app.databinding.DetailItemBindingImpl;
import app.databinding.DetailItemBindingAltImpl;
import app.databinding.ProfileDetailsBinding;
import app.databinding.AccountDetailBinding;
import app.databinding.ProfileFormBinding2;
import app.databinding.FragmentAutoRechargeBinding;
import app.databinding.FragmentWebViewBinding;

/**
 * Has no instance fields, so every instance answers the same way. Each override either reads the
 * static tables or builds a fixed dependency list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 40, and 0 is left unused. That matters because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYEMAILVERIFY = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMERCADOPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYSPLASHSLIDE = 4;

  private static final int LAYOUT_ACTIVITYSTRIPEPAYMENT = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTLIST = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTTRANSACTIONS = 7;

  private static final int LAYOUT_FRAGMENTADDCARDFIRSTPAY = 8;

  private static final int LAYOUT_FRAGMENTADDCREDIT = 9;

  /**
   * One local number covers both the default and the w600dp variant of fragment_add_location.
   * getDataBinder tells the two apart by tag, not by id.
   */
  private static final int LAYOUT_FRAGMENTADDLOCATION = 10;

  private static final int LAYOUT_FRAGMENTADDMACHINE = 11;

  private static final int LAYOUT_FRAGMENTAUTORECHARGE = 12;

  private static final int LAYOUT_FRAGMENTAUXFUNDSLOGIN = 13;

  private static final int LAYOUT_FRAGMENTCARDLINK = 14;

  private static final int LAYOUT_FRAGMENTCBORD = 15;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTDRYERPAYMENT = 17;

  private static final int LAYOUT_FRAGMENTFINDKIOSK = 18;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTKIOSKDEPOSIT = 20;

  private static final int LAYOUT_FRAGMENTLOCATIONLIST = 21;

  private static final int LAYOUT_FRAGMENTLOGIN = 22;

  private static final int LAYOUT_FRAGMENTMACHINE = 23;

  private static final int LAYOUT_FRAGMENTMACHINEWS = 24;

  private static final int LAYOUT_FRAGMENTMYLOCATIONNOTIFICATIONREWARD = 25;

  private static final int LAYOUT_FRAGMENTMYPROFILEEDIT = 26;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODSELECTION = 27;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTSELECTION = 29;

  private static final int LAYOUT_FRAGMENTPHONENUMBER = 30;

  private static final int LAYOUT_FRAGMENTPROMOTIONCODE = 31;

  private static final int LAYOUT_FRAGMENTQRCODESCAN = 32;

  private static final int LAYOUT_FRAGMENTROOM = 33;

  private static final int LAYOUT_FRAGMENTROOMLIST = 34;

  private static final int LAYOUT_FRAGMENTROOMWEBVIEW = 35;

  private static final int LAYOUT_FRAGMENTSETTINGS = 36;

  private static final int LAYOUT_FRAGMENTSIGNUP = 37;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_ITEMACCOUNTLIST = 39;

  /**
   * The highest local number, 40, equals the capacity given to INTERNAL_LAYOUT_IDS. Adding a
   * layout means adding a constant, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup together.
   */
  private static final int LAYOUT_SPINNER = 40;

  /**
   * Keys are resource ids from LayoutIds2 and values are the local numbers above. The initial
   * capacity of 40 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(40);

  static {
    // Runs once at class initialization, before any instance method can use the table. If two
    // LayoutIds2 constants ever held the same value, the later put would replace the earlier
    // mapping without any error.
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_EMAIL_VERIFY, LAYOUT_ACTIVITYEMAILVERIFY);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_LOGIN, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_MERCADO_PAYMENT, LAYOUT_ACTIVITYMERCADOPAYMENT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_SPLASH_SLIDE, LAYOUT_ACTIVITYSPLASHSLIDE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_STRIPE_PAYMENT, LAYOUT_ACTIVITYSTRIPEPAYMENT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ACCOUNT_LIST, LAYOUT_FRAGMENTACCOUNTLIST);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ACCOUNT_TRANSACTIONS, LAYOUT_FRAGMENTACCOUNTTRANSACTIONS);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_CARD_FIRST_PAY, LAYOUT_FRAGMENTADDCARDFIRSTPAY);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_CREDIT, LAYOUT_FRAGMENTADDCREDIT);
    // A single entry serves both configurations of this layout, because InnerLayoutIdLookup maps
    // both of its tags to this same LayoutIds2 value.
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_LOCATION, LAYOUT_FRAGMENTADDLOCATION);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_MACHINE, LAYOUT_FRAGMENTADDMACHINE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_AUTO_RECHARGE, LAYOUT_FRAGMENTAUTORECHARGE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_AUX_FUNDS_LOGIN, LAYOUT_FRAGMENTAUXFUNDSLOGIN);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_CARD_LINK, LAYOUT_FRAGMENTCARDLINK);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_CBORD, LAYOUT_FRAGMENTCBORD);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_CHANGE_PASSWORD, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_DRYER_PAYMENT, LAYOUT_FRAGMENTDRYERPAYMENT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_FIND_KIOSK, LAYOUT_FRAGMENTFINDKIOSK);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_FORGOT_PASSWORD, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_KIOSK_DEPOSIT, LAYOUT_FRAGMENTKIOSKDEPOSIT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_LOCATION_LIST, LAYOUT_FRAGMENTLOCATIONLIST);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_LOGIN, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_MACHINE, LAYOUT_FRAGMENTMACHINE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_MACHINE_WS, LAYOUT_FRAGMENTMACHINEWS);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_MY_LOCATION_NOTIFICATION_REWARD, LAYOUT_FRAGMENTMYLOCATIONNOTIFICATIONREWARD);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_MY_PROFILE_EDIT, LAYOUT_FRAGMENTMYPROFILEEDIT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_PAYMENT_METHOD_SELECTION, LAYOUT_FRAGMENTPAYMENTMETHODSELECTION);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_PAYMENT_METHODS, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_PAYMENT_SELECTION, LAYOUT_FRAGMENTPAYMENTSELECTION);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_PHONE_NUMBER, LAYOUT_FRAGMENTPHONENUMBER);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_PROMOTION_CODE, LAYOUT_FRAGMENTPROMOTIONCODE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_QR_CODE_SCAN, LAYOUT_FRAGMENTQRCODESCAN);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ROOM, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ROOM_LIST, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ROOM_WEBVIEW, LAYOUT_FRAGMENTROOMWEBVIEW);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_SETTINGS, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_SIGNUP, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_WEB_VIEW, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ITEM_ACCOUNT_LIST, LAYOUT_ITEMACCOUNTLIST);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.SPINNER, LAYOUT_SPINNER);
  }

  /**
   * Declares the data binding library's base-adapters mapper as the only dependency of this
   * mapper. A new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in the table. Throws RuntimeException for an untagged view
   * and IllegalArgumentException when the tag does not match the expected string. Otherwise it
   * returns a new binding for the view. Example: LayoutIds2.SPINNER gives local number 40, so the
   * tag must be exactly "layout/spinner_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For any id outside these 40 layouts the lookup yields 0, and control falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from unrelated layouts
      // never need a tag.
      final Object tag = view.getTag();
      // A null tag cannot identify which resource configuration the view came from, so it fails
      // before the switch instead of being reported as a mismatch for one layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a string literal with the tag using equals, so a tag that is not a
      // String simply fails the match and reaches that case's throw. No case falls through to the
      // next, because every branch returns or throws. Since the table only holds values 1 to 40,
      // no default branch is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEMAILVERIFY: {
          // The expected tag has the form folder/name_0. Any difference, even in the folder
          // prefix, skips the return and leads to the throw below.
          if("layout/activity_email_verify_0".equals(tag)) {
            // The binding class is chosen only by this case, not by matching names. Renaming or
            // replacing a binding class means updating the constructor call in its case.
            return new ItemActionBinding(component, view);
          }
          // The message includes the tag that was actually found, so a view from another
          // configuration folder shows up plainly in the text.
          throw new IllegalArgumentException("The tag for activity_email_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new app.databinding.FieldInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCADOPAYMENT: {
          if("layout/activity_mercado_payment_0".equals(tag)) {
            return new CardInputFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mercado_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSLIDE: {
          if("layout/activity_splash_slide_0".equals(tag)) {
            return new ImageActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRIPEPAYMENT: {
          if("layout/activity_stripe_payment_0".equals(tag)) {
            return new app.databinding.CardInputButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stripe_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLIST: {
          if("layout/fragment_account_list_0".equals(tag)) {
            return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTRANSACTIONS: {
          if("layout/fragment_account_transactions_0".equals(tag)) {
            return new EmptyListFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARDFIRSTPAY: {
          if("layout/fragment_add_card_first_pay_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card_first_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCREDIT: {
          if("layout/fragment_add_credit_0".equals(tag)) {
            return new MachineDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit is invalid. Received: " + tag);
        }
        // fragment_add_location is the only layout with two accepted tags. The default folder
        // yields DetailItemBindingImpl and the w600dp folder yields DetailItemBindingAltImpl, so
        // one layout id can produce two different binding classes depending on which resource
        // variant the view came from.
        case  LAYOUT_FRAGMENTADDLOCATION: {
          if("layout/fragment_add_location_0".equals(tag)) {
            return new DetailItemBindingImpl(component, view);
          }
          // The two literals differ, so the order of these two checks does not change which
          // binding is returned.
          if("layout-w600dp/fragment_add_location_0".equals(tag)) {
            return new DetailItemBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMACHINE: {
          if("layout/fragment_add_machine_0".equals(tag)) {
            return new AccountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_machine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTORECHARGE: {
          if("layout/fragment_auto_recharge_0".equals(tag)) {
            return new FragmentAutoRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUXFUNDSLOGIN: {
          if("layout/fragment_aux_funds_login_0".equals(tag)) {
            return new DetailFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aux_funds_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDLINK: {
          if("layout/fragment_card_link_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCBORD: {
          if("layout/fragment_cbord_0".equals(tag)) {
            return new WebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cbord is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if("layout/fragment_change_password_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRYERPAYMENT: {
          if("layout/fragment_dryer_payment_0".equals(tag)) {
            return new ProfileSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dryer_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDKIOSK: {
          if("layout/fragment_find_kiosk_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_kiosk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            return new PhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIOSKDEPOSIT: {
          if("layout/fragment_kiosk_deposit_0".equals(tag)) {
            return new FrameOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kiosk_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONLIST: {
          if("layout/fragment_location_list_0".equals(tag)) {
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new SettingsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMACHINE: {
          if("layout/fragment_machine_0".equals(tag)) {
            return new SettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_machine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMACHINEWS: {
          if("layout/fragment_machine_ws_0".equals(tag)) {
            return new SettingsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_machine_ws is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLOCATIONNOTIFICATIONREWARD: {
          if("layout/fragment_my_location_notification_reward_0".equals(tag)) {
            return new ContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_location_notification_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILEEDIT: {
          if("layout/fragment_my_profile_edit_0".equals(tag)) {
            return new ContactFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODSELECTION: {
          if("layout/fragment_payment_method_selection_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if("layout/fragment_payment_methods_0".equals(tag)) {
            return new RecyclerFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSELECTION: {
          if("layout/fragment_payment_selection_0".equals(tag)) {
            return new CardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONENUMBER: {
          if("layout/fragment_phone_number_0".equals(tag)) {
            return new CountryPhoneFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONCODE: {
          if("layout/fragment_promotion_code_0".equals(tag)) {
            return new CardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODESCAN: {
          if("layout/fragment_qr_code_scan_0".equals(tag)) {
            return new ScannerActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if("layout/fragment_room_0".equals(tag)) {
            return new MachineStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMLIST: {
          if("layout/fragment_room_list_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMWEBVIEW: {
          if("layout/fragment_room_webview_0".equals(tag)) {
            return new WebViewPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new ProfileDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if("layout/fragment_signup_0".equals(tag)) {
            return new ProfileFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // The row layout goes through the same tag check as the full screens, so the view passed
        // in for it must carry the item_account_list tag.
        case  LAYOUT_ITEMACCOUNTLIST: {
          if("layout/item_account_list_0".equals(tag)) {
            return new NameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        // This is the last local number. Values beyond 40 cannot come out of INTERNAL_LAYOUT_IDS,
        // so the switch is complete without a default.
        case  LAYOUT_SPINNER: {
          if("layout/spinner_0".equals(tag)) {
            return new TextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table. A known id with a bad tag always throws instead, so
    // null here means only that this mapper does not handle the id.
    return null;
  }

  /**
   * This overload receives several root views for one layout. A null or empty array returns null
   * at once. For a known id only the first view's tag is checked for null, and the method then
   * returns null whether or not the id is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking first keeps views[0] from throwing ArrayIndexOutOfBoundsException on an empty array
    // or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding-variable id back to its name through InnerBrLookup. Ids 66, 100 and 101, and
   * anything outside 0 to 160, have no entry, so SparseArray.get returns null for them. For
   * example, 80 yields "machine" and 0 yields "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverses the tag check done in getDataBinder by looking the tag string up in
   * InnerLayoutIdLookup. A null tag and an unknown tag both give 0. Both fragment_add_location
   * tags return the same LayoutIds2 value.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find no entry in this table, so this early return only skips
    // the lookup; the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when an entry exists. Unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Java initializes a nested class on first use, so these 158 puts run only when
   * convertBrIdToString is first called, not when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 158 equals the number of puts below: ids 0 to 160 minus the three absent ids
     * 66, 100 and 101.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(158);

    static {
      // Each id here names one bindable variable. A name that is not listed cannot be recovered by
      // convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "QRCodeScan");
      sKeys.put(2, "accountListItem");
      sKeys.put(3, "accountListViewModel");
      sKeys.put(4, "accountTransactions");
      sKeys.put(5, "addCardFirstPayViewModel");
      sKeys.put(6, "addCredit");
      sKeys.put(7, "addLocation");
      sKeys.put(8, "addMachine");
      sKeys.put(9, "atrium");
      sKeys.put(10, "autoRecharge");
      sKeys.put(11, "autoReplenishmentEnabled");
      sKeys.put(12, "auxFundsLoginViewModel");
      sKeys.put(13, "bannerImageBgColor");
      sKeys.put(14, "bannerImageUrl");
      sKeys.put(15, "bkImage");
      sKeys.put(16, "bonusCredit");
      sKeys.put(17, "bonusCreditAmount");
      sKeys.put(18, "bonusTrigger");
      sKeys.put(19, "bottomButtonText");
      sKeys.put(20, "buttonRewardPay");
      sKeys.put(21, "buttonTextCreditPay");
      sKeys.put(22, "cardLink");
      sKeys.put(23, "cardNumber");
      sKeys.put(24, "centerImage");
      sKeys.put(25, "changePassword");
      sKeys.put(26, "checkedThreeMinAlertEmail");
      sKeys.put(27, "checkedThreeMinAlertText");
      sKeys.put(28, "confirmNewPassword");
      sKeys.put(29, "connectDescription");
      sKeys.put(30, "connectFundsAccountText");
      sKeys.put(31, "connectionType");
      sKeys.put(32, "creditAmount");
      sKeys.put(33, "creditAmountSub");
      sKeys.put(34, "currentBalance");
      sKeys.put(35, "currentPassword");
      sKeys.put(36, "currentStatus");
      sKeys.put(37, "cvcCheck");
      sKeys.put(38, "description");
      sKeys.put(39, "disclaimer");
      sKeys.put(40, "dryerPrice");
      sKeys.put(41, "dryerTime");
      sKeys.put(42, "email");
      sKeys.put(43, "enabledThreeMinAlertEmail");
      sKeys.put(44, "enabledThreeMinAlertText");
      sKeys.put(45, "enabledWasherCycleChangeButton");
      sKeys.put(46, "errorBannerBodyText");
      sKeys.put(47, "errorBannerTitleText");
      sKeys.put(48, "executeButton");
      sKeys.put(49, "executeButtonSubText");
      sKeys.put(50, "expMonth");
      sKeys.put(51, "expYear");
      sKeys.put(52, "findKiosk");
      sKeys.put(53, "firstName");
      sKeys.put(54, "forgotPasswordViewModel");
      sKeys.put(55, "hasAuxFunds");
      sKeys.put(56, "hasCommunityGroups");
      sKeys.put(57, "hasEnoughFunds");
      sKeys.put(58, "hasMailbox");
      sKeys.put(59, "hidePrimaryBalanceButton");
      sKeys.put(60, "hideTopOffSlider");
      sKeys.put(61, "includedLaundry");
      sKeys.put(62, "input");
      sKeys.put(63, "instruction");
      sKeys.put(64, "instructions");
      sKeys.put(65, "isPhone");
      // There is no put for 66, so convertBrIdToString(66) returns null.
      sKeys.put(67, "japanese");
      sKeys.put(68, "kioskDeposit");
      sKeys.put(69, "lastFour");
      sKeys.put(70, "lastName");
      sKeys.put(71, "loading");
      sKeys.put(72, "locale");
      sKeys.put(73, "locationAddress");
      sKeys.put(74, "locationCount");
      sKeys.put(75, "locationList");
      sKeys.put(76, "locationName");
      // locationPIN and locationPin are separate keys with their own ids, 77 and 78, because the
      // strings differ in case.
      sKeys.put(77, "locationPIN");
      sKeys.put(78, "locationPin");
      sKeys.put(79, "loginViewModel");
      sKeys.put(80, "machine");
      sKeys.put(81, "machineNumber");
      sKeys.put(82, "machinePrice");
      sKeys.put(83, "machinePriceCardSubtitle");
      sKeys.put(84, "machinePriceCardTitle");
      sKeys.put(85, "machineStatus");
      sKeys.put(86, "machineStatusColor");
      sKeys.put(87, "machineSubStatus");
      sKeys.put(88, "membershipSubtitle");
      sKeys.put(89, "meteredLaundry");
      sKeys.put(90, "myCredit");
      sKeys.put(91, "myProfileEdit");
      sKeys.put(92, "newPassword");
      sKeys.put(93, "nfcLocation");
      sKeys.put(94, "notificationAndReward");
      sKeys.put(95, "notificationsSupported");
      sKeys.put(96, "password");
      sKeys.put(97, "payButtonSubText");
      sKeys.put(98, "paymentMethodSelection");
      sKeys.put(99, "phone");
      // Ids 100 and 101 are also absent, so both return null from convertBrIdToString.
      sKeys.put(102, "processing");
      sKeys.put(103, "qrCodeSupported");
      sKeys.put(104, "qrImageOne");
      sKeys.put(105, "qrImageTwo");
      sKeys.put(106, "replenishmentMinimumValueAmount");
      sKeys.put(107, "replenishmentValue");
      sKeys.put(108, "rewardButtonSubText");
      sKeys.put(109, "rewardCreditSupported");
      sKeys.put(110, "rewardPaySupported");
      sKeys.put(111, "rewardPointAvailable");
      sKeys.put(112, "rewardPoints");
      sKeys.put(113, "rewardPointsNeeded");
      sKeys.put(114, "rewardPointsSupported");
      sKeys.put(115, "rewardPointsThreshold");
      sKeys.put(116, "rewardsDetail");
      sKeys.put(117, "room");
      sKeys.put(118, "roomList");
      sKeys.put(119, "roomName");
      sKeys.put(120, "searching");
      sKeys.put(121, "settings");
      sKeys.put(122, "setupMachine");
      sKeys.put(123, "showAutoRechargeSection");
      sKeys.put(124, "showCreditDebit");
      sKeys.put(125, "showDryerTopOffButton");
      sKeys.put(126, "showEmailOptIn");
      sKeys.put(127, "showGooglePay");
      sKeys.put(128, "showIdeal");
      sKeys.put(129, "showLocation");
      sKeys.put(130, "showMachinePrice");
      sKeys.put(131, "showOneTime");
      sKeys.put(132, "showPaymentMethods");
      sKeys.put(133, "showPurchaseButton");
      sKeys.put(134, "showRedeemRewardText");
      sKeys.put(135, "showRewardButton");
      sKeys.put(136, "showRewards");
      sKeys.put(137, "showRewardsOption");
      sKeys.put(138, "showSelectedPayment");
      sKeys.put(139, "showSmsMarketing");
      sKeys.put(140, "showSmsOptIn");
      sKeys.put(141, "showThreeMinAlertSwitch");
      sKeys.put(142, "showThreeMinAppAlertSwitch");
      sKeys.put(143, "showThreeMinTextAlertSwitch");
      sKeys.put(144, "signUpViewModel");
      sKeys.put(145, "stripePaymentViewModel");
      sKeys.put(146, "subtitleRewardsFirst");
      sKeys.put(147, "successfulCode");
      sKeys.put(148, "takingTooLong");
      sKeys.put(149, "title");
      sKeys.put(150, "titleCredit");
      sKeys.put(151, "universalOptOutEmail");
      sKeys.put(152, "universalOptOutEmailText");
      sKeys.put(153, "universalOptOutSms");
      sKeys.put(154, "universalOptOutSmsText");
      sKeys.put(155, "username");
      sKeys.put(156, "viewModel");
      sKeys.put(157, "washerCycleChangeTextMain");
      sKeys.put(158, "washerCycleChangeTextSub");
      sKeys.put(159, "webViewViewModel");
      sKeys.put(160, "zipCode");
    }
  }

  /**
   * Holds the tag-to-layout-id table and is initialized on first use by getLayoutId. Its keys are
   * exactly the tag strings that getDataBinder accepts, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 41 entries: one per layout, plus the extra w600dp tag for fragment_add_location.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      sKeys.put("layout/activity_email_verify_0", LayoutIds2.ACTIVITY_EMAIL_VERIFY);
      sKeys.put("layout/activity_login_0", LayoutIds2.ACTIVITY_LOGIN);
      sKeys.put("layout/activity_mercado_payment_0", LayoutIds2.ACTIVITY_MERCADO_PAYMENT);
      sKeys.put("layout/activity_splash_slide_0", LayoutIds2.ACTIVITY_SPLASH_SLIDE);
      sKeys.put("layout/activity_stripe_payment_0", LayoutIds2.ACTIVITY_STRIPE_PAYMENT);
      sKeys.put("layout/fragment_account_list_0", LayoutIds2.FRAGMENT_ACCOUNT_LIST);
      sKeys.put("layout/fragment_account_transactions_0", LayoutIds2.FRAGMENT_ACCOUNT_TRANSACTIONS);
      sKeys.put("layout/fragment_add_card_first_pay_0", LayoutIds2.FRAGMENT_ADD_CARD_FIRST_PAY);
      sKeys.put("layout/fragment_add_credit_0", LayoutIds2.FRAGMENT_ADD_CREDIT);
      sKeys.put("layout/fragment_add_location_0", LayoutIds2.FRAGMENT_ADD_LOCATION);
      // This is a second key with the same value. A HashMap allows many keys per value, which is
      // how two resource variants resolve to one layout id.
      sKeys.put("layout-w600dp/fragment_add_location_0", LayoutIds2.FRAGMENT_ADD_LOCATION);
      sKeys.put("layout/fragment_add_machine_0", LayoutIds2.FRAGMENT_ADD_MACHINE);
      sKeys.put("layout/fragment_auto_recharge_0", LayoutIds2.FRAGMENT_AUTO_RECHARGE);
      sKeys.put("layout/fragment_aux_funds_login_0", LayoutIds2.FRAGMENT_AUX_FUNDS_LOGIN);
      sKeys.put("layout/fragment_card_link_0", LayoutIds2.FRAGMENT_CARD_LINK);
      sKeys.put("layout/fragment_cbord_0", LayoutIds2.FRAGMENT_CBORD);
      sKeys.put("layout/fragment_change_password_0", LayoutIds2.FRAGMENT_CHANGE_PASSWORD);
      sKeys.put("layout/fragment_dryer_payment_0", LayoutIds2.FRAGMENT_DRYER_PAYMENT);
      sKeys.put("layout/fragment_find_kiosk_0", LayoutIds2.FRAGMENT_FIND_KIOSK);
      sKeys.put("layout/fragment_forgot_password_0", LayoutIds2.FRAGMENT_FORGOT_PASSWORD);
      sKeys.put("layout/fragment_kiosk_deposit_0", LayoutIds2.FRAGMENT_KIOSK_DEPOSIT);
      sKeys.put("layout/fragment_location_list_0", LayoutIds2.FRAGMENT_LOCATION_LIST);
      sKeys.put("layout/fragment_login_0", LayoutIds2.FRAGMENT_LOGIN);
      sKeys.put("layout/fragment_machine_0", LayoutIds2.FRAGMENT_MACHINE);
      sKeys.put("layout/fragment_machine_ws_0", LayoutIds2.FRAGMENT_MACHINE_WS);
      sKeys.put("layout/fragment_my_location_notification_reward_0", LayoutIds2.FRAGMENT_MY_LOCATION_NOTIFICATION_REWARD);
      sKeys.put("layout/fragment_my_profile_edit_0", LayoutIds2.FRAGMENT_MY_PROFILE_EDIT);
      sKeys.put("layout/fragment_payment_method_selection_0", LayoutIds2.FRAGMENT_PAYMENT_METHOD_SELECTION);
      sKeys.put("layout/fragment_payment_methods_0", LayoutIds2.FRAGMENT_PAYMENT_METHODS);
      sKeys.put("layout/fragment_payment_selection_0", LayoutIds2.FRAGMENT_PAYMENT_SELECTION);
      sKeys.put("layout/fragment_phone_number_0", LayoutIds2.FRAGMENT_PHONE_NUMBER);
      sKeys.put("layout/fragment_promotion_code_0", LayoutIds2.FRAGMENT_PROMOTION_CODE);
      sKeys.put("layout/fragment_qr_code_scan_0", LayoutIds2.FRAGMENT_QR_CODE_SCAN);
      sKeys.put("layout/fragment_room_0", LayoutIds2.FRAGMENT_ROOM);
      sKeys.put("layout/fragment_room_list_0", LayoutIds2.FRAGMENT_ROOM_LIST);
      sKeys.put("layout/fragment_room_webview_0", LayoutIds2.FRAGMENT_ROOM_WEBVIEW);
      sKeys.put("layout/fragment_settings_0", LayoutIds2.FRAGMENT_SETTINGS);
      sKeys.put("layout/fragment_signup_0", LayoutIds2.FRAGMENT_SIGNUP);
      sKeys.put("layout/fragment_web_view_0", LayoutIds2.FRAGMENT_WEB_VIEW);
      sKeys.put("layout/item_account_list_0", LayoutIds2.ITEM_ACCOUNT_LIST);
      sKeys.put("layout/spinner_0", LayoutIds2.SPINNER);
    }
  }
}
