/*
 * Declares a screen bound to FragmentWeatherDetailBinding that reads from the WeatherVM shared
 * across the weather navigation graph.
 */
package cn.daltalin.android.rn.ld_security.fragment.weather

import androidx.navigation.fragment.navGraphViewModels

import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.databinding.FragmentWeatherDetailBinding
import cn.daltalin.android.rn.ld_security.model.weather.WeatherVM

import com.torrezo.lib_base.base.RouterFragment

class WeatherDetailFragment : RouterFragment<FragmentWeatherDetailBinding>() {
    /**
     * Scoped to the graph's back stack entry, so this screen and WeatherFragment get one instance
     * while the graph stays on the back stack.
     */
    override val vm by navGraphViewModels<WeatherVM>(R.id.graph_security_weather)
    override fun initView() {

    }
}
