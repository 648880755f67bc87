/*
 * Offers the room in a WsDataRoom through a dialog that cannot be cancelled, with a countdown that
 * closes it if the user does nothing. The play button hands the room to DialogCallback. The cancel
 * button sends an app.cancel pack with the info's code and room over WsManager. Both buttons then
 * dismiss, and with no info they only dismiss. The countdown is set up in onViewCreated, started
 * in onResume and cancelled in onDestroyView.
 */
package com.sw.catchfr.ui.go.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.sw.catchfr.R
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.core.base.view.fragment.BaseDialogFragment
import com.sw.catchfr.entity.WsDataRoom

class QueueDialogFragment :  BaseDialogFragment() {
    override val layoutId: Int
        get() = R.layout.dialog_queue
    override val iscanCancel: Boolean
        get() = false
    private val mInfo by lazy {
        arguments?.getParcelable<WsDataRoom>(TYPE)
    }

    private var mCallback: DialogCallback? = null

    interface DialogCallback {
        fun onRoomChosen(room: String)
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume, after onViewCreated has set its time and listener.
        requireView().findViewById<CountDownView>(R.id.count_down).start()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored with its screen has lost its callback: it reports to the screen.
        mCallback = mCallback ?: activity as? DialogCallback
        requireView().findViewById<CountDownView>(R.id.count_down).setCountdownTime(10)
        requireView().findViewById<CountDownView>(R.id.count_down).setCountDownListener(object :
            CountDownView.CountDownListener {
            override fun onCountdownFinished() {
                // Running out closes the dialog without calling the callback or sending anything.
                dismissAllowingStateLoss()
            }
        })

        requireView().findViewById<Button>(R.id.to_play).setOnClickListener {
            // Reports only when there is info and a callback is set; the dialog closes either way.
            mInfo?.let { info -> mCallback?.onRoomChosen(info.room) }
            dismissAllowingStateLoss()
        }

        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            mInfo?.let { info ->
                WsManager.send(
                    WsManager.getWsPack(
                        "app.cancel",
                        info.code,
                        info.room
                    )
                )
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // The countdown ends with its view, so it cannot dismiss the dialog later.
        requireView().findViewById<CountDownView>(R.id.count_down).cancelAnimation()
        super.onDestroyView()
    }

    companion object {
        var TYPE = "TYPE"
        fun newInstance(type: WsDataRoom, callback: DialogCallback): QueueDialogFragment {
            val args = Bundle()
            args.putParcelable(TYPE, type)
            val fragment = QueueDialogFragment()
            fragment.arguments = args
            fragment.mCallback = callback
            return fragment
        }
    }
}
