// Stand-in for the app's backend (see Backend.kt): ld_user's help-and-feedback endpoints (business types, questions, statistics, feedback threads).
// The help desk's editors publish business types and questions and its staff reply to feedback: the tests play them
// through addBusinessType/addQuestion/replyFeedback.
package backend

import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date

/** A published question: its answer page is content (a url); the counts are what updateStatistic added. */
class Question(val id: Int, val name: String, val content: String, val type: Int, val typeName: String, val labels: List<String>) {
    var browseCount = 0
    var acceptCount = 0
    var notAcceptCount = 0
}

private class Help {
    /** Business types with the project each belongs to. */
    val businessTypes = mutableListOf<Pair<String, Map<String, Any?>>>()
    val questions = mutableListOf<Question>()

    /** Feedback entries (FeedbackRecordDetail's fields); a thread is the entries sharing parentId. */
    val records = mutableListOf<MutableMap<String, Any?>>()
}

private val Backend.help get() = store("help") { Help() }
private const val WIKI = "/WikiApplication"
private val listAdapter = Moshi.Builder().build().adapter(List::class.java)

/** A business type of the project, of type 10 (suggestion) or 20 (feedback); returns its id. */
fun Backend.addBusinessType(projectCode: String, type: Int, name: String): Int = synchronized(help) {
    val id = help.businessTypes.size + 1
    help.businessTypes += projectCode to mapOf("businessTypeId" to id, "name" to name, "source" to "wiki", "icon" to null,
        "type" to type, "status" to 1, "labelVOS" to emptyList<Any>())
    id
}

/** A question of business type `type` under the labels; returns it. */
fun Backend.addQuestion(name: String, content: String, type: Int, vararg labels: String): Question = synchronized(help) {
    val typeName = help.businessTypes.map { it.second }.firstOrNull { it["businessTypeId"] == type }?.get("name") as? String ?: ""
    Question(help.questions.size + 1, name, content, type, typeName, labels.toList()).also { help.questions += it }
}

/** The staff's reply in the thread of parentId. */
fun Backend.replyFeedback(parentId: Int, text: String) = synchronized(help) {
    val parent = help.records.first { it["feedbackId"] == parentId }
    help.records += parent.toMutableMap().apply {
        putAll(mapOf("feedbackId" to help.records.size + 1, "content" to "", "replyContent" to text, "operatorName" to "客服",
            "uploadImg" to emptyList<String>(), "createTime" to now()))
    }
}

