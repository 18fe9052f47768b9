/*
 * Robolectric tests drive the house and member screens against an in-process backend. Each test
 * first seeds communities, rooms, residents and applications through the backend helpers, and only
 * then calls signIn(), so the data exists when the app first asks for it. It then opens a route on
 * AppHost, taps rows and sheet buttons, and checks both the backend's records and the IHouse
 * service's houses and currentHouse. rooms() must run before anything reads community.
 * GeocoderStandIn answers every Geocoder lookup with the one address a test stores in its
 * companion field.
 */
package cn.daltalin.android.rn.ld_user

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Community
import backend.Room
import backend.accountFor
import backend.addApplication
import backend.addCommunity
import backend.addResident
import backend.addRoom
import backend.applications
import backend.residents
import backend.signedIn
import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.data.EditableMemberInfo
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.fragment.house.HouseMemberFragment
import cn.daltalin.android.rn.ld_user.fragment.house.HouseVerifyFeedbackFragment
import cn.daltalin.android.rn.ld_user.fragment.house.HousesFragment
import cn.daltalin.android.rn.ld_user.widget.BuildingSheet
import cn.daltalin.android.rn.ld_user.widget.CommunitySheet
import cn.daltalin.android.rn.ld_user.widget.HouseAddSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifyListSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifySheet
import cn.daltalin.android.rn.ld_user.widget.MemberAddSheet
import cn.daltalin.android.rn.ld_user.widget.RoomSheet
import cn.daltalin.android.rn.ld_user.widget.TransferAdminSheet
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale
import cn.daltalin.android.rn.ld_common.R as CommonR
import com.torrezo.lib_ui.R as UiR

/** The geocoder's answer for any place: the address a test sets. */
@Implements(Geocoder::class)
class GeocoderStandIn {
    /**
     * A companion object makes address a single static value for the JVM, so it keeps whatever the
     * last test assigned until something sets it again.
     */
    companion object {
        var address: Address? = null
    }

    /**
     * Robolectric calls this in place of Geocoder.getFromLocation and ignores the coordinates and
     * maxResults. listOfNotNull turns an unset address into an empty list rather than a list
     * holding null.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderStandIn::class])
class HouseTest {
    private val host = AppHost()
    private val backend = host.backend
    /**
     * This is a getter, so the IHouse service is looked up again on each use instead of being
     * captured once when the test class is built.
     */
    private val house get() = IHouse.get()!!
    private val me = "13900000001"
    /**
     * rooms() assigns this field, and reading it before rooms() runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var community: Community

    @After
    fun tearDown() = host.close()

    /** A community in Hangzhou with rooms 0101 and 0102 in building 01 unit 01. */
    private fun rooms(): List<Room> {
        community = backend.addCommunity("西湖小区", "330000", "330100")
        // Both rooms share building 01 unit 01 and are returned in the order 0101, 0102, so
        // destructuring (a, b) yields room 0101 as a and room 0102 as b.
        return listOf(backend.addRoom(community, "01", "01", "1幢1单元", "0101"), backend.addRoom(community, "01", "01", "1幢1单元", "0102"))
    }

    private fun signIn(phone: String = me) {
        HomeKV.kv.clearAll() // as on a new install: no houses asked about yet
        // The backend issues the token, and the app is then given only the account's bid and
        // phone, so any other profile data must come from its own requests.
        val token = backend.signedIn(phone)
        IUser.get()!!.setUserInfo(UserInfo(token, PersonalInfo(backend.accountFor(phone).bid, null, null, null, phone, null, null)), false)
    }

    /**
     * This getter is only non-null after signIn(); calling it earlier fails on the !!.
     */
    private val userId get() = IUser.get()!!.customerId!!

    /** The houses as the app holds them after asking the backend. */
    private fun loadHouses() = runBlocking { house.requestHouses(userId).await() }

    /**
     * This reads applications directly through HouseApi, filtered by the given status strings,
     * without going through the house service's cached list.
     */
    private fun applying(vararg status: String) = runBlocking { HouseApi.getApplyingHouseList(userId, status.toList()).await() }

