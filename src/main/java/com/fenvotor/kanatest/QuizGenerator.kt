/*
 * Turns a scope string and three mode numbers into a list of QuizState objects, one per collected
 * table row. collectIndices gathers the rows of the groups flagged in sScope, and shuffleIndices
 * may reorder them. For each row, generateQuizzes asks one of three builders, picked by
 * difficulty, for a five-slot choices array. It then shuffles the four option slots while tracking
 * where the answer lands, and copies question and option text from the shared KanaTable into a
 * QuizState. In every choices array, slot 0 holds the 1-based slot of the answer plus a column,
 * and slots 1 to 4 hold [row, column] pairs for the options.
 */
package com.fenvotor.kanatest

import java.util.Random

/**
 * Builds four-option kana quizzes. difficulty picks how wrong options are chosen (0 random, 1
 * linked rows, 2 two kinds of linked rows). quizType picks the question and option columns.
 * shuffleMode 1 shuffles question order. sScope flags which groups are included.
 */
class QuizGenerator(private val difficulty: Int, private val quizType: Int, private val shuffleMode: Int, private val sScope: String) {

    /**
     * Shared by every method below: all row numbers in choices arrays and in QuizState are indexes
     * into this table's kanaTable, and all column numbers are its column constants.
     */
    private val bank = KanaTable()

    /**
     * Shuffles the list in place and returns that same list, so the caller's list is reordered
     * too. Only shuffleMode 1 shuffles; any other value returns the rows in the order
     * collectIndices found them.
     */
    private fun shuffleIndices(list: ArrayList<Int>): ArrayList<Int>{
        // 입력받은 list의 요소들을 shuffleMode에 따라 재배열한다(Shuffle).
        when(this.shuffleMode){
            1 -> {
                // 완전 무작위로 요소들의 순서를 변경한다.
                for (i in list.size-1 downTo 1) {
                    // j is drawn from 0..i, so each position can swap with itself or any earlier
                    // one. For three rows, i=2 picks j in 0..2 and then i=1 picks j in 0..1, which
                    // gives each of the six orders with equal chance.
                    val j = Random().nextInt(i + 1)
                    val tmp = list[j]
                    list[j] = list[i]
                    list[i] = tmp
                }
            }
            // Shuffle 없음.
        }
        return list
    }

