package com.telrotro.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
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
 * Maps layout resource ids to binding classes. Each id is first turned into a small local index,
 * and the view's tag then selects the concrete binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. 0 must stay
   * free to mean "not mapped", and each index needs a matching case in getDataBinder.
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

  private static final int LAYOUT_SPINNER = 40;

  /**
   * Initial capacity 40 matches the number of entries put below; more entries only make the array
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(40);

  static {
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_EMAIL_VERIFY, LAYOUT_ACTIVITYEMAILVERIFY);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_LOGIN, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_MERCADO_PAYMENT, LAYOUT_ACTIVITYMERCADOPAYMENT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_SPLASH_SLIDE, LAYOUT_ACTIVITYSPLASHSLIDE);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.ACTIVITY_STRIPE_PAYMENT, LAYOUT_ACTIVITYSTRIPEPAYMENT);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ACCOUNT_LIST, LAYOUT_FRAGMENTACCOUNTLIST);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ACCOUNT_TRANSACTIONS, LAYOUT_FRAGMENTACCOUNTTRANSACTIONS);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_CARD_FIRST_PAY, LAYOUT_FRAGMENTADDCARDFIRSTPAY);
    INTERNAL_LAYOUT_IDS.put(LayoutIds2.FRAGMENT_ADD_CREDIT, LAYOUT_FRAGMENTADDCREDIT);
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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding for a single root view. Unknown ids give null, a missing tag throws RuntimeException,
   * and an unexpected tag throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Ids absent from the table come back as 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag decides which binding is built; the tag is checked before any
      // case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEMAILVERIFY: {
          // Tags join the resource folder, the layout name and a "_0" suffix. The literal comes
          // first in the comparison, so the tag's own equals is never called.
          if("layout/activity_email_verify_0".equals(tag)) {
            return new ItemActionBinding(component, view);
          }
          // A tag from any other layout or folder ends here with an exception rather than a null
          // result.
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
        // Two variants share this id, from the default folder and from layout-w600dp, and each has
        // its own binding class.
        case  LAYOUT_FRAGMENTADDLOCATION: {
          if("layout/fragment_add_location_0".equals(tag)) {
            return new DetailItemBindingImpl(component, view);
          }
          // Matched only when the view was inflated from the w600dp variant.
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
        case  LAYOUT_ITEMACCOUNTLIST: {
          if("layout/item_account_list_0".equals(tag)) {
            return new NameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNER: {
          if("layout/spinner_0".equals(tag)) {
            return new TextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
        }
      }
    }
    // With cases for every index from 1 to 40, this is reached only for layout ids missing from
    // the table.
    return null;
  }

  /**
   * Multi-view overload that never builds a binding. It returns null for null or empty input and
   * for every layout, but still throws when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
