/*
 * Wraps the WeChat Open SDK for login, sharing and payment behind one lazily created,
 * application-wide instance. Each public action builds an SDK request, stores the caller's
 * callback in a per-kind slot and sends the request through sendReq. The SDK's reply later comes
 * back through onLogin, onShare or onPay, which read that slot. Each kind has a single slot, so a
 * newer call replaces an older callback and only the latest caller hears the result. The image
 * helpers at the end supply thumbnails, downloading and shrinking them when needed.
 */
package cn.daltalin.android.rn.lib_third

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import cn.daltalin.android.rn.ld_common.data.WechatPayResult
import cn.daltalin.android.rn.ld_common.data.WechatShareResult
import cn.daltalin.android.rn.lib_third.utils.WechatUtil

import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_ui.widget.toast.showWarning
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlin.LazyThreadSafetyMode
import kotlin.math.sqrt

import org.json.JSONObject

/**
 * 微信相关方法
 */
class WXHelper private constructor(private val app: Application) {
    /**
     * One pending callback per request kind; the matching on* method reads it when the SDK reply
     * arrives, and it stays set after use.
     */
    private var onWXAuthResp: ((SendAuth.Resp) -> Unit)? = null
    private var onShare: ((WechatShareResult) -> Unit)? = null
    private var onPay: ((WechatPayResult) -> Unit)? = null
    val wxApi: IWXAPI

    init {
        // The API object is created and registered with APP_ID once, when the singleton is first
        // built.
        wxApi = WXAPIFactory.createWXAPI(app, APP_ID, true)
        wxApi.registerApp(APP_ID)
        // When the broadcast with this refresh action arrives, the app is registered with WeChat
        // again.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // 将该app注册到微信
                wxApi.registerApp(APP_ID)
                // The receiver removes itself after its first broadcast, so re-registration
                // happens at most once per instance.
                app.unregisterReceiver(this)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }


    /**
     * Without WeChat installed, only a warning toast is shown and the callback is neither stored
     * nor called.
     */
    fun login(onWXAuthResp: (SendAuth.Resp) -> Unit) {
        if (wxApi.isWXAppInstalled) {
            this.onWXAuthResp = onWXAuthResp
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxApi.sendReq(req)
        } else {
            showWarning(app.getString(R.string.wechat_not_install))
        }
    }

    /**
     * Forwards an auth response to the callback stored by the latest login; if login never ran,
     * nothing happens.
     */
    fun onLogin(resp: SendAuth.Resp) {
        onWXAuthResp?.invoke(resp)
    }

    /**
     * The callback reports only whether the request was handed to WeChat; the real outcome arrives
     * later through onShare or onPay.
     */
    fun sendReq(
        req: BaseReq,
        callback: (isInstalled: Boolean, msg: String) -> Unit
    ) {
        if (wxApi.isWXAppInstalled) {
            wxApi.sendReq(req)
            callback(true, "")
        } else {
            // Share requests get a fixed text, while every other request type gets the string
            // resource.
            val msg = if (req is SendMessageToWX.Req) {
                "请先安装微信后再分享"
            } else {
                Global.context.getString(R.string.install_wechat_pls)
            }
            callback(false, msg)
        }
    }

    /**
     * The JSON may omit title and description; optString then supplies the default texts.
     */
    fun shareText(data: String, scene: Int, callback: (WechatShareResult) -> Unit) {
        onShare = callback
        val json = JSONObject(data)
        val textObj = WXTextObject()
        val msg = WXMediaMessage()
        textObj.text = json.optString("title", "零洞标题")
        msg.mediaObject = textObj
        msg.description = json.optString("description", "零洞内容")
        // The thumbnail is always the launcher icon, not derived from the shared content.
        msg.thumbData = getThumbBmp()
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = scene
        sendReq(req) { isInstalled, msg ->
            if (!isInstalled) {
                // This resolves to the onShare(SendMessageToWX.Resp) method, so a not-installed
                // case reaches the stored callback as errCode -3 carrying the message from
                // sendReq.
                this.onShare(SendMessageToWX.Resp().apply {
                    errCode = -3
                    errStr = msg
                })
            }
        }
    }

