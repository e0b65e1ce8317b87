/*
 * Builds the first-run agreement prompt as one spanned message with two clickable links that open
 * web pages. It reports the user's choice through AgreementCallBack. The dialog cannot be
 * cancelled, so the two buttons are the only way out.
 */
package com.rs.callshow.secondbeat.ui.splash

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rs.callshow.secondbeat.ui.web.WebHelper

/** The first run's agreement: links to the user agreement and the privacy policy, 同意 or 不同意. */
object AgreementDialog {
    interface AgreementCallBack {
        fun onAgree()

        /**
         * Called when the user taps 不同意.
         */
        fun onDelay()
    }

    @JvmStatic
    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val text = SpannableStringBuilder("欢迎使用！请您仔细阅读")
        link(text, activity, "《用户协议》", "user_agreement", "用户协议")
        text.append("和")
        link(text, activity, "《隐私政策》", "privacy_agreement", "隐私协议")
        text.append("，点击“同意”即表示您已阅读并同意全部条款。")
        val dialog = AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> callBack.onAgree() }
            .setNegativeButton("不同意") { _, _ -> callBack.onDelay() }
            .show()
        // Without LinkMovementMethod on the message view, the clickable spans would be drawn but
        // would not respond to taps.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Appends label and makes exactly that appended range clickable, because start is recorded
     * before the append. A tap opens the page stored under key through WebHelper.
     */
    private fun link(text: SpannableStringBuilder, activity: Activity, label: String, key: String, title: String) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebHelper.showWeb1(activity, key, title)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
