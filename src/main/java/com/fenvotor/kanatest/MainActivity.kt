/*
 * Runs a kana quiz screen whose settings come from AppIni.prefs in onStart, which also writes a
 * summary line. Start asks QuizGenerator for quizzes with those settings and installs a
 * QuizAdapter over them. End sets the shared completion flag, rebinds the rows, counts correct
 * answers and shows a score dialog. The dialog's confirm button counts down a stored ad counter
 * and tries an interstitial at zero. Two back presses within two seconds end the process.
 */
package com.fenvotor.kanatest

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    // quizCompleted is shared process-wide: Start clears it and End sets it. defaultCount is the
    // value the ad countdown restarts from.
    companion object {
        var quizCompleted = false
        var defaultCount = 4
        fun isCompleted() = quizCompleted
    }

    // These four are read from prefs in each onStart and handed to QuizGenerator when Start is
    // pressed, so a quiz uses the settings as of the last onStart.
    var level = 0
        private set
    var kanaMode = 0
        private set
    var orderMode = 0
        private set
    var kanaPattern = ""
        private set
    private lateinit var rvList: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: LinearLayoutManager
    // Assigned only by Start. End reads it, and End stays disabled until Start has run.
    private lateinit var arrQuizInfo: ArrayList<QuizState>
    var correctCount = 0
    // lastBackPressTime and exitPending together form the two-press exit window used by
    // onBackPressed.
    private var lastBackPressTime: Long = 0
    private var currentTime: Long = 0
    private var exitPending: Boolean = false
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onBackPressed() {
        currentTime = System.currentTimeMillis();
        // A press more than 2000 ms after the recorded one clears exitPending. Presses at 0 ms and
        // 1500 ms exit; presses at 0 ms and 2500 ms only show the toast again.
        if ((currentTime - lastBackPressTime) > (2000)) {
            exitPending = false
        }
        if (!exitPending) {
            exitPending = true
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(this, getString(R.string.msg_exit), Toast.LENGTH_SHORT).show()
        } else {
            finish()
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starting the window at creation means the first back press is still measured against a
        // real time.
        lastBackPressTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // End starts disabled so it cannot read arrQuizInfo before Start assigns it.
        btnStart.isEnabled = true
        btnEnd.isEnabled = false

        // Init RecycleView
        viewManager = LinearLayoutManager(this)
        // QuizAdapter2 fills the list only until Start replaces the adapter.
        viewAdapter = QuizAdapter2(getApplicationContext())
        var recyclerView = findViewById<RecyclerView>(R.id.rvQuestion).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        this.rvList = recyclerView

        Toast.makeText(this, getString(R.string.msg_main), Toast.LENGTH_LONG).show()

        ivKana.setOnClickListener {
            val intent = Intent(this@MainActivity, LearningActivity::class.java)
            startActivity(intent)
        }

        ivSetting.setOnClickListener {
            // Intent User Setting
            val intent = Intent(this@MainActivity, SettingsActivity::class.java)
            startActivity(intent)
        }

        //시작 버튼 클릭 시
        btnStart.setOnClickListener {
            btnStart.isEnabled = false
            btnEnd.isEnabled = true
            // Settings cannot be opened while a quiz runs; End re-enables them.
            ivSetting.isEnabled = false
            Companion.quizCompleted = false
            // The generator gets the level, mode, order and scope loaded in the last onStart.
            arrQuizInfo = QuizGenerator(level, kanaMode, orderMode, kanaPattern)
                .generateQuizzes()

            viewManager = LinearLayoutManager(this@MainActivity)
            viewAdapter = QuizAdapter(getApplicationContext(), arrQuizInfo, kanaMode)
            val recyclerView = findViewById<RecyclerView>(R.id.rvQuestion).apply {
                setHasFixedSize(true)
                layoutManager = viewManager
                adapter = viewAdapter
            }
            this.rvList = recyclerView
        }
        // end button
        btnEnd.setOnClickListener {
            btnEnd.isEnabled = false
            btnStart.isEnabled = true
            ivSetting.isEnabled = true
            Companion.quizCompleted = true
            // The flag changes first, then every row is rebound so the rows see the new
            // quizCompleted value.
            viewAdapter.notifyDataSetChanged()

            // The counter is reset before recounting, so pressing End repeatedly never
            // accumulates. A row counts as correct when its selectedIndex equals its answerIndex.
            correctCount = 0
            for (index in 0 until arrQuizInfo.size) {
                if (this.arrQuizInfo[index].answerIndex == this.arrQuizInfo[index].selectedIndex) {
                    correctCount++
                }
            }
            val dlg = AlertDialog.Builder(this@MainActivity)
            dlg.setPositiveButton("확인") { dialogInterface: DialogInterface, i: Int ->
                var showAd = AppIni.prefs.getAdCount()
                if (showAd == 0) {
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                    AppIni.prefs.setAdCount(defaultCount)
                } else {
                    AppIni.prefs.setAdCount(showAd.minus(1))
                }
                dialogInterface.dismiss()
            }
            // The rate is rounded to one decimal by scaling by 1000, rounding and dividing by 10.
            // For 2 of 3, 666.67 rounds to 667, giving 66.7%. An empty list yields NaN, which
            // Math.round turns into 0, so 0.0%.
            dlg.setMessage(getString(R.string.msg_answer) + " : " + correctCount + " / " + arrQuizInfo.size + "\n" + getString(R.string.msg_answer_rate) + " : " + Math.round((correctCount.toDouble() / arrQuizInfo.size.toDouble() * 1000)).toDouble()/10.0 + "%")
            dlg.show()
        }

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // A stored difficulty of 9 causes every setting and the ad counter to be rewritten with
        // defaults before they are read.
        if (AppIni.prefs.getDifficulty() == 9) {
            AppIni.prefs.setDifficulty(0)
            AppIni.prefs.setType(0)
            AppIni.prefs.setPattern(0)
            AppIni.prefs.setScope("111000000000000")
            AppIni.prefs.setAdCount(defaultCount)
        }

        level = AppIni.prefs.getDifficulty()
        kanaMode = AppIni.prefs.getType()
        orderMode = AppIni.prefs.getPattern()
        kanaPattern = AppIni.prefs.getScope()

        // The info line counts the rows that Start quizzes, collected from the scope as
        // QuizGenerator collects them.
        val kanaSize = QuizGenerator(level, kanaMode, orderMode, kanaPattern).collectIndices().size

        var info = ""
        // A level outside 0..2 adds no label, and the line then starts with the mode part.
        if (level == 0) {
            info = " " + getString(R.string.rbBeginner)
        } else if (level == 1) {
            info = " " + getString(R.string.rbIntermediate)
        } else if (level == 2) {
            info = " " + getString(R.string.rbExpert)
        }

        // The opening parenthesis comes only with a known kanaMode, while the closing one is
        // always appended.
        if (kanaMode == 0) {
            info += " (" + getString(R.string.rbHira2Kata)
        } else if (kanaMode == 1) {
            info += " (" + getString(R.string.rbHira2Roman)
        } else if (kanaMode == 2) {
            info += " (" + getString(R.string.rbKata2Hira)
        } else if (kanaMode == 3) {
            info += " (" + getString(R.string.rbKata2Roman)
        } else if (kanaMode == 4) {
            info += " (" + getString(R.string.rbRoman2Hira)
        } else if (kanaMode == 5) {
            info += " (" + getString(R.string.rbRoman2Kata)
        }

        if (orderMode == 0) {
            info += ", " + getString(R.string.rbSeq)
        } else if (orderMode == 1) {
            info += ", " + getString(R.string.rbRandom)
        }
        info += ", " + kanaSize + " test)"

        // Labels
        tvInfo.text = info
    }

    override fun onStop() {
        super.onStop()
    }
}
