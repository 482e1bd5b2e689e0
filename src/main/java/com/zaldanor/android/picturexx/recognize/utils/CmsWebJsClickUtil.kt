package com.zaldanor.android.picturexx.recognize.utils

import android.app.Activity
import android.util.Log
import com.zaldanor.android.cmsui.model.JsData
import com.zaldanor.android.cmsui.model.JsImgParam
import com.zaldanor.android.cmsui.model.JsPageParam
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.webview.WebViewOpenRequest
import com.zaldanor.android.picturexx.recognize.DetailActivity
import com.zaldanor.android.picturexx.recognize.fragment.GalleryDetailFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.Copyright
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsTagValueType
import com.zaldanor.utils.stability.LogUtils
import org.json.JSONObject

class CmsWebJsClickUtil {

    companion object {

        fun imageClick(t: JsData) {
            (t.parameter as? JsImgParam)?.let { jsImgParam ->
                val newImage = CmsImage()
                newImage.type = CmsTagValueType.CmsTagValueImage
                newImage.imageUrl = jsImgParam.url ?: ""
                newImage.imageCopyright = Copyright().apply {
                    this.author = jsImgParam.author
                    this.certUrl = jsImgParam.licenseLink
                    this.license = jsImgParam.license
                    this.authorlink = jsImgParam.authorLink
                    this.detailUrl = jsImgParam.referral
                }
                // A one-element list opened at index 0, so the gallery shows exactly this image.
                val images = arrayListOf<CmsImage>(newImage)
                GalleryDetailFragment.open(images, 0)
            }
        }

        fun imageClick(data: String) {
            try {
                val rawData = JSONObject(data)

                // optString with a non-null fallback returns a non-null String, so missing keys
                // yield the fallback and the ?: on imageUrl below does not apply.
                val imgData = rawData.optString("url", "")
                val author = rawData.optString("author", "")
                val authorLink = rawData.optString("authorLink", "")
                val license = rawData.optString("license", "")
                val licenseLink = rawData.optString("certLink", "")
                val referral = rawData.optString("detailUrl", "")
                val newImage = CmsImage().apply {
                    this.type = CmsTagValueType.CmsTagValueImage
                    this.imageUrl = imgData ?: ""
                    this.imageCopyright = Copyright().apply {
                        this.author = author
                        this.certUrl = licenseLink
                        this.license = license
                        this.authorlink = authorLink
                        this.detailUrl = referral
                    }
                }
                val images = arrayListOf<CmsImage>(newImage)
                GalleryDetailFragment.open(images, 0)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }

        /**
         * Ignores parameters that are not JsPageParam. isUid is checked first, so a parameter that
         * also reports a sub-page or common link is handled as a uid. A null uid or url means
         * nothing is opened.
         */
        fun linkClick(activity: Activity, t: JsData) {
            (t.parameter as? JsPageParam)?.let { param ->
                //Web文本内的uid类型uid的获取逻辑
                if (param.isUid()) {
                    param.uid?.let {
                        DetailActivity.startByCmsNameId(activity, uid = it)
                    }
                } else if (param.isSubPage() || param.isCommonLink()) {
                    //Web文本内的交叉专题链接与普通链接
                    param.url?.let {
                        // The page name falls back from name to title to an empty string.
                        val name = param.name ?: param.title ?: ""
                        WebViewOpenRequest(url = it, name).post()
                    }
                }
            }
        }
    }
}
