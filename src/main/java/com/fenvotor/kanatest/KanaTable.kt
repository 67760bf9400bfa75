/*
 * Holds a fixed table of Japanese kana, one row per syllable. Each row has a group id, a position
 * within the group, hiragana, katakana, romaji, hangul, four columns of comma-separated links to
 * other rows, and the raw resource names of the hiragana and katakana images. Public column
 * constants let callers index rows directly, as the adapter does. The methods build a row's code,
 * read text by column, list the rows of a group and resolve link lists into row indices.
 */
package com.fenvotor.kanatest

class KanaTable {
    /**
     * The 71 rows are ordered by group, then by position. Groups "00"–"09" hold 46 plain kana (07
     * and 09 have three each), and groups "11", "12", "13", "15" and "25" hold the kana with
     * dakuten and handakuten, five each. A row index is not derived from its code: "040" is row 20
     * because 20 rows precede group 04. Columns 6–9 hold three-digit codes made of a group id plus
     * a position, e.g. "042" names ぬ at row 22, and an empty string means no links. Image names
     * repeat the code, e.g. h_042 and k_042.
     */
    val kanaTable = arrayOf(
        /*  col:0,  col:1, col:2, col:3, col:4,col:5,  col:6     col:7     col:8      col:9     col:10 col:11 */
        /*  grp,    index, ひらがな, カタカナ,ローマ字, hangul,    type2    type2    type2     type2     imgPath */
        arrayOf(    "00",  "0",    "あ",  "ア",  "a",   "아",
            "004,042,063", "", "",
            "022,042,060,062",
            "h_000", "k_000"),
        arrayOf(    "00",  "1", "い", "イ", "i",   "이",
            "081", "081", "",
            "034",
            "h_001", "k_001"),
        arrayOf(    "00",  "2", "う", "ウ", "u",   "우",
            "", "080", "",
            "052,080,090",
            "h_002", "k_002"),
        arrayOf(    "00",  "3", "え", "エ", "e",   "에",
            "", "", "",
            "014,071,072",
            "h_003", "k_003"),
        arrayOf(    "00",  "4", "お", "オ", "o",   "오",
            "000,042,063", "", "",
            "054",
            "h_004", "k_004"),
        arrayOf(    "01",  "0", "か", "カ", "ka",  "카",
            "", "", "",
            "",
            "h_010", "k_010"),
        arrayOf(    "01",  "1", "き", "キ", "ki",  "키",
            "020,031", "", "064",
            "064",
            "h_011", "k_011"),
        arrayOf(    "01",  "2", "く", "ク", "ku",  "쿠",
            "053", "053", "",
            "013,030",
            "h_012", "k_012"),
        arrayOf(    "01",  "3", "け", "ケ", "ke",  "케",
            "041,050,054", "", "",
            "012,030",
            "h_013", "k_013"),
        arrayOf(    "01",  "4", "こ", "コ", "ko",  "코",
            "030,041", "", "",
            "071,072,091",
            "h_014", "k_014"),
        arrayOf(    "02",  "0", "さ", "サ", "sa",  "사",
            "011,031,080", "", "023",
            "",
            "h_020", "k_020"),
        arrayOf(    "02",  "1", "し", "シ", "si",  "시",
            "", "", "",
            "024,032,061,092",
            "h_021", "k_021"),
        arrayOf(    "02",  "2", "す", "ス", "su",  "수",
            "062", "", "",
            "000,052,062",
            "h_022", "k_022"),
        arrayOf(    "02",  "3", "せ", "セ", "se",  "세",
            "", "020", "",
            "070",
            "h_023", "k_023"),
        arrayOf(    "02",  "4", "そ", "ソ", "so",  "소",
            "", "", "",
            "021,032,061,092",
            "h_024", "k_024"),
        arrayOf(    "03",  "0", "た", "タ", "ta",  "타",
            "041", "", "",
            "012,013",
            "h_030", "k_030"),
        arrayOf(    "03",  "1", "ち", "チ", "chi", "치",
            "011,020,080", "", "",
            "",
            "h_031", "k_031"),
        arrayOf(    "03",  "2", "つ", "ツ", "tsu", "츠",
            "033", "", "",
            "021,024,092,061",
            "h_032", "k_032"),
        arrayOf(    "03",  "3", "て", "テ", "te",  "테",
            "032", "", "",
            "",
            "h_033", "k_033"),
        arrayOf(    "03",  "4", "と", "ト", "to",  "토",
            "", "", "",
            "001",
            "h_034", "k_034"),

        arrayOf(    "04",  "0", "な", "ナ", "na",  "나",
            "", "", "",
            "044,063",
            "h_040", "k_040"),
        arrayOf(    "04",  "1", "に", "ニ", "ni",  "니",
            "014,030,050,054", "", "014,030",
            "",
            "h_041", "k_041"),
        arrayOf(    "04",  "2", "ぬ", "ヌ", "nu",  "누",
            "000,004,063", "", "",
            "000,022,052,062",
            "h_042", "k_042"),
        arrayOf(    "04",  "3", "ね", "ネ", "ne",  "네",
            "083,090", "", "",
            "054",
            "h_043", "k_043"),
        arrayOf(    "04",  "4", "の", "ノ", "no",  "노",
            "", "", "",
            "040,063",
            "h_044", "k_044"),

        arrayOf(    "05",  "0", "は", "ハ", "ha",   "하",
            "041,054,060", "", "",
            "082,083",
            "h_050", "k_050"),
        arrayOf(    "05",  "1", "ひ", "ヒ", "hi",   "히",
            "", "", "072",
            "",
            "h_051", "k_051"),
        arrayOf(    "05",  "2", "ふ", "フ", "hu",   "후",
            "", "", "",
            "000,022,042,062",
            "h_052", "k_052"),
        arrayOf(    "05",  "3", "へ", "ヘ", "he",   "헤",
            "012", "", "",
            "000,022,042,062",
            "h_053", "k_053"),
        arrayOf(    "05",  "4", "ほ", "ホ", "ho",   "호",
            "041,050", "", "",
            "004,043",
            "h_054", "k_054"),

        arrayOf(    "06",  "0", "ま", "マ", "ma",  "마",
            "054", "", "",
            "000,022,042,062",
            "h_060", "k_060"),
        arrayOf(    "06",  "1", "み", "ミ", "mi",  "미",
            "", "", "",
            "021,024,092",
            "h_061", "k_061"),
        arrayOf(    "06",  "2", "む", "ム", "mu",  "무",
            "022", "", "",
            "000,022,042,060",
            "h_062", "k_062"),
        arrayOf(    "06",  "3", "め", "メ", "me",  "메",
            "000,004,042", "", "",
            "040,044",
            "h_063", "k_063"),
        arrayOf(    "06",  "4", "も", "モ", "mo",  "모",
            "", "011", "",
            "011",
            "h_064", "k_064"),
        arrayOf(    "07",  "0", "や", "ヤ", "ya",   "야",
            "", "", "",
            "023",
            "h_070", "k_070"),
        arrayOf(    "07",  "1", "ゆ", "ユ", "yu",   "유",
            "", "051", "",
            "014,072,091",
            "h_071", "k_071"),
        arrayOf(    "07",  "2", "よ", "ヨ", "yo",   "요",
            "", "051", "",
            "014,071,091",
            "h_072", "k_072"),
        arrayOf(    "08",  "0", "ら", "ラ", "ra",  "라",
            "020,031", "", "002",
            "052",
            "h_080", "k_080"),
        arrayOf(    "08",  "1", "り", "リ", "ri",  "리",
            "001", "001", "001",
            "",
            "h_081", "k_081"),
        arrayOf(    "08",  "2", "る", "ル", "ru",  "루",
            "084", "", "",
            "050,083",
            "h_082", "k_082"),
        arrayOf(    "08",  "3", "れ", "レ", "re",  "레",
            "043,090", "", "",
            "050,082",
            "h_083", "k_083"),
        arrayOf(    "08",  "4", "ろ", "ロ", "ro",  "로",
            "082", "", "",
            "",
            "h_084", "k_084"),
        arrayOf(    "09",  "0", "わ", "ワ", "wa",  "와",
            "043,083", "", "002",
            "002,052,080",
            "h_090", "k_090"),
        arrayOf(    "09",  "1", "を", "ヲ", "wo",  "오",
            "", "", "",
            "014,071,072",
            "h_091", "k_091"),
        arrayOf(    "09",  "2", "ん", "ン", "n",   "응",
            "", "", "",
            "021,024,061",
            "h_092", "k_092"),

        arrayOf(    "11",  "0", "が", "ガ", "ga",  "가",
            "", "", "",
            "",
            "h_110", "k_110"),
        arrayOf(    "11",  "1", "ぎ", "ギ", "gi",  "기",
            "120,131", "","",
            "",
            "h_111", "k_111"),
        arrayOf(    "11",  "2", "ぐ", "グ", "gu",  "구",
            "153", "", "",
            "113",
            "h_112", "k_112"),
        arrayOf(    "11",  "3", "げ", "ゲ", "ge",  "게",
            "150,154", "", "",
            "112",
            "h_113", "k_113"),
        arrayOf(    "11",  "4", "ご", "ゴ", "go",  "고",
            "130", "", "",
            "",
            "h_114", "k_114"),
        arrayOf(    "12",  "0", "ざ", "ザ", "ja",   "자",
            "111,131", "", "123",
            "",
            "h_120", "k_120"),
        arrayOf(    "12",  "1", "じ", "ジ", "ji",  "지",
            "", "", "",
            "124,132",
            "h_121", "k_121"),
        arrayOf(    "12",  "2", "ず", "ズ", "ju",   "주",
            "", "", "",
            "152",
            "h_122", "k_122"),
        arrayOf(    "12",  "3", "ぜ", "ゼ", "je",  "제",
            "", "120", "",
            "",
            "h_123", "k_123"),
        arrayOf(    "12",  "4", "ぞ", "ゾ", "jo",  "조",
            "", "", "",
            "121,132",
            "h_124", "k_124"),
        arrayOf(    "13",  "0", "だ", "ダ", "da",  "다",
            "", "", "",
            "112",
            "h_130", "k_130"),
        arrayOf(    "13",  "1", "ぢ", "ヂ", "di",  "디",
            "111,120", "", "",
            "",
            "h_131", "k_131"),
        arrayOf(    "13",  "2", "づ", "ヅ", "du",  "두",
            "133", "", "",
            "121,124",
            "h_132", "k_132"),
        arrayOf(    "13",  "3", "で", "デ", "de",  "데",
            "132", "", "",
            "",
            "h_133", "k_133"),
        arrayOf(    "13",  "4", "ど", "ド", "do",  "도",
            "", "", "",
            "",
            "h_134", "k_134"),
        arrayOf(    "15",  "0", "ば", "バ", "ba",  "바",
            "154", "", "",
            "153",
            "h_150", "k_150"),
        arrayOf(    "15",  "1", "び", "ビ", "bi",  "비",
            "", "", "",
            "",
            "h_151", "k_151"),
        arrayOf(    "15",  "2", "ぶ", "ブ", "bu",  "부",
            "", "", "",
            "122",
            "h_152", "k_152"),
        arrayOf(    "15",  "3", "べ", "ベ", "be",  "베",
            "112", "", "",
            "150",
            "h_153", "k_153"),
        arrayOf(    "15",  "4", "ぼ", "ボ", "bo",  "보",
            "150", "", "",
            "",
            "h_154", "k_154"),
        arrayOf(    "25",  "0", "ぱ", "パ", "pa",  "파",
            "254", "", "",
            "253",
            "h_250", "k_250"),
        arrayOf(    "25",  "1", "ぴ", "ピ", "pi",  "피",
            "", "", "",
            "",
            "h_251", "k_251"),
        arrayOf(    "25",  "2", "ぷ", "プ", "pu",  "푸",
            "", "", "",
            "",
            "h_252", "k_252"),
        arrayOf(    "25",  "3", "ぺ", "ペ", "pe",  "페",
            "", "", "",
            "250",
            "h_253", "k_253"),
        arrayOf(    "25",  "4", "ぽ", "ポ", "po",  "포",
            "250", "", "",
            "",
            "h_254", "k_254")
    )
    private val sentinelValue = 99

