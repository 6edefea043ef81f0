/*
 * Gives fragments a one-time hook that fires on the first resume once a view exists; later resumes
 * of the same instance skip it.
 */
package com.zm.common

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var firstVisible = true

    /** Called once, the first time the fragment is resumed with its view. */
    open fun onFragmentFirstVisible() {
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible && view != null) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }
}
