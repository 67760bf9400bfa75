package com.fenvotor.kanatest

import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startShowsTheSavedSettingsAndOnlyStartEnabled() {
        assertEquals(" Beginner (Hiragana → Katakana, Sequential, 15 test)",
                main.findViewById<TextView>(R.id.tvInfo).text.toString())
        assertTrue(main.findViewById<Button>(R.id.btnStart).isEnabled)
        assertFalse(main.findViewById<Button>(R.id.btnEnd).isEnabled)
    }

    @Test
    fun firstBackPressOnlyWarns() {
        main.onBackPressed()
        assertEquals(main.getString(R.string.msg_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
