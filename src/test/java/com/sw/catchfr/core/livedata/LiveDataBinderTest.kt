/*
 * Checks that the bind extension on LifecycleOwner delivers a LiveData value only once the owner
 * reaches STARTED. While the owner is CREATED nothing arrives, and the move to STARTED hands over
 * the value already held.
 */
package com.sw.catchfr.core.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataBinderTest {

    /**
     * A hand-driven owner: the test sets registry.currentState itself.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun valueReachesTheOwnerOnceItIsStarted() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        val liveData = MutableLiveData("coins: 12")
        val received = mutableListOf<String>()

        owner.bind(liveData) { received.add(it) }
        // A copy is taken because received keeps growing after the state change.
        val beforeStart = received.toList()
        owner.registry.currentState = Lifecycle.State.STARTED

        assertEquals(emptyList<String>(), beforeStart)
        assertEquals(listOf("coins: 12"), received)
    }
}
