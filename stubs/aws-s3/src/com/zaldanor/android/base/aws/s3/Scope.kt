package com.zaldanor.android.base.aws.s3

/**
 * The folders of the uploads (stand-in, see [AwsFileUploader]).
 */
enum class Scope(val value: String) {
    ITEM("item")
}
