/*
 * Carries a vend request and also wraps the account id in a nested account object.
 */
package com.telrotro.app.pojo

data class RemoteVendParams(
    val vendAmount: Int,
    val userAccountId: String,
    val isPromotionalCredit: Boolean? = null,
    val useRewardsCredit: Boolean? = null,
    val connectionToken: String? = null
) {
    private val userAccount = UserAccount(userAccountId)

    private inner class UserAccount(
        private val id: String
    )
}
