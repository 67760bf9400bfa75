/*
 * Stores the settings screen's choices and an ad counter as strings in the private "prefs"
 * SharedPreferences file. Each setter writes with apply, and each Int getter parses only the first
 * character of the stored text.
 */
package com.fenvotor.kanatest

import android.content.Context
import android.content.SharedPreferences

class SettingsPrefs(context: Context) {
    private val fileName = "prefs"
    private val keyDifficulty = "KeyDifficulty"
    private val keyType = "KeyType"
    private val keyPattern = "KeyPattern"
    private val keyScope = "KeyScope"
    //Ad
    private val keyAdCount = "KeyAdCount"
    private val prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * Only single-digit codes round-trip: a stored "12" reads back as 1.
     */
    fun getDifficulty(): Int { return prefs.getString(keyDifficulty, "0")!!.substring(0, 1).toInt() }
    fun setDifficulty(i: Int) { prefs.edit().putString(keyDifficulty, i.toString()).apply() }
    fun setScope(strPara: String) { prefs.edit().putString(keyScope, strPara).apply() }
    fun getType(): Int { return prefs.getString(keyType, "0")!!.substring(0, 1).toInt() }
    fun setType(i: Int) { prefs.edit().putString(keyType, i.toString()).apply() }
    fun getPattern(): Int { return prefs.getString(keyPattern, "0")!!.substring(0, 1).toInt() }
    fun setPattern(i: Int) { prefs.edit().putString(keyPattern, i.toString()).apply() }
    /**
     * Its default is the same string that restoreSettings writes on reset.
     */
    fun getScope(): String { return prefs.getString(keyScope, "111000000000000")!! }


    //for Ad counter
    fun setAdCount(i: Int) { prefs.edit().putString(keyAdCount, i.toString()).apply() }
    fun getAdCount(): Int {
        // The default comes from MainActivity.defaultCount, and it is also cut to its first digit.
        return prefs.getString(keyAdCount, MainActivity.defaultCount.toString())!!
                .substring( 0, 1).toInt()
    }
}
