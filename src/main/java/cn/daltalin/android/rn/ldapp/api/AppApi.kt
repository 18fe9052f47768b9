/*
 * Builds the app's request for the latest agreement version, posted as a JSON body carrying the
 * client id.
 */
package cn.daltalin.android.rn.ldapp.api

import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ldapp.data.rsp.AgreementRsp
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object AppApi {

    private const val INTELLIGENT_PREFIX = "/IntelligentHome"
    private const val GET_AGREEMENT = "$INTELLIGENT_PREFIX/appUrlVersion/lastVersion"

    /**
     * The empty anonymous subclass keeps AgreementRsp in the parser's generic supertype, where it
     * stays readable at runtime despite erasure.
     */
    fun requestAgreement(): Await<AgreementRsp> = RxHttp.postJson(GET_AGREEMENT)
        .add("clientId", NetCst.CLIENT_ID)
        .toParser(object : RspParser<AgreementRsp>() {})

}
