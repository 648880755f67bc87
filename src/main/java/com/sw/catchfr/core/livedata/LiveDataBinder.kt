@file:JvmName("LiveDataBinders")

package com.sw.catchfr.core.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Binds a LiveData to a screen: every value it holds while the owner is at least started goes to
 * the callback, and the binding ends with the owner; for a fragment whose view exists, with that
 * view, so a view built again binds once more without the old binding. The screens call it under
 * several names.
 */
object LiveDataBinder {
    fun <T> bind(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
        val lifecycleOwner = if (owner is Fragment && owner.view != null) owner.viewLifecycleOwner else owner
        liveData.observe(lifecycleOwner, Observer { observer(it) })
    }

    fun <T> binds(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
        bind(owner, liveData, observer)

    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
        bind(owner, liveData, observer)

    fun <T> from(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
        bind(owner, liveData, observer)
}

fun <T> bind(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
    LiveDataBinder.bind(owner, liveData, observer)

@JvmName("bindTo")
fun <T> LifecycleOwner.bind(liveData: LiveData<T>, observer: (T) -> Unit) =
    LiveDataBinder.bind(this, liveData, observer)

fun <T> LifecycleOwner.binds(liveData: LiveData<T>, observer: (T) -> Unit) =
    LiveDataBinder.bind(this, liveData, observer)

fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
    LiveDataBinder.bind(owner, liveData, observer)

@JvmName("observeOn")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) =
    LiveDataBinder.bind(this, liveData, observer)
