/*
 * Plays through the quiz end to end on Robolectric and reads what the user sees as lists of
 * TextView texts. Each test starts a fresh MainActivity. click taps a view and then drains the
 * main looper, so fragment transactions and dialogs have settled before the next check. answer
 * picks an option, records the verdict dialog and the screen beneath it, and then confirms.
 */
package com.zm.king

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zm.gameproverb.utils.AudioPlayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import utils.ResUtils

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    /**
     * Expected letter for each of the 20 questions in play order, four per level over five levels;
     * index 3 closes level 1 and index 19 closes level 5.
     */
    private val answers = "ABBCAACCDAABDDADACAB"
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun start() {
        // Lets MediaPlayer.create prepare under Robolectric by giving every source a length of
        // 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun screen() = texts(app.get().window.decorView)

    private fun dialog() = (app.get().supportFragmentManager.findFragmentByTag("kingdetail") as DialogFragment).requireView()

    private fun click(root: View, name: String) {
        root.findViewById<View>(ResUtils.getIdRes(root.context, name))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickOnScreen(name: String) = click(app.get().window.decorView, name)

    /** Picks option [letter] of the current question and returns the dialog's texts before confirming it. */
    private fun answer(letter: Char): List<String> {
        // Maps a letter to a 1-based view name: 'A' gives cl_chose1 and 'D' gives cl_chose4.
        clickOnScreen("cl_chose" + ("ABCD".indexOf(letter) + 1))
        // The dialog texts come first, so take(3) yields its title, message and button label; the
        // screen part still shows the question that was just answered.
        val shown = texts(dialog()) + screen()
        click(dialog(), "btn_confirm")
        return shown
    }

    @Test
    fun launchShowsHome() {
        assertEquals(listOf("开始游戏"), screen())
    }

    @Test
    fun startOpensFirstQuestion() {
        clickOnScreen("btn_start")
        assertEquals(listOf("第1关", "1/4", "题目：我就是我，颜色不一样的烟火", "A", "我", "B", "匆匆那年", "C", "同一首歌", "D", "平凡之路"), screen())
    }

    @Test
    fun rightAnswerMovesOnAfterConfirm() {
        clickOnScreen("btn_start")
        val shown = answer('A')
        assertEquals(listOf("回答正确", "恭喜回答正确", "确定"), shown.take(3))
        assertTrue("题目：我就是我，颜色不一样的烟火" in shown)
        assertTrue(screen().containsAll(listOf("2/4", "题目：你会不会突然的出现，在街角的咖啡店")))
    }

    @Test
    fun wrongAnswerKeepsQuestion() {
        clickOnScreen("btn_start")
        assertEquals(listOf("回答错误", "很遗憾！答错了！", "确定"), answer('B').take(3))
        assertTrue(screen().containsAll(listOf("第1关", "1/4", "题目：我就是我，颜色不一样的烟火")))
    }

    @Test
    fun fourthRightAnswerPassesLevelAndTwentiethWraps() {
        clickOnScreen("btn_start")
        answers.take(3).forEach { answer(it) }
        assertEquals(listOf("太厉害了", "恭喜通过第1关"), answer(answers[3]).take(2))
        assertTrue(screen().containsAll(listOf("第2关", "1/4", "题目：就让曾经的誓言飞舞吧，随西风飘荡")))
        // Indices 4 to 18 are fifteen answers, which leaves the 20th to finish level 5.
        answers.substring(4, 19).forEach { answer(it) }
        assertEquals(listOf("太厉害了", "恭喜通过第5关"), answer(answers[19]).take(2))
        // After the last level, the quiz starts over at the first question of level 1.
        assertTrue(screen().containsAll(listOf("第1关", "1/4", "题目：我就是我，颜色不一样的烟火")))
    }

    @Test
    fun backReturnsHomeAndRestarts() {
        clickOnScreen("btn_start")
        answer('A')
        clickOnScreen("iv_back")
        assertEquals(listOf("开始游戏"), screen())
        // Progress resets here: the quiz shows 1/4 again, although one question was already
        // answered before going back.
        clickOnScreen("btn_start")
        assertTrue(screen().containsAll(listOf("第1关", "1/4", "题目：我就是我，颜色不一样的烟火")))
    }

    @Test
    fun musicFollowsQuizScreen() {
        clickOnScreen("btn_start")
        // Exists only once the quiz screen has called init; otherwise !! fails.
        val player = AudioPlayManager.getInstance().player!!
        assertEquals(State.STARTED, shadowOf(player).state)
        app.pause()
        assertEquals(State.PAUSED, shadowOf(player).state)
        app.resume()
        assertEquals(State.STARTED, shadowOf(player).state)
        clickOnScreen("iv_back")
        // END means release ran on leaving the quiz, not just pause.
        assertEquals(State.END, shadowOf(player).state)
    }
}
