/*
 * Shows the quiz settings screen: onCreate inflates the layout, starts a banner ad, and calls
 * restoreSettings to check the radio buttons and checkboxes that match the values held in the
 * preferences object from AppIni. The difficulty listener then keeps the two romaji answer types
 * enabled only while Beginner is checked. The save button calls saveSettings, which turns the
 * current view state back into the same integer codes and scope string. Restore and save share one
 * mapping: a radio code equals the button's child position in its group, and scope character i
 * belongs to checkbox i in the fixed kana order.
 */
package com.fenvotor.kanatest

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

@Suppress("PrivatePropertyName")
class SettingsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from the layout; because it is lateinit, reading it before that throws.
     */
    lateinit var adView: AdView

    //Saved settings from ShredPref
    protected fun restoreSettings() {
        //reset shared preferences to their defaults when difficulty holds 9
        if (AppIni.getPrefs()!!.getDifficulty() == 9) {
            // Once reset, the reads below see these defaults, so the screen opens at Beginner,
            // type 0, pattern 0 and the first three kana rows (cbA, cbKa, cbSa) checked.
            AppIni.getPrefs()?.setDifficulty(0)
            AppIni.getPrefs()?.setType(0)
            AppIni.getPrefs()?.setPattern(0)
            AppIni.getPrefs()?.setScope("111000000000000")
            //Ad count
            AppIni.getPrefs()?.setAdCount(MainActivity.defaultCount)
        }

        //restore saved setting to option screen. button selection corresponding to their contents.
        val diff = AppIni.getPrefs()!!.getDifficulty()
        val type = AppIni.getPrefs()!!.getType()
        val pattern = AppIni.getPrefs()!!.getPattern()
        val setting = AppIni.getPrefs()!!.getScope()

        // Each when only sets a button to checked; a code with no branch leaves its group
        // untouched, and onCreate then falls back to Beginner for an unmatched difficulty.
        when (diff) {
            0 -> findViewById<RadioButton>(AppResources.Id.rbBeginner).isChecked = true
            1 -> findViewById<RadioButton>(AppResources.Id.rbIntermediate).isChecked = true
            2 -> findViewById<RadioButton>(AppResources.Id.rbExpert).isChecked = true
        }
        when (type) {
            0 -> findViewById<RadioButton>(AppResources.Id.rbHira2Kata).isChecked = true
            1 -> findViewById<RadioButton>(AppResources.Id.rbHira2Roman).isChecked = true
            2 -> findViewById<RadioButton>(AppResources.Id.rbKata2Hira).isChecked = true
            3 -> findViewById<RadioButton>(AppResources.Id.rbKata2Roman).isChecked = true
            4 -> findViewById<RadioButton>(AppResources.Id.rbRoman2Hira).isChecked = true
            5 -> findViewById<RadioButton>(AppResources.Id.rbRoman2Kata).isChecked = true
        }
        when (pattern) {
            0 -> findViewById<RadioButton>(AppResources.Id.rbSeq).isChecked = true
            1 -> findViewById<RadioButton>(AppResources.Id.rbRandom).isChecked = true
        }
        // i is the character position, so the first character drives cbA and the fifteenth drives
        // cbPa; characters after the fifteenth match no branch. Boxes are only ever checked here,
        // never cleared, so a '0' keeps whatever state the box already has.
        var i = 0
        for (c in setting) {
            if (c.toString() == "1") {
                when (i) {
                    0 -> findViewById<CheckBox>(AppResources.Id.cbA).isChecked = true
                    1 -> findViewById<CheckBox>(AppResources.Id.cbKa).isChecked = true
                    2 -> findViewById<CheckBox>(AppResources.Id.cbSa).isChecked = true
                    3 -> findViewById<CheckBox>(AppResources.Id.cbTa).isChecked = true
                    4 -> findViewById<CheckBox>(AppResources.Id.cbNa).isChecked = true
                    5 -> findViewById<CheckBox>(AppResources.Id.cbHa).isChecked = true
                    6 -> findViewById<CheckBox>(AppResources.Id.cbMa).isChecked = true
                    7 -> findViewById<CheckBox>(AppResources.Id.cbYa).isChecked = true
                    8 -> findViewById<CheckBox>(AppResources.Id.cbRa).isChecked = true
                    9 -> findViewById<CheckBox>(AppResources.Id.cbWa).isChecked = true
                    10 -> findViewById<CheckBox>(AppResources.Id.cbGa).isChecked = true
                    11 -> findViewById<CheckBox>(AppResources.Id.cbJa).isChecked = true
                    12 -> findViewById<CheckBox>(AppResources.Id.cbDa).isChecked = true
                    13 -> findViewById<CheckBox>(AppResources.Id.cbBa).isChecked = true
                    14 -> findViewById<CheckBox>(AppResources.Id.cbPa).isChecked = true
                }
            }
            i++
        }
    }

    //save settings to ShredPref
    protected fun saveSettings() {
        val rgDiff = findViewById<RadioGroup>(AppResources.Id.rgDifficulty)
        // The stored code is the checked button's position among the group's children, so the
        // child order in the layout must match the codes used in restoreSettings (0 Beginner, 1
        // Intermediate, 2 Expert).
        val selDiff = rgDiff.indexOfChild(findViewById(rgDiff.checkedRadioButtonId))
        val rgType = findViewById<RadioGroup>(AppResources.Id.rgType)
        val selType = rgType.indexOfChild(findViewById(rgType.checkedRadioButtonId))
        val rgPtn = findViewById<RadioGroup>(AppResources.Id.rgPattern)
        val selPtn = rgPtn.indexOfChild(findViewById(rgPtn.checkedRadioButtonId))
        // Builds the scope string in the same cbA-to-cbPa order that restoreSettings reads; for
        // example, with only cbA and cbTa checked it gives "100100000000000".
        val selSeq = (if (findViewById<CheckBox>(AppResources.Id.cbA).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbKa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbSa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbTa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbNa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbHa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbMa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbYa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbRa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbWa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbGa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbJa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbDa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbBa).isChecked) "1" else "0") +
                (if (findViewById<CheckBox>(AppResources.Id.cbPa).isChecked) "1" else "0")

        // Nothing is written until the save button calls this, so changing options and leaving the
        // screen keeps the old stored values.
        AppIni.getPrefs()?.setDifficulty(selDiff)
        AppIni.getPrefs()?.setType(selType)
        AppIni.getPrefs()?.setPattern(selPtn)
        AppIni.getPrefs()?.setScope(selSeq)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.settings)

        //AdMob
        adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Runs after setContentView because it looks up views, and before the difficulty listener
        // is attached, so checking the saved buttons does not trigger that listener.
        restoreSettings()

        //if Expert or intermediate button is checked, disable roman letter choice.
        if (!findViewById<RadioButton>(AppResources.Id.rbIntermediate).isChecked &&
                !findViewById<RadioButton>(AppResources.Id.rbExpert).isChecked) {
            findViewById<RadioButton>(AppResources.Id.rbBeginner).isChecked = true
        } else {
            findViewById<RadioButton>(AppResources.Id.rbHira2Roman).isEnabled = false
            findViewById<RadioButton>(AppResources.Id.rbHira2Roman).setTextColor(0xFF888888.toInt() ) //gray
            findViewById<RadioButton>(AppResources.Id.rbKata2Roman).isEnabled = false
            findViewById<RadioButton>(AppResources.Id.rbKata2Roman).setTextColor(0xFF888888.toInt()) //gray
        }

        //option save (press SAVE button)
        findViewById<ImageView>(AppResources.Id.ivSave).setOnClickListener {
            // Writes all four values together; the toast only confirms the tap.
            saveSettings()
            Toast.makeText(this, getString(R.string.msg_save), Toast.LENGTH_SHORT).show()
        }

        // RadioButton difficlty
        //when selection changed, system check a radio button and reflects to selectable button enabled or not.
        findViewById<RadioGroup>(AppResources.Id.rgDifficulty).setOnCheckedChangeListener { _, checkedId ->
            //if beginner selected, enable all selection choice.
            if (checkedId == findViewById<RadioButton>(AppResources.Id.rbBeginner).id) {
                findViewById<RadioButton>(AppResources.Id.rbHira2Roman).isEnabled = true
                findViewById<RadioButton>(AppResources.Id.rbHira2Roman).setTextColor(0xFF000000.toInt()) //black
                findViewById<RadioButton>(AppResources.Id.rbKata2Roman).isEnabled = true
                findViewById<RadioButton>(AppResources.Id.rbKata2Roman).setTextColor( 0xFF000000.toInt()) //black
            } else if (checkedId == findViewById<RadioButton>(AppResources.Id.rbIntermediate).id ||
                    checkedId == findViewById<RadioButton>(AppResources.Id.rbExpert).id) {
                // Before the romaji types are disabled, a checked one is moved to Hira2Kata, so
                // the type group is not left on a greyed-out choice.
                if (findViewById<RadioButton>(AppResources.Id.rbHira2Roman).isChecked) {
                    findViewById<RadioButton>(AppResources.Id.rbHira2Kata).isChecked = true
                } else if (findViewById<RadioButton>(AppResources.Id.rbKata2Roman).isChecked) {
                    findViewById<RadioButton>(AppResources.Id.rbHira2Kata).isChecked = true
                }
                findViewById<RadioButton>(AppResources.Id.rbHira2Roman).isEnabled = false
                findViewById<RadioButton>(AppResources.Id.rbHira2Roman).setTextColor(0xFF888888.toInt() ) //gray
                findViewById<RadioButton>(AppResources.Id.rbKata2Roman).isEnabled = false
                findViewById<RadioButton>(AppResources.Id.rbKata2Roman).setTextColor(0xFF888888.toInt()) //gray
            }
        }
    }
}
