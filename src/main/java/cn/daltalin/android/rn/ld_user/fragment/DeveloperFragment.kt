/*
 * Shows a developer info list and lets the user copy any value. initData builds label/value rows
 * for user ID, device ID, version name, build flavor, channel, device model, Android release and
 * screen metrics, then binds them to the RecyclerView. initView sets up that RecyclerView as a
 * linear list with dividers. A long press on a row reads the matching entry back from list by
 * adapter position, so list order must match the rows shown. onDestroy also clears a counter kept
 * on AboutFragment.
 */
package cn.daltalin.android.rn.ld_user.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build

import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.item.ItemDeveloper
import cn.daltalin.android.rn.ld_user.databinding.FragmentDeveloperBinding
import cn.daltalin.android.rn.lib_umeng.persistence.UmKV

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_ui.widget.toast.showText
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class DeveloperFragment : RouterFragment<FragmentDeveloperBinding>() {

    private val TAG = "DeveloperFragment"

    /**
     * Each item pairs a Chinese label (title) with the text that is shown and copied (desc).
     */
    val list = mutableListOf<ItemDeveloper>()

    override fun initView() {
        super.initView()
        binding.rv.linear()
            .divider(cn.daltalin.android.rn.ld_common.R.drawable.divider)
            .setup {
                addType<ItemDeveloper>(R.layout.item_developer)
                // Long press copies the item's value to the clipboard
                onLongClick(R.id.item_root) {
                    // absoluteAdapterPosition indexes straight into list, so the adapter's models
                    // must not be reordered or filtered apart from it.
                    val data = list[absoluteAdapterPosition]
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", data.desc)
                    clipboard.setPrimaryClip(clipData)
                    showText("已复制${data.title}")
                }
            }

    }

    override fun initData() {
        super.initData()

        with(list) {
            // A missing user or customerId, or a null device ID on the next line, becomes an empty
            // string, so the row still appears.
            add(ItemDeveloper("用户ID", IUser.get()?.customerId?:""));
            add(ItemDeveloper("设备ID", UmKV.getId()?:""));
            add(ItemDeveloper("版本号", AppUtils.getVersionName()));
            add(ItemDeveloper("模式", NetCst.flavorStr));
            add(ItemDeveloper("渠道", "official"));
            add(ItemDeveloper("设备型号", Build.MODEL));
            add(ItemDeveloper("系统版本", "Android ${Build.VERSION.RELEASE}"));
            // Gives text such as "W:1080 H:2340 PPI:2.75", built by getDeviceSceneInfo.
            add(ItemDeveloper("屏幕信息", "${getDeviceSceneInfo()}"));
        }
        binding.rv.models = list
    }

    override fun onDestroy() {
        // Resets the shared static counter whenever this screen is destroyed.
        AboutFragment.count = 0
        super.onDestroy()
    }

    /**
     * Reads the system-wide display metrics, not this fragment's context.
     */
    private fun getDeviceSceneInfo(): String {
        return buildString {
            append("W:${Resources.getSystem().displayMetrics.widthPixels}")
            append(" ")
            append("H:${Resources.getSystem().displayMetrics.heightPixels}")
            append(" ")
            append("PPI:${Resources.getSystem().displayMetrics.density}")
        }
    }
}
