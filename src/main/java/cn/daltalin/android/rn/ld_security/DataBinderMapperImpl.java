/*
 * Maps this module's layout resources to their data-binding classes for the androidx
 * DataBinderMapper lookup. A layout resource id is first turned into a small local code from 1 to
 * 26 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the
 * reverse path from tag string to resource id, and convertBrIdToString turns a binding-variable id
 * into a name. collectDependencies returns further mappers, one per other package, for the caller
 * to consult as well.
 */
package cn.daltalin.android.rn.ld_security;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.databinding.FragmentCctvBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentDoorOpenBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentDoorOpenSettingBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceSearchBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceStateBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceUploadBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentQrPassBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorDetailBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorInviteBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorRecordsBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentWeatherBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.FragmentWeatherDetailBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemDrawerHousesBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemFaceControlEqBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemHistorySearchBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemMemberFaceBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemMemberFaceGroupBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemMonitorBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemMonitorInBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemProjectServiceBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.ItemVisitorRecordBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.MonitorLayoutStandardBindingImpl;
import cn.daltalin.android.rn.ld_security.databinding.SheetCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields and every method reads only static tables, so all instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 26 and none is 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTCCTV = 1;

  private static final int LAYOUT_FRAGMENTDOOROPEN = 2;

  private static final int LAYOUT_FRAGMENTDOOROPENSETTING = 3;

  private static final int LAYOUT_FRAGMENTFACE = 4;

  private static final int LAYOUT_FRAGMENTFACESEARCH = 5;

  private static final int LAYOUT_FRAGMENTFACESTATE = 6;

  private static final int LAYOUT_FRAGMENTFACEUPLOAD = 7;

  private static final int LAYOUT_FRAGMENTQRPASS = 8;

  private static final int LAYOUT_FRAGMENTSECURITY = 9;

  private static final int LAYOUT_FRAGMENTSECURITYCOMMUNITY = 10;

  private static final int LAYOUT_FRAGMENTVISITORDETAIL = 11;

  private static final int LAYOUT_FRAGMENTVISITORINVITE = 12;

  private static final int LAYOUT_FRAGMENTVISITORRECORDS = 13;

  private static final int LAYOUT_FRAGMENTWEATHER = 14;

  private static final int LAYOUT_FRAGMENTWEATHERDETAIL = 15;

  private static final int LAYOUT_ITEMDRAWERHOUSES = 16;

  private static final int LAYOUT_ITEMFACECONTROLEQ = 17;

  private static final int LAYOUT_ITEMHISTORYSEARCH = 18;

  private static final int LAYOUT_ITEMMEMBERFACE = 19;

  private static final int LAYOUT_ITEMMEMBERFACEGROUP = 20;

  private static final int LAYOUT_ITEMMONITOR = 21;

  private static final int LAYOUT_ITEMMONITORIN = 22;

  private static final int LAYOUT_ITEMPROJECTSERVICE = 23;

  private static final int LAYOUT_ITEMVISITORRECORD = 24;

  private static final int LAYOUT_MONITORLAYOUTSTANDARD = 25;

  /**
   * The highest code, 26, equals the number of layouts and the capacity given to both layout
   * tables. Adding a layout means adding a code, an entry in both tables and a case in the switch.
   */
  private static final int LAYOUT_SHEETCALENDAR = 26;

  /**
   * Keyed by R.layout resource id, with one of the LAYOUT_ codes above as each value. Each code
   * appears once, so the switch in getDataBinder reaches at most one case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each pair must agree with the case for the same code in getDataBinder and with the tag
    // string for the same layout in InnerLayoutIdLookup. If they disagree, the tag check in that
    // case fails and throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cctv, LAYOUT_FRAGMENTCCTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_door_open, LAYOUT_FRAGMENTDOOROPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_door_open_setting, LAYOUT_FRAGMENTDOOROPENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face, LAYOUT_FRAGMENTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_search, LAYOUT_FRAGMENTFACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_state, LAYOUT_FRAGMENTFACESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_upload, LAYOUT_FRAGMENTFACEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_pass, LAYOUT_FRAGMENTQRPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_community, LAYOUT_FRAGMENTSECURITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_detail, LAYOUT_FRAGMENTVISITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_invite, LAYOUT_FRAGMENTVISITORINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_records, LAYOUT_FRAGMENTVISITORRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_detail, LAYOUT_FRAGMENTWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_houses, LAYOUT_ITEMDRAWERHOUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_control_eq, LAYOUT_ITEMFACECONTROLEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_search, LAYOUT_ITEMHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_face, LAYOUT_ITEMMEMBERFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_face_group, LAYOUT_ITEMMEMBERFACEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor, LAYOUT_ITEMMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_in, LAYOUT_ITEMMONITORIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_service, LAYOUT_ITEMPROJECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_record, LAYOUT_ITEMVISITORRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_layout_standard, LAYOUT_MONITORLAYOUTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_calendar, LAYOUT_SHEETCALENDAR);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local code, a tag
   * check, then the constructor. For example, layoutId R.layout.fragment_face gives code 4, the
   * view's tag must be "layout/fragment_face_0", and a FragmentFaceBindingImpl wrapping component
   * and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in the table, so control goes straight to return null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // Each case compares this tag with the expected string for its layout. A view whose tag
      // names another layout is refused rather than bound with the wrong class.
      final Object tag = view.getTag();
      // For a layout of this module, a root view without a tag is an error and not a null result,
      // so the caller gets a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 26 has a case, and each case either returns or throws. Only an id
      // missing from the table reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCCTV: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and leads to the exception below.
          if("layout/fragment_cctv_0".equals(tag)) {
            return new FragmentCctvBindingImpl(component, view);
          }
          // The message includes the received tag. For example, a view tagged
          // "layout/fragment_face_0" passed with fragment_cctv's id ends up here.
          throw new IllegalArgumentException("The tag for fragment_cctv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOOROPEN: {
          if("layout/fragment_door_open_0".equals(tag)) {
            return new FragmentDoorOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_open is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOOROPENSETTING: {
          if("layout/fragment_door_open_setting_0".equals(tag)) {
            return new FragmentDoorOpenSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_open_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACE: {
          if("layout/fragment_face_0".equals(tag)) {
            return new FragmentFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACESEARCH: {
          if("layout/fragment_face_search_0".equals(tag)) {
            return new FragmentFaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACESTATE: {
          if("layout/fragment_face_state_0".equals(tag)) {
            return new FragmentFaceStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEUPLOAD: {
          if("layout/fragment_face_upload_0".equals(tag)) {
            return new FragmentFaceUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRPASS: {
          if("layout/fragment_qr_pass_0".equals(tag)) {
            return new FragmentQrPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITY: {
          if("layout/fragment_security_0".equals(tag)) {
            return new FragmentSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYCOMMUNITY: {
          if("layout/fragment_security_community_0".equals(tag)) {
            return new FragmentSecurityCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORDETAIL: {
          if("layout/fragment_visitor_detail_0".equals(tag)) {
            return new FragmentVisitorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORINVITE: {
          if("layout/fragment_visitor_invite_0".equals(tag)) {
            return new FragmentVisitorInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORRECORDS: {
          if("layout/fragment_visitor_records_0".equals(tag)) {
            return new FragmentVisitorRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_records is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDETAIL: {
          if("layout/fragment_weather_detail_0".equals(tag)) {
            return new FragmentWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_detail is invalid. Received: " + tag);
        }
        // From code 16 on, the layouts are item_ ones. The check and construction work as above;
        // only the tag string and the class change.
        case  LAYOUT_ITEMDRAWERHOUSES: {
          if("layout/item_drawer_houses_0".equals(tag)) {
            return new ItemDrawerHousesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_houses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACECONTROLEQ: {
          if("layout/item_face_control_eq_0".equals(tag)) {
            return new ItemFaceControlEqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_control_eq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYSEARCH: {
          if("layout/item_history_search_0".equals(tag)) {
            return new ItemHistorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERFACE: {
          if("layout/item_member_face_0".equals(tag)) {
            return new ItemMemberFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERFACEGROUP: {
          if("layout/item_member_face_group_0".equals(tag)) {
            return new ItemMemberFaceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_face_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITOR: {
          if("layout/item_monitor_0".equals(tag)) {
            return new ItemMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORIN: {
          if("layout/item_monitor_in_0".equals(tag)) {
            return new ItemMonitorInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTSERVICE: {
          if("layout/item_project_service_0".equals(tag)) {
            return new ItemProjectServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORRECORD: {
          if("layout/item_visitor_record_0".equals(tag)) {
            return new ItemVisitorRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MONITORLAYOUTSTANDARD: {
          if("layout/monitor_layout_standard_0".equals(tag)) {
            return new MonitorLayoutStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monitor_layout_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETCALENDAR: {
          if("layout/sheet_calendar_0".equals(tag)) {
            return new SheetCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the 26 layouts in the table. The null tells the
    // caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a binding built over several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 again meaning the layout is not one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a layout of this module, the call still requires a tag on
      // views[0] and then falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string back into its R.layout id, e.g.
   * "layout/sheet_calendar_0" gives R.layout.sheet_calendar. Returns 0 for a null tag and for any
   * string not in InnerLayoutIdLookup, including a layout name with a suffix other than _0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered here, before InnerLayoutIdLookup is touched, so it never causes that
    // class to be loaded.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and unboxing that null would throw
    // NullPointerException, so the guard maps it to 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id in InnerBrLookup, e.g. 0 gives "_all". Any
   * id other than the four stored there gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call with no caching. The list order is the order of the add calls
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 matches the eight mappers added below (lib_floating_log, which is not in
    // the build, is left out).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx base-adapters mapper comes first. Each entry is a fresh instance of another
    // package's DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_third.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_bluetooth.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_request.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-id map. Because it is a separate nested class, its static block
   * runs only when getLayoutId first reads sKeys, not when the outer mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 26 matches the number of entries. The keys are the same strings getDataBinder
     * compares against, and the values are the same R.layout ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact form getDataBinder expects
      // on a root view's tag.
      sKeys.put("layout/fragment_cctv_0", R.layout.fragment_cctv);
      sKeys.put("layout/fragment_door_open_0", R.layout.fragment_door_open);
      sKeys.put("layout/fragment_door_open_setting_0", R.layout.fragment_door_open_setting);
      sKeys.put("layout/fragment_face_0", R.layout.fragment_face);
      sKeys.put("layout/fragment_face_search_0", R.layout.fragment_face_search);
      sKeys.put("layout/fragment_face_state_0", R.layout.fragment_face_state);
      sKeys.put("layout/fragment_face_upload_0", R.layout.fragment_face_upload);
      sKeys.put("layout/fragment_qr_pass_0", R.layout.fragment_qr_pass);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_security_community_0", R.layout.fragment_security_community);
      sKeys.put("layout/fragment_visitor_detail_0", R.layout.fragment_visitor_detail);
      sKeys.put("layout/fragment_visitor_invite_0", R.layout.fragment_visitor_invite);
      sKeys.put("layout/fragment_visitor_records_0", R.layout.fragment_visitor_records);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
      sKeys.put("layout/item_drawer_houses_0", R.layout.item_drawer_houses);
      sKeys.put("layout/item_face_control_eq_0", R.layout.item_face_control_eq);
      sKeys.put("layout/item_history_search_0", R.layout.item_history_search);
      sKeys.put("layout/item_member_face_0", R.layout.item_member_face);
      sKeys.put("layout/item_member_face_group_0", R.layout.item_member_face_group);
      sKeys.put("layout/item_monitor_0", R.layout.item_monitor);
      sKeys.put("layout/item_monitor_in_0", R.layout.item_monitor_in);
      sKeys.put("layout/item_project_service_0", R.layout.item_project_service);
      sKeys.put("layout/item_visitor_record_0", R.layout.item_visitor_record);
      sKeys.put("layout/monitor_layout_standard_0", R.layout.monitor_layout_standard);
      sKeys.put("layout/sheet_calendar_0", R.layout.sheet_calendar);
    }
  }

  /**
   * Holder mapping binding-variable ids to names. Like InnerLayoutIdLookup, it is initialized only
   * on first use, here by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int id; get returns null for any id not put into it below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids 0 to 3 in order; these four are the only ids convertBrIdToString returns a name for.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }
}
