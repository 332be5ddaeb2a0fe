/*
 * Holds push-registration inputs and regroups them at construction into a nested app object and a
 * nested user object.
 */
package com.telrotro.app.pojo

data class PushNotificationParams(
    val token: String,
    val userId: String,
    val appId: String,
    val bindingType: String
) {
    /**
     * Body properties are left out of the data-class equals, hashCode and toString.
     */
    private val application = AppBinding(
        appId,
        bindingType
    )

    private val user = UserBinding(userId)

    private inner class AppBinding(
        private val id: String,
        private val bindingType: String
    )

    private inner class UserBinding(
        private val id: String
    )
}
