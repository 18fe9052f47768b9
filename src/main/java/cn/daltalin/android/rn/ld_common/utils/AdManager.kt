/*
 * Loads the home banner ads into LiveData and binds the first ad to an ImageView: getHomeAds fills
 * the data, and observerHomeAds shows the image and sets a click that opens the web route.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.data.AdDate
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import coil.load
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import java.net.URLEncoder
import rxhttp.tryAwait

/**
 * 全局广告管理器
 */
object AdManager {
    const val CHANNEL_UID: String = "161c538bfa0247d19ecc7bd08300b0d0"
    /**
     * 首页Banner 广告位uid
     */
    private const val HOME_SEAT_UID: String = "4293aa10d4f2428a868bb0c195777597"

    private val _homeAds = MutableLiveData<List<AdDate>>()
    val homeAds: LiveData<List<AdDate>> = _homeAds

    suspend fun getHomeAds() {
        // tryAwait yields null on failure, so a failed request publishes null and observers show
        // nothing; assigning value needs the main thread.
        _homeAds.value = CommonApi.getAd(HOME_SEAT_UID).tryAwait { }
    }

    fun observerHomeAds(fragment: RouterFragment<*>, view: ImageView) {
        // Tied to the view lifecycle, so the observer stops when the fragment's view is destroyed.
        _homeAds.observe(fragment.viewLifecycleOwner) { ads ->
            ads?.firstOrNull()?.let { ad ->
                view.load(ad.fileUrl) {
                    // Falls back to a bundled banner when the image fails to load.
                    error(R.drawable.banner_1)
                }
                if (ad.fileJumpUrl.isNotEmpty()) {
                    view.clickWithDebounce {
                        fragment.navigate(Router.WEB, Bundle().apply {
                            // Encoded as UTF-8 so that the whole target address travels as a
                            // single url argument.
                            putString("url", URLEncoder.encode(ad.fileJumpUrl, "UTF-8"))
                        })
                    }
                }
            }
        }
    }
}
