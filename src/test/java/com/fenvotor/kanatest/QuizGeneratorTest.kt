/*
 * Checks QuizGenerator in plain JUnit against KanaTable's own rows. With all 15 scope positions
 * and sequential order, every difficulty and type must ask its row's text and offer four distinct
 * options, with the answer in the offered script. Scope positions 10 to 14 must each select one
 * voiced group, and random order must ask every kana once.
 */
package com.fenvotor.kanatest

import org.junit.Assert.assertEquals
import org.junit.Test

class QuizGeneratorTest {
    private val table = KanaTable()

    /** The text that type [type] asks for row [row]: hiragana, katakana or romaji. */
    private fun asked(type: Int, row: Int) = table.kanaTable[row][listOf(2, 2, 3, 3, 4, 4)[type]]

    /** The text of row [row] as type [type] offers it: katakana, [romaji] or hiragana. */
    private fun offered(type: Int, row: Int) = when (type) {
        // Romaji options carry brackets, so types 1 and 3 compare against the column text wrapped
        // in them.
        0, 5 -> table.kanaTable[row][table.katakanaColumn]
        1, 3 -> "[" + table.kanaTable[row][table.romajiColumn] + "]"
        else -> table.kanaTable[row][table.hiraganaColumn]
    }

    @Test
    fun everyOptionBuilderOffersFourDistinctOptionsWithTheAnswerInTheOfferedScript() {
        for (difficulty in 0..2) for (type in 0..5) {
            val quizzes = QuizGenerator(difficulty, type, 0, "111111111111111").generateQuizzes()
            assertEquals(table.kanaTable.size, quizzes.size)
            // Sequential order: question i is table row i.
            quizzes.forEachIndexed { row, quiz ->
                val options = (0..3).map { quiz.getExample(it) }
                val case = "difficulty $difficulty, type $type, row $row: $options"
                assertEquals(case, 4, options.toSet().size)
                assertEquals(case, asked(type, row), quiz.quiz)
                assertEquals(case, offered(type, row), options[quiz.answerIndex])
            }
        }
    }

    @Test
    fun scopePositionsTenToFourteenSelectTheVoicedGroups() {
        listOf("11", "12", "13", "15", "25").forEachIndexed { i, group ->
            val scope = "0".repeat(10 + i) + "1" + "0".repeat(4 - i)
            val quizzes = QuizGenerator(0, 0, 0, scope).generateQuizzes()
            assertEquals(table.findRowsByGroup(group).map { table.kanaTable[it][2] }, quizzes.map { it.quiz })
        }
    }

    @Test
    fun randomOrderAsksEachKanaOfTheScopeOnce() {
        val quizzes = QuizGenerator(0, 0, 1, "111111111111111").generateQuizzes()
        assertEquals(table.kanaTable.map { it[2] }.sorted(), quizzes.map { it.quiz!! }.sorted())
    }
}
