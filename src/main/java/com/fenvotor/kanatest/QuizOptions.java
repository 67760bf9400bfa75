/*
 * Fixed option tables for setting up a quiz, each row pairing an English label with a Korean one:
 * six conversion directions between hiragana, katakana and romanji, three question counts, two
 * ordering modes and three difficulty levels, alongside a defaultLevel of 1.
 */
package com.fenvotor.kanatest;

import org.jetbrains.annotations.NotNull;

public final class QuizOptions {

	public static final Companion Companion = new Companion();

	@NotNull
	private static final String[][] conversions = new String[][]{
			{"Hiragana → Katakana", "히라가나 → 가타카나"},
			{"Hiragana → Romanji", "히라가나 → 로마자"},
			{"Katakana → Hiragana", "가타카나 → 히라가나"},
			{"Katakana → Romanji", "가타카나 → 로마자"},
			{"Romanji → Hiragana", "로마자 → 히라가나"},
			{"Romanji → Katakana", "로마자 → 가타카나"}};

	@NotNull
	private static final String[][] questionCounts = new String[][]{
			{"30", "30문제"}, {"50", "50문제"}, {"100", "100문제"}};

	@NotNull
	private static final String[][] orderModes = new String[][]{
			{"Sequential", "차례대로 출제"}, {"Randomize", "임의대로 출제"}};

	@NotNull
	private static final String[][] difficulties = new String[][]{
			{"Beginner", "초급"}, {"Intermediate", "중급"}, {"Expert", "고급"}};

	private final int defaultLevel = 1;

	public static final class Companion {
		private Companion() {
		}
	}
}
