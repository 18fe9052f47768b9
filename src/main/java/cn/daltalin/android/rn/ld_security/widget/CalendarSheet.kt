/*
 * Shows a month calendar in a bottom sheet and reports the day the user picks. A caller configures
 * it through the chained setters (range, starting day, selection callback), which only store
 * values in fields. Those fields are read once, in onViewCreated, so they have to be set before
 * the sheet's view is created. There the header text, the previous/next arrows and the close
 * button are wired to the CalendarView, and each selection is forwarded to the stored callback
 * together with the sheet's Dialog.
 */
package cn.daltalin.android.rn.ld_security.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.daltalin.android.rn.ld_security.databinding.SheetCalendarBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarSheet : BottomSheetDialogFragment() {
    /**
     * Read only for the header's starting year and month, so it reflects the moment it is first
     * used.
     */
    private val current by lazy { java.util.Calendar.getInstance() }

    private var minYear = 0
    private var minMonth = 0
    private var minDay = 0

    /**
     * Upper bound used when setRange is never called; the lower bound then stays at 0 for year,
     * month and day.
     */
    private var maxYear = 2098
    private var maxMonth = 12
    private var maxDay = 31

    private var initDate: Calendar? = null

    private lateinit var binding: SheetCalendarBinding

    private var onSelectListener: ((dialog: Dialog?, calendar: Calendar) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog exists, for the style to affect it.
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val currentYear = current.get(java.util.Calendar.YEAR)
        // java.util.Calendar counts months from 0, so March gives 2 and is shown as 3, matching
        // the 1-based months the calendar view reports later.
        val currentMonth = current.get(java.util.Calendar.MONTH) + 1

        val vb = binding
        vb.ivClose.clickWithDebounce {
            dismiss()
        }

        vb.tvCurrentYm.text = "$currentYear - $currentMonth"
        val calendarView = vb.calendarView
        vb.ivPre.clickWithDebounce {
            calendarView.scrollToPre(true)
        }
        vb.ivNext.clickWithDebounce {
            calendarView.scrollToNext(true)
        }

        // The range is applied before the initial scroll, so the view already uses the configured
        // bounds when it moves to initDate.
        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay)

        calendarView.setOnMonthChangeListener { year, month ->
            vb.tvCurrentYm.text = "$year - $month"
        }
        // Without an initial date the view stays on its own default month; the scroll is not
        // animated, so the sheet opens directly on that month.
        initDate?.let {
            calendarView.scrollToCalendar(it.year, it.month, it.day, false)
        }

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // The callback receives the sheet's dialog so it can dismiss the sheet itself;
                // isClick is ignored, so the callback does not distinguish user taps from other
                // selections.
                onSelectListener?.invoke(dialog, calendar)
            }

        })
    }

    /**
     * Stores the bounds, which only take effect if called before the view is created.
     */
    fun setRange(
        minYear: Int,
        minMonth: Int,
        minDay: Int,
        maxYear: Int,
        maxMonth: Int,
        maxDay: Int
    ): CalendarSheet {
        this.minYear = minYear
        this.minMonth = minMonth
        this.minDay = minDay
        this.maxYear = maxYear
        this.maxMonth = maxMonth
        this.maxDay = maxDay
        return this
    }

    fun setInitCalendar(initDate: Calendar?): CalendarSheet {
        this.initDate = initDate
        return this
    }

    fun setOnCalendarSelect(listener: (dialog: Dialog?, calendar: Calendar) -> Unit): CalendarSheet {
        this.onSelectListener = listener
        return this
    }
}
