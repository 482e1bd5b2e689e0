package com.zaldanor.base.share

import android.content.Context
import android.content.Intent

/**
 * Shares through the system share sheet.
 */
object ShareUtil {

    /**
     * Shares the app's name and store link.
     */
    @JvmStatic
    fun shareAPP(context: Context?) {
        context ?: return
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        share(context, "$appName\nhttps://play.google.com/store/apps/details?id=${context.packageName}")
    }

    /**
     * Shares a species by its [name] and the [url] of its page.
     */
    @JvmStatic
    fun shareItemWithWiki(context: Context?, name: String, url: String) {
        context ?: return
        share(context, "$name\n$url")
    }

    /**
     * Shares a picture that no species matched: the app that identifies it.
     */
    @JvmStatic
    fun shareUnknownItem(context: Context?) {
        shareAPP(context)
    }

    private fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
