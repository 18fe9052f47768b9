/*
 * Abstract binding for the item_visitor_record layout: it holds the views that have ids and the
 * bound VisitorRecord, while the concrete subclass implements setItem and the view updates.
 * Instances come from inflate, which builds a new view tree from the layout, or from bind, which
 * attaches to a view already inflated from it. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.VisitorRecord;

public abstract class ItemVisitorRecordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final TextView tvDateTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final View vDivider;

    @Bindable
    protected VisitorRecord mItem;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0, and each view
     * argument must be the view from the matching slot of its bindings array.
     */
    protected ItemVisitorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout itemRoot, TextView tvDateTitle, TextView tvName, TextView tvPhoneTitle,
        View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.tvDateTitle = tvDateTitle;
        this.tvName = tvName;
        this.tvPhoneTitle = tvPhoneTitle;
        this.vDivider = vDivider;
    }

    /**
     * Implemented by the subclass, which stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable VisitorRecord Item);

    @Nullable
    public VisitorRecord getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ItemVisitorRecordBinding>inflateInternal(inflater, R.layout.item_visitor_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ItemVisitorRecordBinding>inflateInternal(inflater, R.layout.item_visitor_record, null, false, component);
    }

    public static ItemVisitorRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVisitorRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view and casts it to
        // this type.
        return (ItemVisitorRecordBinding)bind(component, view, R.layout.item_visitor_record);
    }
}
