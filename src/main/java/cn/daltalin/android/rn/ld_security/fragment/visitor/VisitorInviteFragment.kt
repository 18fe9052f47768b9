/*
 * Collects a visitor's name, phone, plate and visit date, submits an invitation and then opens its
 * detail page. Name and phone can be prefilled from fragment arguments or from a contact picked in
 * the address book once the contacts permission is granted. A date picked in the calendar sheet is
 * kept as the Calendar object, so the sheet reopens on it, and as dotted text in tvDate, which
 * createInvitation reads back. Submission validates the form, then runs two requests in order
 * inside lifecycleScope, with the loading indicator dismissed on every exit path.
 */
package cn.daltalin.android.rn.ld_security.fragment.visitor

import android.Manifest
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorInviteBinding
import cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM
import cn.daltalin.android.rn.ld_security.widget.CalendarSheet
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import com.haibin.calendarview.Calendar
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper

/**
 * Description:访客邀请
 */
class VisitorInviteFragment: RouterFragment<FragmentVisitorInviteBinding>() {
    /**
     * Scoped to the visitor navigation graph, so screens in that graph share one view model
     * instance.
     */
    override val vm by navGraphViewModels<VisitorVM>(R.id.graph_security_visitor)
    /**
     * Read lazily from arguments; null when there are no arguments or the key is absent.
     */
    private val name by lazy { arguments?.getString("name") }
    private val phone by lazy { arguments?.getString("phone") }
    private val carNo by lazy { arguments?.getString("carNo") }
    /**
     * Null until the user picks a date, and passed back to the sheet as its initial selection.
     */
    private var selectedDate: Calendar? = null


    override fun initView() {
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        //转到访客记录页面
        binding.actionBar.setOnAction { navigate(R.id.nav_security_visitor_records) }

        //请求获取通讯录权限
        binding.ivContact.clickWithDebounce { requestContact() }
        binding.etName.setText(name)
        binding.etPhone.setText(phone)
        binding.etCar.setText(carNo)
        VehicleKeyboardHelper.bind(binding.etCar)

        // Tapping this view only shows a warning and opens no input.
        binding.viewCar.setOnClickListener {
            showWarning("当前房屋不支持")
        }

        //选择时间
        binding.llDate.clickWithDebounce { showCalendarSheet() }

        //创建访客邀请
        binding.btn.clickWithDebounce { createInvitation() }

    }

    override fun initData() {
        vm.checkParkInfo()
    }

    /**
     * The contact picker is launched only when READ_CONTACTS is granted; a denial shows a warning
     * and nothing else.
     */
    private fun requestContact() {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_CONTACTS)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    //打开通讯录选择联系人
                    contactResult.launch(null)
                } else {
                    showWarning("需要通讯录权限")
                }
            }
    }

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment is started. A cancelled pick delivers null, which is ignored.
     */
    private val contactResult = registerForActivityResult(ActivityResultContracts.PickContact()) { data->
        //判空后开始解析
        data?.let { handleContact(it) }
    }

    /**
     * Reads the display name and _ID of the picked contact, then queries the phone data rows for
     * that ID and uses the first number. Any exception is printed and leaves the fields as already
     * set. The outer cursor is closed in finally.
     */
    private fun handleContact(data: Uri) {
        var cursor: Cursor? = null
        try {
            cursor = context?.contentResolver?.query(data, null, null, null, null)
            cursor?.let {
                it.moveToFirst()
                val index = it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                val name = it.getString(index)
                binding.etName.setText(name)

                val contactId =
                    it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts._ID))

                val phoneCursor = context?.contentResolver?.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null,
                    null
                )

                phoneCursor?.use { c ->
                    c.moveToFirst()
                    //取得电话号码
                    val phone = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        ?.replace("+86", "")
                        ?.replace("+ 86", "")
                        ?.replace("-", "")
                        ?.replace(" ", "")
                    binding.etPhone.setText(phone)
                    c.close()
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    /**
     * 打开访客日历
     */
    private fun showCalendarSheet() {
        //现在的日期
        val now = java.util.Calendar.getInstance()
        val year = now.get(java.util.Calendar.YEAR)
        // java.util.Calendar months are zero-based, so one is added to match the 1–12 months given
        // to setRange.
        val month = now.get(java.util.Calendar.MONTH) + 1
        val day = now.get(java.util.Calendar.DAY_OF_MONTH)

        // The selectable range starts at today's date.
        CalendarSheet()
            .setRange(year, month, day, 2098, 12, 31)//设置了日期范围
            .setInitCalendar(selectedDate)//设置初始时间
            .setOnCalendarSelect{ dialog, calendar ->
                dialog?.dismiss()
                // Month and day are zero-padded, so month 3 and day 7 show as 03 and 07 in the
                // year.month.day text.
                val monthText =
                    if (calendar.month < 10) "0${calendar.month}" else calendar.month.toString()
                val dayText =
                    if (calendar.day < 10) "0${calendar.day}" else calendar.day.toString()
                selectedDate = calendar
                binding.tvDate.text = "${calendar.year}.$monthText.$dayText"
            }
            .show(parentFragmentManager, null)
    }

    /**
     * 创建访客邀请
     */
    private fun createInvitation() {
        // Values are read from the views at tap time and trimmed before validation.
        val name = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val date = binding.tvDate.text.toString().trim()

        if (!checkValid(name, phone, date))
            return

        // If the first request fails, loading is dismissed, the error is shown and the coroutine
        // returns, so the detail lookup runs only after a response. The dotted date is sent with
        // dashes, so 03.07 becomes 03-07.
        lifecycleScope.launch{
            showLoading()
            //添加访客
            val rsp = vm.addVisitor(name, phone, binding.etCar.text.toString().trim(), date.replace(".", "-"))
                ?.tryAwait {
                    dismissLoading()
                    show(it)
                } ?: return@launch

            //邀请完成后，查询该邀请记录详情
            val record = vm.checkVisitorDetail(rsp.id)
                .tryAwait {
                    dismissLoading()
                    show(it)
                } ?: return@launch

            // Loading is dismissed here only after both requests succeed, and the fetched record
            // goes to the detail page under the "record" key.
            dismissLoading()
            //跳转详情页
            navigate(R.id.nav_security_visitor_detail,
            bundleOf("record" to record)
            )
        }
    }

    /**
     * 校验信息
     */
    private fun checkValid(name: String, phone: String, date: String): Boolean {
        // Checks run in order and stop at the first failure, so only one warning shows.
        if (name.isEmpty()) {
            showWarning(getString(R.string.input_visitor_name_pls))
            return false
        }
        if (TextUtils.containsEmoji(name)) {
            showWarning("访客名字不可包含表情")
            return false
        }
        if (phone.isEmpty()) {
            showWarning(getString(R.string.input_visitor_phone_pls))
            return false
        }
        // Only a minimum length is enforced; any phone text of eleven or more characters passes.
        if (phone.length < 11) {
            showWarning(getString(cn.daltalin.android.rn.ld_common.R.string.input_correct_phone_pls))
            return false
        }
        // The date is the tvDate text, which the calendar sheet fills.
        if (date.isEmpty()) {
            showWarning(getString(R.string.select_date_pls))
            return false
        }
        return true
    }
}
