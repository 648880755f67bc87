/*
 * Shows the bind-success message with its last four characters drawn red at 1.3 times size. Its
 * button closes the dialog and opens the task page through the toTaskPage extension on the host
 * activity.
 */
package com.sw.catchfr.ui.home.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.utils.toTaskPage

class BindSucDialogFragment : BaseDialogFragment() {
    companion object {
        var TYPE = "TYPE"
        fun newInstance(): BindSucDialogFragment {
            return BindSucDialogFragment()
        }
    }


    override val layoutId: Int = R.layout.dialog_bind_invite_result

    override val iscanCancel: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 创建一个带有部分字符样式的 SpannableString
        val text = getString(R.string.bind_suc_info);

        // Styling the last four characters needs the string to hold at least four. A shorter one
        // gives a negative start, and setSpan throws. For a 10-character text the styled range is
        // 6 to 10, end exclusive.
        val spannableString = SpannableString(text)

        // 将最后4个字符设置为红色和加大字号
        val startPosition = text.length - 4
        val endPosition = text.length

        // 创建前景色 Span，设置字符颜色为红色
        val foregroundColorSpan = ForegroundColorSpan(Color.RED)
        spannableString.setSpan(
            foregroundColorSpan,
            startPosition,
            endPosition,
            0
        )

        // 创建相对大小 Span，设置字符字号为1.3倍
        val relativeSizeSpan = RelativeSizeSpan(1.3f)
        // Covers the same range as the color span, so both styles stack on those four characters.
        spannableString.setSpan(
            relativeSizeSpan,
            startPosition,
            endPosition,
            0
        )

        requireView().findViewById<TextView>(R.id.dialog_info).text = spannableString

        requireView().findViewById<TextView>(R.id.btn1).setOnClickListener {
            // The dialog is dismissed before navigating, so it does not stay over the activity
            // when the task page opens.
            dismissAllowingStateLoss()
            requireActivity().toTaskPage()
        }
    }
}
