/*
 * Looks up resource ids by name in the app's own package; an unknown name or a null context yields
 * 0.
 */
package utils

import android.content.Context

object ResUtils {

    fun getLayoutRes(context: Context?, name: String) = getRes(context, name, "layout")

    fun getIdRes(context: Context?, name: String) = getRes(context, name, "id")

    private fun getRes(context: Context?, name: String, type: String) =
        context?.resources?.getIdentifier(name, type, context.packageName) ?: 0
}
