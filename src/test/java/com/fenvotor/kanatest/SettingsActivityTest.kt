/*
 * Tests the settings screen under Robolectric against the shared AppIni.prefs. The boxes list
 * follows the order of the 15-character scope string, so character i belongs to boxes[i]. Each
 * settings() call builds a fresh activity, which is how a save is shown to reach the next screen.
 * The tests cover saving through to the main screen's info line and quiz, restoring each scope
 * position and radio choice, disabling the romaji types at harder levels, and the reset a stored
 * difficulty of 9 triggers.
 */
package com.fenvotor.kanatest

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val prefs = AppIni.prefs
    private val boxes = listOf(R.id.cbA, R.id.cbKa, R.id.cbSa, R.id.cbTa, R.id.cbNa, R.id.cbHa, R.id.cbMa,
            R.id.cbYa, R.id.cbRa, R.id.cbWa, R.id.cbGa, R.id.cbJa, R.id.cbDa, R.id.cbBa, R.id.cbPa)

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private fun SettingsActivity.click(id: Int) = findViewById<CompoundButton>(id).performClick()
    private fun SettingsActivity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
    private fun SettingsActivity.save() = findViewById<View>(R.id.ivSave).performClick()
    private fun SettingsActivity.romajiTypes() =
            listOf(R.id.rbHira2Roman, R.id.rbKata2Roman).map { findViewById<RadioButton>(it) }

    @Test
    fun savedChoicesReachTheMainScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.ivSetting).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Pausing and stopping here lets restart().resume() below replay a return from settings,
        // after which the info line must show the new choices.
        controller.pause().stop()

        val settings = settings()
        // From the default scope of a, ka and sa, these clicks turn a and ka off and pa on,
        // leaving sa and pa: ten kana.
        listOf(R.id.rbExpert, R.id.rbKata2Hira, R.id.rbRandom, R.id.cbA, R.id.cbKa, R.id.cbPa).forEach { settings.click(it) }
        settings.save()
        assertEquals(settings.getString(R.string.msg_save), ShadowToast.getTextOfLatestToast())

        controller.restart().resume()
        assertEquals(" Expert (Katakana → Hiragana, Randomize, 10 test)",
                main.findViewById<TextView>(R.id.tvInfo).text.toString())
        main.findViewById<View>(R.id.btnStart).performClick()
        val quizzes = (main.findViewById<RecyclerView>(R.id.rvQuestion).adapter as QuizAdapter).quizInfos
        assertEquals(setOf("サ", "シ", "ス", "セ", "ソ", "パ", "ピ", "プ", "ペ", "ポ"), quizzes.map { it.quiz }.toSet())
    }

    @Test
    fun everyScopePositionRestoresAndSavesItsOwnBox() {
        for (position in boxes.indices) {
            val scope = "0".repeat(position) + "1" + "0".repeat(14 - position)
            prefs.setScope(scope)
            val settings = settings()
            assertEquals(scope, boxes.joinToString("") { if (settings.checked(it)) "1" else "0" })
            // Clearing the stored scope before saving shows the saved value comes from the
            // checkboxes, not from what was already stored.
            prefs.setScope("")
            settings.save()
            assertEquals(scope, prefs.getScope())
        }
    }

    @Test
    fun everySavedChoiceComesBackAsTheSameButton() {
        for (group in listOf(R.id.rgType, R.id.rgPattern, R.id.rgDifficulty)) {
            val count = settings().findViewById<RadioGroup>(group).childCount
            for (index in 0 until count) {
                val settings = settings()
                val button = settings.findViewById<RadioGroup>(group).getChildAt(index).id
                settings.click(button)
                settings.save()
                assertTrue(settings().checked(button))
            }
        }
    }

    @Test
    fun harderLevelsDisableTheRomajiTypes() {
        prefs.setDifficulty(2)
        settings().romajiTypes().forEach {
            assertFalse(it.isEnabled)
            assertEquals(0xFF888888.toInt(), it.currentTextColor)
        }

        // With difficulty 0 and type 3 stored, switching to intermediate must move the choice to
        // rbHira2Kata and leave neither romaji type enabled nor checked; switching back to
        // beginner re-enables them in black.
        prefs.setDifficulty(0)
        prefs.setType(3)
        val settings = settings()
        settings.click(R.id.rbIntermediate)
        assertTrue(settings.checked(R.id.rbHira2Kata))
        assertFalse(settings.romajiTypes().any { it.isEnabled || it.isChecked })
        settings.click(R.id.rbBeginner)
        settings.romajiTypes().forEach {
            assertTrue(it.isEnabled)
            assertEquals(0xFF000000.toInt(), it.currentTextColor)
        }
    }

    @Test
    fun aStoredNineResetsEverySetting() {
        for (screen in listOf(SettingsActivity::class.java, MainActivity::class.java)) {
            // The same bad values are stored before each screen starts, and either screen's
            // startup must reset difficulty, type and pattern to 0, the ad count to 4 and the
            // scope to 111000000000000.
            prefs.setDifficulty(9)
            prefs.setType(5)
            prefs.setPattern(1)
            prefs.setScope("000000000000001")
            prefs.setAdCount(1)
            Robolectric.buildActivity(screen).setup()
            assertEquals(listOf(0, 0, 0, 4), listOf(prefs.getDifficulty(), prefs.getType(), prefs.getPattern(), prefs.getAdCount()))
            assertEquals("111000000000000", prefs.getScope())
        }
        val settings = settings()
        assertEquals(listOf(R.id.rbBeginner, R.id.rbHira2Kata, R.id.rbSeq, R.id.cbA, R.id.cbKa, R.id.cbSa),
                (listOf(R.id.rbBeginner, R.id.rbHira2Kata, R.id.rbSeq) + boxes).filter { settings.checked(it) })
    }
}
