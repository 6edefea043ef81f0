/*
 * Launches the app and prints each visible home-screen text, asserting nothing.
 */
package com.zm.king

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app and prints the text of each visible TextView on its screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        texts(Robolectric.setupActivity(MainActivity::class.java).window.decorView).forEach(::println)
    }
}

/** The texts of the visible TextViews under [view]. */
fun texts(view: View): List<String> = when {
    // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
    // skipped.
    !view.isShown -> emptyList()
    // Buttons are TextViews, so their labels, such as the start button's, count as texts.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
