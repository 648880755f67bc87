/*
 * Lets the user bind an inviter code, or shows the inviter already bound. onCreate first draws the
 * form from the cached UserManager user; binds then wires the buttons, subscribes to the bind
 * result, the bind rules and the user state, and requests the rules. A successful bind refreshes
 * the user, and the userState update runs initView again, which locks the form. The rule text
 * shown below the form comes only from bindInfoLiveData.
 */
package com.sw.catchfr.ui.mine.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.sw.catchfr.R
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.livedata.bind
import com.sw.catchfr.entity.BindInfo
import com.sw.catchfr.entity.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_bind_invite.*

@AndroidEntryPoint
class BindInviteActivity : Hilt_BindInviteActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindInviteActivity::class.java))
        }
    }

    private val mViewModel: InviteViewModel by viewModels()

    override val layoutId: Int = R.layout.activity_bind_invite;

    private fun binds() {
        tvTitle.setText(R.string.mine_bind_invite)

        btn_back.setOnClickListener {
            finish()
        }


        bind_btn.setOnClickListener {
            // Only an empty field is rejected here with a hint toast; text made of spaces is not
            // empty and is still sent.
            if (bind_et.text.toString().isEmpty()){
                Toast.makeText(this,R.string.bind_invite_info,Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mViewModel.bindCode(bind_et.text.toString())
        }

        bind(mViewModel.bindLiveData, ::onBindCodeState)

        bind(mViewModel.bindInfoLiveData, ::onBindState)

        bind(UserManager.userState, ::onUserState)

        // The Success result of this request fills bind_info through onBindState.
        mViewModel.getBindData()
    }

    private fun initView(userInfo: UserInfo) {
        // Both an empty parent_id and "0" mean no inviter is bound. For example, "0" gives an
        // empty editable field with the bind button, while "123" is shown read-only with the
        // button hidden.
        if (userInfo.parent_id.isEmpty() || userInfo.parent_id == "0") {
            bind_et.setText("")
            bind_et.isEnabled = true
            bind_btn.visibility = View.VISIBLE
            bind_title.setText(R.string.bind_invite_info)
        } else {
            bind_et.setText(userInfo.parent_id)
            bind_et.isEnabled = false
            bind_btn.visibility = View.GONE

            bind_title.setText(R.string.bind_invite_binded_info)

        }
    }

    // Only Success changes the rule text; any other state leaves the previous text in place.
    private fun onBindState(requestStatus: Results<BindInfo>) = when (requestStatus) {
        is Results.Success -> {
            bind_info.text = requestStatus.data.bindRule
        }
        else -> Unit
    }

    private fun onBindCodeState(requestStatus: Results<Any>) = when (requestStatus) {
        is Results.Success -> {
            // The form is not changed here. The refreshed user reaches onUserState through
            // userState, and that locks the input.
            UserManager.refreshUserinfo()
            Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show()
        }
        is Results.Error -> {
            Toast.makeText(this, "操作失败" + requestStatus.exception.message, Toast.LENGTH_SHORT).show()
        }
        else -> Unit
    }

    private fun onUserState(userInfo: UserInfo) {
        initView(userInfo)
    }

    // The form is drawn from the cached user before any subscription, so it matches the current
    // binding before any request returns.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(UserManager.getUserInfo())
        binds()
    }

}
