/*
 * Maps this module's four layout resources to their binding classes, so that a view inflated from
 * one of them can be wrapped in the matching binding. getDataBinder first turns a layout resource
 * id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the exact expected tag string before it builds the binding, and an unknown layout
 * yields null. getLayoutId goes the other way, from tag to layout id. collectDependencies lists
 * the mappers of the modules this one builds on.
 */
package cn.daltalin.android.rn.ld_hybrid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.databinding.ActivityRnEquipBindingImpl;
import cn.daltalin.android.rn.ld_hybrid.databinding.DeviceNotPermissionBindingImpl;
import cn.daltalin.android.rn.ld_hybrid.databinding.FragmentRnDownloadBindingImpl;
import cn.daltalin.android.rn.ld_hybrid.databinding.FragmentWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYRNEQUIP = 1;

  private static final int LAYOUT_DEVICENOTPERMISSION = 2;

  private static final int LAYOUT_FRAGMENTRNDOWNLOAD = 3;

  private static final int LAYOUT_FRAGMENTWEB = 4;

  /**
   * Turns a layout resource id into one of the four local constants above. SparseIntArray.get
   * returns 0 for an absent key, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rn_equip, LAYOUT_ACTIVITYRNEQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_not_permission, LAYOUT_DEVICENOTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rn_download, LAYOUT_FRAGMENTRNDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means no case here owns the layout, so control falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag holds the layout name the view was inflated from, and it is the only check that
      // the view really matches layoutId. A missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRNEQUIP: {
          // Only this exact tag string is accepted. A view whose tag names another layout, for
          // example one passed with the wrong layoutId, throws here instead of being bound as the
          // wrong type.
          if("layout/activity_rn_equip_0".equals(tag)) {
            return new ActivityRnEquipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rn_equip is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICENOTPERMISSION: {
          if("layout/device_not_permission_0".equals(tag)) {
            return new DeviceNotPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_not_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRNDOWNLOAD: {
          if("layout/fragment_rn_download_0".equals(tag)) {
            return new FragmentRnDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rn_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the lookup, because SparseIntArray.get yields 0 for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes a layout whose root is an array of views. A null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout it still requires the first view to carry a tag, but no case builds a
    // binding. Every path that does not throw therefore returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The reverse of getDataBinder: the tag "layout/fragment_web_0" yields R.layout.fragment_web.
    // The Integer is unboxed only after the null check, so a missing key gives 0 rather than an
    // exception.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup, so the result may be
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call. The capacity of 9 matches the nine add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.daltalin.andriod.rn.lib_push.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_device.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_umeng.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_rn.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * An id-to-name table with three entries, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "item");
    }
  }

  /**
   * A tag-to-layout table read by getLayoutId. Its keys are the same tag strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_rn_equip_0", R.layout.activity_rn_equip);
      sKeys.put("layout/device_not_permission_0", R.layout.device_not_permission);
      sKeys.put("layout/fragment_rn_download_0", R.layout.fragment_rn_download);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
    }
  }
}
