/*
 * Exercises the main quiz screen under Robolectric; launch writes any given settings to
 * AppIni.prefs before the activity is built, so the screen starts from them. Before Start the list
 * holds a QuizAdapter2 placeholder. After Start it holds a QuizAdapter over generated QuizInfo
 * items, and the start and settings buttons are disabled. Answering records selectedIndex and
 * swaps option backgrounds, and End scores the round in an AlertDialog and marks the right
 * answers. The ad test repeats Start, End and OK twice, then counts log lines under the
 * InterstitialAd tag.
 */
package com.fenvotor.kanatest

import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var main: MainActivity

    /** Starts the main screen, after saving [type] and [scope] where given. */
    private fun launch(type: Int? = null, scope: String? = null) {
        if (type != null) AppIni.prefs.setType(type)
        if (scope != null) AppIni.prefs.setScope(scope)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(id: Int) = main.findViewById<View>(id).performClick()
    private fun enabled(id: Int) = main.findViewById<View>(id).isEnabled
    private fun info() = main.findViewById<TextView>(R.id.tvInfo).text.toString()
    private fun adapter() = main.findViewById<RecyclerView>(R.id.rvQuestion).adapter as QuizAdapter

    private fun row(position: Int) =
            main.findViewById<RecyclerView>(R.id.rvQuestion).boundRow(position) as QuizAdapter.QuizViewHolder

    private fun options(row: QuizAdapter.QuizViewHolder) = listOf(row.rb1, row.rb2, row.rb3, row.rb4)
    /**
     * createdFromResId is the drawable resource Robolectric recorded for each option's background,
     * so backgrounds are compared by resource id.
     */
    private fun backgrounds(row: QuizAdapter.QuizViewHolder) =
            options(row).map { shadowOf(it.background).createdFromResId }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun startShowsTheSavedSettingsAndOnlyStartEnabled() {
        launch()
        assertEquals(" Beginner (Hiragana → Katakana, Sequential, 15 test)", info())
        assertTrue(enabled(R.id.btnStart))
        assertFalse(enabled(R.id.btnEnd))
        // Before Start the row is bound by QuizAdapter2, yet its radio buttons still switch to the
        // check drawable when tapped.
        val placeholder = main.findViewById<RecyclerView>(R.id.rvQuestion).boundRow(0) as QuizAdapter2.QuizViewHolder
        placeholder.radio3.performClick()
        assertEquals(R.drawable.btn_check_48, shadowOf(placeholder.radio3.background).createdFromResId)
    }

    @Test
    fun firstBackPressOnlyWarns() {
        launch()
        main.onBackPressed()
        assertEquals(main.getString(R.string.msg_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun startListsOneQuestionPerKanaOfTheSavedGroups() {
        // Scope positions 0, 1 and 14 are the a, ka and pa groups, five kana each, giving 15
        // questions from ア to ポ; type 2 asks in katakana and expects hiragana.
        launch(type = 2, scope = "110000000000001")
        assertEquals(" Beginner (Katakana → Hiragana, Sequential, 15 test)", info())
        click(R.id.btnStart)
        val quizzes = adapter().quizInfos
        assertEquals(15, adapter().itemCount)
        assertEquals(listOf("ア", "イ", "ポ"), listOf(quizzes[0], quizzes[1], quizzes[14]).map { it.quiz })
        assertEquals("あ", quizzes[0].getExample(quizzes[0].answerIndex))
        assertFalse(enabled(R.id.btnStart))
        assertFalse(enabled(R.id.ivSetting))
        assertTrue(enabled(R.id.btnEnd))
    }

    @Test
    fun answeringMarksTheChosenOption() {
        launch()
        click(R.id.btnStart)
        val row = row(0)
        row.rb2.performClick()
        assertEquals(1, adapter().quizInfos[0].selectedIndex)
        val second = listOf(R.drawable.btn_uncheck_48, R.drawable.btn_check_48, R.drawable.btn_uncheck_48,
                R.drawable.btn_uncheck_48)
        assertEquals(second, backgrounds(row))
        // The same row, recycled for the next question, takes the same option for that question
        adapter().bindViewHolder(row, 1)
        row.rb2.performClick()
        assertEquals(1, adapter().quizInfos[1].selectedIndex)
        assertEquals(second, backgrounds(row))
    }

    @Test
    fun endScoresTheRoundAndShowsTheAnswers() {
        // Position 7 alone selects a three-kana group, so the round has three questions; two right
        // and one wrong give 2 / 3, shown rounded as 66.7%.
        launch(scope = "000000010000000")
        click(R.id.btnStart)
        val quizzes = adapter().quizInfos
        options(row(0))[quizzes[0].answerIndex].performClick()
        options(row(1))[quizzes[1].answerIndex].performClick()
        val missed = quizzes[2].answerIndex
        // Adding 1 modulo 4 picks the neighbouring option, wrapping 3 to 0, so it is never the
        // answer.
        options(row(2))[(missed + 1) % 4].performClick()
        click(R.id.btnEnd)

        assertTrue(MainActivity.isCompleted())
        assertEquals("Correct answers : 2 / 3\nAnswer rate : 66.7%",
                dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        val third = row(2)
        // After End the wrong choice keeps its check drawable, the answer gets right_answer_48 and
        // the other two stay unchecked.
        val expected = MutableList(4) { R.drawable.btn_uncheck_48 }
        expected[missed] = R.drawable.right_answer_48
        expected[(missed + 1) % 4] = R.drawable.btn_check_48
        assertEquals(expected, backgrounds(third))
        assertFalse(options(third).any { it.isClickable })
        assertEquals("[yo]", third.tvQuizDesc.text.toString())
        assertEquals("[" + quizzes[2].getExampleDesc(3) + "]", third.tv4Desc.text.toString())
        assertTrue(enabled(R.id.btnStart))
        assertFalse(enabled(R.id.btnEnd))
    }

    @Test
    fun okCountsTheAdCounterDownAndShowsTheAdAtZero() {
        // With the counter at 1, the first OK lowers it to 0; the second OK, at 0, resets it to
        // defaultCount, and exactly one InterstitialAd log line must exist in total.
        AppIni.prefs.setAdCount(1)
        launch()
        for (expected in listOf(0, MainActivity.defaultCount)) {
            click(R.id.btnStart)
            click(R.id.btnEnd)
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling lets any work the OK handler posted to the main looper finish before the
            // counter is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, AppIni.prefs.getAdCount())
        }
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size)
    }
}

/** Lays the list out tall enough to bind every row, and returns the holder of row [position]. */
fun RecyclerView.boundRow(position: Int): RecyclerView.ViewHolder {
    // An exact 1000 by 50000 pixel spec gives the list room to bind every row at once, so a holder
    // far down the list is found rather than null.
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 50000)
    return findViewHolderForAdapterPosition(position)!!
}
