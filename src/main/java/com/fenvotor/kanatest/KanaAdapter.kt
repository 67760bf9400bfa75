/*
 * Fills a RecyclerView with one row per KanaTable entry, showing its hiragana, katakana and
 * bracketed romaji, with the two kana in a 64sp custom font and all three tinted by the entry's
 * group. onBindViewHolder first lets KanaViewHolder.bindRow set the text and click listeners, then
 * applies the font, size and color. Tapping a kana opens a dialog that loads the matching raw
 * image through Glide, looked up by its resource name.
 */
package com.fenvotor.kanatest

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

class KanaAdapter(val context: Context) : RecyclerView.Adapter<KanaAdapter.KanaViewHolder>() {

    private val layoutInflater: LayoutInflater
    private val kanaTable: KanaTable = KanaTable()


    init {
        this.layoutInflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * The count equals the table size, so every bind position is a valid row index for both
     * bindRow and getKanaCode.
     */
    override fun getItemCount(): Int {
        return kanaTable.kanaTable.size
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself; parent is passed
     * only so the row's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanaViewHolder {
        return KanaViewHolder(LayoutInflater.from(context).inflate(R.layout.learning_row, parent, false))
    }

    override fun onBindViewHolder(holder: KanaViewHolder, position: Int) {

        holder.bindRow(position)

        // The font is fetched on every bind and applied only to the two kana views; the romaji
        // view keeps the font and size from its layout.
        val myCustomFont = ResourcesCompat.getFont(context, R.font.family_nanum_myeongjo)
        if(holder.hiraganaView  != null) holder.hiraganaView  !!.setTypeface(myCustomFont)
        if(holder.hiraganaView  != null) holder.hiraganaView  !!.setTextSize(TypedValue.COMPLEX_UNIT_SP , 64F)
        if(holder.katakanaView  != null) holder.katakanaView  !!.setTypeface(myCustomFont)
        if(holder.katakanaView  != null) holder.katakanaView  !!.setTextSize(TypedValue.COMPLEX_UNIT_SP , 64F)

        val kanaCode = kanaTable.getKanaCode(position)
        var textColor = 0
        var keyColor = ""

        // The first two characters of the code are the group id, e.g. row 17 gives "032" and code
        // 3. Groups below 10 alternate by parity: even groups get gray #808080 and odd groups get
        // dark #353535, so "03" is dark.
        val code = kanaCode.substring(0, 2).toInt()
        if(code < 10) {
            when (code.rem(2)) {
                0 -> {
                    keyColor = "#ff808080"
                    textColor = Color.parseColor(keyColor)
                }
                1 -> {
                    keyColor = "#ff353535"
                    textColor = Color.parseColor(keyColor)
                }
            }
        }
        else {
            // Groups 10 and above are listed one by one so the alternation continues across 11,
            // 12, 13, 15 and 25 (gray, dark, gray, dark, gray); any other code leaves textColor at
            // 0.
            when (code) {
                11 -> {
                    keyColor = "#ff808080"
                    textColor = Color.parseColor(keyColor)
                }
                12 -> {
                    keyColor = "#353535"
                    textColor = Color.parseColor(keyColor)
                }
                13 -> {
                    keyColor = "#ff808080"
                    textColor = Color.parseColor(keyColor)
                }
                15 -> {
                    keyColor = "#353535"
                    textColor = Color.parseColor(keyColor)
                }
                25 -> {
                    keyColor = "#ff808080"
                    textColor = Color.parseColor(keyColor)
                }
            }
        }
        if(holder.hiraganaView  != null) holder.hiraganaView  !!.setTextColor(textColor)
        if(holder.katakanaView  != null) holder.katakanaView  !!.setTextColor(textColor)
        if(holder.romajiView    != null) holder.romajiView    !!.setTextColor(textColor)
    }

    /**
     * Declared inner so it can read the adapter's kanaTable and context. Views are looked up once
     * per holder and kept nullable in case the layout lacks an id.
     */
    inner class KanaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val rowLayout: LinearLayout? = itemView.findViewById(R.id.llLearning)
        val hiraganaView: TextView? = itemView.findViewById(R.id.tvHiragana)
        val katakanaView: TextView? = itemView.findViewById(R.id.tvKatakana)
        val romajiView: TextView? = itemView.findViewById(R.id.tvRomanji)

        fun bindRow(row: Int) {
            // Text comes straight from the row's columns 2, 3 and 4; the romaji is framed, so "ka"
            // shows as "[ka]".
            if(hiraganaView != null) hiraganaView.text = kanaTable.kanaTable[row][kanaTable.hiraganaColumn]
            if(katakanaView != null) katakanaView.text = kanaTable.kanaTable[row][kanaTable.katakanaColumn]
            if(romajiView   != null) romajiView.text   = "[" + kanaTable.kanaTable[row][kanaTable.romajiColumn] + "]"
            // Each bind replaces the listeners with ones that capture the current row, so a
            // recycled holder opens the right image: hiragana uses column 10 (e.g. "h_013") and
            // katakana uses column 11 ("k_013").
            hiraganaView!!.setOnClickListener {
                showStrokeDialog(kanaTable.kanaTable[row][kanaTable.hiraganaImageColumn])
            }
            katakanaView!!.setOnClickListener {
                showStrokeDialog(kanaTable.kanaTable[row][kanaTable.katakanaImageColumn])
            }
        }

        fun showStrokeDialog(imgPath: String) {
            val dialog = Dialog(context)
            val window = dialog.window
            val wlp = window.attributes

            // The content view must be set before findViewById, or ivGif is not found in the
            // dialog.
            dialog.setContentView(R.layout.kana_write)
            dialog.setTitle("How to write KANA");
            val gifView = dialog.findViewById<ImageView>(R.id.ivGif)

            // The raw resource is looked up by its name, e.g. h_000 or k_000
            val res = context.resources
            val resId = res.getIdentifier(imgPath, "raw", context.packageName)

            // Glide shows ic_kana_48 until the load finishes, then scales the image into a 600x600
            // box while keeping its aspect ratio.
            Glide.with(context).load(resId)
                .placeholder(R.drawable.ic_kana_48)
                .override(600,600)
                .fitCenter()
                .into(gifView)

            // The attributes object is edited and then assigned back to window.attributes, which
            // applies the wrap-content size before show().
            wlp.width  = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            dialog.show()
        }
    }
}
