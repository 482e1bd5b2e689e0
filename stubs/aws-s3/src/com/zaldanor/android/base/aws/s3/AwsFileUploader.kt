package com.zaldanor.android.base.aws.s3

/**
 * Stand-in for the maker's S3 uploader, which is not served on Maven Central. This host has no
 * bucket, so every upload ends in [ResultListener.onError]; the item keeps the picture that its
 * recognize request uploaded to the app server.
 */
object AwsFileUploader {

    interface ResultListener {
        fun onSuccess(url: String?)

        fun onError(msg: String?)
    }

    @JvmStatic
    fun uploadImageFile(filePath: String, scope: String, listener: ResultListener) {
        listener.onError("no S3 storage for $scope: $filePath not uploaded")
    }
}
