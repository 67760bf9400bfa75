// Stand-in for the views that the Kotlin Android Extensions plugin makes of activity_main's ids;
// Maven's Kotlin plugin cannot run that plugin, so each property looks its view up.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fenvotor.kanatest.R

val Activity.btnStart: Button get() = findViewById(R.id.btnStart)
val Activity.btnEnd: Button get() = findViewById(R.id.btnEnd)
val Activity.ivKana: ImageView get() = findViewById(R.id.ivKana)
val Activity.ivSetting: ImageView get() = findViewById(R.id.ivSetting)
val Activity.tvInfo: TextView get() = findViewById(R.id.tvInfo)
