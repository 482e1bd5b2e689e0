package com.zaldanor.android.core.route.fileupload

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * Sets up the file upload for the user who has just signed in.
 */
class InitFileUploadRequest : RouteRequest<Boolean>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "fileupload/init"
    }
}
