/*
 * Holds references to seven child views of the fragment_face_search layout: clHistory, etSearch,
 * rvHistory, rvResult, state, tvCancel and tvHistory. Each is public and final and is set in the
 * constructor. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that
 * accept one.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.drake.statelayout.StateLayout;

public abstract class FragmentFaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final TorrezoEditText etSearch;

  /**
   * rvHistory and rvResult share the RecyclerView type, so only the constructor's parameter order
   * keeps them apart.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvCancel and tvHistory are both TextView, so, as with the two lists, a swap of their
   * constructor arguments would still compile.
   */
  @NonNull
  public final TextView tvHistory;

  /**
   * Parameters follow alphabetical field order, and each one is stored unchanged in the field of
   * the same name.
   */
  protected FragmentFaceSearchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout clHistory, @NonNull TorrezoEditText etSearch,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvResult, @NonNull StateLayout state,
      @NonNull TextView tvCancel, @NonNull TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.state = state;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
  }

  /**
   * Inflates fragment_face_search into root with the default component, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentFaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceSearchBinding>inflateInternal(inflater, R.layout.fragment_face_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to add the returned
   * root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceSearchBinding>inflateInternal(inflater, R.layout.fragment_face_search, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root of a tree inflated from fragment_face_search,
   * since that layout id is fixed.
   */
  public static FragmentFaceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceSearchBinding)bind(component, view, R.layout.fragment_face_search);
  }
}
