/*
 * Holds the app's single Retrofit service for the backend and builds it again only when the
 * base-URL system property differs from the one it was last built for. The service getter is
 * synchronized, so concurrent first reads build one instance. The shared moshi instance is what
 * the JSON:API converter reads with.
 */
package com.telrotro.app.api

import app.util.LiveDataCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telrotro.app.models.DefaultResource
import com.telrotro.app.models.PaymentMethod2
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.Resource
import moe.banana.jsonapi2.ResourceAdapterFactory
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Builds the one AllianceService: JSON:API models are read with Moshi, raw JSON and request bodies
 * with Gson, plain strings as they come, and every call is delivered as LiveData of ApiResponse.
 * The backend's base URL is the system property api.baseUrl (this machine by default); the service
 * is built again when the setting changes.
 */
object ApiHolder {

    private const val BASE_URL_SETTING = "api.baseUrl"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /** Documents whose resources are read without a class named for them use these classes. */
    val moshi: Moshi = Moshi.Builder()
            .add(ResourceAdapterFactory.builder()
                    .add(PaymentMethod2::class.java, DefaultResource::class.java)
                    .build())
            .build()

    /**
     * Remembers which base URL the cached service was built for; it is compared with the property
     * on every read of service.
     */
    private var builtFor: String? = null
    private var built: AllianceService? = null

    val service: AllianceService
        @Synchronized get() {
            val baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)
            // A changed property, say from the default to another host, makes the next read build
            // a new service; callers still holding the old instance keep using the old URL.
            if (built == null || baseUrl != builtFor) {
                // Retrofit asks the converter factories in the order they are added: plain strings
                // first, then the JSON:API factory for resource and document types, then Gson.
                // Gson accepts any type, so it has to stay last or it would take responses meant
                // for the other two.
                built = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(JsonApiConverterFactory)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(AllianceService::class.java)
                builtFor = baseUrl
            }
            return built!!
        }

    /** Reads JSON:API documents: a Resource class, a List of one, or a Document. */
    private object JsonApiConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            val raw = Types.getRawType(type)
            // For a parameterized List the element class decides. List<String> gives String, which
            // is neither a Resource nor a Document, so null is returned and a later factory
            // converts it.
            val element = if (raw == List::class.java && type is ParameterizedType) Types.getRawType(type.actualTypeArguments[0]) else raw
            if (!Resource::class.java.isAssignableFrom(element) && !Document::class.java.isAssignableFrom(element)) {
                return null
            }
            // The adapter is made for the full type, so a List keeps its element type when Moshi
            // reads it; use closes the body once it has been read.
            val adapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.source()) } }
        }
    }
}
