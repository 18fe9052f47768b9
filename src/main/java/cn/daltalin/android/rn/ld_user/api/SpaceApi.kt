/*
 * Wraps the home-space service under the IntelligentHome prefix: reading the space tree, adding
 * single or recommended spaces, deleting, batch moving or sorting, updating a space, and fetching
 * recommended spaces and icons. Each function returns an RxHttp Await parsed through an anonymous
 * RspParser subclass, so the full generic result type is kept. Deletes, sorts and updates answer
 * with a Boolean, and adds answer with the created SpaceInfo values.
 */
package cn.daltalin.android.rn.ld_user.api

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.IconInfo
import cn.daltalin.android.rn.ld_user.data.RecomSpaceInfo
import cn.daltalin.android.rn.ld_user.data.RecomSubSpace
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.data.req.SpaceSortReq
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object SpaceApi {
    private const val INTELLIGENT_PREFIX = "/IntelligentHome"
    private const val GET_RECOMMEND_SPACE = "$INTELLIGENT_PREFIX/spaceModel/recommended/get"
    private const val GET_ICON_LIST = "$INTELLIGENT_PREFIX/spaceModel/icon/get"
    private const val SPACE_TREE = "$INTELLIGENT_PREFIX/appSpace/space/tree"
    private const val SPACE_ADD = "$INTELLIGENT_PREFIX/appSpace/space/add"
    private const val SPACE_BATCH_SORT = "$INTELLIGENT_PREFIX/appSpace/space/batchSort" //批量移动或排序
    private const val SPACE_BATCH_ADD = "$INTELLIGENT_PREFIX/appSpace/space/batchAdd" // 批量添加
    private const val SPACE_DELETE = "$INTELLIGENT_PREFIX/appSpace/space/delete" // 删除空间
    private const val UPDATE_SPACE_INFO = "$INTELLIGENT_PREFIX/appSpace/space/update"

    /**
     * 查询空间树
     */
    fun getTrees(userId: String, id: Long? = null): Await<List<SpaceInfo>> {
        // id defaults to null, so getTrees(uid) sends userId with a null id; pass an id to include
        // that space in the query.
        return RxHttp.postJson(SPACE_TREE).add("userId", userId) // 用户Id
            .add("id", id).toParser(object : RspParser<List<SpaceInfo>>() {})
    }

    /**
     * 新增空间
     */
    fun addSpace(req: SpaceReq): Await<SpaceInfo> {
        // The SpaceReq object is serialized whole as the JSON body, and the reply is parsed as the
        // single created SpaceInfo.
        return RxHttp.postBody(SPACE_ADD)
            .setBody(req)
            .toParser(object : RspParser<SpaceInfo>() {})
    }

    /**
     * 添加推荐空间
     */
    fun addRecommendSpaceInfo(
        addDeftSpace: Int,
        spaceId: Long?,
        spaceList: List<RecomSubSpace>,
        userId: String
    ): Await<List<SpaceInfo>> {
        // spaceList is added as a nested JSON array of RecomSubSpace objects next to the scalar
        // fields. spaceId may be null, and the reply lists every SpaceInfo that was created.
        return RxHttp.postJson(SPACE_BATCH_ADD)
            .add("userId", userId)
            .add("addDeftSpace", addDeftSpace)
            .add("spaceId", spaceId) // 空间ID
            .add("spaceList", spaceList)
            .toParser(object : RspParser<List<SpaceInfo>>() {})
    }

    /**
     * 删除空间
     */
    fun delete(id: Long): Await<Boolean> {
        return RxHttp.postJson(SPACE_DELETE)
            .add("id", id)
            .toParser(object : RspParser<Boolean>() {})
    }

    /**
     * 批量移动或排序
     */
    fun batchSort(req: SpaceSortReq): Await<Boolean> {
        // Unlike delete, which posts just the id, batch sort sends the whole SpaceSortReq as the
        // body; both parse a Boolean.
        return RxHttp.postBody(SPACE_BATCH_SORT)
            .setBody(req)
            .toParser(object : RspParser<Boolean>() {})
    }

    /**
     * 查询推荐空间
     */
    fun getRecommendSpace(): Await<List<RecomSpaceInfo>> {
        // A plain GET with no parameters, as is the icon request below.
        return RxHttp.get(GET_RECOMMEND_SPACE)
            .toParser(object : RspParser<List<RecomSpaceInfo>>() {})
    }

    fun getIconListSpace(): Await<List<IconInfo>> {
        return RxHttp.get(GET_ICON_LIST)
            .toParser(object : RspParser<List<IconInfo>>() {})
    }

    fun updateSpaceInfo(originalSpaceInfo: EditableSpaceInfo, req: SpaceReq): Await<Boolean> {
        // The space id comes from originalSpaceInfo.data.id, and every other field comes from req.
        // So the values in req are applied to the space named by the original record, and only
        // these seven keys are sent.
        return RxHttp.postJson(UPDATE_SPACE_INFO)
            .add("area", req.area)
            .add("address", req.address) // 地址
            .add("cityCode", req.cityCode)
            .add("icon", req.icon) // 图标
            .add("id", originalSpaceInfo.data.id) // 空间ID
            .add("name", req.name) // 空间名称
            .add("url", req.url) // 图片地址
            .toParser(object : RspParser<Boolean>() {})
    }
}
