package com.sw.catchfr.entity

/**
 * The pop-ups to show.
 */
data class PopupViewState(val popupInfo: List<PopupEntity>? = null)
