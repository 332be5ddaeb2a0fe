/*
 * Groups the ids plus a type and delivery-method key for one campaign message run.
 */
package com.telrotro.app.pojo

data class CampaignParams(val messageId: String, val userId : String,
                          val runId: String, val organizationId: String,
                          val type: String, val deliveryMethodLookupKey: String)
