/*
 * Checks KanaTable's lookups in plain JUnit, with no Android runtime: group ids match only as
 * exact two-digit text, link cells resolve to row indices with -1 for an empty cell, no link
 * points back at its own row, and getKanaText folds each link column to the script it belongs to.
 */
package com.fenvotor.kanatest

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class KanaTableTest {
    private val table = KanaTable()

    @Test
    fun findRowsByGroupNeedsTheTwoDigitId() {
        // Group "04" yields rows 20 to 24, while "4" yields an empty list, so a one-digit id finds
        // nothing.
        assertEquals(listOf(20, 21, 22, 23, 24), table.findRowsByGroup("04"))
        assertEquals(emptyList<Int>(), table.findRowsByGroup("4"))
    }

    @Test
    fun linkedRowsAreFoundByCodeAndAnEmptyCellGivesMinusOne() {
        // あ: "004,042,063" are お, ぬ and め.
        assertArrayEquals(arrayOf(4, 22, 33), table.getLinkedRowIndices(0, table.hiraganaVariantColumn))
        assertArrayEquals(arrayOf(-1), table.getLinkedRowIndices(0, table.katakanaVariantColumn))
    }

    @Test
    fun noRowLinksToItself() {
        for (row in table.kanaTable.indices) for (column in 6..9) {
            assertFalse("row $row column $column", row in table.getLinkedRowIndices(row, column))
        }
    }

    @Test
    fun linkColumnsFoldToTheirScript() {
        assertEquals("か", table.getKanaText(5, table.hiraganaVariantColumn))
        assertEquals("か", table.getKanaText(5, table.hiraganaSecondaryColumn))
        assertEquals("カ", table.getKanaText(5, table.katakanaVariantColumn))
        assertEquals("カ", table.getKanaText(5, table.katakanaSecondaryColumn))
        assertEquals("getIndex2Data::pKanaInfo=0", table.getKanaText(5, 0))
    }
}
