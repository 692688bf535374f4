package com.synerix.android.purchase2.data.entity.product

/**
 * The product server's answer to /v2/products (Gson).
 */
data class ProductsData(
    val products: List<ProductsBean>? = null,
)
