package com.sw.catchfr.core.base.view.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.sw.catchfr.R
import com.sw.catchfr.core.base.view.LceTip

/**
 * A screen built from one layout, [layoutId], set as its content in [onCreate], with a loading /
 * empty overlay, [lceView]. [VM] is the kind of view model the screen family works with.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    abstract val layoutId: Int

    /**
     * The layout's own LceTip with the id lce_view, or else one laid over the whole content.
     */
    lateinit var lceView: LceTip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        lceView = findViewById<LceTip>(R.id.lce_view) ?: LceTip(this).also {
            it.id = R.id.lce_view
            addContentView(
                it,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }
}
