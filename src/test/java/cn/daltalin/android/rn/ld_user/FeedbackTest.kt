/*
 * Exercises the help and feedback screens under Robolectric. These cover the help home with its
 * business types and hot questions, paged question lists, both searches and their stored history,
 * the answer page, posting feedback with pictures, and the my-feedback threads. setUp signs a
 * resident in directly through IUser and waits until IHouse makes that resident's house current,
 * because the screens work with its project. Each test seeds the fake backend, opens a route
 * through host and follows navigation through host.destination. Lists that refresh automatically
 * wait for the pull-to-refresh animation, so tests call passRefreshAnimation to move the paused
 * clock past it.
 */
package cn.daltalin.android.rn.ld_user

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.accountFor
import backend.addBusinessType
import backend.addCommunity
import backend.addQuestion
import backend.feedbacks
import backend.replyFeedback
import backend.addResident
import backend.addRoom
import backend.signedIn
import cn.daltalin.android.rn.ld_common.data.BusinessType
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordDetail
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordInfo
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.data.req.FeedbackReq
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackPostBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackSearchBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackWebBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackDetailBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackSubBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionListBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentQuestionSearchBinding
import cn.daltalin.android.rn.ld_user.fragment.feedback.ImageShowFragment
import cn.daltalin.android.rn.ld_user.fragment.feedback.MyFeedbackSubFragment
import cn.daltalin.android.rn.ld_user.persistence.FeedbackKV
import cn.daltalin.android.rn.ld_user.widget.ShareSheet
import com.drake.brv.utils.models
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Native graphics: the picked pictures are decoded for their thumbnails and their upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * A new instance per test method means a new host and backend for every test.
     */
    private val host = AppHost()
    private val backend = host.backend
    private val phone = "13800000010"
    /**
     * The community and a room with this phone as resident are created as the instance is built.
     * project is the projectUid that setUp waits for and that business types are filed under.
     */
    private val project = backend.addCommunity("示例花园", "330000", "330100").also {
        backend.addResident(backend.addRoom(it, "01", "01", "1幢1单元", "101"), phone)
    }.projectUid

    /** Signed in with a house in the project, which main's house request makes the current one. */
    @Before
    fun setUp() {
        // FeedbackKV is not held by the host, so both history keys are emptied first; the history
        // checks compare whole lists.
        FeedbackKV.clear(FeedbackKV.FEEDBACK_KEY)
        FeedbackKV.clear(FeedbackKV.QUESTION_KEY)
        // Signs in without the login screens, using the token from backend.signedIn and the
        // account's bid.
        IUser.get()!!.setUserInfo(UserInfo(backend.signedIn(phone),
            PersonalInfo(backend.accountFor(phone).bid, "张三", null, null, phone, null, null)), false)
        // The current house is set from main's house request, so this wait also covers that
        // request finishing.
        host.waitUntil { IHouse.get()!!.currentHouse.value?.projectUid == project }
    }

    @After
    fun tearDown() {
        // Reset before the host closes, so the wait in the next setUp can't pass on this test's
        // house.
        IHouse.get()!!.setCurrentHouse(null)
        host.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> RouterFragment<*>.b() = binding as B

    /**
     * Throws ClassCastException if the shown fragment is not a RouterFragment.
     */
    private fun shownBinding(): Any = (host.shown() as RouterFragment<*>).binding

    /** Taps the view `id` of the row at position once the list has laid it out. */
    private fun RecyclerView.tapRow(position: Int, id: Int = R.id.item_root) {
        // A row exists only once the RecyclerView has laid it out, so this waits for its view
        // holder.
        host.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (it.id == id) it else it.findViewById(id) }.tap()
    }

    private fun EditText.search(text: String) {
        setText(text)
        // The search is started through the keyboard's search action, the way a user pressing
        // search starts it, not by typing.
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Taps the item of a showing sheet that shows the text (the row around the text takes the tap). */
    private fun DialogFragment.tapItem(text: String) {
        // A depth-first walk of the dialog's views that returns the first TextView whose text
        // equals text exactly.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = requireNotNull(find(dialog!!.window!!.decorView)) { "no item $text" }
        // The click listener sits on a row around the label, so this climbs to the nearest
        // ancestor that has one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.tap()
    }

    /** Lets the clock pass the pull-to-refresh animation that an automatic refresh waits for. */
    private fun passRefreshAnimation() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Gives an empty list when the adapter has no models yet; each model must be a QuestionInfo or
     * the cast throws.
     */
    private fun names(rv: RecyclerView) = rv.models.orEmpty().map { (it as QuestionInfo).name }

    @Test
    fun help_home_lists_the_projects_types_last_first_and_the_hot_questions() {
        val door = backend.addBusinessType(project, 10, "门禁")
        backend.addBusinessType(project, 10, "停车")
        // A type from another project, which must not appear.
        backend.addBusinessType("P2", 10, "别的小区")
        // A type 20 entry for this project, also absent from the result: the home lists type 10
        // only.
        backend.addBusinessType(project, 20, "报修")
        // Only the question tagged 热门搜索 becomes a hot question; 如何缴费 carries another tag and stays
        // off the list.
        backend.addQuestion("如何开门", "http://wiki/1", door, "热门搜索")
        backend.addQuestion("如何缴费", "http://wiki/2", door, "零洞")

        val binding = (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>()
        host.waitUntil { binding.rvSuggests.models != null && binding.rvTypes.models != null }
        // Types come newest first: 停车 was added after 门禁, so it leads.
        assertEquals(listOf("停车", "门禁"), binding.rvTypes.models!!.map { (it as BusinessType).name })
        assertEquals(listOf("如何开门"), names(binding.rvSuggests))
    }

    @Test
    fun questions_of_a_type_come_twenty_a_page_and_load_more() {
        val door = backend.addBusinessType(project, 10, "门禁")
        // A question under another type, which must not show in 门禁's list.
        backend.addBusinessType(project, 10, "停车").let { backend.addQuestion("停车怎么收费", "http://wiki/p", it, "零洞") }
        repeat(25) { backend.addQuestion("门禁问题$it", "http://wiki/$it", door, "零洞") }
        val home = (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>()
        host.waitUntil { home.rvTypes.models != null }
        // Row 1 is 门禁 because the types are listed newest first.
        home.rvTypes.tapRow(1)
        host.waitUntil { host.destination == R.id.question_list }

        val binding = shownBinding() as FragmentQuestionListBinding
        passRefreshAnimation()
        // The first page holds 20 of the 25 questions.
        host.waitUntil { binding.rv.models?.size == 20 }
        passRefreshAnimation()
        binding.pager.autoLoadMore()
        passRefreshAnimation()
        host.waitUntil { binding.rv.models?.size == 25 }
        assertEquals((0 until 25).map { "门禁问题$it" }, names(binding.rv))
    }

    @Test
    fun question_search_finds_within_the_type_and_keeps_the_history() {
        val door = backend.addBusinessType(project, 10, "门禁")
        val park = backend.addBusinessType(project, 10, "停车")
        backend.addQuestion("门禁卡丢了", "http://wiki/1", door, "零洞")
        backend.addQuestion("停车卡丢了", "http://wiki/2", park, "零洞")
        val home = (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>()
        host.waitUntil { home.rvTypes.models != null }
        home.rvTypes.tapRow(1)
        host.waitUntil { host.destination == R.id.question_list }
        (shownBinding() as FragmentQuestionListBinding).tvSearch.tap()
        host.waitUntil { host.destination == R.id.question_search }

        val binding = shownBinding() as FragmentQuestionSearchBinding
        // The search is limited to the type that was opened: 停车卡丢了 also contains the text but is
        // left out.
        binding.etSearch.search("卡丢了")
        host.waitUntil { binding.rvResult.models?.isNotEmpty() == true }
        assertEquals(listOf("门禁卡丢了"), names(binding.rvResult))
        // This history is kept under QUESTION_KEY, apart from the feedback search's FEEDBACK_KEY.
        assertEquals(listOf("卡丢了"), FeedbackKV.get(FeedbackKV.QUESTION_KEY))

        binding.rvResult.tapRow(0)
        host.waitUntil { host.destination == R.id.feedback_web }
    }

    @Test
    fun feedback_search_shows_hot_questions_and_highlights_the_keywords_found() {
        val door = backend.addBusinessType(project, 10, "门禁")
        backend.addQuestion("门禁怎么开", "http://wiki/1", door, "零洞", "热门搜索")
        backend.addQuestion("访客如何通行", "http://wiki/2", door, "零洞")
        (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>().tvSearch.tap()
        host.waitUntil { host.destination == R.id.feedback_search }

        val binding = shownBinding() as FragmentFeedbackSearchBinding
        host.waitUntil { binding.rvHot.models != null }
        assertEquals(listOf("门禁怎么开"), names(binding.rvHot))
        // Two words separated by a space. 访客如何通行 is found though it lacks 缴费, so a question
        // matches on any one word.
        binding.etSearch.search("访客 缴费")
        host.waitUntil { binding.rvResult.models?.isNotEmpty() == true }
        assertEquals(listOf("访客如何通行"), names(binding.rvResult))
        host.waitUntil { binding.rvResult.findViewHolderForAdapterPosition(0) != null }
        val title = binding.rvResult.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv).text as Spanned
        // Exactly one coloured span, covering only the word that matched.
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals("访客", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())
        assertEquals(listOf("访客 缴费"), FeedbackKV.get(FeedbackKV.FEEDBACK_KEY))
        // The hot section is hidden once results show.
        assertEquals(View.GONE, binding.clHot.visibility)
    }

    @Test
    fun reading_an_answer_votes_it_solved_shares_it_and_leads_to_a_suggestion() {
        val door = backend.addBusinessType(project, 10, "门禁")
        val question = backend.addQuestion("门禁怎么开", "http://wiki/door", door, "热门搜索")
        val home = (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>()
        host.waitUntil { home.rvSuggests.models != null }
        home.rvSuggests.tapRow(0)
        host.waitUntil { host.destination == R.id.feedback_web }

        val binding = shownBinding() as FragmentFeedbackWebBinding
        assertEquals("门禁怎么开", binding.tvTitle.text.toString())
        // The answer page loads the question's own URL into its WebView.
        assertEquals("http://wiki/door", shadowOf(binding.web).lastLoadedUrl)
        binding.tvSolve.tap()
        // Voting it solved raises the question's acceptCount on the backend by one and shows the
        // feedback link in place of the vote group.
        host.waitUntil { question.acceptCount == 1 && binding.tvFeedback.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.groupIsSolve.visibility)

        // The action bar's action opens the share sheet.
        binding.actionBar.findViewById<View>(com.torrezo.lib_ui.R.id.tv_action).tap()
        host.dialog<ShareSheet>().tapItem("复制链接")
        val clip = (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copying the link puts the question's URL on the clipboard.
        assertEquals("http://wiki/door", clip.getItemAt(0).text.toString())

        val text = binding.tvFeedback.text as Spanned
        // The link is a ClickableSpan inside the text, so it is clicked directly rather than by
        // touching where it sits.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(binding.tvFeedback)
        host.waitUntil { host.destination == R.id.feedback_post }
        val args = host.shown().requireArguments()
        // The post page gets type 10 and the business type of the question being read.
        assertEquals(10, args.getInt("type"))
        assertEquals(door, args.getInt("businessType"))
    }

    /** A picture the album hands back for the next pick. */
    private fun pickFromAlbum() {
        // Choosing the album starts an activity for a result, which the steps below answer.
        host.dialog<TorrezoItemsSheet>().tapItem("从相册选择照片")
        // A real JPEG is written to the media store so that the thumbnail and the upload can
        // decode it; the native graphics mode lets this work.
        val photo = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg") })!!
        host.app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Takes the last activity started for a result and answers it with RESULT_OK and the
        // photo's uri.
        val started = shadowOf(host.activity).nextStartedActivityForResult
        shadowOf(host.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
        host.waitUntil { true }
    }

    /**
     * Collects every EditText in depth-first order; postFeedback fills the first one with the
     * content.
     */
    private fun editTexts(view: View): List<EditText> = if (view is EditText) listOf(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { editTexts(g.getChildAt(it)) } }.orEmpty()

    /** Fills in feedback of type 20 with the pictures, opened by the Router.FEEDBACK_POST deep link. */
    private fun postFeedback(content: String, pictures: Int): FragmentFeedbackPostBinding {
        val repair = backend.addBusinessType(project, 20, "报修")
        // Opened by the deep link with type 20 as an argument.
        val fragment = host.open(Router.FEEDBACK_POST, bundleOf("type" to 20)) as RouterFragment<*>
        val binding = fragment.b<FragmentFeedbackPostBinding>()
        // The business types load into the view model asynchronously, so the type sheet is opened
        // only after they arrive.
        host.waitUntil { binding.viewModel!!.businessTypes.isNotEmpty() }
        binding.llType.tap()
        host.dialog<TorrezoItemsSheet>().tapItem("报修")
        host.waitUntil { binding.viewModel!!.selectedType.value?.businessTypeId == repair }
        editTexts(fragment.requireView()).first().setText(content)
        repeat(pictures) {
            // The last picture cell is the one that adds a picture; tapping its image opens the
            // source sheet.
            binding.rvPic.tapRow(binding.rvPic.models!!.size - 1, R.id.iv_pic)
            pickFromAlbum()
        }
        return binding
    }

    @Test
    fun posting_feedback_uploads_up_to_three_pictures_and_lists_it_under_my_feedback() {
        val binding = postFeedback("门禁坏了三天了，请尽快处理", 3)
        // After three pictures no adding cell is left: three models, all pictures, and the count
        // label formatted with 3.
        assertEquals(3, binding.rvPic.models!!.size)
        assertFalse(binding.rvPic.models!!.contains(""))
        assertEquals(host.activity.getString(R.string.upload_pic, 3), binding.tvPicCount.text.toString())

        binding.rvPic.tapRow(0, R.id.iv_pic)
        host.waitUntil { host.destination == R.id.image_show }
        // The image viewer gets a single url, the one for the tapped picture.
        assertEquals(1, (host.shown() as ImageShowFragment).requireArguments().getStringArrayList("urls")!!.size)
        host.activity.navController.navigateUp()
        host.waitUntil { host.destination == R.id.feedback_post }

        (shownBinding() as FragmentFeedbackPostBinding).btn.tap()
        host.waitUntil { host.destination == R.id.my_feedback }
        val posted = backend.feedbacks().single()
        assertEquals("门禁坏了三天了，请尽快处理", posted["content"])
        // The stored post carries the signed-in account's bid, the current house's project code
        // and the phone, along with the three uploaded pictures.
        assertEquals(backend.accountFor(phone).bid, posted["operatorId"])
        assertEquals(project, posted["projectCode"])
        assertEquals(phone, posted["userPhone"])
        assertEquals(3, (posted["uploadImg"] as List<*>).size)
    }

    @Test
    fun posting_refuses_content_under_ten_characters() {
        // Three characters is under ten, so the page stays on feedback_post and nothing reaches
        // the backend.
        postFeedback("太短了", 0).btn.tap()
        host.waitUntil { true }
        assertEquals(R.id.feedback_post, host.destination)
        assertTrue(backend.feedbacks().isEmpty())
    }

    @Test
    fun my_feedback_has_a_tab_per_kind_and_a_thread_takes_follow_ups() {
        postFeedback("门禁坏了三天了，请尽快处理", 0).btn.tap()
        host.waitUntil { host.destination == R.id.my_feedback }
        val posted = backend.feedbacks().single()
        // The reply is added on the backend before the list loads, so the row shows its count and
        // its text.
        backend.replyFeedback(posted["feedbackId"] as Int, "已派师傅上门")

        val pages = shownBinding() as FragmentMyFeedbackBinding
        fun subList(): RecyclerView = host.fragments().filterIsInstance<MyFeedbackSubFragment>()
            .single { it.isResumed }.b<FragmentMyFeedbackSubBinding>().rv
        passRefreshAnimation()
        host.waitUntil { subList().models != null }
        val item = subList().models!!.single() as FeedbackRecordInfo
        assertEquals(1, item.replyCount)
        assertEquals("已派师傅上门", item.replyContent)
        // The second tab lists none of this feedback.
        pages.vp.currentItem = 1
        passRefreshAnimation()
        // The second tab's fragment shows up only after the switch, so the wait requires two
        // instances.
        host.waitUntil { host.fragments().filterIsInstance<MyFeedbackSubFragment>().size == 2 && subList().models != null }
        assertTrue(subList().models!!.isEmpty())

        pages.vp.currentItem = 0
        host.waitUntil { subList().models?.size == 1 }
        subList().tapRow(0)
        host.waitUntil { host.destination == R.id.my_feedback_detail }
        val detail = shownBinding() as FragmentMyFeedbackDetailBinding
        // The thread holds the post and the reply, two entries, before the follow-up.
        host.waitUntil { detail.rvDetail.models?.size == 2 }
        detail.etInput.setText("师傅还没来")
        detail.btnSubmit.tap()
        host.waitUntil { detail.rvDetail.models?.size == 3 }
        val thread = detail.rvDetail.models!!.map { it as FeedbackRecordDetail }
        // Only the first entry is the parent post; the reply and the follow-up are not.
        assertEquals(listOf(true, false, false), thread.map { it.isParent })
        assertEquals("师傅还没来", thread[2].content)
        // The follow-up gets the same business type as the post.
        assertEquals(posted["businessType"], thread[2].businessType)
    }

    @Test
    fun my_feedback_loads_the_threads_after_the_first_twenty() {
        runBlocking {
            // 21 posts are added through the app's own API, one more than the first page of 20 can
            // hold.
            repeat(21) { FeedbackApi.addFeedback(FeedbackReq(operatorId = backend.accountFor(phone).bid, content = "反馈$it", type = 20)).await() }
        }
        val home = (host.open(Router.FEEDBACK) as RouterFragment<*>).b<FragmentFeedbackBinding>()
        // The action bar's action on the help home opens my feedback.
        home.actionBar.findViewById<View>(com.torrezo.lib_ui.R.id.tv_action).tap()
        host.waitUntil { host.destination == R.id.my_feedback }
        fun sub(): FragmentMyFeedbackSubBinding = host.fragments().filterIsInstance<MyFeedbackSubFragment>()
            .single { it.isResumed }.b()
        passRefreshAnimation()
        host.waitUntil { host.fragments().any { it is MyFeedbackSubFragment && it.isResumed } && sub().rv.models?.size == 20 }
        passRefreshAnimation()
        // Loading more brings in the 21st thread.
        sub().pager.autoLoadMore()
        passRefreshAnimation()
        host.waitUntil { sub().rv.models?.size == 21 }
    }

    @Test
    fun search_history_keeps_the_ten_latest_with_a_repeat_moved_to_the_front() {
        host.open(Router.FEEDBACK)
        (shownBinding() as FragmentFeedbackBinding).tvSearch.tap()
        host.waitUntil { host.destination == R.id.feedback_search }
        val binding = shownBinding() as FragmentFeedbackSearchBinding
        (1..11).forEach { binding.etSearch.search("词$it") }
        // Searching a stored word again moves it to the front instead of adding a copy: 词5, then
        // 词11 to 词6, then 词4 to 词2, still ten.
        binding.etSearch.search("词5")
        host.waitUntil { true }
        assertEquals(listOf("词5") + (11 downTo 6).map { "词$it" } + (4 downTo 2).map { "词$it" }, FeedbackKV.get(FeedbackKV.FEEDBACK_KEY))

        // Clearing the history empties what is stored under FEEDBACK_KEY.
        binding.ivClear.tap()
        assertTrue(FeedbackKV.get(FeedbackKV.FEEDBACK_KEY).isEmpty())
    }
}
