/*
 * Shows a list of four-option quiz questions in a RecyclerView and records each answer back into
 * the shared QuizState objects. Binding styles the question and option text by quizType, restores
 * the row's radio check from the item's selectedIndex, then installs a listener that writes new
 * picks back and redraws the row. Once MainActivity reports the quiz as completed, binding marks
 * any missed correct option, locks the options, and fills in bracketed descriptions. Rows bound
 * before completion keep their earlier look until they are bound again.
 */
package com.fenvotor.kanatest

import android.content.Context
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

class QuizAdapter(private val context: Context, val quizInfos: ArrayList<QuizState>, private val quizType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The same list object as quizInfos, so a selectedIndex written through items is what bind
     * later reads through quizInfos.
     */
    private val items = quizInfos
    private val kanaTable = KanaTable()
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder this adapter makes comes from createHolder.
        bindHolder(holder as QuizViewHolder, position)
    }

    fun bindHolder(holder: QuizViewHolder, position: Int){
        // The font is fetched on every bind and applied only to the views that the quiz type's
        // branch names.
        var typeface = ResourcesCompat.getFont(context, R.font.family_nanum_myeongjo)

        // Types 0 and 2 enlarge the question and all options, 4 and 5 only the options, 1 and 3
        // only the question; any other value leaves the layout's default text style.
        when (quizType) {
            0, 2 -> {
                holder.tvQuiz.typeface = typeface
                holder.tvQuiz.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb1.typeface = typeface
                holder.rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb2.typeface = typeface
                holder.rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb3.typeface = typeface
                holder.rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb4.typeface = typeface
                holder.rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
            }
            4, 5 -> {
                holder.rb1.typeface = typeface
                holder.rb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb2.typeface = typeface
                holder.rb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb3.typeface = typeface
                holder.rb3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
                holder.rb4.typeface = typeface
                holder.rb4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
            }
            1, 3 -> {
                holder.tvQuiz.typeface = typeface
                holder.tvQuiz.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
            }
        }

        // A recycled row still holds its last question's check, so the old listener goes and the
        // check is restored from this question's data before the row is drawn.
        holder.rgAnswer.setOnCheckedChangeListener(null)
        // Assumes the group's first four children are the options in order, e.g. selectedIndex 2
        // checks the id of child 2. An out-of-range index such as -1 clears the group instead.
        if (items[position].selectedIndex in 0..3) holder.rgAnswer.check(holder.rgAnswer.getChildAt(items[position].selectedIndex).id) else holder.rgAnswer.clearCheck()

        holder.bind(position)

        // position is captured here, and the listener is replaced on each bind, so a recycled row
        // never writes into its previous question.
        holder.rgAnswer.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId == holder.rb1.id)
                items[position].selectedIndex = 0
            else if(checkedId == holder.rb2.id)
                items[position].selectedIndex = 1
            else if(checkedId == holder.rb3.id)
                items[position].selectedIndex = 2
            else if(checkedId == holder.rb4.id)
                // An id matching none of the four buttons leaves selectedIndex unchanged.
                items[position].selectedIndex = 3
            else
                holder.rgAnswer.clearCheck()
            // Rebinding redraws the option backgrounds so the new pick shows at once.
            holder.bind(position)
        }
    }

    fun createHolder(parent: ViewGroup, viewType: Int): QuizViewHolder{
        val view = LayoutInflater.from(context)
                .inflate(R.layout.quiz_row, parent, false)

        return QuizViewHolder(view)
    }

    /**
     * Declared inner so bind can read the adapter's list directly.
     */
    inner class QuizViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuiz = itemView.findViewById<TextView>(R.id.tvQuiz)
        val rgAnswer = itemView.findViewById<RadioGroup>(R.id.rgAnswer)
        val rb1 = itemView.findViewById<RadioButton>(R.id.rb1)
        val rb2 = itemView.findViewById<RadioButton>(R.id.rb2)
        val rb3 = itemView.findViewById<RadioButton>(R.id.rb3)
        val rb4 = itemView.findViewById<RadioButton>(R.id.rb4)

        val tvQuizDesc = itemView.findViewById<TextView>(R.id.tvQuizDesc)
        val tv1Desc = itemView.findViewById<TextView>(R.id.tv1Desc)
        val tv2Desc = itemView.findViewById<TextView>(R.id.tv2Desc)
        val tv3Desc = itemView.findViewById<TextView>(R.id.tv3Desc)
        val tv4Desc = itemView.findViewById<TextView>(R.id.tv4Desc)

        /**
         * Sets text and backgrounds from the item's current state, so it is safe to call again
         * after each change.
         */
        fun bind(position: Int) {
            tvQuiz.text = quizInfos[position].quiz
            rb1.text = quizInfos[position].getExample(0)
            rb2.text = quizInfos[position].getExample(1)
            rb3.text = quizInfos[position].getExample(2)
            rb4.text = quizInfos[position].getExample(3)

            // After completion, a missed correct answer is highlighted; otherwise show the selection state
            if(MainActivity.isCompleted() && items[position].answerIndex != items[position].selectedIndex && items[position].answerIndex == 0)
                rgAnswer.getChildAt(0).setBackgroundResource(R.drawable.right_answer_48)
            else if(items[position].selectedIndex == 0)
                rgAnswer.getChildAt(0).setBackgroundResource(R.drawable.btn_check_48)
            else
                rgAnswer.getChildAt(0).setBackgroundResource(R.drawable.btn_uncheck_48)

            if(MainActivity.isCompleted() && items[position].answerIndex != items[position].selectedIndex && items[position].answerIndex == 1)
                rgAnswer.getChildAt(1).setBackgroundResource(R.drawable.right_answer_48)
            else if(items[position].selectedIndex == 1)
                rgAnswer.getChildAt(1).setBackgroundResource(R.drawable.btn_check_48)
            else
                rgAnswer.getChildAt(1).setBackgroundResource(R.drawable.btn_uncheck_48)

            if(MainActivity.isCompleted() && items[position].answerIndex != items[position].selectedIndex && items[position].answerIndex == 2)
                rgAnswer.getChildAt(2).setBackgroundResource(R.drawable.right_answer_48)
            else if(items[position].selectedIndex == 2)
                rgAnswer.getChildAt(2).setBackgroundResource(R.drawable.btn_check_48)
            else
                rgAnswer.getChildAt(2).setBackgroundResource(R.drawable.btn_uncheck_48)

            if(MainActivity.isCompleted() && items[position].answerIndex != items[position].selectedIndex && items[position].answerIndex == 3)
                rgAnswer.getChildAt(3).setBackgroundResource(R.drawable.right_answer_48)
            else if(items[position].selectedIndex == 3)
                rgAnswer.getChildAt(3).setBackgroundResource(R.drawable.btn_check_48)
            else
                rgAnswer.getChildAt(3).setBackgroundResource(R.drawable.btn_uncheck_48)

            // The descriptions are written only in this branch, so before completion they keep
            // whatever text the row already has.
            if(MainActivity.isCompleted()) {
                rb1.isClickable = false
                rb2.isClickable = false
                rb3.isClickable = false
                rb4.isClickable = false

                tvQuizDesc.text = "[" + items[position].quizDesc + "]"
                tv1Desc.text = "[" + items[position].getExampleDesc(0) + "]"
                tv2Desc.text = "[" + items[position].getExampleDesc(1) + "]"
                tv3Desc.text = "[" + items[position].getExampleDesc(2) + "]"
                tv4Desc.text = "[" + items[position].getExampleDesc(3) + "]"
            }
        }
    }
}
