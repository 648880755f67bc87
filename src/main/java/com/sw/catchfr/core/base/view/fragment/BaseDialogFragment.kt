package com.sw.catchfr.core.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
