/*
 * Abstract binding for the monitor_layout_standard layout that holds 23 typed view references and
 * no data variables. The subclass builds a bindings array from the layout and passes one slot per
 * field to the constructor. Instances come from inflate, which builds a new view tree, or bind,
 * which attaches to a view already inflated from this layout; the overloads without a component
 * forward with DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

public abstract class MonitorLayoutStandardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ImageView batteryLevel;

    @NonNull
    public final LinearLayout batteryTimeLayout;

    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    /**
     * The only view here that has a binding expression in the subclass; it receives a background
     * drawable on the initial pass.
     */
    @NonNull
    public final RecyclerView rvIn;

    @NonNull
    public final ImageView start;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView videoCurrentTime;

    /**
     * Parameters follow field names in alphabetical order, not layout order, so the subclass must
     * pick each slot by name; two views of the same type passed in swapped order would still
     * compile.
     */
    protected MonitorLayoutStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView backTiny, ImageView batteryLevel,
        LinearLayout batteryTimeLayout, ProgressBar bottomProgress, SeekBar bottomSeekProgress,
        TextView clarity, TextView current, ImageView fullscreen, LinearLayout layoutBottom,
        RelativeLayout layoutTop, ProgressBar loading, TextView replayText, TextView retryBtn,
        LinearLayout retryLayout, RecyclerView rvIn, ImageView start, LinearLayout startLayout,
        FrameLayout surfaceContainer, ImageView thumb, TextView title, TextView total,
        TextView videoCurrentTime) {
        // Registers root and component with ViewDataBinding; _localFieldCount of 0 from the
        // subclass means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.rvIn = rvIn;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    @NonNull
    public static MonitorLayoutStandardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call, so a component set in DataBindingUtil
        // later applies to bindings inflated after that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonitorLayoutStandardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view tree is
        // not added to it.
        return ViewDataBinding.<MonitorLayoutStandardBinding>inflateInternal(inflater, R.layout.monitor_layout_standard, root, attachToRoot, component);
    }

    @NonNull
    public static MonitorLayoutStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonitorLayoutStandardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null as root and false for attaching, the same as inflating a detached view.
        return ViewDataBinding.<MonitorLayoutStandardBinding>inflateInternal(inflater, R.layout.monitor_layout_standard, null, false, component);
    }

    public static MonitorLayoutStandardBinding bind(@NonNull View view) {
        // The view must be the root of a monitor_layout_standard view tree, since the lookup uses
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonitorLayoutStandardBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped component is passed on as is and the result is cast to this binding type.
        return (MonitorLayoutStandardBinding)bind(component, view, R.layout.monitor_layout_standard);
    }
}
