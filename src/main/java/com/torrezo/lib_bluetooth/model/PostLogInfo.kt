/*
 * Builds the JSON log record sent after a door-open attempt. createJson reads the result's house
 * info, status and device, the user phone and network state from DoorSdk, and each scanned device
 * in deviceList. It then wraps that single record together with the phone model and SDK level.
 */
package com.torrezo.lib_bluetooth.model

import android.os.Build
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.helper.AjbDoorHelper
import com.torrezo.lib_bluetooth.util.NetUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class PostLogInfo(
        val doorOpenResult: DoorOpenResult,
        val takeUpTime: Long,
        val deviceList: List<ScanResult>
) {
    private val mAjbHelper = AjbDoorHelper()

    /**
     * Returns an object whose DataList array holds one record. Each call stamps the current time
     * and re-reads the network state, so two calls can differ.
     */
    fun createJson(): JSONObject {
        val DataList = JSONObject()
        val detailList = JSONArray()
        val doorUseRecord = JSONObject()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        doorUseRecord.put("date", format.format(System.currentTimeMillis()))
        doorUseRecord.put("phoneNo", DoorSdk.getUserPhone())
        doorUseRecord.put("ownerName", DoorSdk.getUserPhone())
        doorUseRecord.put("buildingId", doorOpenResult.currentHouseInfo?.buildingId)
        doorUseRecord.put("addressName", doorOpenResult.currentHouseInfo?.name)
        doorUseRecord.put("duration", takeUpTime)
        // The mapping is inverted: "0" means a network is available and "1" means none is.
        doorUseRecord.put("netWorkStatus", if (NetUtils.isNetworkAvailable(DoorSdk.getContext())) "0" else "1")
        doorUseRecord.put("addressId", doorOpenResult.currentHouseInfo?.addressId)
        doorUseRecord.put("openStatus", doorOpenResult.code)
        doorUseRecord.put("code", doorOpenResult.currentHouseInfo?.code)
        doorUseRecord.put("devType", doorOpenResult.devType)
        doorUseRecord.put("door", doorOpenResult.scanResult?.getDevice()?.address)
        doorUseRecord.put("floor", doorOpenResult.building)
        doorUseRecord.put("visible", "1")
        // A failed package lookup must not abort the log, so the version falls back to an empty
        // string.
        try {
            doorUseRecord.put("phoneVersion", DoorSdk.getContext().packageManager.getPackageInfo(DoorSdk.getContext().packageName, 0).versionName)
        } catch (e1: java.lang.Exception) {
            doorUseRecord.put("phoneVersion", "")
        }
        val eqList = JSONArray()
        for (result in deviceList) {
            val jsonObject1 = JSONObject()
            jsonObject1.put("RSSI", result.getRssi())
            jsonObject1.put("name", result.getDevice().name)
            jsonObject1.put("floor", result.getDevice().address)
            // Only devices named AjbBle or AjbBle-iBeacon get a door value, decoded from their
            // scan record by AjbDoorHelper; all others get an empty string.
            if (result.getDevice().name == "AjbBle" || result.getDevice().name == "AjbBle-iBeacon") {
                jsonObject1.put("door", mAjbHelper.getAjbManufacturer(result.getScanRecord()))
            } else {
                jsonObject1.put("door", "")
            }
            eqList.put(jsonObject1)
        }
        // The device list is stored as a JSON string, not a nested array, so it arrives as text
        // inside the record.
        doorUseRecord.put("eqList", eqList.toString())
        detailList.put(doorUseRecord)
        DataList.put("DataList", detailList)
        DataList.put("model", Build.MODEL)
        DataList.put("appNumber", Build.VERSION.SDK_INT)
        DataList.put("appType", 1)
        DataList.put("source", 1)
        DataList.put("context_telephone", DoorSdk.getUserPhone())
        return DataList
    }

}
