/*
 * A test screen that lists API names. initData fills the list with those names, and the click
 * handler set up in initView matches the tapped name. It then awaits the matching user API call in
 * the lifecycle scope and logs any failure.
 */
package cn.daltalin.android.rn.ld_user.fragment.test

import android.util.Log
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentUserApiTestBinding
import com.torrezo.lib_base.base.RouterFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class UserApiTestFragment : RouterFragment<FragmentUserApiTestBinding>() {
    private val TAG = "UserApiTestFragment"
    /**
     * The list entry and the click dispatch both use this string, so they always match.
     */
    val getUserInfoByPhone = "getUserInfoByPhone"

    override fun initView() {
        super.initView()
        binding.rv.linear().setup {
            addType<String>(R.layout.item_api_test)
            onClick(R.id.item_btn) {
                lifecycleScope.launch {
                    // Unknown names do nothing.
                    when (getModel<String>()) {
                        getUserInfoByPhone -> {
                            try {
                                // Uses a fixed sample phone number and discards the result.
                                UserApi.getUserDetailByPhone("13000000000").await()
                            } catch (e: Exception) {
                                // Rethrows cancellation so that a cancelled scope is not logged as
                                // a failure.
                                if (e is CancellationException) throw e
                                Log.e(TAG, "getUserDetailByPhone failed", e)
                            }
                        }
                        else -> { }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.rv.setModels(mutableListOf<String>().apply {
            add(getUserInfoByPhone)
        })
    }
}
