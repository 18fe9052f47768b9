package cn.daltalin.android.rn.ld_hybrid.activity

import android.os.Bundle
import androidx.navigation.NavController
import cn.daltalin.android.rn.ld_hybrid.R
import cn.daltalin.android.rn.ld_hybrid.databinding.ActivityRnEquipBinding
import cn.daltalin.android.rn.ld_hybrid.utils.RNActivityContractObserver
import com.torrezo.lib_base.base.RouterActivity

/**
 * The RN container opened by intent action (from Flutter pages): graph_rn_equip with the intent's extras
 * (did, shareId, moduleName, url) as the RN page's arguments.
 */
class RnEquipActivity : RouterActivity<ActivityRnEquipBinding>() {

    /** Starts pages for a result on behalf of the RN bridge modules. */
    val resultObserver = RNActivityContractObserver(activityResultRegistry)

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(resultObserver)
        // As MainActivity: no saved state, so no sheet or dialog (most have no no-arg
        // constructor) is re-created; the RN page starts again from the intent.
        super.onCreate(null)
    }

    override fun controllerId() = R.id.nav_host_fragment_rn

    override fun setGraph(navController: NavController) {
        // A shareId that Dart didn't send comes as a null extra: the graph's default (-1) stands for it.
        navController.setGraph(R.navigation.graph_rn_equip, intent.extras?.apply { if (get("shareId") == null) remove("shareId") })
    }
}