    /**
     * These are column indices into each row array; they must match the order of the literal
     * arrays above, and getKanaText's when relies on all of them being distinct.
     */
    private val positionColumn = 1
    val hiraganaColumn = 2
    val katakanaColumn = 3
    val romajiColumn = 4
    private val hangulColumn = 5
    val hiraganaVariantColumn = 6
    val katakanaVariantColumn = 7
    val hiraganaSecondaryColumn = 8
    val katakanaSecondaryColumn = 9
    val hiraganaImageColumn = 10
    val katakanaImageColumn = 11
    /**
     * Column 0 is the two-digit group id, which every lookup compares as a string.
     */
    private var groupColumn = 0

    private val rowCount: Int = kanaTable.size

    /**
     * Concatenates the group id and position, e.g. row 7 (く) gives "01" + "2" = "012"; the adapter
     * parses the first two characters of this as the group number.
     */
    fun getKanaCode(row: Int): String {
        return kanaTable[row][groupColumn] + kanaTable[row][positionColumn]
    }

    /**
     * Variant and secondary columns resolve to the base kana of the same row, not to their link
     * codes, so asking for column 6 returns the hiragana. An unknown column returns a text naming
     * the column number instead of throwing, while a row out of range still throws.
     */
    fun getKanaText(row: Int, column: Int): String {
        return when(column) {
            hiraganaColumn, hiraganaVariantColumn, hiraganaSecondaryColumn -> kanaTable[row][hiraganaColumn]
            katakanaColumn, katakanaVariantColumn, katakanaSecondaryColumn -> kanaTable[row][katakanaColumn]
            romajiColumn -> kanaTable[row][romajiColumn]
            hangulColumn -> kanaTable[row][hangulColumn]
            hiraganaImageColumn -> kanaTable[row][hiraganaImageColumn]
            katakanaImageColumn -> kanaTable[row][katakanaImageColumn]
            else -> "getIndex2Data::pKanaInfo=" + column.toString()
        }
    }

