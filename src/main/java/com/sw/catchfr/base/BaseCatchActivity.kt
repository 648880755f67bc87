package com.sw.catchfr.base

import com.sw.catchfr.core.base.view.activity.BaseActivity

/**
 * Base of the app's ordinary screens (login, task, goods, the "mine" pages, the game screen).
 */
abstract class BaseCatchActivity : BaseActivity<BaseViewModel>()
