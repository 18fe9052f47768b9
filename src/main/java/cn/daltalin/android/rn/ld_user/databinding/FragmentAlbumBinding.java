/*
 * Declares the binding for the fragment_album layout as sixteen public view references and no data
 * variables. Among them are a StateLayout, a RecyclerView, a ProgressBar, a check box, a floating
 * action button and several TextViews, each assigned once in the protected constructor. The static
 * inflate and bind methods give ViewDataBinding the fragment_album layout id so it builds the
 * concrete binding and supplies these views.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.drake.statelayout.StateLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBar actionBar;
    @NonNull
    public final AppCompatCheckBox cbDownloading;
    @NonNull
    public final ConstraintLayout clDownloading;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView ivDownloadForeground;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final RecyclerView rvCache;
    /**
     * Typed as the library's StateLayout, so callers can use its API without casting.
     */
    @NonNull
    public final StateLayout state;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvDelete;
    /**
     * The only view the implementation styles at bind time; the others are left as inflated.
     */
    @NonNull
    public final TextView tvDownloadCount;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvStatus;

    /**
     * The argument order must match the order in which the implementation passes its casts.
     * Swapping two parameters of the same type, such as the TextViews, would compile and silently
     * assign the wrong views.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBar actionBar, AppCompatCheckBox cbDownloading,
            ConstraintLayout clDownloading, FloatingActionButton fab,
            ImageView ivDownloadForeground, LinearLayout llBottom, ProgressBar pbDownload,
            RecyclerView rvCache, StateLayout state, TextView tvCache, TextView tvDelete,
            TextView tvDownloadCount, TextView tvFileName, TextView tvSelectAll, TextView tvSpeed,
            TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.cbDownloading = cbDownloading;
        this.clDownloading = clDownloading;
        this.fab = fab;
        this.ivDownloadForeground = ivDownloadForeground;
        this.llBottom = llBottom;
        this.pbDownload = pbDownload;
        this.rvCache = rvCache;
        this.state = state;
        this.tvCache = tvCache;
        this.tvDelete = tvDelete;
        this.tvDownloadCount = tvDownloadCount;
        this.tvFileName = tvFileName;
        this.tvSelectAll = tvSelectAll;
        this.tvSpeed = tvSpeed;
        this.tvStatus = tvStatus;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the new root is added to
     * root.
     */
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_album, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root comes back unattached.
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_album, null, false, component);
    }
    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_album instead of inflating again; the cast
        // assumes that layout.
        return (FragmentAlbumBinding)bind(component, view, cn.daltalin.android.rn.ld_user.R.layout.fragment_album);
    }
}
