/*
 * Connects this module's layouts to their generated binding classes. A layout resource id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag must
 * equal the expected "layout/<name>_0" string before that layout's binding is built. getLayoutId
 * goes the other way, from such a tag back to the resource id, and convertBrIdToString turns BR
 * ids into property names. collectDependencies returns a mapper for each other module listed, so
 * their layouts can be resolved as well.
 */
package cn.daltalin.android.rn.ldapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ldapp.databinding.ActivityMainBindingImpl;
import cn.daltalin.android.rn.ldapp.databinding.DialogAgreementBindingImpl;
import cn.daltalin.android.rn.ldapp.databinding.FragmentMainBindingImpl;
import cn.daltalin.android.rn.ldapp.databinding.FragmentSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's four.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGAGREEMENT = 2;

  private static final int LAYOUT_FRAGMENTMAIN = 3;

  private static final int LAYOUT_FRAGMENTSPLASH = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ldapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ldapp.R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ldapp.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.daltalin.android.rn.ldapp.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put above yields 0, skips the block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal makes a non-String tag or any other string fail the
          // check, which leads to the IllegalArgumentException below.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a tagged first view reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/fragment_main_0" gives R.layout.fragment_main; any other string is absent and
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not put in InnerBrLookup, e.g. 10, and that null is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the seventeen mappers added below; the list order is the order of the
    // add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.daltalin.andriod.rn.lib_push.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_community.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_device.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_hybrid.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_security.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_user.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_third.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.lib_umeng.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_request.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_rn.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.daltalin.android.rn.ld_scene.DataBinderMapperImpl());
    result.add(new com.daltalin.lib_flutter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the map is only built when its class is first initialised, on the
   * first read of sKeys from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_main_0", cn.daltalin.android.rn.ldapp.R.layout.activity_main);
      sKeys.put("layout/dialog_agreement_0", cn.daltalin.android.rn.ldapp.R.layout.dialog_agreement);
      sKeys.put("layout/fragment_main_0", cn.daltalin.android.rn.ldapp.R.layout.fragment_main);
      sKeys.put("layout/fragment_splash_0", cn.daltalin.android.rn.ldapp.R.layout.fragment_splash);
    }
  }

  /**
   * Keys 0 to 9 with the same names as the BR constants, so convertBrIdToString(8) returns
   * "viewModel".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "admin");
      sKeys.put(2, "checked");
      sKeys.put(3, "item");
      sKeys.put(4, "member");
      sKeys.put(5, "qqBind");
      sKeys.put(6, "showDelete");
      sKeys.put(7, "showSort");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "wechatBind");
    }
  }
}
