/*
 * Holds one quiz question and its four answer choices, plus a selected index and an answer index.
 * Each of the five entries is a QuizItem whose row, column, text, description and code are set one
 * field at a time; every example setter checks its index first. Only text and description can be
 * read back, through getQuiz, getQuizDesc, getExample and getExampleDesc.
 */
package com.fenvotor.kanatest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuizState {

	private final QuizItem quiz = new QuizItem();
	/**
	 * Fixed at four entries, so valid example indexes are 0 to 3.
	 */
	private final QuizItem[] examples = {new QuizItem(), new QuizItem(), new QuizItem(), new QuizItem()};
	/**
	 * Both indexes start at -1, outside 0 to 3, and their setters accept any int without checking
	 * the range.
	 */
	private int selectedIndex = -1;
	private int answerIndex = -1;

	public final int getSelectedIndex() {
		return this.selectedIndex;
	}

	public final void setQuizRow(int row) {
		this.quiz.setRow(row);
	}

	public final void setExampleRow(int index, int row) {
		// An index outside 0 to 3 is dropped silently rather than throwing; the same check guards
		// every example setter.
		if (index >= 0 && index < this.examples.length) {
			this.examples[index].setRow(row);
		}
	}

	public final void setExample(int index, @NotNull String pExample) {
		if (index >= 0 && index < this.examples.length) {
			this.examples[index].setText(pExample);
		}
	}

	public final void setQuiz(@NotNull String pQuiz) {
		this.quiz.setText(pQuiz);
	}

	public final int getAnswerIndex() {
		return this.answerIndex;
	}

	public final void setQuizColumn(int column) {
		this.quiz.setColumn(column);
	}

	public final void setExampleColumn(int index, int column) {
		if (index >= 0 && index < this.examples.length) {
			this.examples[index].setColumn(column);
		}
	}

	public final void setExampleDesc(int index, @NotNull String pExampleDesc) {
		if (index >= 0 && index < this.examples.length) {
			this.examples[index].setDesc(pExampleDesc);
		}
	}

	public final void setQuizDesc(@NotNull String pQuizDesc) {
		this.quiz.setDesc(pQuizDesc);
	}

	@Nullable
	public final String getQuiz() {
		return this.quiz.getText();
	}

	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public final void setExampleCode(int index, @NotNull String pExampleCode) {
		if (index >= 0 && index < this.examples.length) {
			this.examples[index].setCode(pExampleCode);
		}
	}

	public final void setQuizCode(@NotNull String pQuizCode) {
		this.quiz.setCode(pQuizCode);
	}

	@Nullable
	public final String getQuizDesc() {
		return this.quiz.getDesc();
	}

	public final void setAnswerIndex(int answerIndex) {
		this.answerIndex = answerIndex;
	}

	// An out-of-range index yields a message instead of the example text
	@Nullable
	public final String getExample(int index) {
		// Example: getExample(2) returns the third item's text, which is null if it was never set,
		// while getExample(4) returns "Index가 4 입니다.".
		return index >= 0 && index < this.examples.length ? this.examples[index].getText() : "Index가 " + index + " 입니다.";
	}

	@Nullable
	public final String getExampleDesc(int index) {
		// Uses the same bounds check and message as getExample, so a String return alone does not
		// tell a caller whether it got a description or the message.
		return index >= 0 && index < this.examples.length ? this.examples[index].getDesc() : "Index가 " + index + " 입니다.";
	}

	/**
	 * Fields start at 0 or null until a setter runs, so a getter on an item that was never set
	 * returns null.
	 */
	private static final class QuizItem {
		private int row;
		private int column;
		@Nullable
		private String text;
		@Nullable
		private String desc;
		@Nullable
		private String code;

		@Nullable
		public final String getText() {
			return this.text;
		}

		public final void setRow(int row) {
			this.row = row;
		}

		public final void setText(@Nullable String text) {
			this.text = text;
		}

		@Nullable
		public final String getDesc() {
			return this.desc;
		}

		public final void setColumn(int column) {
			this.column = column;
		}

		public final void setDesc(@Nullable String desc) {
			this.desc = desc;
		}

		public final void setCode(@Nullable String code) {
			this.code = code;
		}
	}
}
