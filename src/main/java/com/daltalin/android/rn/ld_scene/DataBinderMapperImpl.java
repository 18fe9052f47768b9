/*
 * Translates between this module's 19 layout resource ids, their tag strings and their binding
 * classes for the data binding library. getDataBinder turns a resource id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's expected
 * string and constructs the matching binding class, throwing when the tag is missing or belongs to
 * another layout. getLayoutId runs the other way, from tag to resource id, through
 * InnerLayoutIdLookup; convertBrIdToString names local variable ids; collectDependencies lists
 * other modules' mappers. The two lookups and the switch must list the same layouts with the same
 * tag strings.
 */
package com.daltalin.android.rn.ld_scene;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.databinding.FragmentCreateSceneBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.FragmentDeviceServiceBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.FragmentScenesBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.FragmentSelectConditionTypeBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemActionDevicesBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemActionTypeDeviceBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemActionTypeEmptyBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemConditionTypeEmptyBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemConditionTypeManualBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemDeviceServiceTypePropertyBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemDeviceServiceTypeServiceBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemSceneAutoBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemSceneManualBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemSelectActionTypeBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.ItemSelectConditionTypeBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.SheetActionDevicesBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.SheetDeviceServiceSheetBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.SheetSelectActionTypeBindingImpl;
import com.daltalin.android.rn.ld_scene.databinding.SheetSelectConditionTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes, and layout tags back to resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 19 and must stay above 0, since 0 is what the lookup returns for an
   * id it lacks and the > 0 test treats it as not found.
   */
  private static final int LAYOUT_FRAGMENTCREATESCENE = 1;

  private static final int LAYOUT_FRAGMENTDEVICESERVICE = 2;

  private static final int LAYOUT_FRAGMENTSCENES = 3;

  private static final int LAYOUT_FRAGMENTSELECTCONDITIONTYPE = 4;

  private static final int LAYOUT_ITEMACTIONDEVICES = 5;

  private static final int LAYOUT_ITEMACTIONTYPEDEVICE = 6;

  private static final int LAYOUT_ITEMACTIONTYPEEMPTY = 7;

  private static final int LAYOUT_ITEMCONDITIONTYPEEMPTY = 8;

  private static final int LAYOUT_ITEMCONDITIONTYPEMANUAL = 9;

  private static final int LAYOUT_ITEMDEVICESERVICETYPEPROPERTY = 10;

  private static final int LAYOUT_ITEMDEVICESERVICETYPESERVICE = 11;

  private static final int LAYOUT_ITEMSCENEAUTO = 12;

  private static final int LAYOUT_ITEMSCENEMANUAL = 13;

  private static final int LAYOUT_ITEMSELECTACTIONTYPE = 14;

  private static final int LAYOUT_ITEMSELECTCONDITIONTYPE = 15;

  private static final int LAYOUT_SHEETACTIONDEVICES = 16;

  private static final int LAYOUT_SHEETDEVICESERVICESHEET = 17;

  private static final int LAYOUT_SHEETSELECTACTIONTYPE = 18;

  private static final int LAYOUT_SHEETSELECTCONDITIONTYPE = 19;

  /**
   * Maps each layout resource id to its local code; capacity 19 matches the 19 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout needs four matching pieces: a code here, a case in getDataBinder, a tag key in
    // InnerLayoutIdLookup and its binding class import.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_scene, LAYOUT_FRAGMENTCREATESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_service, LAYOUT_FRAGMENTDEVICESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenes, LAYOUT_FRAGMENTSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_condition_type, LAYOUT_FRAGMENTSELECTCONDITIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_devices, LAYOUT_ITEMACTIONDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_type_device, LAYOUT_ITEMACTIONTYPEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_type_empty, LAYOUT_ITEMACTIONTYPEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition_type_empty, LAYOUT_ITEMCONDITIONTYPEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition_type_manual, LAYOUT_ITEMCONDITIONTYPEMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_service_type_property, LAYOUT_ITEMDEVICESERVICETYPEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_service_type_service, LAYOUT_ITEMDEVICESERVICETYPESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_auto, LAYOUT_ITEMSCENEAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_manual, LAYOUT_ITEMSCENEMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_action_type, LAYOUT_ITEMSELECTACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_condition_type, LAYOUT_ITEMSELECTCONDITIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_action_devices, LAYOUT_SHEETACTIONDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_device_service_sheet, LAYOUT_SHEETDEVICESERVICESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_select_action_type, LAYOUT_SHEETSELECTACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_select_condition_type, LAYOUT_SHEETSELECTCONDITIONTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Two steps: the resource id becomes a local code, then the switch checks the root's tag and
    // builds the class. Example: R.layout.item_scene_auto gives 12, the tag
    // "layout/item_scene_auto_0" matches, and an ItemSceneAutoBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id from another module gives 0 here, and null is returned without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case depends on it.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not a miss, so it throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one code with one tag string and one binding class; the codes are
      // distinct, so exactly one case runs.
      switch(localizedLayoutId) {
        // Code 1: R.layout.fragment_create_scene; a root tagged "layout/fragment_create_scene_0"
        // yields a FragmentCreateSceneBindingImpl built from the given component and view.
        case  LAYOUT_FRAGMENTCREATESCENE: {
          // The tag must equal this string exactly; comparing from the literal side works for any
          // tag object, and a non-String tag simply fails the match.
          if ("layout/fragment_create_scene_0".equals(tag)) {
            return new FragmentCreateSceneBindingImpl(component, view);
          }
          // A tag from another layout means the view and the id disagree, so this throws rather
          // than returning null.
          throw new IllegalArgumentException("The tag for fragment_create_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESERVICE: {
          if ("layout/fragment_device_service_0".equals(tag)) {
            return new FragmentDeviceServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENES: {
          if ("layout/fragment_scenes_0".equals(tag)) {
            return new FragmentScenesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCONDITIONTYPE: {
          if ("layout/fragment_select_condition_type_0".equals(tag)) {
            return new FragmentSelectConditionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_condition_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDEVICES: {
          if ("layout/item_action_devices_0".equals(tag)) {
            return new ItemActionDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONTYPEDEVICE: {
          if ("layout/item_action_type_device_0".equals(tag)) {
            return new ItemActionTypeDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_type_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONTYPEEMPTY: {
          if ("layout/item_action_type_empty_0".equals(tag)) {
            return new ItemActionTypeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_type_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONDITIONTYPEEMPTY: {
          if ("layout/item_condition_type_empty_0".equals(tag)) {
            return new ItemConditionTypeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_condition_type_empty is invalid. Received: " + tag);
        }
        // Code 9 for item_condition_type_manual; like every case, the binding class is constructed
        // directly with the caller's component and the tagged root.
        case  LAYOUT_ITEMCONDITIONTYPEMANUAL: {
          if ("layout/item_condition_type_manual_0".equals(tag)) {
            return new ItemConditionTypeManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_condition_type_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESERVICETYPEPROPERTY: {
          if ("layout/item_device_service_type_property_0".equals(tag)) {
            return new ItemDeviceServiceTypePropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_service_type_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESERVICETYPESERVICE: {
          if ("layout/item_device_service_type_service_0".equals(tag)) {
            return new ItemDeviceServiceTypeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_service_type_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENEAUTO: {
          // Example of a mismatch: a root tagged "layout/item_scene_manual_0" passed with
          // item_scene_auto's id fails here with IllegalArgumentException.
          if ("layout/item_scene_auto_0".equals(tag)) {
            return new ItemSceneAutoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_auto is invalid. Received: " + tag);
        }
        // Code 13 has its own tag string, distinct from code 12's, so the auto and manual scene
        // bindings cannot be swapped by this check.
        case  LAYOUT_ITEMSCENEMANUAL: {
          if ("layout/item_scene_manual_0".equals(tag)) {
            return new ItemSceneManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTACTIONTYPE: {
          if ("layout/item_select_action_type_0".equals(tag)) {
            return new ItemSelectActionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_action_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCONDITIONTYPE: {
          if ("layout/item_select_condition_type_0".equals(tag)) {
            return new ItemSelectConditionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_condition_type is invalid. Received: " + tag);
        }
        // Codes 16 to 19 cover the sheet_ layouts and follow the same exact-tag rule as the
        // fragments and items.
        case  LAYOUT_SHEETACTIONDEVICES: {
          if ("layout/sheet_action_devices_0".equals(tag)) {
            return new SheetActionDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_action_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETDEVICESERVICESHEET: {
          if ("layout/sheet_device_service_sheet_0".equals(tag)) {
            return new SheetDeviceServiceSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_device_service_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETSELECTACTIONTYPE: {
          if ("layout/sheet_select_action_type_0".equals(tag)) {
            return new SheetSelectActionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_select_action_type is invalid. Received: " + tag);
        }
        // Code 19 is the highest value in the lookup, so no code from the table falls outside
        // these cases.
        case  LAYOUT_SHEETSELECTCONDITIONTYPE: {
          if ("layout/sheet_select_condition_type_0".equals(tag)) {
            return new SheetSelectConditionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_select_condition_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the lookup; every known code returns or throws inside its
    // case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown id returns null without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This overload takes several root views; only the first one's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known id with an untagged first view throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch here, so a known id with a tagged first view still returns null; only a
    // missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same as an unknown tag.
      return 0;
    }
    // Reverse of getDataBinder's tag check: "layout/fragment_scenes_0" gives
    // R.layout.fragment_scenes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Local ids 0 and 1 give "_all" and "item"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of six mapper instances is built on each call, the first from the data binding
    // library's base adapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.daltalin.andriod.rn.lib_push.DataBinderMapperImpl());
    result.add(new cn.daltalin.android.rn.ld_common.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_base.DataBinderMapperImpl());
    result.add(new com.torrezo.lib_ui.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes are initialised on first access, so these tables are filled only when
   * convertBrIdToString or getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch compares against; a key that differed from its case
     * would map a tag to an id whose binder rejects that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/fragment_create_scene_0", R.layout.fragment_create_scene);
      sKeys.put("layout/fragment_device_service_0", R.layout.fragment_device_service);
      sKeys.put("layout/fragment_scenes_0", R.layout.fragment_scenes);
      sKeys.put("layout/fragment_select_condition_type_0", R.layout.fragment_select_condition_type);
      sKeys.put("layout/item_action_devices_0", R.layout.item_action_devices);
      sKeys.put("layout/item_action_type_device_0", R.layout.item_action_type_device);
      sKeys.put("layout/item_action_type_empty_0", R.layout.item_action_type_empty);
      sKeys.put("layout/item_condition_type_empty_0", R.layout.item_condition_type_empty);
      sKeys.put("layout/item_condition_type_manual_0", R.layout.item_condition_type_manual);
      sKeys.put("layout/item_device_service_type_property_0", R.layout.item_device_service_type_property);
      sKeys.put("layout/item_device_service_type_service_0", R.layout.item_device_service_type_service);
      sKeys.put("layout/item_scene_auto_0", R.layout.item_scene_auto);
      sKeys.put("layout/item_scene_manual_0", R.layout.item_scene_manual);
      sKeys.put("layout/item_select_action_type_0", R.layout.item_select_action_type);
      sKeys.put("layout/item_select_condition_type_0", R.layout.item_select_condition_type);
      sKeys.put("layout/sheet_action_devices_0", R.layout.sheet_action_devices);
      sKeys.put("layout/sheet_device_service_sheet_0", R.layout.sheet_device_service_sheet);
      sKeys.put("layout/sheet_select_action_type_0", R.layout.sheet_select_action_type);
      // Last of 19 keys, one per code, so getLayoutId and getDataBinder cover the same layouts.
      sKeys.put("layout/sheet_select_condition_type_0", R.layout.sheet_select_condition_type);
    }
  }
}
