/*
 * Splits input into the ranges between matches reported by nextMatch, which gives a match's start
 * and length or null. Each iterator walks lazily from startIndex, clamped into the input, and
 * finishes after emitting the tail range.
 */
package app.regex

private class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : AbstractIterator<IntRange>() {
        private var currentIndex = startIndex.coerceIn(0, input.length)
        private var searchFrom = currentIndex
        private var matchCount = 0

        override fun computeNext() {
            if (searchFrom < 0) {
                done()
                return
            }
            // With limit 2, the first call counts 1 and splits at a match, and the second counts 2
            // and returns the rest, so at most limit ranges appear; zero or below means no cap.
            if (limit > 0 && ++matchCount >= limit) {
                setNext(currentIndex..input.lastIndex)
                searchFrom = -1
                return
            }
            if (searchFrom <= input.length) {
                nextMatch(input, searchFrom)?.let { r ->
                    val (foundIndex, foundLength) = r
                    setNext(currentIndex until foundIndex)
                    currentIndex = foundIndex + foundLength
                    // step past an empty match so the search moves forward
                    searchFrom = currentIndex + if (foundLength == 0) 1 else 0
                } ?: run {
                    setNext(currentIndex..input.lastIndex)
                    searchFrom = -1
                }
            } else {
                setNext(currentIndex..input.lastIndex)
                searchFrom = -1
            }
        }
    }
}
