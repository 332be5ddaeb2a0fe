/*
 * Carries a single isRead flag; only code in this module can create it.
 */
package com.telrotro.app.pojo

data class MailboxNotificationParams internal constructor(
        val isRead: Boolean
)
