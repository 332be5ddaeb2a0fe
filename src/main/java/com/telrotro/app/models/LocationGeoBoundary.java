/*
 * Resource of type location-geo-boundaries that carries only the id and type it inherits from
 * Resource.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "location-geo-boundaries")
public class LocationGeoBoundary extends Resource {
}
