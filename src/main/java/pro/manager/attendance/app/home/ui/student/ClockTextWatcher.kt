/*
 * After each edit, afterTextChanged rebuilds the sizing from scratch on the Editable it receives
 * and then asks clockText to redraw.
 */
package pro.manager.attendance.app.home.ui.student

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Keeps a clock's time large and its trailing AM/PM part at half size, each time the clock ticks.
 */
class ClockTextWatcher(private val clockText: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // Every RelativeSizeSpan is removed first, so an old span never covers the wrong range
        // once the text changes.
        s.getSpans(0, s.length, RelativeSizeSpan::class.java).forEach { s.removeSpan(it) }
        // For "10:45 PM" the last space is at 5, so the span covers "PM"; "10:45" has no space,
        // giving 0, which the range check rejects.
        val suffixStart = s.indexOfLast { it == ' ' } + 1
        if (suffixStart in 1 until s.length && !s[suffixStart].isDigit()) {
            s.setSpan(RelativeSizeSpan(0.5f), suffixStart, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        clockText.invalidate()
    }
}
