/*
 * Feeds a RecyclerView with quiz rows, each inflated from quiz_row and holding a group of four
 * answer buttons. onCreateViewHolder inflates a row and wraps it in a QuizViewHolder, and
 * onBindViewHolder then attaches a listener that restyles the four buttons whenever the checked
 * answer changes. Rows carry no per-position data, so every bound row behaves the same.
 */
package com.fenvotor.kanatest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.jetbrains.annotations.NotNull;

public final class QuizAdapter2 extends RecyclerView.Adapter {
	@NotNull
	private final Context context;

	public QuizAdapter2(@NotNull Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// The count is fixed at 20 and does not depend on any data, so the list always shows
		// twenty rows.
		return 20;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.inflateRow(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because inflateRow is the only place this adapter creates holders.
		this.bind((QuizAdapter2.QuizViewHolder) holder, position);
	}

	public void bind(@NotNull QuizAdapter2.QuizViewHolder holder, int position) {
		// Runs on every bind, recycled holders included; a RadioGroup keeps a single
		// checked-change listener, so each call replaces the previous one rather than stacking
		// another.
		holder.setupListener(this.context);
	}

	@NotNull
	public QuizAdapter2.QuizViewHolder inflateRow(@NotNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view itself; parent is passed so
		// the row's layout parameters are resolved against it.
		View view = LayoutInflater.from(this.context).inflate(R.layout.quiz_row, parent, false);
		return new QuizAdapter2.QuizViewHolder(view);
	}

	public final class QuizViewHolder extends RecyclerView.ViewHolder {
		private final RadioGroup answerGroup;
		private final RadioButton radio1;
		private final RadioButton radio2;
		private final RadioButton radio3;
		private final RadioButton radio4;

		public QuizViewHolder(@NotNull View itemView) {
			super(itemView);
			this.answerGroup = itemView.findViewById(R.id.rgAnswer);
			this.radio1 = itemView.findViewById(R.id.rb1);
			this.radio2 = itemView.findViewById(R.id.rb2);
			this.radio3 = itemView.findViewById(R.id.rb3);
			this.radio4 = itemView.findViewById(R.id.rb4);
		}

		public final RadioButton getRadio1() {
			return this.radio1;
		}

		public final RadioButton getRadio2() {
			return this.radio2;
		}

		public final RadioButton getRadio3() {
			return this.radio3;
		}

		public final RadioButton getRadio4() {
			return this.radio4;
		}

		public final void setupListener(@NotNull Context context) {
			this.answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				// The checked answer button gets the checked background, the others the unchecked one
				@Override
				public final void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton button = QuizViewHolder.this.getRadio1();
					// Example: checking rb3 fires with checkedId equal to radio3's id, so radio3
					// gets btn_check_48 and the other three get btn_uncheck_48; when the group is
					// cleared, checkedId is -1 and all four get btn_uncheck_48.
					button.setBackgroundResource(button.getId() == checkedId ? R.drawable.btn_check_48 : R.drawable.btn_uncheck_48);
					button = QuizViewHolder.this.getRadio2();
					button.setBackgroundResource(button.getId() == checkedId ? R.drawable.btn_check_48 : R.drawable.btn_uncheck_48);
					button = QuizViewHolder.this.getRadio3();
					button.setBackgroundResource(button.getId() == checkedId ? R.drawable.btn_check_48 : R.drawable.btn_uncheck_48);
					button = QuizViewHolder.this.getRadio4();
					button.setBackgroundResource(button.getId() == checkedId ? R.drawable.btn_check_48 : R.drawable.btn_uncheck_48);
				}
			});
		}
	}
}
