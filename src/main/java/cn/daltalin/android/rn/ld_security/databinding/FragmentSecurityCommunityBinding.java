/*
 * Holds typed references to the thirteen views of the fragment_security_community layout: six
 * TextViews (one of them named btnExit), an ImageView, a ConstraintLayout and a LinearLayout
 * section, a RecyclerView, two plain Views and a ConstraintLayout Group. Callers get an instance
 * only through the static inflate and bind methods. These pass
 * R.layout.fragment_security_community to the data binding library, which builds the concrete
 * binding. That binding fills these final fields once, in its constructor. The root view is not
 * among the fields; getRoot() reaches it.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

/**
 * One house card: name, access card, project services grid with its mask, member and feedback entries, leave button.
 */
public abstract class FragmentSecurityCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout clMember;

  /**
   * Setting this Group's visibility applies to every view it references in the layout, not only to
   * itself.
   */
  @NonNull
  public final Group groupFunction;

  @NonNull
  public final ImageView ivAccessCard;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final View maskLlSetting;

  @NonNull
  public final View maskRvService;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvAccessCard;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSecurityFunction;

  /**
   * Receives the thirteen views in alphabetical field order. The concrete binding supplies them
   * from array slots 1 to 13 in a different order.
   */
  protected FragmentSecurityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit,
      ConstraintLayout clMember,
      Group groupFunction,
      ImageView ivAccessCard,
      LinearLayout llSetting,
      View maskLlSetting,
      View maskRvService,
      RecyclerView rvService,
      TextView tvAccessCard,
      TextView tvFeedback,
      TextView tvName,
      TextView tvRoomName,
      TextView tvSecurityFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.clMember = clMember;
    this.groupFunction = groupFunction;
    this.ivAccessCard = ivAccessCard;
    this.llSetting = llSetting;
    this.maskLlSetting = maskLlSetting;
    this.maskRvService = maskRvService;
    this.rvService = rvService;
    this.tvAccessCard = tvAccessCard;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvRoomName = tvRoomName;
    this.tvSecurityFunction = tvSecurityFunction;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false, the caller must add
   * the returned root itself.
   */
  @NonNull
  public static FragmentSecurityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end in inflateInternal with this layout id, which returns the concrete
   * binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSecurityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityCommunityBinding>inflateInternal(inflater, R.layout.fragment_security_community, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentSecurityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityCommunityBinding>inflateInternal(inflater, R.layout.fragment_security_community, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentSecurityCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_security_community, because the library looks the
   * binding up by that layout id.
   */
  @Deprecated
  public static FragmentSecurityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSecurityCommunityBinding)bind(component, view, R.layout.fragment_security_community);
  }
}
