/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap
 * inflated views. A static table turns each R.layout id into a local number from 1 to 38.
 * getDataBinder switches on that number, requires the root view's tag to be the exact expected
 * string, and then constructs the matching binding or throws. getLayoutId works the other way,
 * from a tag string to an R.layout id, and convertBrIdToString turns bindable property ids into
 * names, each through a nested table built on first use. collectDependencies lists seven further
 * mappers for layouts this one does not register.
 */
package cn.daltalin.android.rn.ld_device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.databinding.FragmentConfigDeviceFailedBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentConfigDeviceSuccessBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentConfiguringDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentConnectApBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceApiTestBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceHasBindBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceUpdateBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentDevicesBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentDiscoverDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfInitBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfResetBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentGuideOfScanBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeSpaceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentProductsBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentSearchDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectConfigWayBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectGatewayBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectWifiBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.FragmentTestBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemBindDeviceInSpaceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemConfiguringDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemConfiguringDeviceVmBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemConnectWayBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemHomeSpaceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemProductBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemProductsCategoryBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemSearchDeviceBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemSearchDeviceHistoryBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemSelectGatewayBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.ItemSubCategoryBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.LayoutHomeSpaceEmptyBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.PopupHomeAddBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.SheetDeviceAnthorizeBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.TestProductBindingImpl;
import cn.daltalin.android.rn.ld_device.databinding.TestSubCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every method only reads the three static lookup tables,
 * which are filled during class initialization and never written afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers used only as switch labels in getDataBinder. They run from 1 to 38 with no gaps,
   * and 0 is left unused because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as not registered. A new layout needs a number here, an entry in both
   * static tables and a case in the switch.
   */
  private static final int LAYOUT_FRAGMENTCONFIGDEVICEFAILED = 1;

  private static final int LAYOUT_FRAGMENTCONFIGDEVICESUCCESS = 2;

  private static final int LAYOUT_FRAGMENTCONFIGURINGDEVICE = 3;

  private static final int LAYOUT_FRAGMENTCONNECTAP = 4;

  private static final int LAYOUT_FRAGMENTDEVICEAPITEST = 5;

  private static final int LAYOUT_FRAGMENTDEVICEHASBIND = 6;

  private static final int LAYOUT_FRAGMENTDEVICEUPDATE = 7;

  private static final int LAYOUT_FRAGMENTDEVICES = 8;

  private static final int LAYOUT_FRAGMENTDISCOVERDEVICE = 9;

  private static final int LAYOUT_FRAGMENTGUIDEOFINIT = 10;

  private static final int LAYOUT_FRAGMENTGUIDEOFRESET = 11;

  private static final int LAYOUT_FRAGMENTGUIDEOFSCAN = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTHOMESPACE = 14;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 15;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICE = 16;

  private static final int LAYOUT_FRAGMENTSELECTCONFIGWAY = 17;

  private static final int LAYOUT_FRAGMENTSELECTGATEWAY = 18;

  private static final int LAYOUT_FRAGMENTSELECTWIFI = 19;

  private static final int LAYOUT_FRAGMENTTEST = 20;

  private static final int LAYOUT_ITEMBINDDEVICEINSPACE = 21;

  private static final int LAYOUT_ITEMCONFIGURINGDEVICE = 22;

  private static final int LAYOUT_ITEMCONFIGURINGDEVICEVM = 23;

  private static final int LAYOUT_ITEMCONNECTWAY = 24;

  private static final int LAYOUT_ITEMDEVICE = 25;

  private static final int LAYOUT_ITEMHOMESPACE = 26;

  private static final int LAYOUT_ITEMPRODUCT = 27;

  private static final int LAYOUT_ITEMPRODUCTSCATEGORY = 28;

  private static final int LAYOUT_ITEMSEARCHDEVICE = 29;

  private static final int LAYOUT_ITEMSEARCHDEVICEHISTORY = 30;

  private static final int LAYOUT_ITEMSELECTGATEWAY = 31;

  private static final int LAYOUT_ITEMSUBCATEGORY = 32;

  private static final int LAYOUT_LAYOUTHOMESPACEEMPTY = 33;

  private static final int LAYOUT_LAYOUTNEWRECOMMEND = 34;

  private static final int LAYOUT_POPUPHOMEADD = 35;

  private static final int LAYOUT_SHEETDEVICEANTHORIZE = 36;

  private static final int LAYOUT_TESTPRODUCT = 37;

  private static final int LAYOUT_TESTSUBCATEGORY = 38;

  /**
   * Keyed by R.layout id and valued by the local numbers above. The initial capacity of 38 equals
   * the number of put calls below, so the array should not need to grow while being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each entry pairs one layout resource with its local number. A layout left out here makes
    // getDataBinder return null for it, even though its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_device_failed, LAYOUT_FRAGMENTCONFIGDEVICEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_device_success, LAYOUT_FRAGMENTCONFIGDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuring_device, LAYOUT_FRAGMENTCONFIGURINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_ap, LAYOUT_FRAGMENTCONNECTAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_api_test, LAYOUT_FRAGMENTDEVICEAPITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_has_bind, LAYOUT_FRAGMENTDEVICEHASBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_update, LAYOUT_FRAGMENTDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_device, LAYOUT_FRAGMENTDISCOVERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_of_init, LAYOUT_FRAGMENTGUIDEOFINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_of_reset, LAYOUT_FRAGMENTGUIDEOFRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_of_scan, LAYOUT_FRAGMENTGUIDEOFSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_space, LAYOUT_FRAGMENTHOMESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_config_way, LAYOUT_FRAGMENTSELECTCONFIGWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gateway, LAYOUT_FRAGMENTSELECTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_wifi, LAYOUT_FRAGMENTSELECTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_device_in_space, LAYOUT_ITEMBINDDEVICEINSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_configuring_device, LAYOUT_ITEMCONFIGURINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_configuring_device_vm, LAYOUT_ITEMCONFIGURINGDEVICEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connect_way, LAYOUT_ITEMCONNECTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_space, LAYOUT_ITEMHOMESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_category, LAYOUT_ITEMPRODUCTSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device_history, LAYOUT_ITEMSEARCHDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_gateway, LAYOUT_ITEMSELECTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_space_empty, LAYOUT_LAYOUTHOMESPACEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_recommend, LAYOUT_LAYOUTNEWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_home_add, LAYOUT_POPUPHOMEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_device_anthorize, LAYOUT_SHEETDEVICEANTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_product, LAYOUT_TESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_sub_category, LAYOUT_TESTSUBCATEGORY);
  }

  /**
   * Builds the binding for a layout with a single root view. The R.layout id is mapped to its
   * local number, the root view's tag is required to equal the expected "layout/<name>_0" string,
   * and the matching BindingImpl is constructed from the component and view. For example,
   * R.layout.fragment_home maps to 13, the switch enters LAYOUT_FRAGMENTHOME, and a tag of
   * "layout/fragment_home_0" yields a new FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, which is the case for any layout this
    // mapper did not register.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered ids go further; all others skip to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so layouts that are not registered here never
      // need to carry a tag.
      final Object tag = view.getTag();
      // A view without any tag cannot be matched against the expected string, so this path fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 38 local numbers has a case, and every case either returns or throws. Control
      // therefore reaches the final return only for ids that are absent from the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIGDEVICEFAILED: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, simply fails the match and leads to the exception below.
          if ("layout/fragment_config_device_failed_0".equals(tag)) {
            return new FragmentConfigDeviceFailedBindingImpl(component, view);
          }
          // A mismatch means the view's tag and layoutId disagree. The message includes the
          // received tag so the layout the view really carries can be identified.
          throw new IllegalArgumentException("The tag for fragment_config_device_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGDEVICESUCCESS: {
          if ("layout/fragment_config_device_success_0".equals(tag)) {
            return new FragmentConfigDeviceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_device_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURINGDEVICE: {
          if ("layout/fragment_configuring_device_0".equals(tag)) {
            return new FragmentConfiguringDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuring_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTAP: {
          if ("layout/fragment_connect_ap_0".equals(tag)) {
            return new FragmentConnectApBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_ap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEAPITEST: {
          if ("layout/fragment_device_api_test_0".equals(tag)) {
            return new FragmentDeviceApiTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_api_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEHASBIND: {
          if ("layout/fragment_device_has_bind_0".equals(tag)) {
            return new FragmentDeviceHasBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_has_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEUPDATE: {
          if ("layout/fragment_device_update_0".equals(tag)) {
            return new FragmentDeviceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERDEVICE: {
          if ("layout/fragment_discover_device_0".equals(tag)) {
            return new FragmentDiscoverDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEOFINIT: {
          if ("layout/fragment_guide_of_init_0".equals(tag)) {
            return new FragmentGuideOfInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_of_init is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEOFRESET: {
          if ("layout/fragment_guide_of_reset_0".equals(tag)) {
            return new FragmentGuideOfResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_of_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEOFSCAN: {
          if ("layout/fragment_guide_of_scan_0".equals(tag)) {
            return new FragmentGuideOfScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_of_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESPACE: {
          if ("layout/fragment_home_space_0".equals(tag)) {
            return new FragmentHomeSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEVICE: {
          if ("layout/fragment_search_device_0".equals(tag)) {
            return new FragmentSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCONFIGWAY: {
          if ("layout/fragment_select_config_way_0".equals(tag)) {
            return new FragmentSelectConfigWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_config_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTGATEWAY: {
          if ("layout/fragment_select_gateway_0".equals(tag)) {
            return new FragmentSelectGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWIFI: {
          if ("layout/fragment_select_wifi_0".equals(tag)) {
            return new FragmentSelectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // Row layouts follow the same pattern as the screen layouts above: an exact tag match
        // builds the binding, and anything else throws IllegalArgumentException.
        case  LAYOUT_ITEMBINDDEVICEINSPACE: {
          if ("layout/item_bind_device_in_space_0".equals(tag)) {
            return new ItemBindDeviceInSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_device_in_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGURINGDEVICE: {
          if ("layout/item_configuring_device_0".equals(tag)) {
            return new ItemConfiguringDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_configuring_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGURINGDEVICEVM: {
          if ("layout/item_configuring_device_vm_0".equals(tag)) {
            return new ItemConfiguringDeviceVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_configuring_device_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTWAY: {
          if ("layout/item_connect_way_0".equals(tag)) {
            return new ItemConnectWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESPACE: {
          if ("layout/item_home_space_0".equals(tag)) {
            return new ItemHomeSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSCATEGORY: {
          if ("layout/item_products_category_0".equals(tag)) {
            return new ItemProductsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICE: {
          if ("layout/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICEHISTORY: {
          if ("layout/item_search_device_history_0".equals(tag)) {
            return new ItemSearchDeviceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGATEWAY: {
          if ("layout/item_select_gateway_0".equals(tag)) {
            return new ItemSelectGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if ("layout/item_sub_category_0".equals(tag)) {
            return new ItemSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESPACEEMPTY: {
          if ("layout/layout_home_space_empty_0".equals(tag)) {
            return new LayoutHomeSpaceEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_space_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWRECOMMEND: {
          if ("layout/layout_new_recommend_0".equals(tag)) {
            return new LayoutNewRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPHOMEADD: {
          if ("layout/popup_home_add_0".equals(tag)) {
            return new PopupHomeAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_home_add is invalid. Received: " + tag);
        }
        // The expected tag repeats the resource name exactly as it is spelled. Renaming the layout
        // file means changing this string, the case label and both lookup tables together.
        case  LAYOUT_SHEETDEVICEANTHORIZE: {
          if ("layout/sheet_device_anthorize_0".equals(tag)) {
            return new SheetDeviceAnthorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_device_anthorize is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTPRODUCT: {
          if ("layout/test_product_0".equals(tag)) {
            return new TestProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_product is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSUBCATEGORY: {
          if ("layout/test_sub_category_0".equals(tag)) {
            return new TestSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_sub_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId that is not in INTERNAL_LAYOUT_ID_LOOKUP, including 0.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered id, a first root view without a tag throws, just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module is built from a view array here. A registered id whose first view
    // is tagged still ends in null, as does any unregistered id.
    return null;
  }

  /**
   * Translates a root-view tag back into its R.layout id; for example, "layout/item_device_0"
   * gives R.layout.item_device. It returns 0 for null or unknown tags, which matches the not-found
   * value of the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading the map, so such calls do not trigger initialization of
    // the nested lookup class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 38-entry map
    // is therefore built on first use rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test keeps a missing entry from being unboxed, which would otherwise throw
    // NullPointerException; for example, "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name using the three-entry table. SparseArray.get returns
   * null for ids not listed, so 1 gives "checked" and 3 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding one new instance of each of seven mappers from
   * other packages. This mapper resolves none of their layouts itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven add calls below, so the list does not grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.daltalin.andriod.rn.lib_push.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_third.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties. Being a separate nested class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the data binding name for a change to every property. Ids 1 and 2 name the
      // only two other properties this table knows.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "item");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP expressed in tags: each expected tag string maps to
   * its R.layout id. It is loaded on first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 38 rounds up to 64
     * buckets with a resize threshold of 48. The 38 entries below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key here must be the same literal that getDataBinder compares against, and each value
      // the same R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag could
      // resolve to an id that the forward path then rejects or ignores.
      sKeys.put("layout/fragment_config_device_failed_0", R.layout.fragment_config_device_failed);
      sKeys.put("layout/fragment_config_device_success_0", R.layout.fragment_config_device_success);
      sKeys.put("layout/fragment_configuring_device_0", R.layout.fragment_configuring_device);
      sKeys.put("layout/fragment_connect_ap_0", R.layout.fragment_connect_ap);
      sKeys.put("layout/fragment_device_api_test_0", R.layout.fragment_device_api_test);
      sKeys.put("layout/fragment_device_has_bind_0", R.layout.fragment_device_has_bind);
      sKeys.put("layout/fragment_device_update_0", R.layout.fragment_device_update);
      sKeys.put("layout/fragment_devices_0", R.layout.fragment_devices);
      sKeys.put("layout/fragment_discover_device_0", R.layout.fragment_discover_device);
      sKeys.put("layout/fragment_guide_of_init_0", R.layout.fragment_guide_of_init);
      sKeys.put("layout/fragment_guide_of_reset_0", R.layout.fragment_guide_of_reset);
      sKeys.put("layout/fragment_guide_of_scan_0", R.layout.fragment_guide_of_scan);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_space_0", R.layout.fragment_home_space);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
      sKeys.put("layout/fragment_select_config_way_0", R.layout.fragment_select_config_way);
      sKeys.put("layout/fragment_select_gateway_0", R.layout.fragment_select_gateway);
      sKeys.put("layout/fragment_select_wifi_0", R.layout.fragment_select_wifi);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/item_bind_device_in_space_0", R.layout.item_bind_device_in_space);
      sKeys.put("layout/item_configuring_device_0", R.layout.item_configuring_device);
      sKeys.put("layout/item_configuring_device_vm_0", R.layout.item_configuring_device_vm);
      sKeys.put("layout/item_connect_way_0", R.layout.item_connect_way);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_home_space_0", R.layout.item_home_space);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_products_category_0", R.layout.item_products_category);
      sKeys.put("layout/item_search_device_0", R.layout.item_search_device);
      sKeys.put("layout/item_search_device_history_0", R.layout.item_search_device_history);
      sKeys.put("layout/item_select_gateway_0", R.layout.item_select_gateway);
      sKeys.put("layout/item_sub_category_0", R.layout.item_sub_category);
      sKeys.put("layout/layout_home_space_empty_0", R.layout.layout_home_space_empty);
      sKeys.put("layout/layout_new_recommend_0", R.layout.layout_new_recommend);
      sKeys.put("layout/popup_home_add_0", R.layout.popup_home_add);
      sKeys.put("layout/sheet_device_anthorize_0", R.layout.sheet_device_anthorize);
      sKeys.put("layout/test_product_0", R.layout.test_product);
      sKeys.put("layout/test_sub_category_0", R.layout.test_sub_category);
    }
  }
}
