/*
 * Exposes the single list view of R.layout.fragment_user_api_test as a typed field. Instances come
 * from inflating that layout, with or without a parent, or from binding a view already inflated
 * from it. Overloads without a component fill in DataBindingUtil's default one and delegate to the
 * overload that calls ViewDataBinding with the layout id.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

public abstract class FragmentUserApiTestBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 1, the only id in the implementation's map.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected FragmentUserApiTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Inflates with the default component; the view is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentUserApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated view take its layout parameters from that parent even when it
    // is not attached.
    return ViewDataBinding.<FragmentUserApiTestBinding>inflateInternal(inflater, R.layout.fragment_user_api_test, root, attachToRoot, component);
  }

  /**
   * Parentless inflate; the caller must attach the returned root.
   */
  @NonNull
  public static FragmentUserApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach are hard-coded for the parentless path.
    return ViewDataBinding.<FragmentUserApiTestBinding>inflateInternal(inflater, R.layout.fragment_user_api_test, null, false, component);
  }

  /**
   * Binds a previously inflated view using the default component.
   */
  public static FragmentUserApiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentUserApiTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.fragment_user_api_test.
    return (FragmentUserApiTestBinding)bind(component, view, R.layout.fragment_user_api_test);
  }
}