/** Every feedback entry posted or replied, oldest first. */
fun Backend.feedbacks(): List<Map<String, Any?>> = synchronized(help) { help.records.map { it.toMap() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

private fun Backend.Request.int(name: String): Int? = (field(name) as? Number)?.toInt()

/** One page of items, 1-based, in the ListRsp form. */
private fun page(items: List<Any?>, pageNo: Int, pageSize: Int) = mapOf(
    "pageNo" to pageNo, "pageSize" to pageSize, "totalPage" to maxOf(1, (items.size + pageSize - 1) / pageSize),
    "list" to items.drop((pageNo - 1) * pageSize).take(pageSize)
)

private fun Question.json() = mapOf("questionId" to id, "relationId" to null, "name" to name, "status" to 1, "type" to type,
    "typeName" to typeName, "tagCount" to labels.size, "content" to content,
    "questionStatisticVO" to mapOf("questionStatisticId" to id, "questionId" to id, "acceptCount" to acceptCount,
        "notAcceptCount" to notAcceptCount, "browseCount" to browseCount))

fun Backend.installFeedback() {
    route("$WIKI/businessType/getBusinessTypePage") { request ->
        synchronized(help) {
            val types = help.businessTypes.filter { it.first == request.field("projectCode") && it.second["type"] == request.int("type") }
            page(types.map { it.second }, request.int("page") ?: 1, request.int("pageSize") ?: 1000)
        }
    }
    route("$WIKI/Question/getQuestionPage") { request ->
        val fuzzy = request.field("fuzzyName") as? String
        val label = request.field("labelName") as? String
        val type = request.int("type")
        synchronized(help) {
            val found = help.questions.filter {
                (fuzzy == null || it.name.contains(fuzzy)) && (label == null || label in it.labels) && (type == null || it.type == type)
            }
            page(found.map { it.json() }, request.int("pageNo") ?: 1, request.int("pageSize") ?: 10)
        }
    }
    route("$WIKI/Question/getQuestionPageByFuzzyName") { request ->
        // Each word of the query is a keyword; a question matches when its name holds one of them.
        val words = (request.field("fuzzyName") as? String ?: "").split(Regex("\\s+")).filter { it.isNotEmpty() }
        val label = request.field("labelName") as? String
        val type = request.int("type") ?: 0
        synchronized(help) {
            val found = help.questions.filter { q ->
                (label == null || label in q.labels) && (type == 0 || q.type == type) && words.any { q.name.contains(it) }
            }
            mapOf("vo" to page(found.map { it.json() }, request.int("pageNo") ?: 1, request.int("pageSize") ?: 30),
                "fuzzyNames" to words.filter { w -> found.any { it.name.contains(w) } })
        }
    }
    route("$WIKI/QuestionStatistic/updateStatistic") { request ->
        synchronized(help) {
            val question = help.questions.firstOrNull { it.id == request.int("questionId") } ?: throw Backend.Failure("404", "问题不存在")
            question.browseCount += request.int("browseCount") ?: 0
            question.acceptCount += request.int("acceptCount") ?: 0
            question.notAcceptCount += request.int("notAcceptCount") ?: 0
        }
        ""
    }
    route("$WIKI/feedback/addFeedback") { request ->
        val req = request.json as? Map<*, *> ?: throw Backend.Failure("400", "请求体为空")
        if ((req["content"] as? String).isNullOrEmpty()) throw Backend.Failure("400", "请输入反馈内容")
        if (req["operatorId"] == null) throw Backend.Failure("401", "请先登录")
        synchronized(help) {
            val id = help.records.size + 1
            val parentId = (req["parentId"] as? Number)?.toInt() ?: id
            if (parentId != id && help.records.none { it["feedbackId"] == parentId }) throw Backend.Failure("404", "反馈不存在")
            val businessType = (req["businessType"] as? Number)?.toInt()
            val typeName = help.businessTypes.map { it.second }.firstOrNull { it["businessTypeId"] == businessType }?.get("name")
            help.records += req.entries.filter { it.value != null && it.key != "uploadImg" }
                .associate { it.key as String to ((it.value as? Double)?.toInt() ?: it.value) }.toMutableMap().apply {
                    putAll(mapOf("feedbackId" to id, "parentId" to parentId, "typeName" to (typeName ?: ""), "createTime" to now(),
                        "replyContent" to "", "uploadImg" to listAdapter.fromJson(req["uploadImg"] as? String ?: "[]")))
                }
        }
        ""
    }
    route("$WIKI/feedback/getFeedbackPage") { request ->
        val operatorId = request.field("operatorId") ?: throw Backend.Failure("401", "请先登录")
        // The app sends the feedback type (10 suggestion, 20 feedback) under businessType.
        val type = request.int("businessType")
        synchronized(help) {
            val threads = help.records.filter { it["feedbackId"] == it["parentId"] && it["operatorId"] == operatorId && it["type"] == type }
                .reversed().map { parent ->
                    val replies = help.records.filter { it["parentId"] == parent["feedbackId"] && it["replyContent"] != "" }
                    parent + mapOf("replyCount" to replies.size, "replyContent" to (replies.lastOrNull()?.get("replyContent") ?: ""))
                }
            page(threads, request.int("pageNo") ?: 1, request.int("pageSize") ?: 20)
        }
    }
    route("$WIKI/feedback/getFeedbackDetail") { request ->
        val parentId = request.int("parentId") ?: throw Backend.Failure("400", "parentId is required")
        synchronized(help) { help.records.filter { it["parentId"] == parentId }.map { it.toMap() } }
    }
}
