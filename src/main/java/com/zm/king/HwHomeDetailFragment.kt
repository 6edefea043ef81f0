/*
 * A quiz screen that shows one song-lyric question at a time with four options, grouped into
 * levels of four. On first visibility it starts background audio, wires the back button and the
 * four option rows, resets the counters and fills the views. A tap on a row sends a match result
 * to showResult, which moves the index and progress on a correct answer and opens a dialog. The
 * confirm button of that dialog then calls updateUi. The audio follows the lifecycle: paused in
 * onPause, resumed in onResume and released in onDestroy.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.quiz.QuizQuestion
import com.zm.common.BaseFragment
import com.zm.common.router.KueRouter
import com.zm.gameproverb.ui.game.GameViewModel
import com.zm.gameproverb.utils.AudioPlayManager
import utils.ResUtils

@Route(path = "/module_flavors/homedetail")
class HwHomeDetailFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is found by its resource name through ResUtils, not through a generated R
        // constant.
        return inflater.inflate(
            ResUtils.getLayoutRes(context, "fragment_king_home_detail"),
            container, false
        )
    }


    /**
     * The level number shown in the title. showResult sets it again from questionIndex after each
     * correct answer.
     */
    private var level = 1

    /**
     * Correct answers within the current level, from 0 to questionsPerLevel - 1. The subtitle
     * shows it plus one, so 0 is shown as "1/4".
     */
    private var levelProgress = 0

    //一个关卡回答正确数量
    private var questionsPerLevel = 4

    //当前查询题目索引
    private var questionIndex = 0

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GameViewModel::class.java)
    }

    /**
     * These are set in onFragmentFirstVisible. Until then updateUi's safe calls leave the title
     * and subtitle unchanged.
     */
    private var titleView: AppCompatTextView? = null
    private var subTitleView: AppCompatTextView? = null

    //题目，正确答案
    private val questions = mutableListOf<QuizQuestion>(
        QuizQuestion("题目：我就是我，颜色不一样的烟火", listOf("我", "匆匆那年", "同一首歌", "平凡之路"), "A"),
        QuizQuestion("题目：你会不会突然的出现，在街角的咖啡店", listOf("六月的雨", "好久不见", "小苹果", "存在"), "B"),
        QuizQuestion("题目：如果再见不能红着眼，是否还能红着脸", listOf("荷塘月色", "匆匆那年", "栀子花开", "后会无期"), "B"),
        QuizQuestion("题目：萤火虫点亮夜的星光，谁为我添一件梦的衣裳", listOf("同一首歌", "王妃", "荷塘月色", "浮夸"), "C"),
        QuizQuestion("题目：就让曾经的誓言飞舞吧，随西风飘荡", listOf("风吹麦浪", "倩女幽魂", "光辉岁月", "新贵妃醉酒"), "A"),
        QuizQuestion("题目：逃不开，这一世的寂寞", listOf("剑心", "我的滑板鞋", "我", "存在"), "A"),
        QuizQuestion("题目：遇见一场烟火的表演，用一场轮回的时间", listOf("听海", "星月神话", "流年", "荷塘月色"), "C"),
        QuizQuestion("题目：你在身边就是缘，缘分写在三生石上面", listOf("遇见", "大海", "江南", "勇气"), "C"),
        QuizQuestion("题目：人生难得起起落落，还是要坚强的活着", listOf("吻别", "匆匆那年", "同一首歌", "我的好兄弟"), "D"),
        QuizQuestion("题目：谁看了我给你写的信，谁把它丢在风里", listOf("同桌的你", "童话", "相信自己", "最初的梦想"), "A"),
        QuizQuestion("题目：幸福开始有预兆，缘分让我们慢慢紧靠", listOf("小酒窝", "那些花儿", "隐形的翅膀", "简单爱"), "A"),
        QuizQuestion("题目：独留我赏烟花飞满天，摇曳后就随风飘远", listOf("我", "断桥残雪", "花香", "模特"), "B"),
        QuizQuestion("题目：既然爱了就不后悔，再多的苦我也愿意背", listOf("奔跑", "领悟", "笔记", "爱如潮水"), "D"),
        QuizQuestion("题目：如果真的遇见你，你不必讶异我的笑她无法代替", listOf("年轻的战场", "匆匆那年", "同一首歌", "爱笑的眼睛"), "D"),
        QuizQuestion("题目：剑煮酒无味，饮一杯为谁", listOf("红颜", "晴天", "下一个天亮", "霸王别姬"), "A"),
        QuizQuestion("题目：爱得那么认真，爱得那么深", listOf("改变自己", "龙的传人", "花香", "认真的雪"), "D"),
        QuizQuestion("题目：心，跳乱了节奏，梦也不自由", listOf("一千年以后", "天涯", "白色恋人", "逍遥叹"), "A"),
        QuizQuestion("题目：你是我天边最美的云彩，让我用心把你留下来", listOf("K歌之王", "伤心太平洋", "最炫名族风", "天涯"), "C"),
        QuizQuestion("题目：我是多想再给你机会，多想问你究竟爱谁", listOf("过火", "月亮代表我的心", "爱很简单", "甜蜜蜜"), "A"),
        QuizQuestion("题目：等到风景都看透，也许你会陪我看细水长流", listOf("传奇", "红豆", "感恩的心", "一生有你"), "B")
    )

    /**
     * Reads the shared counters and writes them into the title, the subtitle, the question text
     * and the four option views. Each question needs at least four options, or options[3] throws.
     */
    private fun updateUi() {
        //进度更新
        titleView?.text = "第${level}关"
        subTitleView?.text = "${levelProgress + 1}/$questionsPerLevel"

        // 题目信息更新
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "title"))?.text = questions[questionIndex].title
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_msg1"))?.text = questions[questionIndex].options[0]
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_msg2"))?.text = questions[questionIndex].options[1]
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_msg3"))?.text = questions[questionIndex].options[2]
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_msg4"))?.text = questions[questionIndex].options[3]
    }

    private fun showResult(result: Boolean) {
        //答案正确
        if (result) {
            // The index wraps around the list. With 20 questions, a correct answer at index 19
            // goes back to 0 and the quiz repeats.
            questionIndex = (questionIndex + 1) % questions.size
            // On the fourth correct answer progress goes from 3 back to 0, and that zero is what
            // picks the level-passed dialog below.
            levelProgress = (levelProgress + 1) % questionsPerLevel
            // 进入下一关
            if (levelProgress == 0) {
                KingDetailDialogFragment().apply {
                    setTitleText("太厉害了")
                    setContentText("恭喜通过第${level}关")
                    setOnConfirmListener {
                        // The screen is only refreshed on confirm, so the question just answered
                        // stays behind the dialog.
                        this@HwHomeDetailFragment.updateUi()
                    }
                }.show(requireFragmentManager(), "kingdetail")
            } else {
                KingDetailDialogFragment().apply {
                    setTitleText("回答正确")
                    setContentText("恭喜回答正确")
                    setOnConfirmListener {
                        this@HwHomeDetailFragment.updateUi()
                    }
                }.show(requireFragmentManager(), "kingdetail")
            }
            // Level comes from the new index, four questions per level: index 4 gives level 2, and
            // after the wrap to 0 it drops back to 1. It is set after the dialogs, which name the
            // level just passed; updateUi shows the new one on confirm.
            level = questionIndex / questionsPerLevel + 1
        } else {
            // A wrong answer changes no state and sets no confirm listener, so the same question
            // stays up to be tried again.
            KingDetailDialogFragment().apply {
                setTitleText("回答错误")
                setContentText("很遗憾！答错了！")
            }.show(requireFragmentManager(), "kingdetail")
        }
    }

    /**
     * Sets up the screen once. The counters are reset only after all the listeners are wired, and
     * then updateUi draws the first question.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Initialises and plays the shared audio player. onPause, onResume and onDestroy later
        // pause, resume and release it.
        AudioPlayManager.getInstance().init(context)
        AudioPlayManager.getInstance().play()
        view?.findViewById<AppCompatImageView>(
            ResUtils.getIdRes(
                context, "iv_back"
            )
        )?.setOnClickListener(BackClickListener)
        titleView = view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_title"))
        subTitleView = view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_sub_title"))
        view?.findViewById<ConstraintLayout>(ResUtils.getIdRes(context, "cl_chose1"))?.setOnClickListener {
            // A row counts as correct only when the text of its title view equals the question's
            // answer string, such as "A". The row labels must therefore hold those same strings.
            showResult(
                questions[questionIndex].answer == view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_title1"))?.text
            )
        }
        view?.findViewById<ConstraintLayout>(ResUtils.getIdRes(context, "cl_chose2"))?.setOnClickListener {
            showResult(
                questions[questionIndex].answer == view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_title2"))?.text
            )
        }
        view?.findViewById<ConstraintLayout>(ResUtils.getIdRes(context, "cl_chose3"))?.setOnClickListener {
            showResult(
                questions[questionIndex].answer == view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_title3"))?.text
            )
        }
        view?.findViewById<ConstraintLayout>(ResUtils.getIdRes(context, "cl_chose4"))?.setOnClickListener {
            showResult(
                questions[questionIndex].answer == view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_chose_title4"))?.text
            )
        }
        //初始数据
        level = 1
        levelProgress = 0
        questionIndex = 0
        updateUi()

    }


    /**
     * A singleton that holds no reference to the fragment, so one instance can serve as the back
     * button's listener.
     */
    object BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Leaves the screen through the router instead of the fragment manager.
            KueRouter.back()
        }
    }

    override fun onPause() {
        super.onPause()
        AudioPlayManager.getInstance().pause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayManager.getInstance().resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player that was set up in onFragmentFirstVisible. Any later use needs init
        // to be called again.
        AudioPlayManager.getInstance().release()
    }

}
