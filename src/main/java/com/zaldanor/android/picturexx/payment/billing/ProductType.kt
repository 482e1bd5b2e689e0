package com.zaldanor.android.picturexx.payment.billing

/**
 * The plans of the billing page; [None] is no plan.
 */
enum class ProductType {
    None,

    /**
     * Yearly, with a 7-day free trial.
     */
    Year19_7DT
}
