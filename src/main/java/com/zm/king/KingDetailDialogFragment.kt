/*
 * Modal dialog with a title, a message and one confirm button. Callers set the texts and the
 * callback before it is shown. The values are copied into the views once, in onCreateView, so
 * later setter calls don't change a dialog that is already open.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import utils.ResUtils

class KingDetailDialogFragment : DialogFragment() {

    private var title = ""
    private var content = ""
    /**
     * Null until set, and then confirming only closes the dialog.
     */
    private var confirmListener: (() -> Unit)? = null

    fun setTitleText(text: String) {
        title = text
    }

    fun setContentText(text: String) {
        content = text
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Closes only through the button, which the quiz waits for.
        isCancelable = false
        val view = inflater.inflate(ResUtils.getLayoutRes(context, "dialog_king_detail"), container, false)
        view.findViewById<TextView>(ResUtils.getIdRes(context, "tv_dialog_title"))?.text = title
        view.findViewById<TextView>(ResUtils.getIdRes(context, "tv_dialog_content"))?.text = content
        view.findViewById<View>(ResUtils.getIdRes(context, "btn_confirm"))?.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog attached.
            confirmListener?.invoke()
            dismiss()
        }
        return view
    }
}
