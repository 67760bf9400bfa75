/*
 * Drives the learning screen under Robolectric, reached the way a user reaches it: by tapping the
 * kana icon on the main screen and starting the intent that tap queued. The tests check text,
 * colour, font and size on sample rows of the 71-row list. They check that tapping a row's
 * hiragana or katakana opens a dialog whose GIF matches the row's raw resource, and that every
 * picture name in the table resolves to a raw resource. Rows come from boundRow, which forces a
 * tall layout so every holder is bound.
 */
package com.fenvotor.kanatest

import android.os.Looper
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LearningActivityTest {
    private lateinit var learning: LearningActivity

    @Before
    fun openFromTheKanaIcon() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ivKana).performClick()
        // The intent is read back from the main activity's shadow, so the learning activity starts
        // with whatever extras the main screen put on it.
        learning = Robolectric.buildActivity(LearningActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get()
    }

    private fun row(position: Int) =
            learning.findViewById<RecyclerView>(R.id.rvLearning).boundRow(position) as KanaAdapter.KanaViewHolder

    /** Taps [kana] and returns the bytes of the GIF that its dialog's ivGif shows once Glide has loaded it. */
    private fun strokePicture(kana: View): List<Byte> {
        kana.performClick()
        val gif = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivGif)
        // Glide hands its result over through the main looper, so the loop idles that looper every
        // 10 ms until a GifDrawable arrives or 10 seconds pass; on timeout the cast below throws.
        val end = System.currentTimeMillis() + 10000
        while (gif.drawable !is GifDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Duplicating and rewinding gives an independent view from the start of the data, so
        // reading every byte leaves the drawable's own buffer position untouched.
        val buffer = (gif.drawable as GifDrawable).buffer.duplicate().apply { rewind() }
        return ByteArray(buffer.remaining()).also { buffer.get(it) }.toList()
    }

    private fun raw(name: String) = learning.resources.getIdentifier(name, "raw", learning.packageName)

    @Test
    fun theTableListsEveryKanaInItsGroupsColour() {
        assertEquals(71, learning.findViewById<RecyclerView>(R.id.rvLearning).adapter!!.itemCount)
        val font = ResourcesCompat.getFont(learning, R.font.family_nanum_myeongjo)
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 64f, learning.resources.displayMetrics)
        val grey = 0xFF808080.toInt()
        val dark = 0xFF353535.toInt()
        // あ (group 00), か (01), ざ (12) and ぱ (25)
        for ((position, shown) in mapOf(0 to listOf("あ", "ア", "[a]", grey), 5 to listOf("か", "カ", "[ka]", dark),
                51 to listOf("ざ", "ザ", "[ja]", dark), 66 to listOf("ぱ", "パ", "[pa]", grey))) {
            val row = row(position)
            val views = listOf(row.hiraganaView!!, row.katakanaView!!, row.romajiView!!)
            assertEquals(shown.take(3), views.map { it.text.toString() })
            views.forEach { assertEquals(shown[3], it.currentTextColor) }
            listOf(row.hiraganaView, row.katakanaView).forEach {
                assertEquals(font, it!!.typeface)
                assertEquals(size, it.textSize, 0f)
            }
        }
    }

    @Test
    fun tappingAKanaShowsItsStrokePicture() {
        val hiragana = strokePicture(row(0).hiraganaView!!)
        val katakana = strokePicture(row(0).katakanaView!!)
        val bytes = { name: String -> learning.resources.openRawResource(raw(name)).readBytes().toList() }
        assertEquals(bytes("h_000"), hiragana)
        assertEquals(bytes("k_000"), katakana)
        assertNotEquals(hiragana, katakana)
    }

    @Test
    fun everyStrokePictureNameIsARawResource() {
        // The last two cells of each table row are taken as picture names; getIdentifier returns 0
        // for a name with no raw resource, which fails the assertion with that name as its
        // message.
        for (row in KanaTable().kanaTable) for (name in row.takeLast(2)) {
            assertNotEquals(name, 0, raw(name))
        }
    }
}
