/*
 * Checks that a block given to BaseViewModel.launch which throws is expected to end its job as
 * completed, not cancelled, without crashing the test.
 */
package com.sw.catchfr.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun requestThatThrowsEndsItsBlockWithoutCrashing() {
        val viewModel = BaseViewModel()
        val steps = mutableListOf<String>()

        val job = viewModel.launch {
            steps.add("request")
            throw IOException("no network")
        }
        // Runs the queued main-looper work so that the block has finished before the asserts read
        // its steps and job state.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("request"), steps)
        assertEquals(true, job.isCompleted)
        assertEquals(false, job.isCancelled)
    }
}
