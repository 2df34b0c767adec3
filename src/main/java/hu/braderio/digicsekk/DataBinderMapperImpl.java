/*
 * Maps Android layout resource IDs and view tags to concrete binding classes for the androidx data
 * binding library. A layout resource ID is first turned into a small internal number from 1 to 52
 * through a sparse table. A switch on that number then checks the root view's tag string and
 * builds the matching binding for that view. Two nested classes hold the reverse tables: one maps
 * a view tag string to a layout resource ID, the other maps a binding property index to a property
 * name. All tables are filled by static initializers when their class loads, and the methods here
 * only read them. An unknown layout yields null or 0, while a known layout with a missing or wrong
 * tag raises an exception.
 */
package hu.braderio.digicsekk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.databinding.AddPhoneNumberFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.BillingsFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.DebugFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.DialogAcceptableTermsBindingImpl;
import hu.braderio.digicsekk.databinding.DialogAdMessageBindingImpl;
import hu.braderio.digicsekk.databinding.DialogCommentBindingImpl;
import hu.braderio.digicsekk.databinding.DialogDayPickerBindingImpl;
import hu.braderio.digicsekk.databinding.DialogDefaultBindingImpl;
import hu.braderio.digicsekk.databinding.DialogBraderioBindingImpl;
import hu.braderio.digicsekk.databinding.DialogFingerprintBindingImpl;
import hu.braderio.digicsekk.databinding.DialogRateNowBindingImpl;
import hu.braderio.digicsekk.databinding.DialogRatingBindingImpl;
import hu.braderio.digicsekk.databinding.DialogReportBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentBraderioLoginBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentForgotPasswordBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentFourthObBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentHelpBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentHomeBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentLoginBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentMainBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentMobileTopupBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentNumberPickerBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentOnBoardBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentPaymentEmailsBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentQrReaderBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentRegistrationBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentSettingsBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentSplashBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentThirdObBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentTransactionDetailBindingImpl;
import hu.braderio.digicsekk.databinding.FragmentTransactionsBindingImpl;
import hu.braderio.digicsekk.databinding.LoyaltyCardFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.MobileVerificationFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.ModifyPasswordFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.PaymentSelectionFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.ProfileFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.TransactionsExportFragmentBindingImpl;
import hu.braderio.digicsekk.databinding.ViewCustomEdittextBindingImpl;
import hu.braderio.digicsekk.databinding.ViewEmptyTransactionsBindingImpl;
import hu.braderio.digicsekk.databinding.ViewFooterBindingImpl;
import hu.braderio.digicsekk.databinding.ViewLogItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowButtonItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowEmptyBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowHeaderImgBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowListItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowSectionListItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowSwitchListItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewRowTextItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewSingleTextItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewTransactionListItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewTransactionLoadMoreListItemBindingImpl;
import hu.braderio.digicsekk.databinding.ViewTransactionsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper, where each override answers one kind of lookup. A
 * null binding, a 0 layout ID or a null name is how this class reports that an input is not one it
 * knows. A layout it does know but whose root view carries a missing or unexpected tag is treated
 * as an error, so it throws instead of returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a
   * missing key, so 0 must stay free to mean "not in this table". The numbers run without gaps up
   * to 52.
   */
  private static final int LAYOUT_ADDPHONENUMBERFRAGMENT = 1;

  private static final int LAYOUT_BILLINGSFRAGMENT = 2;

  private static final int LAYOUT_DEBUGFRAGMENT = 3;

  private static final int LAYOUT_DIALOGACCEPTABLETERMS = 4;

  private static final int LAYOUT_DIALOGADMESSAGE = 5;

  private static final int LAYOUT_DIALOGCOMMENT = 6;

  private static final int LAYOUT_DIALOGDAYPICKER = 7;

  private static final int LAYOUT_DIALOGDEFAULT = 8;

  private static final int LAYOUT_DIALOGDIJNET = 9;

  private static final int LAYOUT_DIALOGFINGERPRINT = 10;

  private static final int LAYOUT_DIALOGRATENOW = 11;

  private static final int LAYOUT_DIALOGRATING = 12;

  private static final int LAYOUT_DIALOGREPORT = 13;

  private static final int LAYOUT_FRAGMENTDIJNETLOGIN = 14;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 15;

  private static final int LAYOUT_FRAGMENTFOURTHOB = 16;

  private static final int LAYOUT_FRAGMENTHELP = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMAIN = 20;

  private static final int LAYOUT_FRAGMENTMOBILETOPUP = 21;

  private static final int LAYOUT_FRAGMENTNUMBERPICKER = 22;

  private static final int LAYOUT_FRAGMENTONBOARD = 23;

  private static final int LAYOUT_FRAGMENTPAYMENTEMAILS = 24;

  private static final int LAYOUT_FRAGMENTQRREADER = 25;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 26;

  private static final int LAYOUT_FRAGMENTSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTSPLASH = 28;

  private static final int LAYOUT_FRAGMENTTHIRDOB = 29;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 30;

  private static final int LAYOUT_FRAGMENTTRANSACTIONS = 31;

  private static final int LAYOUT_LOYALTYCARDFRAGMENT = 32;

  private static final int LAYOUT_MOBILEVERIFICATIONFRAGMENT = 33;

  private static final int LAYOUT_MODIFYPASSWORDFRAGMENT = 34;

  private static final int LAYOUT_PAYMENTSELECTIONFRAGMENT = 35;

  private static final int LAYOUT_PROFILEFRAGMENT = 36;

  private static final int LAYOUT_TRANSACTIONSEXPORTFRAGMENT = 37;

  private static final int LAYOUT_VIEWCUSTOMEDITTEXT = 38;

  private static final int LAYOUT_VIEWEMPTYTRANSACTIONS = 39;

  private static final int LAYOUT_VIEWFOOTER = 40;

  private static final int LAYOUT_VIEWLOGITEM = 41;

  private static final int LAYOUT_VIEWROWBUTTONITEM = 42;

  private static final int LAYOUT_VIEWROWEMPTY = 43;

  private static final int LAYOUT_VIEWROWHEADERIMG = 44;

  private static final int LAYOUT_VIEWROWLISTITEM = 45;

  private static final int LAYOUT_VIEWROWSECTIONLISTITEM = 46;

  private static final int LAYOUT_VIEWROWSWITCHLISTITEM = 47;

  private static final int LAYOUT_VIEWROWTEXTITEM = 48;

  private static final int LAYOUT_VIEWSINGLETEXTITEM = 49;

  private static final int LAYOUT_VIEWTRANSACTIONLISTITEM = 50;

  private static final int LAYOUT_VIEWTRANSACTIONLOADMORELISTITEM = 51;

  /**
   * This is the highest internal number and equals the count of layouts, which is why both layout
   * tables below are sized 52. Adding a layout means using 53 and adding four things together: a
   * constant here, a pair in the static block, a case in getDataBinder, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWTRANSACTIONSLISTITEM = 52;

  /**
   * Translates an R.layout resource ID (the key) into one of the internal numbers above (the
   * value). SparseIntArray keeps its keys sorted and binary-searches them, so large, scattered
   * resource IDs cost nothing extra. Asking for an absent key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // This block runs once, when the class is initialised, so every pair is present before any
    // getDataBinder call can read the table. Each put pairs one layout resource with exactly one
    // internal number; putting the same resource ID twice would overwrite the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_phone_number_fragment, LAYOUT_ADDPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billings_fragment, LAYOUT_BILLINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_fragment, LAYOUT_DEBUGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_acceptable_terms, LAYOUT_DIALOGACCEPTABLETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_message, LAYOUT_DIALOGADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_day_picker, LAYOUT_DIALOGDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_braderio, LAYOUT_DIALOGDIJNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fingerprint, LAYOUT_DIALOGFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_now, LAYOUT_DIALOGRATENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_braderio_login, LAYOUT_FRAGMENTDIJNETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fourth_ob, LAYOUT_FRAGMENTFOURTHOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_topup, LAYOUT_FRAGMENTMOBILETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_picker, LAYOUT_FRAGMENTNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_board, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_emails, LAYOUT_FRAGMENTPAYMENTEMAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_reader, LAYOUT_FRAGMENTQRREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_ob, LAYOUT_FRAGMENTTHIRDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_fragment, LAYOUT_LOYALTYCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_verification_fragment, LAYOUT_MOBILEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_password_fragment, LAYOUT_MODIFYPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_selection_fragment, LAYOUT_PAYMENTSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transactions_export_fragment, LAYOUT_TRANSACTIONSEXPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_edittext, LAYOUT_VIEWCUSTOMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_transactions, LAYOUT_VIEWEMPTYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer, LAYOUT_VIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_log_item, LAYOUT_VIEWLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_button_item, LAYOUT_VIEWROWBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_empty, LAYOUT_VIEWROWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_header_img, LAYOUT_VIEWROWHEADERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_list_item, LAYOUT_VIEWROWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_section_list_item, LAYOUT_VIEWROWSECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_switch_list_item, LAYOUT_VIEWROWSWITCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_text_item, LAYOUT_VIEWROWTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_text_item, LAYOUT_VIEWSINGLETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transaction_list_item, LAYOUT_VIEWTRANSACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transaction_load_more_list_item, LAYOUT_VIEWTRANSACTIONLOADMORELISTITEM);
    // This is the last pair, so the table now holds 52 entries, matching the capacity it was
    // created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transactions_list_item, LAYOUT_VIEWTRANSACTIONSLISTITEM);
  }

  /**
   * Builds the binding for a layout that has a single root view. It looks the resource ID up,
   * requires a view tag, then lets the switch pick the binding class whose expected tag equals the
   * view's tag. Example: R.layout.fragment_home maps to 18. The case for 18 compares the tag with
   * "layout/fragment_home_0" and, on a match, returns a new FragmentHomeBindingImpl built from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID missing from the table comes back as 0 and skips the whole block below. For
    // example, R.layout.dialog_rating yields 12, but a layout that was never put in the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this mapper. For anything else the method goes straight to
    // the final null return, which tells the caller that this mapper has no binding for the
    // layout.
    if(localizedLayoutId > 0) {
      // The root view's tag is what each case checks. It is read once here and shared by every
      // case below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this throws instead of
      // returning null. The check comes before the switch, so every case can rely on a non-null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: one expected tag string of the form "layout/<layout
      // name>_0", one binding class, and otherwise an IllegalArgumentException. Each case ends in
      // a return or a throw, so control never falls through into the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPHONENUMBERFRAGMENT: {
          // The string literal is the receiver of equals. A tag that is not a String, or is a
          // different string, therefore just fails the test rather than causing a cast error.
          if ("layout/add_phone_number_fragment_0".equals(tag)) {
            return new AddPhoneNumberFragmentBindingImpl(component, view);
          }
          // The message includes the tag actually received. This makes it visible when a view
          // inflated from another layout is passed in under this layout's resource ID.
          throw new IllegalArgumentException("The tag for add_phone_number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGSFRAGMENT: {
          if ("layout/billings_fragment_0".equals(tag)) {
            return new BillingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGFRAGMENT: {
          if ("layout/debug_fragment_0".equals(tag)) {
            return new DebugFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCEPTABLETERMS: {
          if ("layout/dialog_acceptable_terms_0".equals(tag)) {
            return new DialogAcceptableTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_acceptable_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMESSAGE: {
          if ("layout/dialog_ad_message_0".equals(tag)) {
            return new DialogAdMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAYPICKER: {
          if ("layout/dialog_day_picker_0".equals(tag)) {
            return new DialogDayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_day_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULT: {
          if ("layout/dialog_default_0".equals(tag)) {
            return new DialogDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIJNET: {
          if ("layout/dialog_braderio_0".equals(tag)) {
            return new DialogBraderioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_braderio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINGERPRINT: {
          if ("layout/dialog_fingerprint_0".equals(tag)) {
            return new DialogFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATENOW: {
          if ("layout/dialog_rate_now_0".equals(tag)) {
            return new DialogRateNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_now is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIJNETLOGIN: {
          if ("layout/fragment_braderio_login_0".equals(tag)) {
            return new FragmentBraderioLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_braderio_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOURTHOB: {
          if ("layout/fragment_fourth_ob_0".equals(tag)) {
            return new FragmentFourthObBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fourth_ob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        // Worked case: the tag "layout/fragment_home_0" returns a FragmentHomeBindingImpl. The tag
        // "layout/fragment_main_0" throws here, even though it is the valid tag for internal
        // number 20, because each case accepts only its own tag.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILETOPUP: {
          if ("layout/fragment_mobile_topup_0".equals(tag)) {
            return new FragmentMobileTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERPICKER: {
          if ("layout/fragment_number_picker_0".equals(tag)) {
            return new FragmentNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARD: {
          if ("layout/fragment_on_board_0".equals(tag)) {
            return new FragmentOnBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTEMAILS: {
          if ("layout/fragment_payment_emails_0".equals(tag)) {
            return new FragmentPaymentEmailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_emails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRREADER: {
          if ("layout/fragment_qr_reader_0".equals(tag)) {
            return new FragmentQrReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDOB: {
          if ("layout/fragment_third_ob_0".equals(tag)) {
            return new FragmentThirdObBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_ob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
          if ("layout/fragment_transaction_detail_0".equals(tag)) {
            return new FragmentTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONS: {
          if ("layout/fragment_transactions_0".equals(tag)) {
            return new FragmentTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARDFRAGMENT: {
          if ("layout/loyalty_card_fragment_0".equals(tag)) {
            return new LoyaltyCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEVERIFICATIONFRAGMENT: {
          if ("layout/mobile_verification_fragment_0".equals(tag)) {
            return new MobileVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYPASSWORDFRAGMENT: {
          if ("layout/modify_password_fragment_0".equals(tag)) {
            return new ModifyPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSELECTIONFRAGMENT: {
          if ("layout/payment_selection_fragment_0".equals(tag)) {
            return new PaymentSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONSEXPORTFRAGMENT: {
          if ("layout/transactions_export_fragment_0".equals(tag)) {
            return new TransactionsExportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transactions_export_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMEDITTEXT: {
          if ("layout/view_custom_edittext_0".equals(tag)) {
            return new ViewCustomEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYTRANSACTIONS: {
          if ("layout/view_empty_transactions_0".equals(tag)) {
            return new ViewEmptyTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOOTER: {
          if ("layout/view_footer_0".equals(tag)) {
            return new ViewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGITEM: {
          if ("layout/view_log_item_0".equals(tag)) {
            return new ViewLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_log_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWBUTTONITEM: {
          if ("layout/view_row_button_item_0".equals(tag)) {
            return new ViewRowButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWEMPTY: {
          if ("layout/view_row_empty_0".equals(tag)) {
            return new ViewRowEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWHEADERIMG: {
          if ("layout/view_row_header_img_0".equals(tag)) {
            return new ViewRowHeaderImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_header_img is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWLISTITEM: {
          if ("layout/view_row_list_item_0".equals(tag)) {
            return new ViewRowListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWSECTIONLISTITEM: {
          if ("layout/view_row_section_list_item_0".equals(tag)) {
            return new ViewRowSectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_section_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWSWITCHLISTITEM: {
          if ("layout/view_row_switch_list_item_0".equals(tag)) {
            return new ViewRowSwitchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_switch_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWTEXTITEM: {
          if ("layout/view_row_text_item_0".equals(tag)) {
            return new ViewRowTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSINGLETEXTITEM: {
          if ("layout/view_single_text_item_0".equals(tag)) {
            return new ViewSingleTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSACTIONLISTITEM: {
          if ("layout/view_transaction_list_item_0".equals(tag)) {
            return new ViewTransactionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transaction_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSACTIONLOADMORELISTITEM: {
          if ("layout/view_transaction_load_more_list_item_0".equals(tag)) {
            return new ViewTransactionLoadMoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transaction_load_more_list_item is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to the static table without a matching case would
        // pass the tag check, match no case, and fall through to the null return below.
        case  LAYOUT_VIEWTRANSACTIONSLISTITEM: {
          if ("layout/view_transactions_list_item_0".equals(tag)) {
            return new ViewTransactionsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transactions_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource IDs outside the table, and for any internal number that has no case in
    // the switch.
    return null;
  }

  /**
   * Variant for bindings that cover several root views. A null or empty array returns null at
   * once, before the table is consulted. For a known layout only the first view's tag is examined.
   * Because the switch lists no cases, a known layout whose first view is tagged also ends at the
   * null return, while a missing tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guards the views[0] access below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown resource ID gives 0, and the
    // method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on the remaining views in the array are never
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check: it turns a tag string such as "layout/view_footer_0" into
   * R.layout.view_footer through InnerLayoutIdLookup. Both a null tag and an unknown tag give 0,
   * the same not-found value that the internal table uses. A null tag returns before the nested
   * class is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer must be tested before it is unboxed. Returning tmpVal directly when the key is
    // absent would throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property index back to its name through InnerBrLookup; for example, 19 gives
   * "viewModel" and 0 gives "_all". An index with no entry, such as 21 or any negative value,
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; here there is only the base-adapter mapper from
   * androidx.databinding. Each call creates a new list and a new mapper instance, and the initial
   * capacity of 1 matches the single element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from property index to property name, keyed 0 through 20 with no gaps. Apart from index
   * 0, the names appear in alphabetical order, so a name's index matches its position in that
   * sorted list.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 21 equals the number of entries put below, so loading the table
     * never needs to grow it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Index 0 holds "_all", the data binding library's name for a change notification that
      // covers every property, not a single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "aszf");
      sKeys.put(2, "at");
      sKeys.put(3, "description");
      sKeys.put(4, "dividerNeeded");
      sKeys.put(5, "emptyDescription");
      sKeys.put(6, "error");
      sKeys.put(7, "hint");
      sKeys.put(8, "log");
      sKeys.put(9, "message");
      sKeys.put(10, "params");
      sKeys.put(11, "payWithSimpleAppEnabled");
      sKeys.put(12, "row");
      sKeys.put(13, "sample");
      sKeys.put(14, "subtitle");
      sKeys.put(15, "text");
      sKeys.put(16, "title");
      sKeys.put(17, "transaction");
      sKeys.put(18, "user");
      // "viewModel" and "vm" are separate entries with separate indices, 19 and 20. A lookup
      // returns only the exact name registered for that index and never treats the two as aliases.
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
    }

    /**
     * The private constructor prevents instances, since the class only holds a static table. As a
     * nested class, it loads that table the first time sKeys is accessed, not when the outer class
     * loads.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from tag string to R.layout ID, read by getLayoutId. Its 52 keys are the same tag
   * strings that the getDataBinder cases compare against, so the two must change together. A tag
   * accepted by a case but missing here would make getLayoutId return 0 for it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity is taken from the entry count of 52.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key starts with "layout/" and ends in "_0", the same form checked in getDataBinder.
      // Each value is a resource ID that INTERNAL_LAYOUT_ID_LOOKUP uses as its key. This lets a
      // tag be chained to a resource ID and then to an internal number, for example
      // "layout/add_phone_number_fragment_0" to R.layout.add_phone_number_fragment to 1.
      sKeys.put("layout/add_phone_number_fragment_0", R.layout.add_phone_number_fragment);
      sKeys.put("layout/billings_fragment_0", R.layout.billings_fragment);
      sKeys.put("layout/debug_fragment_0", R.layout.debug_fragment);
      sKeys.put("layout/dialog_acceptable_terms_0", R.layout.dialog_acceptable_terms);
      sKeys.put("layout/dialog_ad_message_0", R.layout.dialog_ad_message);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_day_picker_0", R.layout.dialog_day_picker);
      sKeys.put("layout/dialog_default_0", R.layout.dialog_default);
      sKeys.put("layout/dialog_braderio_0", R.layout.dialog_braderio);
      sKeys.put("layout/dialog_fingerprint_0", R.layout.dialog_fingerprint);
      sKeys.put("layout/dialog_rate_now_0", R.layout.dialog_rate_now);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/fragment_braderio_login_0", R.layout.fragment_braderio_login);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_fourth_ob_0", R.layout.fragment_fourth_ob);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mobile_topup_0", R.layout.fragment_mobile_topup);
      sKeys.put("layout/fragment_number_picker_0", R.layout.fragment_number_picker);
      sKeys.put("layout/fragment_on_board_0", R.layout.fragment_on_board);
      sKeys.put("layout/fragment_payment_emails_0", R.layout.fragment_payment_emails);
      sKeys.put("layout/fragment_qr_reader_0", R.layout.fragment_qr_reader);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_third_ob_0", R.layout.fragment_third_ob);
      sKeys.put("layout/fragment_transaction_detail_0", R.layout.fragment_transaction_detail);
      sKeys.put("layout/fragment_transactions_0", R.layout.fragment_transactions);
      sKeys.put("layout/loyalty_card_fragment_0", R.layout.loyalty_card_fragment);
      sKeys.put("layout/mobile_verification_fragment_0", R.layout.mobile_verification_fragment);
      sKeys.put("layout/modify_password_fragment_0", R.layout.modify_password_fragment);
      sKeys.put("layout/payment_selection_fragment_0", R.layout.payment_selection_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/transactions_export_fragment_0", R.layout.transactions_export_fragment);
      sKeys.put("layout/view_custom_edittext_0", R.layout.view_custom_edittext);
      sKeys.put("layout/view_empty_transactions_0", R.layout.view_empty_transactions);
      sKeys.put("layout/view_footer_0", R.layout.view_footer);
      sKeys.put("layout/view_log_item_0", R.layout.view_log_item);
      sKeys.put("layout/view_row_button_item_0", R.layout.view_row_button_item);
      sKeys.put("layout/view_row_empty_0", R.layout.view_row_empty);
      sKeys.put("layout/view_row_header_img_0", R.layout.view_row_header_img);
      sKeys.put("layout/view_row_list_item_0", R.layout.view_row_list_item);
      sKeys.put("layout/view_row_section_list_item_0", R.layout.view_row_section_list_item);
      sKeys.put("layout/view_row_switch_list_item_0", R.layout.view_row_switch_list_item);
      sKeys.put("layout/view_row_text_item_0", R.layout.view_row_text_item);
      sKeys.put("layout/view_single_text_item_0", R.layout.view_single_text_item);
      sKeys.put("layout/view_transaction_list_item_0", R.layout.view_transaction_list_item);
      sKeys.put("layout/view_transaction_load_more_list_item_0", R.layout.view_transaction_load_more_list_item);
      sKeys.put("layout/view_transactions_list_item_0", R.layout.view_transactions_list_item);
    }

    /**
     * As with InnerBrLookup, the private constructor prevents instances. The table loads on the
     * first getLayoutId call with a non-null tag, or on any other first access to sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
