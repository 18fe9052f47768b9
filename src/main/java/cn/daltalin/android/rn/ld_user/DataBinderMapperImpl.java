/*
 * Translates between this module's data-binding layouts, their view tags and their binding
 * classes. A static table turns a layout resource id into a dense internal id from 1 to 94.
 * getDataBinder checks the root view's tag and then hands the work to one of two switch methods,
 * split by internal id. getLayoutId and convertBrIdToString read two nested tables that are built
 * on first use, and collectDependencies returns mappers from other packages. A layout added here
 * needs matching entries in the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch that (id - 1) /
 * 50 selects, and InnerLayoutIdLookup.
 */
package cn.daltalin.android.rn.ld_user;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.databinding.DialogUpdateBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentAboutBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentAccountBindBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentAgeBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentAlbumBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentAuthorizeDeviceManageBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentCurrentPhoneBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentDeveloperBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackPostBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackSearchBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackWebBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberAuditBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberManagerBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseVerifyFeedbackBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentHousesBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentImageShowBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginCodeBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginForgotBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginPwdBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginResetBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMineBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentModifyPwdBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentModifyRealNameBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMoreSettingBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMsgSettingBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackDetailBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackSubBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionListBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionSearchBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentReceiveDeviceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentSendDeviceDetailBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentSexBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentSignoutBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentSpacesBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentUserApiTestBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentUserInfoBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentUsernameBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentVerifyCurrentPhoneBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.FragmentVerifyNewPhoneBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemAlbumBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemAuthorizeDeviceReceiveBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemAuthorizeDeviceSendBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemAuthorizeDeviceSendDetailBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemBuildingBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemDeveloperBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemDivisionBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemDivisionGroupBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemFeedbackPicBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHelpTypeBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHistorySearchBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHotSearchBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHouseMemberBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHouseMemberCheckBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHouseVerifyFeedbackBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemHousesBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemIconRoomBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemIconRoomIconListBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemMyFeedbackBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemMyFeedbackDetailBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemProjectBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemRecomSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemRoomBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemSelectSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemSuggestQuestionBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.ItemUserInfoDataBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.LayoutJLoginBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.PopupMemberEditBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.PopupSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetAddressBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetAlbumOrCameraBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetBuildingBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetCaptchaBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetCommunityBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetConfirmPwdBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetDivisionSelectBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseAddBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseVerifyBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseVerifyListBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetIconSelectBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetMemberAddBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetPhoneBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetRecommendSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetRequestAdminBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetRoomBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetSelectSpaceBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetShareBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetSpaceEditBindingImpl;
import cn.daltalin.android.rn.ld_user.databinding.SheetTransferAdminBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields; every method reads only static tables, so all instances give
 * the same answers and any instance can be used from the moment the class is loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts". Any layout given id 0 could never be
   * bound.
   */
  private static final int LAYOUT_DIALOGUPDATE = 1;

  /**
   * Its tag literal layout/fragment_0 is compared with equals, so tags of longer names such as
   * layout/fragment_about_0 never match it, even though they share the prefix.
   */
  private static final int LAYOUT_FRAGMENT = 2;

  /**
   * The constants follow the alphabetical order of the layout names; '_' sorts before letters,
   * which is why fragment_house_member_audit comes before fragment_houses.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTBIND = 4;

  private static final int LAYOUT_FRAGMENTAGE = 5;

  private static final int LAYOUT_FRAGMENTALBUM = 6;

  private static final int LAYOUT_FRAGMENTAUTHORIZEDEVICEMANAGE = 7;

  private static final int LAYOUT_FRAGMENTCURRENTPHONE = 8;

  private static final int LAYOUT_FRAGMENTDEVELOPER = 9;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 10;

  private static final int LAYOUT_FRAGMENTFEEDBACKPOST = 11;

  private static final int LAYOUT_FRAGMENTFEEDBACKSEARCH = 12;

  private static final int LAYOUT_FRAGMENTFEEDBACKWEB = 13;

  /**
   * Ids 14 to 16 belong to three layouts whose names share the house_member stem. Each is reached
   * only through its own exact tag, so the shared stem causes no overlap.
   */
  private static final int LAYOUT_FRAGMENTHOUSEMEMBER = 14;

  private static final int LAYOUT_FRAGMENTHOUSEMEMBERAUDIT = 15;

  private static final int LAYOUT_FRAGMENTHOUSEMEMBERMANAGER = 16;

  private static final int LAYOUT_FRAGMENTHOUSEVERIFYFEEDBACK = 17;

  private static final int LAYOUT_FRAGMENTHOUSES = 18;

  private static final int LAYOUT_FRAGMENTIMAGESHOW = 19;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 20;

  private static final int LAYOUT_FRAGMENTLOGINFORGOT = 21;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 22;

  private static final int LAYOUT_FRAGMENTLOGINRESET = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTMODIFYPWD = 25;

  private static final int LAYOUT_FRAGMENTMODIFYREALNAME = 26;

  private static final int LAYOUT_FRAGMENTMORESETTING = 27;

  private static final int LAYOUT_FRAGMENTMSGSETTING = 28;

  private static final int LAYOUT_FRAGMENTMYFEEDBACK = 29;

  private static final int LAYOUT_FRAGMENTMYFEEDBACKDETAIL = 30;

  private static final int LAYOUT_FRAGMENTMYFEEDBACKSUB = 31;

  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 32;

  private static final int LAYOUT_FRAGMENTQUESTIONSEARCH = 33;

  private static final int LAYOUT_FRAGMENTRECEIVEDEVICE = 34;

  private static final int LAYOUT_FRAGMENTSENDDEVICE = 35;

  private static final int LAYOUT_FRAGMENTSENDDEVICEDETAIL = 36;

  private static final int LAYOUT_FRAGMENTSEX = 37;

  private static final int LAYOUT_FRAGMENTSIGNOUT = 38;

  private static final int LAYOUT_FRAGMENTSPACES = 39;

  private static final int LAYOUT_FRAGMENTUSERAPITEST = 40;

  private static final int LAYOUT_FRAGMENTUSERINFO = 41;

  private static final int LAYOUT_FRAGMENTUSERNAME = 42;

  private static final int LAYOUT_FRAGMENTVERIFYCURRENTPHONE = 43;

  private static final int LAYOUT_FRAGMENTVERIFYNEWPHONE = 44;

  /**
   * The item layouts start here, at 45. They straddle the 50 boundary: ids 45 to 50 are served by
   * the first switch method and 51 to 71 by the second.
   */
  private static final int LAYOUT_ITEMALBUM = 45;

  private static final int LAYOUT_ITEMAUTHORIZEDEVICERECEIVE = 46;

  private static final int LAYOUT_ITEMAUTHORIZEDEVICESEND = 47;

  private static final int LAYOUT_ITEMAUTHORIZEDEVICESENDDETAIL = 48;

  private static final int LAYOUT_ITEMBUILDING = 49;

  /**
   * Highest id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMDEVELOPER = 50;

  /**
   * Lowest id served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMDIVISION = 51;

  private static final int LAYOUT_ITEMDIVISIONGROUP = 52;

  private static final int LAYOUT_ITEMFEEDBACKPIC = 53;

  private static final int LAYOUT_ITEMHELPTYPE = 54;

  private static final int LAYOUT_ITEMHISTORYSEARCH = 55;

  private static final int LAYOUT_ITEMHOTSEARCH = 56;

  private static final int LAYOUT_ITEMHOUSEMEMBER = 57;

  private static final int LAYOUT_ITEMHOUSEMEMBERCHECK = 58;

  private static final int LAYOUT_ITEMHOUSEVERIFYFEEDBACK = 59;

  private static final int LAYOUT_ITEMHOUSES = 60;

  private static final int LAYOUT_ITEMICONROOM = 61;

  private static final int LAYOUT_ITEMICONROOMICONLIST = 62;

  private static final int LAYOUT_ITEMMYFEEDBACK = 63;

  private static final int LAYOUT_ITEMMYFEEDBACKDETAIL = 64;

  private static final int LAYOUT_ITEMPROJECT = 65;

  private static final int LAYOUT_ITEMRECOMSPACE = 66;

  private static final int LAYOUT_ITEMROOM = 67;

  private static final int LAYOUT_ITEMSELECTSPACE = 68;

  private static final int LAYOUT_ITEMSPACE = 69;

  private static final int LAYOUT_ITEMSUGGESTQUESTION = 70;

  private static final int LAYOUT_ITEMUSERINFODATA = 71;

  /**
   * The name of this layout itself begins with layout_, so its tag is layout/layout_j_login_0. The
   * switch and InnerLayoutIdLookup both use that full string.
   */
  private static final int LAYOUT_LAYOUTJLOGIN = 72;

  private static final int LAYOUT_POPUPMEMBEREDIT = 73;

  private static final int LAYOUT_POPUPSPACE = 74;

  /**
   * The sheet layouts run from 75 to 94, and all of them fall in the second switch method.
   */
  private static final int LAYOUT_SHEETADDRESS = 75;

  private static final int LAYOUT_SHEETALBUMORCAMERA = 76;

  private static final int LAYOUT_SHEETBUILDING = 77;

  private static final int LAYOUT_SHEETCAPTCHA = 78;

  private static final int LAYOUT_SHEETCOMMUNITY = 79;

  private static final int LAYOUT_SHEETCONFIRMPWD = 80;

  private static final int LAYOUT_SHEETDIVISIONSELECT = 81;

  private static final int LAYOUT_SHEETHOUSEADD = 82;

  private static final int LAYOUT_SHEETHOUSEVERIFY = 83;

  private static final int LAYOUT_SHEETHOUSEVERIFYLIST = 84;

  private static final int LAYOUT_SHEETICONSELECT = 85;

  private static final int LAYOUT_SHEETMEMBERADD = 86;

  private static final int LAYOUT_SHEETPHONE = 87;

  private static final int LAYOUT_SHEETRECOMMENDSPACE = 88;

  private static final int LAYOUT_SHEETREQUESTADMIN = 89;

  private static final int LAYOUT_SHEETROOM = 90;

  private static final int LAYOUT_SHEETSELECTSPACE = 91;

  private static final int LAYOUT_SHEETSHARE = 92;

  private static final int LAYOUT_SHEETSPACEEDIT = 93;

  /**
   * This is the highest internal id, and it equals the 94 entries in each table. (94 - 1) / 50 =
   * 1, so it still lands in the second method; an id of 101 would give block 2 and match no case
   * in getDataBinder.
   */
  private static final int LAYOUT_SHEETTRANSFERADMIN = 94;

  /**
   * Maps each R.layout resource id to one of the internal ids above, and is sized for the 94 puts
   * in the static block. Reading a resource id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // The static block runs once, at class initialization, so the table is full before any
    // getDataBinder call reads it. Each constant from 1 to 94 is put exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    // Working on the dense internal id instead of the resource id is what lets the single division
    // (id - 1) / 50 send every layout to one of the two switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment, LAYOUT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_account_bind, LAYOUT_FRAGMENTACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_age, LAYOUT_FRAGMENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_authorize_device_manage, LAYOUT_FRAGMENTAUTHORIZEDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_current_phone, LAYOUT_FRAGMENTCURRENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_developer, LAYOUT_FRAGMENTDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_post, LAYOUT_FRAGMENTFEEDBACKPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_search, LAYOUT_FRAGMENTFEEDBACKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_web, LAYOUT_FRAGMENTFEEDBACKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member, LAYOUT_FRAGMENTHOUSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member_audit, LAYOUT_FRAGMENTHOUSEMEMBERAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member_manager, LAYOUT_FRAGMENTHOUSEMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_house_verify_feedback, LAYOUT_FRAGMENTHOUSEVERIFYFEEDBACK);
    // The resource-id side of each pair comes from the module's R class. Only the mapping matters
    // here, not the numbers themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_houses, LAYOUT_FRAGMENTHOUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_image_show, LAYOUT_FRAGMENTIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_login_forgot, LAYOUT_FRAGMENTLOGINFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_login_reset, LAYOUT_FRAGMENTLOGINRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_modify_pwd, LAYOUT_FRAGMENTMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_modify_real_name, LAYOUT_FRAGMENTMODIFYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_more_setting, LAYOUT_FRAGMENTMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_msg_setting, LAYOUT_FRAGMENTMSGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback, LAYOUT_FRAGMENTMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback_detail, LAYOUT_FRAGMENTMYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback_sub, LAYOUT_FRAGMENTMYFEEDBACKSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_question_search, LAYOUT_FRAGMENTQUESTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_receive_device, LAYOUT_FRAGMENTRECEIVEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_send_device, LAYOUT_FRAGMENTSENDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_send_device_detail, LAYOUT_FRAGMENTSENDDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_sex, LAYOUT_FRAGMENTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_signout, LAYOUT_FRAGMENTSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_spaces, LAYOUT_FRAGMENTSPACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_user_api_test, LAYOUT_FRAGMENTUSERAPITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_username, LAYOUT_FRAGMENTUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_verify_current_phone, LAYOUT_FRAGMENTVERIFYCURRENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.fragment_verify_new_phone, LAYOUT_FRAGMENTVERIFYNEWPHONE);
    // From here on, the internal ids of the item layouts are stored. They are in the same order as
    // their constants, so the table can be checked against the constant list line by line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_receive, LAYOUT_ITEMAUTHORIZEDEVICERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_send, LAYOUT_ITEMAUTHORIZEDEVICESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_send_detail, LAYOUT_ITEMAUTHORIZEDEVICESENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_building, LAYOUT_ITEMBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_developer, LAYOUT_ITEMDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_division, LAYOUT_ITEMDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_division_group, LAYOUT_ITEMDIVISIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_feedback_pic, LAYOUT_ITEMFEEDBACKPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_help_type, LAYOUT_ITEMHELPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_history_search, LAYOUT_ITEMHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_house_member, LAYOUT_ITEMHOUSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_house_member_check, LAYOUT_ITEMHOUSEMEMBERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_house_verify_feedback, LAYOUT_ITEMHOUSEVERIFYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_houses, LAYOUT_ITEMHOUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_icon_room, LAYOUT_ITEMICONROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_icon_room_icon_list, LAYOUT_ITEMICONROOMICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_my_feedback, LAYOUT_ITEMMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_my_feedback_detail, LAYOUT_ITEMMYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_recom_space, LAYOUT_ITEMRECOMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_select_space, LAYOUT_ITEMSELECTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_space, LAYOUT_ITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_suggest_question, LAYOUT_ITEMSUGGESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.item_user_info_data, LAYOUT_ITEMUSERINFODATA);
    // The resource layout_j_login is paired with LAYOUT_LAYOUTJLOGIN, whose constant name runs the
    // two words together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.layout_j_login, LAYOUT_LAYOUTJLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.popup_member_edit, LAYOUT_POPUPMEMBEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.popup_space, LAYOUT_POPUPSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_address, LAYOUT_SHEETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_album_or_camera, LAYOUT_SHEETALBUMORCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_building, LAYOUT_SHEETBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_captcha, LAYOUT_SHEETCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_community, LAYOUT_SHEETCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_confirm_pwd, LAYOUT_SHEETCONFIRMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_division_select, LAYOUT_SHEETDIVISIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_house_add, LAYOUT_SHEETHOUSEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_house_verify, LAYOUT_SHEETHOUSEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_house_verify_list, LAYOUT_SHEETHOUSEVERIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_icon_select, LAYOUT_SHEETICONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_member_add, LAYOUT_SHEETMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_phone, LAYOUT_SHEETPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_recommend_space, LAYOUT_SHEETRECOMMENDSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_request_admin, LAYOUT_SHEETREQUESTADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_room, LAYOUT_SHEETROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_select_space, LAYOUT_SHEETSELECTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_share, LAYOUT_SHEETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_space_edit, LAYOUT_SHEETSPACEEDIT);
    // This is the last put; the table now holds 94 entries, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ld_user.R.layout.sheet_transfer_admin, LAYOUT_SHEETTRANSFERADMIN);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag
   * layout/<name>_0 of its layout and throws IllegalArgumentException with the received tag
   * otherwise. The caller has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      // Each case returns a binding or throws, so no case falls through into the next one. The
      // braces keep each case's scope separate.
      case  LAYOUT_DIALOGUPDATE: {
        // The literal is the receiver of equals. A tag that is not a String, such as an Integer,
        // compares false and ends in the exception below rather than a ClassCastException.
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        // This is reached when the resource id names dialog_update but the view carries another
        // tag, for example a view built from a different layout passed with this id. The message
        // shows the tag's toString.
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT: {
        // Here layout/fragment_about_0 fails, because equals compares whole strings and never
        // prefixes. The fragment_about case that follows has its own literal.
        if ("layout/fragment_0".equals(tag)) {
          return new FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // The tag string is the layout file name with underscores kept, placed between layout/ and
      // _0. For fragment_account_bind that gives layout/fragment_account_bind_0.
      case  LAYOUT_FRAGMENTACCOUNTBIND: {
        if ("layout/fragment_account_bind_0".equals(tag)) {
          return new FragmentAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGE: {
        if ("layout/fragment_age_0".equals(tag)) {
          return new FragmentAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_age is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORIZEDEVICEMANAGE: {
        if ("layout/fragment_authorize_device_manage_0".equals(tag)) {
          return new FragmentAuthorizeDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorize_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPHONE: {
        if ("layout/fragment_current_phone_0".equals(tag)) {
          return new FragmentCurrentPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVELOPER: {
        if ("layout/fragment_developer_0".equals(tag)) {
          return new FragmentDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKPOST: {
        if ("layout/fragment_feedback_post_0".equals(tag)) {
          return new FragmentFeedbackPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKSEARCH: {
        if ("layout/fragment_feedback_search_0".equals(tag)) {
          return new FragmentFeedbackSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKWEB: {
        if ("layout/fragment_feedback_web_0".equals(tag)) {
          return new FragmentFeedbackWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_web is invalid. Received: " + tag);
      }
      // fragment_house_member, fragment_house_member_audit and fragment_house_member_manager are
      // told apart only by their full tag strings. A view tagged for audit but passed with the
      // house_member id throws here.
      case  LAYOUT_FRAGMENTHOUSEMEMBER: {
        if ("layout/fragment_house_member_0".equals(tag)) {
          return new FragmentHouseMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEMEMBERAUDIT: {
        if ("layout/fragment_house_member_audit_0".equals(tag)) {
          return new FragmentHouseMemberAuditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_member_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEMEMBERMANAGER: {
        if ("layout/fragment_house_member_manager_0".equals(tag)) {
          return new FragmentHouseMemberManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_member_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEVERIFYFEEDBACK: {
        if ("layout/fragment_house_verify_feedback_0".equals(tag)) {
          return new FragmentHouseVerifyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_verify_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSES: {
        if ("layout/fragment_houses_0".equals(tag)) {
          return new FragmentHousesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_houses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGESHOW: {
        if ("layout/fragment_image_show_0".equals(tag)) {
          return new FragmentImageShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_show is invalid. Received: " + tag);
      }
      // The login layouts occupy ids 20 to 23 and sit next to each other in this switch because of
      // the alphabetical numbering.
      case  LAYOUT_FRAGMENTLOGINCODE: {
        if ("layout/fragment_login_code_0".equals(tag)) {
          return new FragmentLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINFORGOT: {
        if ("layout/fragment_login_forgot_0".equals(tag)) {
          return new FragmentLoginForgotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_forgot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPWD: {
        if ("layout/fragment_login_pwd_0".equals(tag)) {
          return new FragmentLoginPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINRESET: {
        if ("layout/fragment_login_reset_0".equals(tag)) {
          return new FragmentLoginResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPWD: {
        if ("layout/fragment_modify_pwd_0".equals(tag)) {
          return new FragmentModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYREALNAME: {
        if ("layout/fragment_modify_real_name_0".equals(tag)) {
          return new FragmentModifyRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORESETTING: {
        if ("layout/fragment_more_setting_0".equals(tag)) {
          return new FragmentMoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGSETTING: {
        if ("layout/fragment_msg_setting_0".equals(tag)) {
          return new FragmentMsgSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_setting is invalid. Received: " + tag);
      }
      // Ids 29 to 31 share the my_feedback stem, and each accepts only its own suffix; for
      // example, layout/fragment_my_feedback_sub_0 is accepted only at id 31.
      case  LAYOUT_FRAGMENTMYFEEDBACK: {
        if ("layout/fragment_my_feedback_0".equals(tag)) {
          return new FragmentMyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFEEDBACKDETAIL: {
        if ("layout/fragment_my_feedback_detail_0".equals(tag)) {
          return new FragmentMyFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFEEDBACKSUB: {
        if ("layout/fragment_my_feedback_sub_0".equals(tag)) {
          return new FragmentMyFeedbackSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feedback_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONLIST: {
        if ("layout/fragment_question_list_0".equals(tag)) {
          return new FragmentQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONSEARCH: {
        if ("layout/fragment_question_search_0".equals(tag)) {
          return new FragmentQuestionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVEDEVICE: {
        if ("layout/fragment_receive_device_0".equals(tag)) {
          return new FragmentReceiveDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDDEVICE: {
        if ("layout/fragment_send_device_0".equals(tag)) {
          return new FragmentSendDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDDEVICEDETAIL: {
        if ("layout/fragment_send_device_detail_0".equals(tag)) {
          return new FragmentSendDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_device_detail is invalid. Received: " + tag);
      }
      // Ids 37 to 39 follow the order e, i, p of their second letters, which is how sex, signout
      // and spaces come out consecutive.
      case  LAYOUT_FRAGMENTSEX: {
        if ("layout/fragment_sex_0".equals(tag)) {
          return new FragmentSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNOUT: {
        if ("layout/fragment_signout_0".equals(tag)) {
          return new FragmentSignoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPACES: {
        if ("layout/fragment_spaces_0".equals(tag)) {
          return new FragmentSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spaces is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERAPITEST: {
        if ("layout/fragment_user_api_test_0".equals(tag)) {
          return new FragmentUserApiTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_api_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERNAME: {
        if ("layout/fragment_username_0".equals(tag)) {
          return new FragmentUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_username is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYCURRENTPHONE: {
        if ("layout/fragment_verify_current_phone_0".equals(tag)) {
          return new FragmentVerifyCurrentPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_current_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYNEWPHONE: {
        if ("layout/fragment_verify_new_phone_0".equals(tag)) {
          return new FragmentVerifyNewPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_new_phone is invalid. Received: " + tag);
      }
      // This is the first item case, id 45. Items 45 to 50 stay in this method because (45 - 1) /
      // 50 through (50 - 1) / 50 all give 0.
      case  LAYOUT_ITEMALBUM: {
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORIZEDEVICERECEIVE: {
        if ("layout/item_authorize_device_receive_0".equals(tag)) {
          return new ItemAuthorizeDeviceReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authorize_device_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORIZEDEVICESEND: {
        if ("layout/item_authorize_device_send_0".equals(tag)) {
          return new ItemAuthorizeDeviceSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authorize_device_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORIZEDEVICESENDDETAIL: {
        if ("layout/item_authorize_device_send_detail_0".equals(tag)) {
          return new ItemAuthorizeDeviceSendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authorize_device_send_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUILDING: {
        if ("layout/item_building_0".equals(tag)) {
          return new ItemBuildingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_building is invalid. Received: " + tag);
      }
      // This is the last case of this method, id 50.
      case  LAYOUT_ITEMDEVELOPER: {
        if ("layout/item_developer_0".equals(tag)) {
          return new ItemDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_developer is invalid. Received: " + tag);
      }
    }
    // Only an internalId with no case above gets here. The (id - 1) / 50 split in getDataBinder
    // sends only ids 1 to 50 into this method, and each of them has a case.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 94, following the same tag rule as
   * internalGetViewDataBinding0: exact match, otherwise IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of this method, id 51, the first id after the split point.
      case  LAYOUT_ITEMDIVISION: {
        if ("layout/item_division_0".equals(tag)) {
          return new ItemDivisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_division is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIVISIONGROUP: {
        if ("layout/item_division_group_0".equals(tag)) {
          return new ItemDivisionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_division_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKPIC: {
        if ("layout/item_feedback_pic_0".equals(tag)) {
          return new ItemFeedbackPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPTYPE: {
        if ("layout/item_help_type_0".equals(tag)) {
          return new ItemHelpTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYSEARCH: {
        if ("layout/item_history_search_0".equals(tag)) {
          return new ItemHistorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      // item_house_member and item_house_member_check differ only in their suffix. Equality on the
      // full string keeps the check variant from being built for the plain one, and the plain one
      // for the check variant.
      case  LAYOUT_ITEMHOUSEMEMBER: {
        if ("layout/item_house_member_0".equals(tag)) {
          return new ItemHouseMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEMEMBERCHECK: {
        if ("layout/item_house_member_check_0".equals(tag)) {
          return new ItemHouseMemberCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_member_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEVERIFYFEEDBACK: {
        if ("layout/item_house_verify_feedback_0".equals(tag)) {
          return new ItemHouseVerifyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_verify_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSES: {
        if ("layout/item_houses_0".equals(tag)) {
          return new ItemHousesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_houses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONROOM: {
        if ("layout/item_icon_room_0".equals(tag)) {
          return new ItemIconRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONROOMICONLIST: {
        if ("layout/item_icon_room_icon_list_0".equals(tag)) {
          return new ItemIconRoomIconListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_room_icon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFEEDBACK: {
        if ("layout/item_my_feedback_0".equals(tag)) {
          return new ItemMyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFEEDBACKDETAIL: {
        if ("layout/item_my_feedback_detail_0".equals(tag)) {
          return new ItemMyFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECT: {
        if ("layout/item_project_0".equals(tag)) {
          return new ItemProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMSPACE: {
        if ("layout/item_recom_space_0".equals(tag)) {
          return new ItemRecomSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTSPACE: {
        if ("layout/item_select_space_0".equals(tag)) {
          return new ItemSelectSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACE: {
        if ("layout/item_space_0".equals(tag)) {
          return new ItemSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTQUESTION: {
        if ("layout/item_suggest_question_0".equals(tag)) {
          return new ItemSuggestQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFODATA: {
        if ("layout/item_user_info_data_0".equals(tag)) {
          return new ItemUserInfoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_data is invalid. Received: " + tag);
      }
      // The tag repeats the word layout: the path part layout/ followed by the name
      // layout_j_login. A tag written as layout/j_login_0 would be rejected here.
      case  LAYOUT_LAYOUTJLOGIN: {
        if ("layout/layout_j_login_0".equals(tag)) {
          return new LayoutJLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_j_login is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMEMBEREDIT: {
        if ("layout/popup_member_edit_0".equals(tag)) {
          return new PopupMemberEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_member_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSPACE: {
        if ("layout/popup_space_0".equals(tag)) {
          return new PopupSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_space is invalid. Received: " + tag);
      }
      // This is the first sheet case, id 75. Like all sheets, it is reached only through block 1
      // of getDataBinder.
      case  LAYOUT_SHEETADDRESS: {
        if ("layout/sheet_address_0".equals(tag)) {
          return new SheetAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_address is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETALBUMORCAMERA: {
        if ("layout/sheet_album_or_camera_0".equals(tag)) {
          return new SheetAlbumOrCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_album_or_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETBUILDING: {
        if ("layout/sheet_building_0".equals(tag)) {
          return new SheetBuildingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_building is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCAPTCHA: {
        if ("layout/sheet_captcha_0".equals(tag)) {
          return new SheetCaptchaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCOMMUNITY: {
        if ("layout/sheet_community_0".equals(tag)) {
          return new SheetCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_community is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCONFIRMPWD: {
        if ("layout/sheet_confirm_pwd_0".equals(tag)) {
          return new SheetConfirmPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_confirm_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETDIVISIONSELECT: {
        if ("layout/sheet_division_select_0".equals(tag)) {
          return new SheetDivisionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_division_select is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETHOUSEADD: {
        if ("layout/sheet_house_add_0".equals(tag)) {
          return new SheetHouseAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_house_add is invalid. Received: " + tag);
      }
      // sheet_house_verify and sheet_house_verify_list, ids 83 and 84, are separate cases; a view
      // of the list layout passed with id 83 throws instead of binding.
      case  LAYOUT_SHEETHOUSEVERIFY: {
        if ("layout/sheet_house_verify_0".equals(tag)) {
          return new SheetHouseVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_house_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETHOUSEVERIFYLIST: {
        if ("layout/sheet_house_verify_list_0".equals(tag)) {
          return new SheetHouseVerifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_house_verify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETICONSELECT: {
        if ("layout/sheet_icon_select_0".equals(tag)) {
          return new SheetIconSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_icon_select is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETMEMBERADD: {
        if ("layout/sheet_member_add_0".equals(tag)) {
          return new SheetMemberAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_member_add is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPHONE: {
        if ("layout/sheet_phone_0".equals(tag)) {
          return new SheetPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETRECOMMENDSPACE: {
        if ("layout/sheet_recommend_space_0".equals(tag)) {
          return new SheetRecommendSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_recommend_space is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETREQUESTADMIN: {
        if ("layout/sheet_request_admin_0".equals(tag)) {
          return new SheetRequestAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_request_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETROOM: {
        if ("layout/sheet_room_0".equals(tag)) {
          return new SheetRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_room is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSELECTSPACE: {
        if ("layout/sheet_select_space_0".equals(tag)) {
          return new SheetSelectSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_select_space is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSHARE: {
        if ("layout/sheet_share_0".equals(tag)) {
          return new SheetShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_share is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSPACEEDIT: {
        if ("layout/sheet_space_edit_0".equals(tag)) {
          return new SheetSpaceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_space_edit is invalid. Received: " + tag);
      }
      // This is the last case of this method, id 94, the highest internal id.
      case  LAYOUT_SHEETTRANSFERADMIN: {
        if ("layout/sheet_transfer_admin_0".equals(tag)) {
          return new SheetTransferAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_transfer_admin is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id without a case, which the split leaves to ids outside 51 to
    // 94. No such id comes out of INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding instance. A resource id
   * not in INTERNAL_LAYOUT_ID_LOOKUP returns null without touching the view. For a known id, a
   * missing tag raises RuntimeException, and a wrong tag raises IllegalArgumentException inside
   * the switch methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view,
      int layoutId) {
    // An id of another module, or any value never put, reads as 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 94 are stored, so a positive value always names one of this module's layouts.
    if(internalId > 0) {
      // The tag is read only after the id is known to belong here, so views of unknown layouts are
      // never inspected.
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops the call before any case is tried. The per-layout
        // IllegalArgumentException therefore only ever reports non-null tags that do not match.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the ids into blocks of 50. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1,
      // and 94 gives 93 / 50 = 1. Subtracting 1 first keeps id 50 in block 0 alongside ids 1 to
      // 49.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned for a resource id with no internal id, and for any block number other than 0 or 1,
    // which the current id range never produces.
    return null;
  }

  /**
   * This is the overload for a layout with several root views. Only the first view's tag is
   * examined, and only when the layout id belongs to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload is used, so an unknown id reads as 0 and
    // skips the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is checked; the tags of later views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a null tag on a known layout raises a plain
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not the tag check runs, this overload ends by returning null; no binding object
    // is built here.
    return null;
  }

  /**
   * Goes in the opposite direction from the tag check, turning a tag such as layout/item_room_0
   * into R.layout.item_room. A null tag, or an unknown one such as layout/item_room_1 or a tag
   * from another module, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null keeps the result on the same "not found" value that getDataBinder uses,
    // and avoids loading InnerLayoutIdLookup for a null input.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup triggers its static initializer, so the map is
    // filled once, on the first non-null call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup. For example, 8 gives
   * viewModel and 0 gives _all. An id outside 0 to 9 returns null, because SparseArray.get returns
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup. Later calls only read the ten stored entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding eight newly created mappers from other packages. The
   * androidx base adapters mapper is first, and the order of the adds is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper is added first, ahead of every other package's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The package name cn.daltalin.andriod.rn.lib_push is spelled as it stands. It differs from
    // the cn.daltalin.android prefix of the other modules, and the import must match that package
    // exactly.
    result.add(new cn.daltalin.andriod.rn.lib_push.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_third.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_umeng.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    // This is the eighth and last add, filling the capacity given above.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changes made to it do not affect later calls,
    // because each call builds its own list.
    return result;
  }

  /**
   * Nesting delays building this table: Java initializes a static nested class on first use of its
   * member, which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten puts, whose keys run without gaps from 0 to 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is paired with _all. The ids after it follow the alphabetical order of the names,
      // from admin to wechatBind.
      sKeys.put(0, "_all");
      // These are consecutive ids, each bound to one property name string. An id is looked up only
      // as a key and never used in arithmetic.
      sKeys.put(1, "admin");
      sKeys.put(2, "checked");
      sKeys.put(3, "item");
      sKeys.put(4, "member");
      sKeys.put(5, "qqBind");
      sKeys.put(6, "showDelete");
      sKeys.put(7, "showSort");
      sKeys.put(8, "viewModel");
      // This is the last entry, id 9. Any id from 10 upward reads as null through
      // convertBrIdToString.
      sKeys.put(9, "wechatBind");
    }
  }

  /**
   * This table is the reverse of the tag literals in the two switch methods. It is built on the
   * first getLayoutId call with a non-null tag, not when the enclosing class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 94 up to 128 buckets, and at the default load factor
     * of 0.75 it resizes only after 96 entries, so the 94 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Each key must match its switch literal character for character; otherwise getLayoutId and
      // getDataBinder would disagree about the same layout. Keys are unique, so no put overwrites
      // an earlier one.
      sKeys.put("layout/dialog_update_0", cn.daltalin.android.rn.ld_user.R.layout.dialog_update);
      // layout/fragment_0 and layout/fragment_about_0 are distinct keys: a hash lookup compares
      // whole strings, so prefixes never collide.
      sKeys.put("layout/fragment_0", cn.daltalin.android.rn.ld_user.R.layout.fragment);
      sKeys.put("layout/fragment_about_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_about);
      sKeys.put("layout/fragment_account_bind_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_account_bind);
      sKeys.put("layout/fragment_age_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_age);
      sKeys.put("layout/fragment_album_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_album);
      sKeys.put("layout/fragment_authorize_device_manage_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_authorize_device_manage);
      sKeys.put("layout/fragment_current_phone_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_current_phone);
      sKeys.put("layout/fragment_developer_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_developer);
      sKeys.put("layout/fragment_feedback_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_post_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_post);
      sKeys.put("layout/fragment_feedback_search_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_search);
      sKeys.put("layout/fragment_feedback_web_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_feedback_web);
      sKeys.put("layout/fragment_house_member_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member);
      sKeys.put("layout/fragment_house_member_audit_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member_audit);
      sKeys.put("layout/fragment_house_member_manager_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_house_member_manager);
      sKeys.put("layout/fragment_house_verify_feedback_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_house_verify_feedback);
      sKeys.put("layout/fragment_houses_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_houses);
      sKeys.put("layout/fragment_image_show_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_image_show);
      sKeys.put("layout/fragment_login_code_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_forgot_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_login_forgot);
      sKeys.put("layout/fragment_login_pwd_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_login_reset_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_login_reset);
      sKeys.put("layout/fragment_mine_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_mine);
      sKeys.put("layout/fragment_modify_pwd_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_modify_pwd);
      sKeys.put("layout/fragment_modify_real_name_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_modify_real_name);
      sKeys.put("layout/fragment_more_setting_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_more_setting);
      sKeys.put("layout/fragment_msg_setting_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_msg_setting);
      sKeys.put("layout/fragment_my_feedback_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback);
      sKeys.put("layout/fragment_my_feedback_detail_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback_detail);
      sKeys.put("layout/fragment_my_feedback_sub_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_my_feedback_sub);
      sKeys.put("layout/fragment_question_list_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_question_list);
      sKeys.put("layout/fragment_question_search_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_question_search);
      sKeys.put("layout/fragment_receive_device_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_receive_device);
      sKeys.put("layout/fragment_send_device_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_send_device);
      sKeys.put("layout/fragment_send_device_detail_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_send_device_detail);
      sKeys.put("layout/fragment_sex_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_sex);
      sKeys.put("layout/fragment_signout_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_signout);
      sKeys.put("layout/fragment_spaces_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_spaces);
      sKeys.put("layout/fragment_user_api_test_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_user_api_test);
      sKeys.put("layout/fragment_user_info_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_username_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_username);
      sKeys.put("layout/fragment_verify_current_phone_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_verify_current_phone);
      sKeys.put("layout/fragment_verify_new_phone_0", cn.daltalin.android.rn.ld_user.R.layout.fragment_verify_new_phone);
      // The item entries start here, and they map in the same order as the item constants.
      sKeys.put("layout/item_album_0", cn.daltalin.android.rn.ld_user.R.layout.item_album);
      sKeys.put("layout/item_authorize_device_receive_0", cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_receive);
      sKeys.put("layout/item_authorize_device_send_0", cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_send);
      sKeys.put("layout/item_authorize_device_send_detail_0", cn.daltalin.android.rn.ld_user.R.layout.item_authorize_device_send_detail);
      sKeys.put("layout/item_building_0", cn.daltalin.android.rn.ld_user.R.layout.item_building);
      sKeys.put("layout/item_developer_0", cn.daltalin.android.rn.ld_user.R.layout.item_developer);
      sKeys.put("layout/item_division_0", cn.daltalin.android.rn.ld_user.R.layout.item_division);
      sKeys.put("layout/item_division_group_0", cn.daltalin.android.rn.ld_user.R.layout.item_division_group);
      sKeys.put("layout/item_feedback_pic_0", cn.daltalin.android.rn.ld_user.R.layout.item_feedback_pic);
      sKeys.put("layout/item_help_type_0", cn.daltalin.android.rn.ld_user.R.layout.item_help_type);
      sKeys.put("layout/item_history_search_0", cn.daltalin.android.rn.ld_user.R.layout.item_history_search);
      sKeys.put("layout/item_hot_search_0", cn.daltalin.android.rn.ld_user.R.layout.item_hot_search);
      sKeys.put("layout/item_house_member_0", cn.daltalin.android.rn.ld_user.R.layout.item_house_member);
      sKeys.put("layout/item_house_member_check_0", cn.daltalin.android.rn.ld_user.R.layout.item_house_member_check);
      sKeys.put("layout/item_house_verify_feedback_0", cn.daltalin.android.rn.ld_user.R.layout.item_house_verify_feedback);
      sKeys.put("layout/item_houses_0", cn.daltalin.android.rn.ld_user.R.layout.item_houses);
      sKeys.put("layout/item_icon_room_0", cn.daltalin.android.rn.ld_user.R.layout.item_icon_room);
      sKeys.put("layout/item_icon_room_icon_list_0", cn.daltalin.android.rn.ld_user.R.layout.item_icon_room_icon_list);
      sKeys.put("layout/item_my_feedback_0", cn.daltalin.android.rn.ld_user.R.layout.item_my_feedback);
      sKeys.put("layout/item_my_feedback_detail_0", cn.daltalin.android.rn.ld_user.R.layout.item_my_feedback_detail);
      sKeys.put("layout/item_project_0", cn.daltalin.android.rn.ld_user.R.layout.item_project);
      sKeys.put("layout/item_recom_space_0", cn.daltalin.android.rn.ld_user.R.layout.item_recom_space);
      sKeys.put("layout/item_room_0", cn.daltalin.android.rn.ld_user.R.layout.item_room);
      sKeys.put("layout/item_select_space_0", cn.daltalin.android.rn.ld_user.R.layout.item_select_space);
      sKeys.put("layout/item_space_0", cn.daltalin.android.rn.ld_user.R.layout.item_space);
      sKeys.put("layout/item_suggest_question_0", cn.daltalin.android.rn.ld_user.R.layout.item_suggest_question);
      sKeys.put("layout/item_user_info_data_0", cn.daltalin.android.rn.ld_user.R.layout.item_user_info_data);
      // The key keeps the doubled layout word, with layout/ followed by layout_j_login_0, matching
      // the literal in the second switch method.
      sKeys.put("layout/layout_j_login_0", cn.daltalin.android.rn.ld_user.R.layout.layout_j_login);
      sKeys.put("layout/popup_member_edit_0", cn.daltalin.android.rn.ld_user.R.layout.popup_member_edit);
      sKeys.put("layout/popup_space_0", cn.daltalin.android.rn.ld_user.R.layout.popup_space);
      // The sheet entries start here, covering the same twenty layouts as internal ids 75 to 94.
      sKeys.put("layout/sheet_address_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_address);
      sKeys.put("layout/sheet_album_or_camera_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_album_or_camera);
      sKeys.put("layout/sheet_building_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_building);
      sKeys.put("layout/sheet_captcha_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_captcha);
      sKeys.put("layout/sheet_community_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_community);
      sKeys.put("layout/sheet_confirm_pwd_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_confirm_pwd);
      sKeys.put("layout/sheet_division_select_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_division_select);
      sKeys.put("layout/sheet_house_add_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_house_add);
      sKeys.put("layout/sheet_house_verify_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_house_verify);
      sKeys.put("layout/sheet_house_verify_list_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_house_verify_list);
      sKeys.put("layout/sheet_icon_select_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_icon_select);
      sKeys.put("layout/sheet_member_add_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_member_add);
      sKeys.put("layout/sheet_phone_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_phone);
      sKeys.put("layout/sheet_recommend_space_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_recommend_space);
      sKeys.put("layout/sheet_request_admin_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_request_admin);
      sKeys.put("layout/sheet_room_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_room);
      sKeys.put("layout/sheet_select_space_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_select_space);
      sKeys.put("layout/sheet_share_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_share);
      sKeys.put("layout/sheet_space_edit_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_space_edit);
      // This is the last of the 94 puts, so the map now holds exactly one tag for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/sheet_transfer_admin_0", cn.daltalin.android.rn.ld_user.R.layout.sheet_transfer_admin);
    }
  }
}
