package com.zaldanor.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A page whose layout is bound to [mBinding].
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : CommonActivity() {

    lateinit var mBinding: B

    override fun initContentView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
    }
}
