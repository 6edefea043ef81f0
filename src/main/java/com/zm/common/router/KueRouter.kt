/*
 * Swaps whole-screen fragments in one container by route path, using the route table an ARouter
 * group fills in. init must run before navigation or back, because both use the stored manager and
 * container id.
 */
package com.zm.common.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

object KueRouter {

    private val routes = mutableMapOf<String, RouteMeta>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0

    fun init(manager: FragmentManager, container: Int, group: IRouteGroup) {
        fragmentManager = manager
        containerId = container
        group.loadInto(routes)
    }

    fun navigation(path: String) {
        // Builds a fresh instance on every call through the no-argument constructor; a path
        // missing from the table makes getValue throw.
        val fragment = routes.getValue(path).destination.getDeclaredConstructor().newInstance() as Fragment
        val transaction = fragmentManager.beginTransaction().replace(containerId, fragment)
        // The first screen stays off the back stack, so back leaves the app there.
        if (fragmentManager.findFragmentById(containerId) != null) {
            transaction.addToBackStack(path)
        }
        transaction.commit()
    }

    fun back() {
        // Undoes the latest stacked replace; the first screen is never stacked, so on it this does
        // nothing.
        fragmentManager.popBackStack()
    }
}
