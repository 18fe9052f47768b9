/*
 * Abstract binding for the sheet_calendar layout, holding a CalendarView, three ImageViews and two
 * TextViews, with no data variables. Instances come from inflate, which builds a new view tree, or
 * bind, which attaches to a view already inflated from this layout; the overloads without a
 * component forward with DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import com.haibin.calendarview.CalendarView;

public abstract class SheetCalendarBinding extends ViewDataBinding {

    /**
     * Uses the CalendarView type imported here, not android.widget.CalendarView, so calendar code
     * must use that class's API.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final TextView tvCurrentYm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each view argument must be the view from the matching slot of the subclass's bindings array;
     * the two TextViews and three ImageViews could be swapped without a compile error.
     */
    protected SheetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CalendarView calendarView, ImageView ivClose, ImageView ivNext, ImageView ivPre,
        TextView tvCurrentYm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.tvCurrentYm = tvCurrentYm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view tree is
        // not added to it.
        return ViewDataBinding.<SheetCalendarBinding>inflateInternal(inflater, R.layout.sheet_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<SheetCalendarBinding>inflateInternal(inflater, R.layout.sheet_calendar, null, false, component);
    }

    public static SheetCalendarBinding bind(@NonNull View view) {
        // The view must be the root of a sheet_calendar view tree, since the lookup uses that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped component is passed on as is and the result is cast to this binding type.
        return (SheetCalendarBinding)bind(component, view, R.layout.sheet_calendar);
    }
}
