package com.sw.catchfr.core.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sw.catchfr.core.base.view.activity.BaseActivity

/**
 * A page built from one layout, [layoutId]. Its loading spinner is the host screen's overlay.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    fun showLoading() {
        (activity as? BaseActivity<*>)?.lceView?.loading()
    }

    fun hideLoading() {
        (activity as? BaseActivity<*>)?.lceView?.dismissLoading()
    }
}
