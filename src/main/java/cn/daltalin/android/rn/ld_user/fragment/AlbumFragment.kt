/*
 * Shows a list of cached albums above a separate "downloading" row, with an edit mode that reveals
 * checkboxes and a bottom bar for select-all and delete. The list adapter's toggle and check
 * callbacks and the cbDownloading checkbox both lead to setAllCheckText and setDeleteText, which
 * combine counts from the adapter and the downloading checkbox. Download state comes from
 * DownloadManager: its tasks list and currentTask LiveData decide whether the downloading row is
 * visible, its queue count and its progress bar. initView registers the adapter and its callbacks,
 * initData fills the list, and initObserver refreshes the download row on each task update.
 */
package cn.daltalin.android.rn.ld_user.fragment

import android.view.View
import android.widget.ImageView
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.AlbumData
import cn.daltalin.android.rn.ld_user.data.DownloadTask
import cn.daltalin.android.rn.ld_user.databinding.FragmentAlbumBinding
import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus
import cn.daltalin.android.rn.ld_user.utils.DownloadManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class AlbumFragment : RouterFragment<FragmentAlbumBinding>() {

    /**
     * Handed to the adapter as its models list at the end of the setup block.
     */
    private val cacheAlbum = mutableListOf<CheckModel<AlbumData>>()

    override fun initView() {
        binding.run {
            actionBar.setOnAction {
                // Switches the adapter's edit mode; the adapter then calls onToggle for the items,
                // which updates the bottom bar and action text.
                rvCache.bindingAdapter.toggle()
            }

            clDownloading.visibility = if (hasTask) View.VISIBLE else View.GONE

            ivDownloadForeground.load(R.drawable.ic_album_foreground) {
                this.transformations(RoundedCornersTransformation(getDp(10f), getDp(10f), getDp(10f), getDp(10f)))
            }

            // The downloading checkbox counts toward both the select-all state and the delete
            // count, so both texts are recomputed on every change.
            cbDownloading.setOnCheckedChangeListener { _, _ ->
                setAllCheckText()
                setDeleteText()
            }
            tvDownloadCount.text = queueCount.toString()

            tvSelectAll.clickWithDebounce {
                // The state is read before anything changes. If the list and the downloading
                // checkbox are all checked, both are cleared; otherwise both are set.
                val isAllChecked = isAllChecked
                rvCache.bindingAdapter.checkedAll(!isAllChecked)
                binding.cbDownloading.isChecked = !isAllChecked
            }

            tvDelete.clickWithDebounce {
            }

            rvCache.linear().setup {
                addType<CheckModel<*>>(R.layout.item_album)

                onClick(R.id.cb) {
                    // Checkbox taps do nothing unless edit mode is on.
                    if (!toggleMode) return@onClick
                    val isChecked = getModel<CheckModel<*>>().checked
                    setChecked(bindingAdapterPosition, isChecked)
                }

                // Copies the adapter's check state into the model so the item redraws, then
                // refreshes the select-all and delete labels.
                onChecked { position, isChecked, isAllChecked ->
                    getModel<CheckModel<*>>(position).notifySetChecked(isChecked)
                    setAllCheckText()
                    setDeleteText()
                }

                // The per-item show flag follows the edit mode. The bar-level changes depend on
                // the third callback argument, and leaving edit mode also unchecks every item and
                // the downloading checkbox.
                onToggle { position, toggleMode, isAllChecked ->
                    getModel<CheckModel<*>>(position).run {
                        show = toggleMode
                        notifyChange()
                    }
                    if (isAllChecked) {
                        binding.run {
                            cbDownloading.visibility = if (toggleMode) View.VISIBLE else View.GONE
                            llBottom.visibility = if (toggleMode) View.VISIBLE else View.GONE
                            actionBar.setActionText(getString(if (toggleMode) com.torrezo.lib_ui.R.string.cancel else cn.daltalin.android.rn.ld_common.R.string.edit))
                            if (!toggleMode) {
                                checkedAll(false)
                                cbDownloading.isChecked = false
                            }
                        }
                    }
                }

                onBind {
                    findView<ImageView>(R.id.iv).load(R.drawable.ic_album_foreground) {
                        this.transformations(RoundedCornersTransformation(getDp(10f), getDp(10f), getDp(10f), getDp(10f)))
                    }
                }
            }.models = cacheAlbum

            fab.clickWithDebounce {
                // Queues a task on DownloadManager; the currentTask observer then updates the
                // downloading row.
                DownloadManager.addTask(DownloadTask(url = "", filePath = ""))
            }
        }
    }

    override fun initData() {
        binding.run {
            rvCache.addModels(
                listOf(
                    CheckModel(AlbumData("餐厅摄像头", "", 1)),
                    CheckModel(AlbumData("客厅摄像头", "", 2)),
                    CheckModel(AlbumData("门口摄像头", "", 3)),
                ),
                false
            )
            // The Edit action is shown only when cacheAlbum has entries; otherwise the action text
            // is empty.
            actionBar.setActionText(if (cacheAlbum.isNotEmpty()) getString(cn.daltalin.android.rn.ld_common.R.string.edit) else "")
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission re-reads the tasks list and the current task, so visibility and count stay
        // in step with the queue, and progress comes from the emitted task.
        DownloadManager.currentTask.observe(viewLifecycleOwner) { task ->
            binding.run {
                clDownloading.visibility = if (hasTask) View.VISIBLE else View.GONE
                tvDownloadCount.text = queueCount.toString()
                pbDownload.progress = task.progress
            }
        }
    }

    /**
     * 如果当前有可下载任务，返回true
     */
    private val hasTask: Boolean
        get() {
            val currentTask = DownloadManager.currentTask.value
            // With an empty queue and a current task in COMPLETE status, this returns false and
            // the row is hidden. A null current task with one queued task returns true.
            return DownloadManager.tasks.isNotEmpty() || (currentTask != null && currentTask.status != DownloadStatus.COMPLETE)
        }

    /**
     * 可用下载任务数量：任务列表中的任务加上未完成的当前任务
     */
    private val queueCount: Int
        get() {
            val currentTask = DownloadManager.currentTask.value
            // Two queued tasks plus an unfinished current task give 3; a null or COMPLETE current
            // task adds 0, giving 2.
            return DownloadManager.tasks.size + if (currentTask == null || currentTask.status == DownloadStatus.COMPLETE) 0 else 1
        }

    /**
     * 选中的任务数量
     */
    private val checkCount: Int
        get() = binding.rvCache.bindingAdapter.checkedCount + if (binding.cbDownloading.isChecked && binding.clDownloading.visibility == View.VISIBLE) 1 else 0

    /**
     * 获取全选状态
     */
    private val isAllChecked: Boolean
        get() = binding.rvCache.bindingAdapter.isCheckedAll && binding.cbDownloading.isChecked

    /**
     * 设置全选文字
     */
    private fun setAllCheckText() {
        // Shows cancel-all-select only when the adapter reports all items checked and
        // cbDownloading is also checked.
        val isAllChecked = isAllChecked
        binding.tvSelectAll.text = getString(if (isAllChecked) cn.daltalin.android.rn.ld_common.R.string.cancel_all_select else cn.daltalin.android.rn.ld_common.R.string.all_select)
    }

    /**
     * 设置删除文字
     */
    private fun setDeleteText() {
        val deleteText = StringBuilder(getString(cn.daltalin.android.rn.ld_common.R.string.delete))
        // The downloading row adds 1 to the count only when it is visible and checked. For
        // example, two checked items plus a checked, visible row give 3, so bracket_qty is
        // formatted with 3; a count of 0 leaves the plain delete label.
        val count = checkCount
        if (count > 0) {
            deleteText.append(getString(cn.daltalin.android.rn.ld_common.R.string.bracket_qty, count))
        }
        binding.tvDelete.text = deleteText
    }
}