    /**
     * Linear scan in table order, e.g. "07" gives [35, 36, 37], and an id not in the table gives
     * an empty list.
     */
    fun findRowsByGroup(pGroupId: String): ArrayList<Int> {
        val indexArray = ArrayList<Int>()
        for (row in 0 until kanaTable.size) {
            if (kanaTable[row][groupColumn] == pGroupId) {
                indexArray.add(row)
            }
        }
        return indexArray
    }

    /**
     * Turns the comma-separated codes in one of columns 6–9 into row indices, in the order they
     * are written. Example: row 0, column 6 holds "004,042,063", which splits into three codes;
     * "004" matches group "00" position "4" at row 4, "042" matches row 22 and "063" matches row
     * 33.
     */
    fun getLinkedRowIndices(row: Int, column: Int): Array<Int> {
        // Each linked entry is a group id (first two digits) followed by the index within the group
        val secondaryGroupIds: Array<String> = kanaTable[row][column].split(",").toTypedArray()
        // An empty cell splits into a single empty string, which is reported as arrayOf(-1) rather
        // than as an empty array, so callers must check for -1.
        if (secondaryGroupIds.size < 0 || secondaryGroupIds[0] == "") {
            return arrayOf(-1)
        }
        // Every slot starts at 0, so a code that matches no row comes back as 0, the row of あ.
        val groupIndices = Array(secondaryGroupIds.size) { i -> 0 }
        // Each code needs at least three characters, since substring(2, 3) throws otherwise, and
        // only the third character is compared as the position. The inner scan does not stop at
        // the first match, so the last matching row would win, though each group-plus-position
        // pair is unique in this table.
        for (secondGrpTempIndex in 0 until secondaryGroupIds.size) {
            for (kidx in 0 until kanaTable.size) {
                if (kanaTable[kidx][groupColumn] == secondaryGroupIds[secondGrpTempIndex].substring(0, 2)
                    && kanaTable[kidx][positionColumn] == secondaryGroupIds[secondGrpTempIndex].substring(2, 3)
                ) {
                    groupIndices[secondGrpTempIndex] = kidx
                }
            }
        }
        return groupIndices
    }

}
