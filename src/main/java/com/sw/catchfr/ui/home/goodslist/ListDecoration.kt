package com.sw.catchfr.ui.home.goodslist

import android.content.Context
import com.sw.catchfr.core.util.DisplayUtil
import com.sw.catchfr.ui.home.view.GridSpacingItemDecoration

/**
 * Gaps for the two-column goods grids; [includeEdge] also pads the outer border.
 */
class ListDecoration(context: Context, includeEdge: Boolean) :
    GridSpacingItemDecoration(2, DisplayUtil.dp2px(context, 10f), includeEdge)