    /**
     * Returns the answer in slot 1 and three other random rows in slots 2 to 4, all shown in one
     * column chosen by quizType. The rejection loops below only end if kanaTable has at least four
     * rows. Slot 0 starts as answer slot 1 because generateQuizzes does the shuffling of option
     * positions afterwards.
     */
    private fun makeRandomChoices(optionIndex: Int) : Array<Array<Int>> {
        // optionIndex에 해당하는 가나와 함께 칼럼에 따라 무작위로 가나를 선택하고 조합하여
        // 4지선다를 구성한다.
        // choices[정답번호(1~4)][0:문자열 행 번호, 1:문자열 열 번호]
        var choices = Array(5) { Array(2) { -1 } }
        val rand = Random()

        // choice1을 정답으로 먼저 설정한다.
        choices[0][0] = 1
        choices[1][0] = optionIndex
        // choice2 값이 choice1과 중복되지 않게 choice2 값을 생성한다.
        do {
            // Redraws until the row differs from the answer. Each later loop also checks every
            // slot filled before it, so the four rows end up pairwise distinct.
            choices[2][0] = rand.nextInt(bank.kanaTable.size)
        } while (choices[1][0] == choices[2][0])
        // choice3 값이 choice1, choice2와 중복되지 않게 choice3 값을 생성한다.
        do {
            choices[3][0] = rand.nextInt(bank.kanaTable.size)
        } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
        // choice4 값이 choice1, choice2, choice3과 중복되지 않게 choice4 값을 생성한다.
        do {
            choices[4][0] = rand.nextInt(bank.kanaTable.size)
        } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])

        // quizType 0, 5: 카타카나 / 1, 3: 로마자 / 2, 4: 히라가나 선택지
        when(quizType) {
            // generateQuizzes sets the question column (0, 1 hiragana; 2, 3 katakana; 4, 5
            // romaji), so these options are never in the question's own column; for example, type
            // 5 asks in romaji and offers katakana. Any other quizType leaves every column at -1.
            0, 5 -> {
                choices[0][1] = bank.katakanaColumn
                choices[1][1] = bank.katakanaColumn
                choices[2][1] = bank.katakanaColumn
                choices[3][1] = bank.katakanaColumn
                choices[4][1] = bank.katakanaColumn
            }
            1, 3 -> {
                choices[0][1] = bank.romajiColumn
                choices[1][1] = bank.romajiColumn
                choices[2][1] = bank.romajiColumn
                choices[3][1] = bank.romajiColumn
                choices[4][1] = bank.romajiColumn
            }
            2, 4 -> {
                choices[0][1] = bank.hiraganaColumn
                choices[1][1] = bank.hiraganaColumn
                choices[2][1] = bank.hiraganaColumn
                choices[3][1] = bank.hiraganaColumn
                choices[4][1] = bank.hiraganaColumn
            }
        }

        return choices
    }

    /**
     * Walks sScope one character at a time, and each '1' at positions 0 to 14 appends the rows of
     * one group. Groups therefore come in position order, and rows within a group come in the
     * order findRowsByGroup returns them. Any character other than '1' skips that position.
     * Example: sScope "101" collects the rows of group "00" followed by those of group "02".
     */
    fun collectIndices(): ArrayList<Int>{
        // scope 룰에 따라 생성할 quiz와 example에서 활용할 kana 등의 index를 수집한다.
        var indices = arrayListOf<Int>()
        var sliceIndices = arrayListOf<Int>()

        for(idx in 0 until sScope.length){
            val ch = sScope.substring(idx,idx+1)
            if(ch == "1"){
                when(idx){
                    0,1,2,3,4,5,6,7,8,9 -> {
                        // Zero-pads to two digits, so position 7 looks up group "07". Positions 10
                        // to 14 below map to codes that do not follow this pattern.
                        val strInt = String.format("%02d",idx)
                        sliceIndices = bank.findRowsByGroup(strInt)
                    }
                    10 -> sliceIndices = bank.findRowsByGroup("11")
                    11 -> sliceIndices = bank.findRowsByGroup("12")
                    12 -> sliceIndices = bank.findRowsByGroup("13")
                    13 -> sliceIndices = bank.findRowsByGroup("15")
                    14 -> sliceIndices = bank.findRowsByGroup("25")
                }
                // Rows are appended without a repeat check, so a row returned for two selected
                // groups would be added twice and produce two quizzes.
                for (i in 0 until sliceIndices.size) {
                    indices.add(sliceIndices[i])
                }
            }
        }

        return indices
    }

    /**
     * Builds options like makeRandomChoices, but for quiz types 0, 5 and 2, 4 it first fills the
     * wrong options from rows linked to the answer.
     */
    private fun makeSimilarChoices(optionIndex: Int): Array<Array<Int>> {
        // 유사 문자 선택지를 위한 makeRandomChoices 메서드이다.
        // 정답 문자와 연결된 유사 가나들로 오답 선택지를 구성하고, 그 수가 모자랄 경우 나머지는 무작위로 구성한다.
        var choices = Array(5) { Array(2) { -1 } }
        // Used for every random draw in this method except the shuffle in the types 2 and 4
        // branch, which creates its own Random.
        val rand = Random()
        println("중급 예문 추출 시작!!!")
        // choice1을 정답으로 먼저 설정한다.
        choices[0][0] = 1
        choices[1][0] = optionIndex

        when (quizType) {
            0, 5 -> {
                // Only the row numbers come from this link list, which is read through
                // katakanaVariantColumn; the options are still displayed from katakanaColumn
                // further down.
                val similar = bank.getLinkedRowIndices(
                    choices[1][0],
                    bank.katakanaVariantColumn
                )
                // A list whose first entry is -1 counts as having no linked rows, and the else
                // branch then fills slots 2 to 4 exactly as makeRandomChoices does.
                if (similar.size > 0 && similar[0] != -1) {
                    // Shuffles the linked rows so that, when there are more than three, a random
                    // three of them become the wrong options, in random order.
                    for (i in similar.size - 1 downTo 1) {
                        val j = rand.nextInt(i + 1)
                        val tmp = similar[j]
                        similar[j] = similar[i]
                        similar[i] = tmp
                    }
                    // choice2
                    if (similar.size >= 1) {
                        choices[2][0] = similar[0]
                    } else {
                        do {
                            choices[2][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[2][0])
                    }
                    // choice3
                    if (similar.size >= 2) {
                        choices[3][0] = similar[1]
                    } else {
                        do {
                            choices[3][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    }
                    // choice4
                    if (similar.size >= 3) {
                        choices[4][0] = similar[2]
                    } else {
                        // Random filler covers slots the link list cannot. For example, with two
                        // linked rows, slots 2 and 3 take them and slot 4 is redrawn until it
                        // differs from the answer and from both linked rows.
                        do {
                            choices[4][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                    }
                } else {
                    // choice2 값이 choice1과 중복되지 않게 choice2 값을 무작위로 생성한다.
                    do {
                        choices[2][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[2][0])
                    // choice3 값이 choice1, choice2와 중복되지 않게 choice3 값을 무작위로 생성한다.
                    do {
                        choices[3][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    // choice4 값이 choice1, choice2, choice3과 중복되지 않게 choice4 값을 무작위로 생성한다.
                    do {
                        choices[4][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                }
                choices[0][1] = bank.katakanaColumn
                choices[1][1] = bank.katakanaColumn
                choices[2][1] = bank.katakanaColumn
                choices[3][1] = bank.katakanaColumn
                choices[4][1] = bank.katakanaColumn
            }
            // Romaji options have no linked-row lookup, so this branch behaves the same as
            // makeRandomChoices.
            1, 3 -> {
                // choice2 값이 choice1과 중복되지 않게 choice2 값을 무작위로 생성한다.
                do {
                    choices[2][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[2][0])
                // choice3 값이 choice1, choice2와 중복되지 않게 choice3 값을 무작위로 생성한다.
                do {
                    choices[3][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                // choice4 값이 choice1, choice2, choice3과 중복되지 않게 choice4 값을 무작위로 생성한다.
                do {
                    choices[4][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                choices[0][1] = bank.romajiColumn
                choices[1][1] = bank.romajiColumn
                choices[2][1] = bank.romajiColumn
                choices[3][1] = bank.romajiColumn
                choices[4][1] = bank.romajiColumn
            }
            2, 4 -> {
                // Hiragana options take their rows from links in hiraganaSecondaryColumn but are
                // displayed from hiraganaColumn. The println calls in this branch only log which
                // path was taken.
                val similar = bank.getLinkedRowIndices(choices[1][0], bank.hiraganaSecondaryColumn)
                println("(I:K2H,R2H)")
                if (similar.size > 0 && similar[0] != -1) {
                    println("(Similar)")
                    for (i in similar.size - 1 downTo 1) {
                        val j = Random().nextInt(i + 1)
                        val tmp = similar[j]
                        similar[j] = similar[i]
                        similar[i] = tmp
                    }
                    println("(Similar-1)")
                    // choice2
                    if (similar.size >= 1) {
                        choices[2][0] = similar[0]
                    } else {
                        do {
                            choices[2][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[2][0])
                    }
                    println("(Similar-2)")
                    // choice3
                    if (similar.size >= 2) {
                        choices[3][0] = similar[1]
                    } else {
                        do {
                            choices[3][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    }
                    println("(Similar-3)")
                    // choice4
                    if (similar.size >= 3) {
                        choices[4][0] = similar[2]
                    } else {
                        do {
                            choices[4][0] = rand.nextInt(bank.kanaTable.size)
                        } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                    }
                } else {
                    println("(NoSimilar)")
                    // choice2 값이 choice1과 중복되지 않게 choice2 값을 무작위로 생성한다.
                    do {
                        choices[2][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[2][0])
                    // choice3 값이 choice1, choice2와 중복되지 않게 choice3 값을 무작위로 생성한다.
                    do {
                        choices[3][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    // choice4 값이 choice1, choice2, choice3과 중복되지 않게 choice4 값을 무작위로 생성한다.
                    do {
                        choices[4][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                }
                choices[0][1] = bank.hiraganaColumn
                choices[1][1] = bank.hiraganaColumn
                choices[2][1] = bank.hiraganaColumn
                choices[3][1] = bank.hiraganaColumn
                choices[4][1] = bank.hiraganaColumn
            }
        }
        return choices
    }

    /**
     * Unlike makeSimilarChoices, each wrong option keeps the column its link came from, so one
     * quiz's options can mix the two linked columns while the answer stays in the plain column.
     * Types 0 and 5 gather links from katakanaSecondaryColumn and hiraganaSecondaryColumn. Types 2
     * and 4 use katakanaVariantColumn and hiraganaVariantColumn. Types 1 and 3 use random romaji
     * only.
     */
    private fun makeMixedChoices(optionIndex: Int): Array<Array<Int>> {
        // 혼합형 선택지를 위한 makeRandomChoices 메서드이다.
        // 정답 문자와 연결된 두 종류의 유사 가나들을 모아 섞은 뒤 오답 선택지로 구성하고,
        // 그 수가 모자랄 경우 나머지는 무작위 문자와 두 종류 중 무작위 열로 구성한다.
        var choices = Array(5) { Array(2) { -1 } }
        val rand = Random()

        // choice1을 정답으로 먼저 설정한다.
        choices[0][0] = 1
        choices[1][0] = optionIndex

        when (quizType) {
            0, 5 -> {
                choices[0][1] = bank.katakanaColumn
                choices[1][1] = bank.katakanaColumn
                // Parallel lists: entry k of choicesColumns is the column whose link produced row
                // k of choicesIndices. Both lists must keep the same length and order.
                val choicesIndices = arrayListOf<Int>()
                val choicesColumns = arrayListOf<Int>()
                val similarKatakana = bank.getLinkedRowIndices(
                    choices[1][0],
                    bank.katakanaSecondaryColumn
                )

                // Reads entry 0 without a size check, so this relies on getLinkedRowIndices
                // returning at least one entry, with -1 meaning no links.
                if (similarKatakana[0] != -1) {
                    similarKatakana.forEach { item ->
                        choicesIndices.add(item)
                        choicesColumns.add(bank.katakanaSecondaryColumn)
                    }
                }
                val similarHiragana = bank.getLinkedRowIndices(
                    choices[1][0],
                    bank.hiraganaSecondaryColumn
                )
                if (similarHiragana[0] != -1) {
                    similarHiragana.forEach { item ->
                        choicesIndices.add(item)
                        choicesColumns.add(bank.hiraganaSecondaryColumn)
                    }
                }

                if (choicesIndices.size >= 1) {
                    for (i in choicesIndices.size - 1 downTo 1) {
                        // j is drawn from 0..i, so every ordering of the linked rows can occur.
                        val j = Random().nextInt(i + 1)
                        val tmpIndex = choicesIndices[j]
                        choicesIndices[j] = choicesIndices[i]
                        choicesIndices[i] = tmpIndex
                        // The column list gets the same swap as the row list, so each row keeps
                        // the column it was linked through.
                        val tmpColumn = choicesColumns[j]
                        choicesColumns[j] = choicesColumns[i]
                        choicesColumns[i] = tmpColumn
                    }
                }

                // choice2
                if (choicesIndices.size >= 1) {
                    // Example: one katakana link K and two hiragana links H1 and H2 give three
                    // pairs. If the shuffle yields [H2, K, H1], slot 2 shows H2 in
                    // hiraganaSecondaryColumn, slot 3 shows K in katakanaSecondaryColumn and slot
                    // 4 shows H1 in hiraganaSecondaryColumn.
                    choices[2][0] = choicesIndices[0]
                    choices[2][1] = choicesColumns[0]
                } else {
                    do {
                        choices[2][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[2][0])
                    // A random filler row gets one of the two linked columns by coin flip, so
                    // filler options are shown in the same pair of columns as linked ones.
                    when (rand.nextInt(2)) {
                        0 -> choices[2][1] = bank.katakanaSecondaryColumn
                        1 -> choices[2][1] = bank.hiraganaSecondaryColumn
                    }
                }
                // choice3
                if (choicesIndices.size >= 2) {
                    choices[3][0] = choicesIndices[1]
                    choices[3][1] = choicesColumns[1]
                } else {
                    do {
                        choices[3][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    when (rand.nextInt(2)) {
                        0 -> choices[3][1] = bank.katakanaSecondaryColumn
                        1 -> choices[3][1] = bank.hiraganaSecondaryColumn
                    }
                }
                // choice4
                if (choicesIndices.size >= 3) {
                    choices[4][0] = choicesIndices[2]
                    choices[4][1] = choicesColumns[2]
                } else {
                    do {
                        choices[4][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                    when (rand.nextInt(2)) {
                        0 -> choices[4][1] = bank.katakanaSecondaryColumn
                        1 -> choices[4][1] = bank.hiraganaSecondaryColumn
                    }
                }
            }
            // Same random romaji options as makeRandomChoices; no links are consulted.
            1, 3 -> {
                // choice2 값이 choice1과 중복되지 않게 choice2 값을 무작위로 생성한다.
                do {
                    choices[2][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[2][0])
                // choice3 값이 choice1, choice2와 중복되지 않게 choice3 값을 무작위로 생성한다.
                do {
                    choices[3][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                // choice4 값이 choice1, choice2, choice3과 중복되지 않게 choice4 값을 무작위로 생성한다.
                do {
                    choices[4][0] = rand.nextInt(bank.kanaTable.size)
                } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                choices[0][1] = bank.romajiColumn
                choices[1][1] = bank.romajiColumn
                choices[2][1] = bank.romajiColumn
                choices[3][1] = bank.romajiColumn
                choices[4][1] = bank.romajiColumn
            }
            2, 4 -> {
                choices[0][1] = bank.hiraganaColumn
                choices[1][1] = bank.hiraganaColumn
                val choicesIndices = arrayListOf<Int>()
                val choicesColumns = arrayListOf<Int>()
                // Types 2 and 4 gather links through the variant columns, whereas types 0 and 5
                // above use the secondary columns.
                val similarKatakana = bank.getLinkedRowIndices(choices[1][0], bank.katakanaVariantColumn)
                if (similarKatakana[0] != -1) {
                    similarKatakana.forEach { item ->
                        choicesIndices.add(item)
                        choicesColumns.add(bank.katakanaVariantColumn)
                    }
                }
                val similarHiragana = bank.getLinkedRowIndices(choices[1][0], bank.hiraganaVariantColumn)
                if (similarHiragana[0] != -1) {
                    similarHiragana.forEach { item ->
                        choicesIndices.add(item)
                        choicesColumns.add(bank.hiraganaVariantColumn)
                    }
                }
                if (choicesIndices.size >= 1) {
                    for (i in choicesIndices.size - 1 downTo 1) {
                        val j = Random().nextInt(i + 1)
                        val tmpIndex = choicesIndices[j]
                        choicesIndices[j] = choicesIndices[i]
                        choicesIndices[i] = tmpIndex
                        val tmpColumn = choicesColumns[j]
                        choicesColumns[j] = choicesColumns[i]
                        choicesColumns[i] = tmpColumn
                    }
                }
                // choice2
                if (choicesIndices.size >= 1) {
                    choices[2][0] = choicesIndices[0]
                    choices[2][1] = choicesColumns[0]
                } else {
                    do {
                        choices[2][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[2][0])
                    when (rand.nextInt(2)) {
                        0 -> choices[2][1] = bank.katakanaVariantColumn
                        1 -> choices[2][1] = bank.hiraganaVariantColumn
                    }
                }
                // choice3
                if (choicesIndices.size >= 2) {
                    choices[3][0] = choicesIndices[1]
                    choices[3][1] = choicesColumns[1]
                } else {
                    do {
                        choices[3][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[3][0] || choices[2][0] == choices[3][0])
                    when (rand.nextInt(2)) {
                        0 -> choices[3][1] = bank.katakanaVariantColumn
                        1 -> choices[3][1] = bank.hiraganaVariantColumn
                    }
                }
                // choice4
                if (choicesIndices.size >= 3) {
                    choices[4][0] = choicesIndices[2]
                    choices[4][1] = choicesColumns[2]
                } else {
                    do {
                        choices[4][0] = rand.nextInt(bank.kanaTable.size)
                    } while (choices[1][0] == choices[4][0] || choices[2][0] == choices[4][0] || choices[3][0] == choices[4][0])
                    when (rand.nextInt(2)) {
                        0 -> choices[4][1] = bank.katakanaVariantColumn
                        1 -> choices[4][1] = bank.hiraganaVariantColumn
                    }
                }
            }
        }
        return choices
    }

    /**
     * Returns one QuizState per collected row, in the order shuffleIndices leaves them. Each quiz
     * stores its question row, column, text, description and code, the 0-based answer index, and
     * the same five fields for each of four options.
     */
    public fun generateQuizzes():  ArrayList<QuizState> {
        // 퀴즈와 예문 패널에서 활용될 가나 정보를 index와 scope 등에 따라 수집하고 조합하여
        // 퀴즈 데이터(퀴즈와 4지선다 예문들) 리스트를 생성한다.
        val arrQuizState = arrayListOf<QuizState>()

        val indices = collectIndices()

        val arrShuffledIndices = shuffleIndices(indices)

        // Replaced on each pass by a freshly built array from one of the builders, so shuffling
        // one quiz's options never touches another quiz's data.
        var choices = Array(5) { Array(2) { -1 } } // [r, c] -> [정답/색인/행번호, 열번호]

        for (i in 0 until arrShuffledIndices.size) {
            // difficulty 0: 무작위, 1: 유사, 2: 혼합 선택지
            when (difficulty) {
                0 -> {
                    choices = makeRandomChoices(arrShuffledIndices[i])
                }
                1 -> {
                    choices = makeSimilarChoices(arrShuffledIndices[i])
                }
                2 -> {
                    choices = makeMixedChoices(arrShuffledIndices[i])
                }
            }

            // 선택지 데이터에도 Shuffling을 반영한다.
            for(i in choices.size-1 downTo 2){
                // Shuffles option slots 1 to 4 only: i runs 4, 3, 2 and j lies in 1..i, so slot 0,
                // which tracks the answer, is never swapped. Example: the answer starts in slot 1
                // and i=4 draws j=1, so the answer moves to slot 4 and choices[0][0] becomes 4.
                // The i=3 and i=2 passes cannot reach slot 4, so setAnswerIndex receives 3.
                val j = Random().nextInt(i) + 1
                val tmpOption = choices[j][0]
                choices[j][0] = choices[i][0]
                choices[i][0] = tmpOption
                val tmpColumn = choices[j][1]
                choices[j][1] = choices[i][1]
                choices[i][1] = tmpColumn

                // Checking j alone is enough, because once the answer has moved to slot i, later
                // passes use smaller i and never touch that slot again.
                if (j == choices[0][0]) {
                    choices[0][0] = i
                    choices[0][1] = choices[j][1] // 정답 옵션 모두 값이 바뀐다.
                }
            }

            // The shuffle loop's i shadows the quiz index only inside that loop, so from here on i
            // is the outer quiz index again.
            var quizIdx = 0
            var quizValue = ""
            var quizColumn = 0
            var quizDesc = ""
            var quizCode = ""
            // quiz
            // quizType 0, 1: 히라가나 / 2, 3: 카타카나 / 4, 5: 로마자 문제
            when (quizType) {
                0, 1 -> {
                    quizIdx = arrShuffledIndices[i]
                    quizColumn = bank.hiraganaColumn
                    quizValue = bank.getKanaText(
                        arrShuffledIndices[i],
                        bank.hiraganaColumn
                    )
                    // For kana questions the description is the row's romaji. For romaji
                    // questions, below, it is the hiragana and katakana joined with ", ".
                    quizDesc = bank.getKanaText(arrShuffledIndices[i], bank.romajiColumn)
                    quizCode = bank.getKanaCode(arrShuffledIndices[i])
                }
                2, 3 -> {
                    quizIdx = arrShuffledIndices[i]
                    quizColumn = bank.katakanaColumn
                    quizValue = bank.getKanaText(
                        arrShuffledIndices[i],
                        bank.katakanaColumn
                    )
                    quizDesc = bank.getKanaText(arrShuffledIndices[i], bank.romajiColumn)
                    quizCode = bank.getKanaCode(arrShuffledIndices[i])
                }
                4, 5 -> {
                    quizIdx = arrShuffledIndices[i]
                    quizColumn = bank.romajiColumn
                    quizValue = bank.getKanaText(
                        arrShuffledIndices[i],
                        bank.romajiColumn
                    )
                    quizDesc = bank.getKanaText(arrShuffledIndices[i], bank.hiraganaColumn) +
                            ", " + bank.getKanaText(arrShuffledIndices[i], bank.katakanaColumn)
                    quizCode = bank.getKanaCode(arrShuffledIndices[i])
                }
            }
            val oQuizState = QuizState()
            oQuizState.setQuizRow(quizIdx)
            oQuizState.setQuizColumn(quizColumn)
            oQuizState.setQuiz(quizValue)
            oQuizState.setQuizDesc(quizDesc)
            oQuizState.setQuizCode(quizCode)
            // choices[0][0] is a 1-based slot from 1 to 4, so subtracting one gives the 0-based
            // option index that matches idx in the loop below.
            oQuizState.setAnswerIndex(choices[0][0] - 1)
            // Option idx reads choices[idx + 1], skipping the answer-tracking slot 0, so QuizState
            // option 0 is slot 1 after the shuffle.
            for(idx in 0..3) {
                var exampleIdx = 0
                var  exampleColumn = 0
                var exampleValue = ""
                var  exampleDesc = ""
                var  exampleCode = ""
                when (quizType) {
                    // For these quiz types the options are kana, so each option's description is
                    // its romaji reading.
                    0, 2, 4, 5 -> {
                        exampleIdx = choices[idx + 1][0]
                        exampleColumn = choices[idx + 1][1]
                        // The value uses each option's own column, which matters for
                        // makeMixedChoices, where wrong options may come from a linked column. The
                        // description always reads romaji.
                        exampleValue = bank.getKanaText(choices[idx + 1][0], choices[idx + 1][1])
                        exampleDesc = bank.getKanaText(choices[idx + 1][0], bank.romajiColumn)
                        exampleCode = bank.getKanaCode(choices[idx + 1][0])
                    }
                    1, 3 -> {
                        exampleIdx = choices[idx + 1][0]
                        exampleColumn = choices[idx + 1][1]
                        // Romaji options are wrapped in square brackets and described by the row's
                        // hiragana and katakana joined with ", ".
                        exampleValue = "[" + bank.getKanaText(choices[idx + 1][0], choices[idx + 1][1]) + "]"
                        exampleDesc = bank.getKanaText(choices[idx + 1][0], bank.hiraganaColumn) +
                                ", " + bank.getKanaText(choices[idx + 1][0], bank.katakanaColumn)
                        exampleCode = bank.getKanaCode(choices[idx + 1][0])
                    }
                }
                oQuizState.setExampleRow(idx, exampleIdx)
                oQuizState.setExampleColumn(idx, exampleColumn)
                oQuizState.setExample(idx, exampleValue)
                oQuizState.setExampleDesc(idx, exampleDesc)
                oQuizState.setExampleCode(idx, exampleCode)
            }

            arrQuizState.add(oQuizState)
            // Logs the running count of quizzes built so far.
            println("arrQuizInfo:" + arrQuizState.size)
        }
        return arrQuizState
    }
}
