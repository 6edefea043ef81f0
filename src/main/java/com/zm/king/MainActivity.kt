/*
 * Places every screen directly in the window's content frame through KueRouter, and opens home
 * only on a fresh start. After recreation, the fragment manager restores the screen that was
 * showing, while init still rebinds the router to the new manager.
 */
package com.zm.king

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_flavors`
import com.zm.common.router.KueRouter

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KueRouter.init(supportFragmentManager, android.R.id.content, `ARouter$$Group$$module_flavors`())
        if (savedInstanceState == null) {
            KueRouter.navigation("/module_flavors/home")
        }
    }
}
