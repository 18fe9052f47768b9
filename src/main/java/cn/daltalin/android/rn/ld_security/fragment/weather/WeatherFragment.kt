/*
 * Lists weather stations by asking WeatherVM for station data and watching the result. When the
 * returned range is empty, it switches the state layout to an empty view showing a no-station
 * message.
 */
package cn.daltalin.android.rn.ld_security.fragment.weather

import android.widget.TextView

import androidx.navigation.fragment.navGraphViewModels

import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_security.databinding.FragmentWeatherBinding
import cn.daltalin.android.rn.ld_security.model.weather.WeatherVM

import com.torrezo.lib_base.base.RouterFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class WeatherFragment : RouterFragment<FragmentWeatherBinding>() {

    /**
     * This is the same graph-scoped instance the detail screen uses.
     */
    override val vm by navGraphViewModels<WeatherVM>(R.id.graph_security_weather)

    override fun initView() {
        binding.state.onEmpty {
            // The callback's receiver is the empty view, so findViewById searches that view for
            // its text view.
            findViewById<TextView>(CommonR.id.tv).setText(R.string.no_weather_station)
        }
        binding.rv.linear().setup {

        }
    }

    override fun initData() {
        vm.requestWeatherStation()
    }

    override fun initObserver() {
        super.initObserver()
        vm.wsInfo.observe(viewLifecycleOwner) {
            // Only the empty case changes the state here, and a non-empty range leaves the layout
            // as it was.
            if (it.range.isEmpty()) binding.state.showEmpty()
        }
    }
}
