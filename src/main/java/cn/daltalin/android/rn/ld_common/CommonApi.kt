package cn.daltalin.android.rn.ld_common

import cn.daltalin.android.rn.ld_common.data.AdDate
import cn.daltalin.android.rn.ld_common.data.UploadRsp
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.utils.AdManager
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object CommonApi {

    private const val GET_AD = "/IntelligentHome/advert/seatAdverts"
    private const val UPLOAD_BASE64 = "/IntelligentHome/file/uploadBase64"

    /**
     * The ads placed on one ad seat of the app's channel.
     */
    fun getAd(seatUid: String): Await<List<AdDate>> = RxHttp.postJson(GET_AD)
        .add("channelUid", AdManager.CHANNEL_UID)
        .add("seatUid", seatUid)
        .toParser(object : RspParser<List<AdDate>>() {})

    /**
     * Uploads an image given as base64; type is the business the file belongs to, suffix its
     * file extension. The answer carries the stored file's uri and url.
     */
    fun uploadBase64(base64: String, type: Int, suffix: String): Await<UploadRsp> =
        RxHttp.postJson(UPLOAD_BASE64)
            .add("base64", base64)
            .add("type", type)
            .add("suffix", suffix)
            .toParser(object : RspParser<UploadRsp>() {})
}
