/*
 * Exercises KeyValueStore on Robolectric's application. Each typed put should read back through
 * its matching getter, and clear should remove every key so that later reads fall back to their
 * defaults.
 */
package com.sw.catchfr.core.storage

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    @Before
    fun setUp() {
        // Robolectric gives each test a fresh application, so init runs again before every test.
        KeyValueStore.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedValuesReadBack() {
        KeyValueStore.putString("Userinfo", "{\"id\":\"7\"}")
        KeyValueStore.putBoolean("AgreeYinsi", true)
        KeyValueStore.putInt("ShowGuide", 3)
        KeyValueStore.putLong("AppStart", 1_700_000_000_000L)

        assertEquals("{\"id\":\"7\"}", KeyValueStore.getString("Userinfo"))
        assertEquals(true, KeyValueStore.getBoolean("AgreeYinsi", false))
        assertEquals(3, KeyValueStore.getInt("ShowGuide", 0))
        assertEquals(1_700_000_000_000L, KeyValueStore.getLong("AppStart", 0L))
    }

    @Test
    fun clearRemovesEveryKey() {
        KeyValueStore.putString("UserToken", "abc")
        KeyValueStore.putBoolean("FirstStart", false)

        KeyValueStore.clear()

        assertEquals("", KeyValueStore.getString("UserToken"))
        // The default true comes back only if the stored false is gone, so this checks removal
        // rather than a leftover value.
        assertEquals(true, KeyValueStore.getBoolean("FirstStart", true))
    }
}
