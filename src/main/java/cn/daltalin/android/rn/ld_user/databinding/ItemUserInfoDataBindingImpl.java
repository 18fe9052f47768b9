/*
 * Binds a CheckModel<UserInfoData> to a row with a radio button and a text view, in both
 * directions. setItem observes the item as local field 0 and sets bit 0x1. An item notification of
 * BR._all sets 0x1, BR.checked sets 0x2, and invalidateAll sets 0x4. executeBindings writes the
 * checked state for any of these bits, the content text only for 0x1 or 0x4, and installs the
 * inverse listener only for 0x4. When the user toggles the button, that listener copies isChecked
 * back into the item.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;

public class ItemUserInfoDataBindingImpl extends ItemUserInfoDataBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no id-only views; all three are found by binding tags, with the root in slot 0,
    // the text in slot 1 and the radio button in slot 2.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView1;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener cbandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of item.checked
      boolean cbCheck = cb.isChecked();
      // item
      cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData> item = mItem;
      // read item != null
      boolean itemJavaLangObjectNull = false;

      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {

          item.setChecked((cbCheck));
      }
    }
  };

  public ItemUserInfoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemUserInfoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 1 observed local field, the item at index 0.
      super(bindingComponent, root, 1
          , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          );
      this.cb.setTag(null);
      this.itemRoot.setTag(null);
      this.mboundView1 = (android.widget.TextView) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x4 is the full-invalidate bit; it also makes the next pass install the inverse
          // listener.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.item == variableId) {
          setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData>) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData> Item) {
      // Registration routes the item's BR.checked and BR._all notifications to onChangeItem.
      updateRegistration(0, Item);
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData> Item, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      // A checked-only notification sets bit 0x2, which rebinds cb but leaves the text alone,
      // because the text write is gated on 0x5.
      if (fieldId == BR.checked) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.UserInfoData> item = mItem;
      java.lang.String itemDataContent = null;
      cn.daltalin.android.rn.ld_user.data.UserInfoData itemData = null;
      boolean itemChecked = false;

      if ((dirtyFlags & 0x7L) != 0) {


          // data and content are read only when the item was replaced or everything was
          // invalidated.
          if((dirtyFlags & 0x5L) != 0) {
              if (item != null) {
                  // read item.data
                  itemData = item.getData();
              }
              if (itemData != null) {
                  // read item.data.content
                  itemDataContent = itemData.getContent();
              }
          }
          // checked is read for any dirty bit; a null item gives false.
          if (item != null) {
              // read item.checked
              itemChecked = item.getChecked();
          }
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // CompoundButtonBindingAdapter.setChecked touches the button only when the value
          // differs, so the inverse listener's write-back does not bounce again.
          androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, itemChecked);
      }
      if ((dirtyFlags & 0x4L) != 0) {

          // The null argument means no separate change listener; only the inverse listener feeding
          // item.checked is attached.
          androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbandroidCheckedAttrChanged);
      }
      if ((dirtyFlags & 0x5L) != 0) {

          // Runs only under 0x5, so a checked-only pass keeps the current text.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataContent);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
    flag mapping end*/
}
