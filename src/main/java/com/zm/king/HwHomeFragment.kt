/*
 * Home screen registered under a route path. It inflates its layout by resource name, and tapping
 * the start button asks KueRouter to open the detail route. The route path is what lets the group
 * loaded in MainActivity find this class.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseFragment
import com.zm.common.router.KueRouter
import utils.ResUtils

@Route(path = "/module_flavors/home")
class HwHomeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(ResUtils.getLayoutRes(context, "fragment_king_home"), container, false)
        view.findViewById<View>(ResUtils.getIdRes(context, "btn_start"))?.setOnClickListener {
            KueRouter.navigation("/module_flavors/homedetail")
        }
        return view
    }
}
