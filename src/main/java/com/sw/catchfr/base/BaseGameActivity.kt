package com.sw.catchfr.base

import com.sw.catchfr.core.base.view.activity.BaseActivity

/**
 * Base of the screens that lead into a game: the main tabs and a toy's room list.
 */
abstract class BaseGameActivity : BaseActivity<BaseViewModel>()