    private fun RecyclerView.tapRow(index: Int, id: Int = R.id.item_root) {
        // Pull-to-refresh starts after its animation: the clock runs on while waiting.
        runCatching { host.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (adapter?.itemCount ?: 0) > index } }
            .onFailure { throw AssertionError("rows ${adapter?.itemCount} ${(parent.parent as View).visibility} $height") }
        // The row must be scrolled into view before it gets a view holder; until then
        // findViewHolderForAdapterPosition returns null.
        scrollToPosition(index)
        host.waitUntil { findViewHolderForAdapterPosition(index) != null }
        // Passing id taps a child view of the row, such as iv_delete or item_btn, instead of the
        // whole row.
        findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(id).tap()
    }

    /**
     * This reads the adapter's bound models, not the views, so it also covers rows that are
     * scrolled off screen.
     */
    private fun RecyclerView.rows() = bindingAdapter.models.orEmpty()

    private fun <T : View> DialogFragment.view(id: Int): T = requireView().findViewById(id)

    private fun <T : View> shownView(id: Int): T = host.shown().requireView().findViewById(id)

    @Test
    fun my_houses_list_houses_and_applications_without_virtual_rooms_and_pick_the_current_one() {
        val (a, b) = rooms()
        backend.addResident(a, me)
        // A room made with roomType 3 is a resident room here too, but the test expects it to be
        // left out of both the page and the service's houses.
        backend.addResident(backend.addRoom(community, "01", "01", "1幢1单元", "0199", roomType = 3), me)
        backend.addApplication(b, me)
        signIn()

        host.open(Router.HOUSES)
        val rv = shownView<RecyclerView>(R.id.rv_houses)
        host.waitUntil { rv.adapter?.itemCount == 2 }
        // Rows mix applications and houses. The application for b comes first and carries its room
        // in applyData, while the house for a carries it in data, so the expected order is [b, a].
        assertEquals(listOf(b.roomId, a.roomId), rv.rows().map { (it as EditableHouseInfo).run { data?.roomId ?: applyData?.roomId } })
        // The service's houses hold only real residences: the pending application for b and the
        // roomType 3 room are both absent.
        assertEquals(listOf(a.roomId), house.houses.value!!.map { it.roomId })

        // Row 1 is house a. Tapping it chooses that house and returns to the main screen.
        rv.tapRow(1)
        host.waitUntil { host.destination == CommonR.id.main }
        // The current house is identified by addressId, which must equal the room's roomUid rather
        // than its roomId.
        assertEquals(a.roomUid, house.currentHouse.value!!.addressId)
    }

    @Test
    fun verify_a_house_confirms_the_room_at_the_backend() {
        val (a) = rooms()
        // The resident is added with selfConfirm false, which is what makes the main screen ask
        // for verification after sign-in.
        backend.addResident(a, me, selfConfirm = false)
        signIn()

        // Main asks the new resident to verify the house: its row opens the house's sheet.
        host.dialog<HouseVerifyListSheet>().view<RecyclerView>(R.id.sheet_rv).tapRow(0)
        val sheet = host.dialog<HouseVerifySheet>()
        sheet.view<View>(R.id.cl_room).tap()
        // The room sheet offers the rooms of building 01 unit 01, and row 0 is 0101, the same room
        // a that the resident is waiting to confirm.
        host.dialog<RoomSheet>().view<RecyclerView>(R.id.rv_rooms).tapRow(0)
        sheet.view<View>(R.id.sheet_tv_submit).tap()

        // Submitting succeeds only once the backend marks the single resident of a as
        // self-confirmed "Y".
        host.waitUntil { backend.residents(a).single().selfConfirm == "Y" }
        host.dialog<TorrezoDialog>().tapText("好的")
    }

    @Test
    fun verify_list_opens_the_application_result_page() {
        val (_, b) = rooms()
        // An application in status ABANDON should land on the failure result page, as the
        // apply_fail check below shows.
        backend.addApplication(b, me, status = "ABANDON")
        signIn()

        host.dialog<HouseVerifyListSheet>().view<RecyclerView>(R.id.sheet_rv).tapRow(0)
        host.waitUntil { host.shown() is HouseVerifyFeedbackFragment }
        assertEquals(host.activity.getString(R.string.apply_fail), shownView<TextView>(R.id.tv_state).text.toString())
    }

    @Test
    fun add_a_house_finds_the_community_by_location_and_applies_for_the_room() {
        val (a) = rooms()
        // A second community with the same province and city codes makes the list hold two
        // entries, so picking row 1 is a real choice.
        backend.addCommunity("滨江花园", "330000", "330100")
        signIn()
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = host.app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.15; time = 1 })
        GeocoderStandIn.address = Address(Locale.CHINA).apply { adminArea = "浙江省"; locality = "杭州市" }

        host.open(Router.HOUSES).requireView().findViewById<View>(R.id.btn_add).tap()
        val sheet = host.dialog<HouseAddSheet>()
        sheet.view<View>(R.id.cl_project).tap()
        val communities = host.dialog<CommunitySheet>().view<RecyclerView>(R.id.rv_communities)
        host.waitUntil { communities.adapter?.itemCount == 2 }
        // Both communities are offered, and the list shows 滨江花园 before 西湖小区. Row 1 is therefore
        // 西湖小区, which holds rooms 0101 and 0102.
        assertEquals(listOf("滨江花园", "西湖小区"), communities.rows().map { (it as ProjectInfo).projectName })
        communities.tapRow(1)
        sheet.view<View>(R.id.cl_building).tap()
        host.dialog<BuildingSheet>().view<RecyclerView>(R.id.rv_building).tapRow(0)
        sheet.view<View>(R.id.cl_room).tap()
        // Row 0 of the room sheet is 0101, which is room a, checked against the application below.
        host.dialog<RoomSheet>().view<RecyclerView>(R.id.rv_rooms).tapRow(0)
        // The owner radio button is checked directly instead of tapped; the submitted relation
        // comes from its checked state.
        sheet.view<RadioButton>(R.id.rb_owner).isChecked = true
        sheet.view<View>(R.id.tv_submit).tap()

        host.dialog<TorrezoDialog>().tapText("好的")
        val application = backend.applications(me).single()
        assertEquals(a, application.room)
        // A new application starts in status "WAIT" on the backend.
        assertEquals("WAIT", application.status)
    }

    @Test
    fun exit_a_house_withdraw_an_application_and_reorder_in_edit_mode() {
        val (a, b) = rooms()
        // A third room, 0103, gives two houses plus one application, so the page starts with 3
        // rows.
        val c = backend.addRoom(community, "01", "01", "1幢1单元", "0103")
        backend.addResident(a, me)
        backend.addResident(c, me)
        backend.addApplication(b, me)
        signIn()
        val fragment = host.open(Router.HOUSES) as HousesFragment
        val rv = shownView<RecyclerView>(R.id.rv_houses)
        host.waitUntil { rv.adapter?.itemCount == 3 }
        val page = fragment.requireView()
        var rows = ArrayList<View>()
        // edit() opens the edit menu and picks the item whose text matches mode. The search runs
        // inside the sheet dialog's own window, because the page's view tree does not contain the
        // sheet.
        fun edit(mode: String) {
            page.tapText("编辑")
            // The sheet's rows take the taps, not their texts.
            host.dialog<TorrezoItemsSheet>().dialog!!.window!!.decorView.findViewsWithText(ArrayList<View>().also { rows = it }, mode, View.FIND_VIEWS_WITH_TEXT)
            (rows.single().parent as View).tap()
        }

        edit("退出")
        // In exit mode, row 0 is first the application for b; once that is withdrawn, row 0
        // becomes house a.
        rv.tapRow(0, R.id.iv_delete)
        host.dialog<TorrezoDialog>().tapText("确定")
        // Withdrawing the application removes it at the backend and drops the page from 3 rows to
        // 2.
        host.waitUntil { backend.applications(me).isEmpty() && rv.adapter?.itemCount == 2 }
        rv.tapRow(0, R.id.iv_delete)
        host.dialog<TorrezoDialog>().tapText("确定")
        // Leaving house a deletes its resident record and leaves only c, both on the page and in
        // the service's houses.
        host.waitUntil { backend.residents(a).isEmpty() && rv.adapter?.itemCount == 1 }
        assertEquals(listOf(c.roomId), house.houses.value!!.map { it.roomId })
        page.tapText("完成")

        // Re-adding a at the backend is not seen until the page refreshes, which brings it back to
        // 2 rows.
        backend.addResident(a, me)
        fragment.requireView().findViewById<PageRefreshLayout>(R.id.pager).refresh()
        host.waitUntil { rv.adapter?.itemCount == 2 }
        edit("排序")
        // Reversing the adapter's mutable list stands in for drag-sorting. The order is read back
        // from the rows before tapping done.
        rv.bindingAdapter.mutable.reverse()
        val order = rv.rows().map { (it as EditableHouseInfo).data!!.roomId }
        page.tapText("完成")
        assertEquals(order, house.houses.value!!.map { it.roomId })
        // Checking loadHouses as well as the local list shows the new order was saved at the
        // backend, not just in memory.
        assertEquals(order, loadHouses().map { it.roomId })
    }

    @Test
    fun application_result_page_retries_reports_and_deletes() {
        val (a) = rooms()
        // The old application is kept so the retried one can later be shown to be a different
        // record.
        val old = backend.addApplication(a, me, status = "ABANDON")
        signIn()
        // The page takes its application as a Moshi JSON string under "applyStr", built from the
        // single application in status WAIT or ABANDON.
        fun open() = host.open(Router.HOUSE_AUDIT_FEEDBACK,
            bundleOf("applyStr" to MoshiUtils.getInstance().toJson(applying("WAIT", "ABANDON").single(), ApplyingHouseInfo::class.java)))

        assertTrue(open() is HouseVerifyFeedbackFragment)
        shownView<RecyclerView>(R.id.rv).tapRow(0, R.id.item_btn)
        // The retry button opens the add-house sheet already filled for the room, so submitting
        // right away applies again.
        host.dialog<HouseAddSheet>().view<View>(R.id.tv_submit).tap()
        host.dialog<TorrezoDialog>().tapText("好的")
        // After the retry, the backend holds exactly one application, in WAIT, and the app has
        // gone back to main.
        host.waitUntil { backend.applications(me).map { it.status } == listOf("WAIT") && host.destination == CommonR.id.main }
        assertNotEquals(old, backend.applications(me).single())

        // Reopening now serialises the new WAIT application, whose result page has a different set
        // of buttons from the ABANDON page above.
        open()
        shownView<RecyclerView>(R.id.rv).tapRow(0, R.id.item_btn)
        // Row 0's button leads to the feedback post page. The test pops back to the result page
        // before trying the next button.
        host.waitUntil { host.destination == R.id.feedback_post }
        host.activity.navController.popBackStack()
        host.waitUntil { host.shown() is HouseVerifyFeedbackFragment }
        // Row 1's button deletes the application at the backend and returns to main.
        shownView<RecyclerView>(R.id.rv).tapRow(1, R.id.item_btn)
        host.waitUntil { backend.applications(me).isEmpty() && host.destination == CommonR.id.main }
    }

    /** Signs in, makes room a current and opens its member page once it shows rows. */
    private fun members(a: Room, rows: Int): HouseMemberFragment {
        signIn()
        // The member page works on the current house, so room a is made current before the page
        // opens.
        house.setCurrentHouse(loadHouses().single { it.roomId == a.roomId })
        val fragment = host.open(Router.HOUSE_MEMBER) as HouseMemberFragment
        // The page is only returned once its list shows the expected number of rows, so callers
        // can tap rows right away.
        host.waitUntil { shownView<RecyclerView>(R.id.rv).adapter?.itemCount == rows }
        return fragment
    }

    /**
     * Each row's phone is read from the EditableMemberInfo models, which keeps checks on member
     * order independent of the views.
     */
    private fun RecyclerView.phones() = rows().map { (it as EditableMemberInfo).data.userPhone }

    @Test
    fun members_list_admin_first_with_applicants_approve_and_invite() {
        val (a) = rooms()
        backend.addResident(a, "13900000002", userType = 4)
        backend.addResident(a, me, admin = true)
        // An applicant with userType 3 appears among the members before approval, which gives the
        // list 3 rows.
        backend.addApplication(a, "13900000009", userType = 3)
        val rv = members(a, 3).requireView().findViewById<RecyclerView>(R.id.rv)
        // The admin comes first, then the applicant, then the plain resident, even though the
        // resident was added before the admin.
        assertEquals(listOf(me, "13900000009", "13900000002"), rv.phones())

        rv.tapRow(1)
        // Tapping the applicant's row opens the member sheet, and agreeing there turns the
        // application into a resident.
        host.dialog<MemberAddSheet>().view<View>(R.id.tv_agree).tap()
        host.waitUntil { backend.residents(a).any { it.account.phone == "13900000009" } }

        shownView<View>(R.id.btn_add).tap()
        val sheet = host.dialog<MemberAddSheet>()
        sheet.view<EditText>(R.id.et_name).setText("王小明")
        sheet.view<EditText>(R.id.et_contact).setText("13900000003")
        // Choosing renter is expected to store userType 5, the value the wait below checks.
        sheet.view<RadioButton>(R.id.rb_renter).isChecked = true
        sheet.view<View>(R.id.tv_submit).tap()
        host.waitUntil { backend.residents(a).any { it.account.phone == "13900000003" && it.userType == 5 && it.name == "王小明" } }
    }

    @Test
    fun members_manage_one_member_move_out_and_transfer_admin() {
        val (a) = rooms()
        backend.addResident(a, me, admin = true)
        backend.addResident(a, "13900000002", userType = 4)
        backend.addResident(a, "13900000003", userType = 5)
        // Row 2 is the third member in the list. The manager page then acts on that member.
        members(a, 3).requireView().findViewById<RecyclerView>(R.id.rv).tapRow(2)

        host.waitUntil { host.destination == R.id.house_member_manager }
        shownView<View>(R.id.btn_move_out).tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        // Moving a member out deletes one resident, leaving 2, and returns to the member list.
        host.waitUntil { backend.residents(a).size == 2 && host.destination == R.id.house_member }

        host.waitUntil { shownView<RecyclerView>(R.id.rv).adapter?.itemCount == 2 }
        shownView<View>(R.id.btn_admin).tap()
        host.dialog<TransferAdminSheet>().apply {
            // Row 0 of the transfer sheet is 13900000002, which the final check expects to become
            // the only admin "Y".
            view<RecyclerView>(R.id.rv).tapRow(0)
            view<View>(R.id.tv_submit).tap()
        }
        host.dialog<TorrezoDialog>().tapText("确定")
        host.waitUntil { backend.residents(a).single { it.admin == "Y" }.account.phone == "13900000002" }
    }

    @Test
    fun members_sorted_and_deleted_in_edit_mode() {
        val (a) = rooms()
        backend.addResident(a, me, admin = true)
        backend.addResident(a, "13900000002", userType = 4)
        backend.addResident(a, "13900000003", userType = 5)
        val fragment = members(a, 3)
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        val action = fragment.requireView().findViewById<View>(UiR.id.tv_action)

        // setEditUI is called directly to enter sort mode without going through the menu.
        fragment.setEditUI(HouseMemberFragment.EditMode.SORT)
        rv.bindingAdapter.mutable.reverse()
        // Tapping the action saves the order, and the refresh below reloads it from the backend.
        action.tap()
        fragment.requireView().findViewById<PageRefreshLayout>(R.id.pager).refresh()
        // Even though all three models were reversed, the reloaded list keeps the admin first and
        // swaps the other two, giving [me, 13900000003, 13900000002].
        host.waitUntil { rv.phones() == listOf(me, "13900000003", "13900000002") }

        fragment.setEditUI(HouseMemberFragment.EditMode.DELETE)
        // In delete mode, row 1 is 13900000003. Deleting it must update the backend and the shown
        // list without a refresh.
        rv.tapRow(1, R.id.iv_delete)
        host.waitUntil { backend.residents(a).none { it.account.phone == "13900000003" } }
        assertEquals(listOf(me, "13900000002"), rv.phones())
    }

    @Test
    fun other_modules_open_the_invite_sheet_through_the_user_service() {
        val (a) = rooms()
        backend.addResident(a, me, admin = true)
        signIn()
        house.setCurrentHouse(loadHouses().single())
        var added: Boolean? = null
        // Other modules reach the invite sheet through IUser, and the callback's second argument
        // reports whether the member was added.
        IUser.get()!!.showMemberAddSheet(null, host.activity.supportFragmentManager, { _, ok -> added = ok }, null, null)
        val sheet = host.dialog<MemberAddSheet>()
        sheet.view<EditText>(R.id.et_name).setText("李四")
        sheet.view<EditText>(R.id.et_contact).setText("13900000004")
        sheet.view<RadioButton>(R.id.rb_owner).isChecked = true
        sheet.view<View>(R.id.tv_submit).tap()
        host.waitUntil { added == true }
        // Checking owner on this sheet stores userType 4.
        assertEquals(4, backend.residents(a).single { it.account.phone == "13900000004" }.userType)
    }

    @Test
    fun leaving_the_last_house_clears_the_current_house() {
        val (a) = rooms()
        backend.addResident(a, me)
        signIn()
        house.setCurrentHouse(loadHouses().single())
        runBlocking {
            // Exiting at the backend does not change the local list, so the single local house is
            // also removed through removeFromLocal.
            house.exitHouse(a.roomUid).await()
            house.removeFromLocal(house.houses.value!!.single())
        }
        // Removing the last local house leaves currentHouse null rather than still pointing at the
        // house that was left.
        assertNull(house.currentHouse.value)
        assertEquals(emptyList<Any>(), loadHouses())
    }
}
