/*
 * Fetches weather station data and publishes it to observers through LiveData.
 * requestWeatherStation starts a coroutine in viewModelScope and wraps the request's Await in one
 * that emits sticky LoadingEvents around it. awaitResult then writes a success into _wsInfo or
 * passes the failure to show().
 */
package cn.daltalin.android.rn.ld_security.model.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.data.WeatherStation
import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class WeatherVM : BaseViewModel() {

     private val _wsInfo = MutableLiveData<WeatherStation>()
     val wsInfo: LiveData<WeatherStation> = _wsInfo


     fun requestWeatherStation() {
          viewModelScope.launch {
               val weatherStation = SecurityApi.getWeatherStation("")
               // Shows the loading indicator while the request is running
               object : Await<WeatherStation> {
                    override suspend fun await(): WeatherStation {
                         SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                         // runCatching holds the failure so that the hide event below is emitted
                         // even when the request throws. getOrThrow then rethrows it, so onFailure
                         // still receives the error.
                         val result = runCatching { weatherStation.await() }
                         SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                         return result.getOrThrow()
                    }
               }
                    .awaitResult {
                         // Assigning value directly is valid here because viewModelScope
                         // dispatches on the main thread.
                         _wsInfo.value = it
                    }
                    .onFailure {
                         it.show()
                    }
          }
     }


}
