/*
 * Base type for a hot question row: a LinearLayout root and a TextView, both public, with a
 * QuestionInfo as the bound item. Static inflate overloads build the row from item_hot_search,
 * with or without a parent, and bind wraps a view already inflated from it. Each delegates to the
 * library with the default component or one that is passed in. The subclass assigns mItem in
 * setItem and renders it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.QuestionInfo;

/**
 * Binding for item_hot_search: one hot question.
 */
public abstract class ItemHotSearchBinding extends ViewDataBinding {
  /**
   * The layout root, mapped to slot 0 in the concrete binding.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The label that the concrete binding fills with the question name.
   */
  @NonNull
  public final TextView tv;

  @Bindable
  protected QuestionInfo mItem;

  /**
   * The subclass passes the root and the label in this order.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tv = tv;
  }

  /**
   * The subclass stores the question, sets a dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable QuestionInfo item);

  @Nullable
  public QuestionInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root wait until the row is placed.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_hot_search.
    return (ItemHotSearchBinding)bind(component, view, R.layout.item_hot_search);
  }
}
