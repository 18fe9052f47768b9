/*
 * Shows a paged list of visitor records. The pager's refresh asks the shared view model for one
 * page, and the observer passes each response back to the pager and the list adapter. Tapping a
 * row opens the detail screen and redraws that row when it returns a result.
 */
package cn.daltalin.android.rn.ld_security.fragment.visitor

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.VisitorRecord
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorRecordsBinding
import cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM
import com.torrezo.lib_base.base.RouterFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class VisitorRecordsFragment : RouterFragment<FragmentVisitorRecordsBinding>() {

    /**
     * Scoped to the visitor navigation graph, so other destinations in that graph share this
     * instance.
     */
    override val vm by navGraphViewModels<VisitorVM>(R.id.graph_security_visitor)

    /**
     * Page size, and also the threshold that decides whether more pages remain.
     */
    private val recordLimit = 10

    override fun initView() {
        binding.pager.run {
            onEmpty {
                findViewById<TextView>(cn.daltalin.android.rn.ld_common.R.id.tv)
                    .setText(R.string.no_visitor_record)
            }

            onRefresh {
                // Passes index minus one, so a pager index of 1 requests page 0.
                vm.checkVisitorRecords(index - 1, recordLimit)
            }

            autoRefresh()
        }

        binding.rv.linear().setup {
            addType<VisitorRecord>(R.layout.item_visitor_record)

            onClick(R.id.item_root) {
                navigateWithResult(
                    R.id.nav_security_visitor_detail,
                    "refresh",
                    bundleOf("record" to getModel<VisitorRecord>())
                ) { _, _ ->
                    notifyItemChanged(modelPosition)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        vm.recordRsp.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null response only ends the refresh and leaves the list unchanged.
                binding.pager.finishRefresh()
                return@observe
            }

            val adapter = binding.rv.bindingAdapter
            // The list counts as empty when the adapter holds no models. More pages are assumed
            // while a page is full: 10 records means load more, 7 means this was the last page.
            binding.pager.addData(
                it,
                adapter,
                { adapter.modelCount == 0 },
                { it.orEmpty().size >= recordLimit }
            )
        }
    }
}
