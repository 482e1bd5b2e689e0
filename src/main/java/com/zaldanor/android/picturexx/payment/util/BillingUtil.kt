package com.zaldanor.android.picturexx.payment.util

import com.zaldanor.android.picturexx.payment.billing.ProductType

object BillingUtil {

    /**
     * The Play product of each plan of the billing page.
     */
    val productTypeSkuMap: Map<ProductType, String> = mapOf(ProductType.Year19_7DT to "mushroom_sub_yearly_7dt")

    /**
     * Every subscription the app sells: the billing page's plan and the plans of the guide, retain
     * and membership pages.
     */
    fun getSkus(): List<String> = listOf("sub_week", "sub_month", "mushroom_sub_yearly", "mushroom_sub_yearly_7dt")
}
