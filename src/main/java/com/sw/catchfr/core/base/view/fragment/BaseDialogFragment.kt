package com.sw.catchfr.core.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * A dialog built from one layout, [layoutId]; [iscanCancel] says whether back or a tap outside
 * closes it.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val layoutId: Int

    abstract val iscanCancel: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = iscanCancel
    }

    /** The layout's own size: a dialog's view has no parent, so a bare one reads it, and the window takes it. */
    private var layoutParams: ViewGroup.LayoutParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container ?: FrameLayout(inflater.context), false).also { layoutParams = it.layoutParams }

    override fun onStart() {
        super.onStart()
        layoutParams?.let { dialog?.window?.setLayout(it.width, it.height) }
    }
}
