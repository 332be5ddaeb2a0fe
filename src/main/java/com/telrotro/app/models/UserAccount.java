/*
 * Resource of type user-accounts that carries only the id and type it inherits from Resource.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "user-accounts")
public class UserAccount extends Resource {
}
