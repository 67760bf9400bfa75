/*
 * Checks that AppIni.prefs holds the defaults on a fresh Robolectric run and that stored numbers
 * read back by their first digit only, so both 12 and 10 read back as 1.
 */
package com.fenvotor.kanatest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsPrefsTest {
    private val prefs = AppIni.prefs

    @Test
    fun aFreshInstallHasTheDefaults() {
        assertEquals(listOf(0, 0, 0), listOf(prefs.getDifficulty(), prefs.getType(), prefs.getPattern()))
        assertEquals("111000000000000", prefs.getScope())
        assertEquals(MainActivity.defaultCount, prefs.getAdCount())
    }

    @Test
    fun valuesReadBackByTheirFirstDigit() {
        prefs.setDifficulty(12)
        prefs.setAdCount(10)
        assertEquals(1, prefs.getDifficulty())
        assertEquals(1, prefs.getAdCount())
    }
}