    fun shareImage(data: String, scene: Int, callback: (WechatShareResult) -> Unit) {
        onShare = callback
        // imageUrl is read as a local file path; if it cannot be decoded, the callback gets
        // ERR_COMM and nothing is sent.
        val bmp = BitmapFactory.decodeFile(JSONObject(data).getString("imageUrl"))
            ?: return this.onShare(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // The 40×40 thumbnail is created before the source bitmap is recycled, because both it and
        // the image object are built from that bitmap.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 40, 40, true)
        bmp.recycle()
        msg.thumbData = WechatUtil.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = scene
        sendReq(req) { isInstalled, msg ->
            if (!isInstalled) {
                this.onShare(SendMessageToWX.Resp().apply {
                    errCode = -3
                    errStr = msg
                })
            }
        }
    }

    /**
     * webPageUrl, title and description are required: getString throws a JSONException if any of
     * them is missing, before a request is built.
     */
    fun shareWebpage(data: String, scene: Int, callback: (WechatShareResult) -> Unit) {
        onShare = callback
        val json = JSONObject(data)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = json.getString("webPageUrl")
        val msg = WXMediaMessage(webpage)
        msg.title = json.getString("title")
        msg.description = json.getString("description")
        msg.thumbData = getThumbBmp()
        val req = SendMessageToWX.Req()
        req.scene = scene
        req.message = msg
        sendReq(req) { isInstalled, msg ->
            if (!isInstalled) {
                this.onShare(SendMessageToWX.Resp().apply {
                    errCode = -3
                    errStr = msg
                })
            }
        }
    }

    fun shareMiniProgram(data: String, scene: Int, callback: (WechatShareResult) -> Unit) {
        onShare = callback
        val json = JSONObject(data)
        val imageUrl = json.getString("imageUrl")
        // getBitmap runs on the calling thread, including any download, and the request is built
        // and sent inside its callback on the UI thread.
        getBitmap(imageUrl) {
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.webpageUrl = "www.baidu.com" // 默认值
            miniProgramObj.miniprogramType = json.getInt("miniProgramType")// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = json.getString("userName")     // 小程序原始id
            miniProgramObj.path = json.getString("path")            //小程序页面路径
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = json.getString("title")    // 小程序消息title
            // A null bitmap means the image could not be loaded or decoded, and the message is
            // then sent without a thumbnail.
            if (it != null) {
                msg.setThumbImage(it)
            }
            val req = SendMessageToWX.Req()
            req.scene = scene
            req.message = msg
            sendReq(req) { isInstalled, msg ->
                if (!isInstalled) {
                    onShare(SendMessageToWX.Resp().apply {
                        errCode = -3
                        errStr = msg
                    })
                }
            }
        }
    }

    /**
     * Copies the SDK reply into a WechatShareResult, turning null strings into empty ones, and
     * passes it to the latest share callback.
     */
    fun onShare(resp: SendMessageToWX.Resp) {
        val result = WechatShareResult()
        result.errCode = resp.errCode
        result.errStr = resp.errStr ?: ""
        result.transaction = resp.transaction ?: ""
        result.openId = resp.openId ?: ""
        onShare?.invoke(result)
    }

    /**
     * The order JSON must contain partnerId, prepayId, packageValue, nonceStr, timeStamp and
     * paySign; a missing key throws before the callback is stored in a way that matters.
     */
    fun pay(order: String, callback: (WechatPayResult) -> Unit) {
        onPay = callback
        val json = JSONObject(order)
        val req = PayReq().apply {
            appId = APP_ID
            partnerId = json.getString("partnerId")
            prepayId = json.getString("prepayId")
            packageValue = json.getString("packageValue")
            nonceStr = json.getString("nonceStr")
            timeStamp = json.getString("timeStamp")
            sign = json.getString("paySign")
        }
        sendReq(req) { isInstalled, msg ->
            if (!isInstalled) {
                onPay(PayResp().apply {
                    errCode = -3
                    errStr = msg
                })
            }
        }
    }

    /**
     * Same copying as onShare, but for payment replies and the stored pay callback.
     */
    fun onPay(resp: PayResp) {
        val result = WechatPayResult()
        result.errCode = resp.errCode
        result.errStr = resp.errStr ?: ""
        result.transaction = resp.transaction ?: ""
        result.openId = resp.openId ?: ""
        onPay?.invoke(result)
    }

    /**
     * Decodes the launcher mipmap on every call and returns it encoded by
     * WechatUtil.bmpToByteArray.
     */
    private fun getThumbBmp(): ByteArray {
        val thumb =
            BitmapFactory.decodeResource(Global.context.resources, cn.daltalin.android.rn.ld_common.R.mipmap.ic_launcher)
        return WechatUtil.bmpToByteArray(thumb, true)
    }

    /**
     * A null or empty url falls back to the launcher icon. Any other url is fetched over HTTP. In
     * every path the callback is posted to the UI thread exactly once.
     */
    private fun getBitmap(url: String?, callback: (Bitmap?) -> Unit) {
        var bmp: Bitmap? = null
        try {
            if (url.isNullOrEmpty()) {
                bmp = BitmapFactory.decodeResource(app.resources, cn.daltalin.android.rn.ld_common.R.mipmap.ic_launcher)
            } else {
                val myFileUrl = URL(url)
                val conn: HttpURLConnection = myFileUrl.openConnection() as HttpURLConnection
                try {
                    // A positive Content-Length sizes the buffer to the whole body; -1 (unknown)
                    // keeps the default size.
                    val length: Int = conn.contentLength
                    conn.connect()
                    val `is`: InputStream = conn.inputStream
                    // 长度未知时使用默认缓冲区大小
                    val bis: BufferedInputStream =
                        if (length > 0) BufferedInputStream(`is`, length) else BufferedInputStream(`is`)
                    // Streams and the connection are released on success and on failure.
                    bmp = bis.use { BitmapFactory.decodeStream(it) }
                } finally {
                    conn.disconnect()
                }
            }
            // A null decode result makes !! throw, and the catch below turns that into
            // callback(null).
            if (isOverSize(bmp!!, 128)) {
                bmp = imageZoom(bmp)
                UIHandler.runOnUiThread { callback(bmp) }
            } else {
                UIHandler.runOnUiThread { callback(bmp) }
            }
        } catch (e: Exception) {
            // Failures to download, decode or scale are all swallowed here, and the caller sees
            // only a null bitmap.
            e.printStackTrace()
            UIHandler.runOnUiThread { callback(null) }
        }
    }

    /**
     * 判断图片按PNG压缩后的大小是否超过size KB
     *
     * @return true 超过size KB
     */
    private fun isOverSize(bitmap: Bitmap, size: Int): Boolean {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        val result = output.toByteArray()
        // Integer division floors the KB count, so 132,000 PNG bytes give 128, which is not above
        // 128, while 132,096 bytes give 129, which is.
        return result.size / 1024 > size
    }

    /**
     * 按128KB估算缩放比例，缩小图片
     */
    private fun imageZoom(bitMap: Bitmap): Bitmap {
        val baos = ByteArrayOutputStream()
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // 将字节换成KB
        val mid: Double = (baos.toByteArray().size / 1024 / 128.0).coerceAtLeast(1.0)
        // Example: 1,048,576 JPEG bytes give 1024 KB, so mid is 8.0 and sqrt is about 2.83; a
        // 2000×1000 bitmap becomes about 707×283 (height × 0.8). mid is clamped to at least 1.0,
        // so width never grows.
        return zoomImage(bitMap, bitMap.width / sqrt(mid), bitMap.height / sqrt(mid) * 0.8)
    }

    /** 图片压缩  */
    private fun zoomImage(bgImage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        // 获取这个图片的宽和高
        val width = bgImage.width.toFloat()
        val height = bgImage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        // Separate x and y factors let the target aspect ratio differ from the source.
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // The whole source rectangle is drawn through the scale matrix with filtering, so the
        // result has roughly the requested size.
        return Bitmap.createBitmap(bgImage, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    companion object {
        const val APP_ID = "YOUR_WECHAT_APP_ID"

        /**
         * Created on first access under a lock, using Global.context as the Application.
         */
        val instance: WXHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WXHelper(Global.context)
        }

        /**
         * The JVM name avoids a clash with getInstance(), the getter generated for the instance
         * property.
         */
        @JvmName("obtainInstance")
        fun getInstance(): WXHelper = instance
    }
}
