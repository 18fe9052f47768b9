/*
 * Builds the Wiki service calls behind user feedback: business lines, question paging and fuzzy
 * search, feedback submission, question statistics, and a user's feedback history with its detail.
 * Each function puts a path under the shared Wiki prefix, fills a JSON body or serializes a
 * request object, and returns an RxHttp Await. The caller decides when to await that result. The
 * object holds no state, so calls can be made in any order.
 */
package cn.daltalin.android.rn.ld_user.api

import cn.daltalin.android.rn.ld_common.data.BusinessType
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordDetail
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordInfo
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.data.VoRsp
import cn.daltalin.android.rn.ld_user.data.req.FeedbackReq
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object FeedbackApi {
    // Api前缀
    private const val WIKI_PREFIX = "/WikiApplication"

    // 获取业务线接口
    private const val GET_BUSINESS_TYPES = "$WIKI_PREFIX/businessType/getBusinessTypePage"

    // 获取问题列表接口
    private const val GET_QUESTIONS = "$WIKI_PREFIX/Question/getQuestionPage"

    // 获取问题列表接口（模糊搜索）
    private const val GET_QUESTIONS_BY_FUZZY = "$WIKI_PREFIX/Question/getQuestionPageByFuzzyName"

    // 添加反馈接口
    private const val ADD_FEEDBACK = "$WIKI_PREFIX/feedback/addFeedback"

    // 更新统计信息接口
    private const val UPDATE_STATISTIC = "$WIKI_PREFIX/QuestionStatistic/updateStatistic"

    private const val GET_MY_FEEDBACKS = "$WIKI_PREFIX/feedback/getFeedbackPage"

    private const val GET_FEEDBACK_DETAIL = "$WIKI_PREFIX/feedback/getFeedbackDetail"

    /**
     * 获取用户问题反馈的业务线
     */
    fun getBusinessTypes(
        projectCode: String,
        type: Int,
        page: Int = 1,
        pageSize: Int = 1000
    ): Await<ListRsp<BusinessType>> {
        // The paging keys here are page and pageSize, not pageNo as in the question calls. The
        // default pageSize of 1000 lets one call return up to 1000 business lines. The empty
        // anonymous RspParser subclass keeps the full generic type ListRsp<BusinessType> for
        // parsing.
        return RxHttp.postJson(GET_BUSINESS_TYPES).add("projectCode", projectCode)
            .add("type", type)
            .add("page", page)
            .add("pageSize", pageSize)
            .toParser(object : RspParser<ListRsp<BusinessType>>() {})
    }

    /**
     * 获取问题列表
     */
    fun getQuestions(
        fuzzyName: String? = null, // 问题标题
        labelName: String? = null, // 业务线
        type: Int? = null, // 问题类型
        pageNo: Int = 1, // 页数
        pageSize: Int = 10 // 每页数量
    ): Await<ListRsp<QuestionInfo>> {
        // Every filter is nullable. With the defaults, the body asks for page 1 of 10 with
        // fuzzyName, labelName and type all null.
        return RxHttp.postJson(GET_QUESTIONS).add("fuzzyName", fuzzyName).add("labelName", labelName)
            .add("type", type).add("pageNo", pageNo).add("pageSize", pageSize)
            .toParser(object : RspParser<ListRsp<QuestionInfo>>() {})
    }

    /**
     * 获取问题列表（模糊搜索）
     */
    fun getQuestionsByFuzzy(
        fuzzyName: String, // 问题标题
        type: Int? = 0, // 排序类型
        pageNo: Int = 1, // 页数
        pageSize: Int = 30 // 每页数量
    ): Await<VoRsp<ListRsp<QuestionInfo>>> {
        // labelName is fixed to a constant rather than taken from the caller, and a null type is
        // sent as 0. So getQuestionsByFuzzy("x", null) posts type 0, pageNo 1 and pageSize 30.
        // Unlike getQuestions, the page is wrapped in VoRsp.
        return RxHttp.postJson(GET_QUESTIONS_BY_FUZZY).add("fuzzyName", fuzzyName).add("labelName", "零洞")
            .add("type", type ?: 0).add("pageNo", pageNo).add("pageSize", pageSize)
            .toParser(object : RspParser<VoRsp<ListRsp<QuestionInfo>>>() {})
    }

    /**
     * 提交反馈
     */
    fun addFeedback(req: FeedbackReq): Await<String> {
        // The whole FeedbackReq is serialized as the body, so its property names become the JSON
        // keys.
        return RxHttp.postBody(ADD_FEEDBACK).setBody(req)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * 更新统计信息的接口
     */
    fun updateStatistic(
        questionId: Int,
        browseCount: Int? = null,
        acceptCount: Int? = null,
        notAcceptCount: Int? = null
    ): Await<String> {
        // Only questionId is required, and each counter defaults to null. For example,
        // updateStatistic(7, browseCount = 1) sets just browseCount.
        return RxHttp.postJson(UPDATE_STATISTIC)
            .add("questionId", questionId)
            .add("browseCount", browseCount)
            .add("acceptCount", acceptCount)
            .add("notAcceptCount", notAcceptCount)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * pageNo has no default, so the caller tracks which page it is on; pageSize defaults to 20.
     */
    fun getMyFeedbacks(operatorId: String, businessType: Int, pageNo: Int, pageSize: Int = 20): Await<ListRsp<FeedbackRecordInfo>> {
        // 发送POST请求
        return RxHttp.postJson(GET_MY_FEEDBACKS)
            .add("operatorId", operatorId)
            .add("businessType", businessType)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toParser(object : RspParser<ListRsp<FeedbackRecordInfo>>() {})
    }

    /**
     * The reply is parsed as a bare list of detail entries rather than a ListRsp page.
     */
    fun getFeedbackDetail(parentId: Int?): Await<List<FeedbackRecordDetail>> {
        // 发送POST请求
        return RxHttp.postJson(GET_FEEDBACK_DETAIL)
            .add("parentId", parentId)
            .toParser(object : RspParser<List<FeedbackRecordDetail>>() {})
    }

}
