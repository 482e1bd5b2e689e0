package com.zaldanor.android.picturexx.splash
