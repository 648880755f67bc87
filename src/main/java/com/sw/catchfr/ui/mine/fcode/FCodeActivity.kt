/*
 * Lets the user look up an F-code, see its details and bind it to their account. The code comes
 * from the text field or from the launching Intent. The search button or the Intent extra calls
 * searchFCode, and onSearchState fills the detail views and stores the returned id in fcodeId. It
 * enables the bind button only when fcodeUserStatus is "0". The bind button sends that id to
 * bindFCode, and onBindFCodeState handles the outcome. Any edit to the text runs clearViewStatus,
 * which empties fcodeId and disables the button, so binding always needs a fresh successful search
 * for the current text.
 */
package com.sw.catchfr.ui.mine.fcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.activity.viewModels
import com.sw.catchfr.R
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.observe
import com.sw.catchfr.entity.FcodeInfo
import com.sw.catchfr.entity.FcodeReward
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.home.dialog.FCodeSucDialogFragment
import com.sw.catchfr.ui.mine.invite.InviteViewModel
import com.sw.catchfr.utils.DeviceUtils
import com.sw.catchfr.utils.getIntColor
import com.sw.catchfr.utils.getStringText
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_bind_fcode.*

@AndroidEntryPoint
class FCodeActivity : Hilt_FCodeActivity() {

    companion object {

        /**
         * Intent extra key written by startWithCode and read by mFCodeId; the setter is private,
         * so only the companion can change it.
         */
        var TYPE: String = "CODE_TYPE"
            private set

        fun start(context: Context) {
            val starter = Intent(context, FCodeActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * A code passed here is put into the field and searched automatically when the screen is
         * built.
         */
        fun startWithCode(context: Context, code: String) {
            val starter = Intent(context, FCodeActivity::class.java)
            starter.putExtra(TYPE, code)
            context.startActivity(starter)
        }
    }


    private val mViewModel by viewModels<InviteViewModel>()

    override val layoutId: Int = R.layout.activity_bind_fcode

    // Read once on first access; it is null when the screen was opened through start().
    private val mFCodeId: String? by lazy { intent.getStringExtra(TYPE) }


    // Id from the last successful search, or empty; an empty value makes the bind click do
    // nothing.
    var fcodeId = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binds()
    }

    private fun binds() {
        tvTitle.setText(R.string.mine_fcode_title)
        btn_back.setOnClickListener {
            finish()
        }

        // isClickable is set after setOnClickListener because attaching a click listener makes a
        // View clickable again.
        bind_btn.apply {
            setOnClickListener {
                // Guards against binding before any search has succeeded, or after an edit or
                // error has reset the id.
                if (fcodeId.length > 0) {
                    mViewModel.bindFCode(fcodeId)
                }
            }
            isClickable = false
        }

        // Blank input only shows the hint toast; otherwise the keyboard is hidden and the raw text
        // is searched.
        search_btn.setOnClickListener { view ->
            if (bind_et.text.toString().length == 0) {
                Toast.makeText(this, R.string.fcode_dialog_hint, Toast.LENGTH_SHORT).show()
            } else {
                DeviceUtils.hideSoftInput(this, view)
                mViewModel.searchFCode(bind_et.text.toString())
            }
        }
        bind_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Fires on every change, including the programmatic setText below, so details and id
            // never outlive the text they belong to.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearViewStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        observe(mViewModel.bindFcodeLiveData, ::onBindFCodeState)
        observe(mViewModel.searchLiveData, ::onSearchState)

        // The text is set before searching, so the watcher's reset runs first and the search
        // result is not wiped afterwards.
        if (mFCodeId != null && mFCodeId!!.length > 0) {
            bind_et.setText(mFCodeId!!)
            mViewModel.searchFCode(mFCodeId!!)
        }
    }

    // Returns the screen to its unbound state: button disabled and grey, details hidden, id
    // cleared.
    private fun clearViewStatus() {
        bind_btn.isClickable = false
        code_detail_layout.visibility = View.GONE
        bind_btn.setBackgroundResource(R.drawable.fcode_get_gray)
        bind_btn.setTextColor(R.color.fcode_btn_unclick.getIntColor())
        fcodeId = "";
    }

    // On success the user info is refreshed and the form is reset before the success dialog is
    // shown; errors only toast the exception message.
    private fun onBindFCodeState(state: Results<FcodeReward>) {
        when (state) {
            is Results.Success -> {
                UserManager.refreshUserinfo()
                clearViewStatus()
                FCodeSucDialogFragment.newInstance().show(supportFragmentManager, "fcode")
            }
            is Results.Error -> {
                Toast.makeText(this, "错误：${state.exception.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A successful search fills the detail lines and sets the bind button to match
    // fcodeUserStatus.
    private fun onSearchState(state: Results<FcodeInfo>) {
        when (state) {
            is Results.Success -> {
                fcodeId = state.data.id
                code_detail_layout.visibility = View.VISIBLE
                val detail1 = String.format(R.string.fcode_detail1.getStringText(), state.data.title)
                fcode_detail1.text = detail1
                val detail3 = String.format(R.string.fcode_detail3.getStringText(), state.data.expiredDatetime)
                fcode_detail3.text = detail3
                val detail5 = String.format(R.string.fcode_detail5.getStringText(), state.data.sub_title)
                fcode_detail5.text = detail5
                val detail2 = String.format(R.string.fcode_detail2.getStringText(), state.data.statusName)

                val fcode2SpannableString = SpannableString(detail2)
                // Colours only the trailing statusName characters red, for example a 12-character
                // line with a 4-character name gets indices 8 to 12.
                if (state.data.fcodeUserStatus != "0") {
                    fcode2SpannableString.setSpan(ForegroundColorSpan(R.color.fcode_fail_red.getIntColor()), fcode2SpannableString.length - state.data.statusName.length, fcode2SpannableString.length, 0);
                }
                fcode_detail2.text = fcode2SpannableString

                val detail4 = String.format(R.string.fcode_detail4.getStringText(), state.data.fcodeUserName)
                val fcode4SpannableString = SpannableString(detail4)
                if (state.data.fcodeUserStatus != "0") {
                    fcode4SpannableString.setSpan(ForegroundColorSpan(R.color.fcode_fail_red.getIntColor()), fcode4SpannableString.length - state.data.fcodeUserName.length, fcode4SpannableString.length, 0);
                }
                fcode_detail4.text = fcode4SpannableString

                // Only status "0" makes the code bindable; any other value keeps the button grey
                // and unclickable.
                bind_btn.isClickable = state.data.fcodeUserStatus == "0"
                bind_btn.setBackgroundResource(
                    if (state.data.fcodeUserStatus == "0") R.drawable.fcode_get_yellow else R.drawable.fcode_get_gray
                )

                bind_btn.setTextColor(
                    if (state.data.fcodeUserStatus == "0") R.color.fcode_btn_click.getIntColor() else R.color.fcode_btn_unclick.getIntColor()
                )
            }
            is Results.Error -> {
                // A failed search hides the details and clears the id, so a code found earlier can
                // no longer be bound.
                code_detail_layout.visibility = View.GONE
                fcodeId = "";
                Toast.makeText(this, "错误：${state.exception.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
