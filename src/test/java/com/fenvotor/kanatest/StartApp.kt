package com.fenvotor.kanatest

import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: Robolectric runs MainActivity through the manifest, AppIni first, and this
 * prints what the main screen shows. The README's start command runs it; `mvn verify` does not.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun state(id: Int) = if (main.findViewById<Button>(id).isEnabled) "enabled" else "disabled"
        println("Info line:  " + main.findViewById<TextView>(R.id.tvInfo).text)
        println("Start:      " + state(R.id.btnStart))
        println("End:        " + state(R.id.btnEnd))
        println("Rows listed: " + main.findViewById<RecyclerView>(R.id.rvQuestion).adapter!!.itemCount)
    }
}
