/*
 * Models a membership group whose id and name may be null; fromJson reads both keys and yields
 * null when a key is missing.
 */
package com.telrotro.app.pojo

import com.google.gson.JsonObject

data class UserMembershipGroup(
    val id: Int?,
    val name: String?) {

    companion object {
        fun fromJson(json: JsonObject): UserMembershipGroup {
            return UserMembershipGroup(
                    json["id"]?.asInt,
                    json["name"]?.asString
            )
        }
    }
}
