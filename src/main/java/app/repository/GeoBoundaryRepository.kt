/*
 * Looks up geo boundaries and their organizations, and adds or removes a customer's link to a
 * boundary, each through an anonymous NetworkBoundResource built per call. In every case
 * createCall issues the request with the session token, saveCallResult caches parts of the
 * response in AppSession and then stores it in a MutableLiveData field, and loadFromDb returns
 * that field. The three organization lookups share one field, so the last result of any of them is
 * what all their loadFromDb calls return. Only fetchGeoBoundary sets the current organization id
 * and walks nested boundaries; the other two lookups refresh just gateway and currency.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.telrotro.app.models.Account
import com.telrotro.app.models.GeoBoundary
import com.telrotro.app.models.Organization
import com.telrotro.app.pojo.CustomerGeoBoundaryParams
import com.telrotro.app.pojo.RemoveCustomerGeoBoundaryParams
import com.google.gson.JsonElement
import okhttp3.Headers

class GeoBoundaryRepository() {

    /**
     * Written by fetchGeoBoundary, fetchGeoBoundaryByLocationNumber and
     * fetchGeoBoundaryByValueCenterId alike, so a result from one lookup replaces the one held for
     * another.
     */
    private val geoBoundary = MutableLiveData<Organization>()

    /**
     * Holds the account list from the last addCustomerGeoBoundary response; the name is shadowed
     * inside that method's saveCallResult lambda.
     */
    private val geoBoundaryList = MutableLiveData<List<Account>>()

    /**
     * Last JSON body returned by removeCustomerGeoBoundary.
     */
    private val removeResult = MutableLiveData<JsonElement>()


    // Assigns the organization to every boundary, walking nested boundaries recursively
    private fun cacheGeoBoundaryTree(geoBoundaryList: List<GeoBoundary>, organizationId: String) {
        // Depth-first: each boundary is assigned before its children, and a null or empty child
        // list ends that branch.
        for (geoBoundary in geoBoundaryList) {
            AppSession.assignOrganization(geoBoundary, organizationId)
            geoBoundary.geoBoundaries?.let { geoBoundaries ->
                if (geoBoundaries.isNotEmpty()) {
                    cacheGeoBoundaryTree(geoBoundaries, organizationId)
                }
            }
        }
    }

    /**
     * Links a customer to a boundary; qrCode may be null and is passed on as it is.
     */
    fun addCustomerGeoBoundary(
        context: Context,
        geoBoundaryId: String,
        qrCode: String?,
        customerId: String,
        createdById: String
    ): LiveData<Resource2<List<Account>>> {
        return object : NetworkBoundResource<List<Account>, List<Account>>(context) {

            override fun createCall(): LiveData<ApiResponse<List<Account>>> {

                // geoBoundaryId goes both into the params body and, below, as a separate call
                // argument.
                val params = CustomerGeoBoundaryParams(
                    geoBoundaryId,
                    qrCode,
                    customerId,
                    createdById
                );

                return ApiHolder.service.addCustomerGeoBoundary(
                    AppSession.getToken(null),
                    geoBoundaryId,
                    params
                )

            }

            override fun loadFromDb(): LiveData<List<Account>> {
                return geoBoundaryList
            }

            override fun saveCallResult(headers: Headers?, item: List<Account>?) {
                // Inside this let, geoBoundaryList names the response list, not the field. Only
                // the first account's organization gateway is cached, so with three accounts from
                // different organizations, entries for the second and third stay unchanged.
                item?.let { geoBoundaryList ->
                    if (geoBoundaryList.isNotEmpty()) {
                        geoBoundaryList.get(0).organization?.let { organization ->
                            organization.paymentGateway?.let { paymentGateway ->
                                AppSession.putOrgPaymentGateway(
                                    geoBoundaryList.get(0).organization.id,
                                    paymentGateway
                                );
                            }
                        }
                    }
                }

                // Here geoBoundaryList is the field again; it is set even when item is null or
                // empty, so that null or empty value becomes the stored result.
                geoBoundaryList.value = item
            }

        }.asLiveData()
    }

    /**
     * Loads a boundary's organization by id and, unlike the other lookups, makes it the session's
     * current organization.
     */
    fun fetchGeoBoundary(
        context: Context,
        geoBoundaryId: String
    ): LiveData<Resource2<Organization>> {

        return object : NetworkBoundResource<Organization, Organization>(context) {

            override fun createCall(): LiveData<ApiResponse<Organization>> {

                return ApiHolder.service.getGeoBoundary(AppSession.getToken(null), geoBoundaryId)

            }

            override fun saveCallResult(headers: Headers?, item: Organization?) {

                // Session updates run before geoBoundary.value is set, so observers reacting to
                // the new value already see the current organization id and cached entries.
                item?.let { organization ->
                    AppSession.setCurrentOrganizationId(organization.id)
                    // The organization is stored as a whole; putCycle and putOrgCurrency only run
                    // when paymentGateway or currency is non-null, so missing fields leave earlier
                    // cache entries untouched.
                    AppSession.putOrganization(organization)
                    organization.paymentGateway?.let { paymentGateway ->
                        AppSession.putOrgPaymentGateway(
                            organization.id,
                            paymentGateway
                        );
                    }
                    organization.currency?.let { currency ->
                        AppSession.putOrgCurrency(
                            organization.id,
                            currency
                        )
                    }
                    // Example: boundaries A and B, where A holds A1, get the organization id in
                    // the order A, A1, B.
                    organization.geoBoundaries?.let { geoBoundaries ->
                        if (geoBoundaries.isNotEmpty()) {
                            cacheGeoBoundaryTree(geoBoundaries, organization.id)
                        }
                    }
                }
                geoBoundary.value = item
            }

            override fun loadFromDb(): LiveData<Organization> {
                return geoBoundary
            }

        }.asLiveData()
    }

    /**
     * Same response type and holder as fetchGeoBoundary, keyed by location number instead of
     * boundary id.
     */
    fun fetchGeoBoundaryByLocationNumber(
        context: Context,
        locationNumber: String
    ): LiveData<Resource2<Organization>> {

        return object : NetworkBoundResource<Organization, Organization>(context) {

            override fun createCall(): LiveData<ApiResponse<Organization>> {

                return ApiHolder.service.getGeoBoundaryByLocationNumber(
                    AppSession.getToken(null),
                    locationNumber
                )

            }

            /**
             * Unlike fetchGeoBoundary, this lookup does not change the current organization id,
             * store the organization or walk child boundaries; it only refreshes gateway and
             * currency.
             */
            override fun saveCallResult(headers: Headers?, item: Organization?) {

                // Two separate null checks on item; a null item skips both caches but still
                // reaches the assignment below.
                item?.let { organization ->
                    organization.paymentGateway?.let { paymentGateway ->
                        AppSession.putOrgPaymentGateway(organization.id, paymentGateway);
                    }
                }
                item?.let { organization ->
                    organization.currency?.let { currency ->
                        AppSession.putOrgCurrency(organization.id, currency)
                    }
                }
                // Writes the same geoBoundary field that fetchGeoBoundary and
                // fetchGeoBoundaryByValueCenterId write, replacing whatever they last stored.
                geoBoundary.value = item

            }

            override fun loadFromDb(): LiveData<Organization> {
                return geoBoundary
            }

        }.asLiveData()
    }

    /**
     * Same flow as fetchGeoBoundaryByLocationNumber, differing only in the endpoint and the
     * valueCenterId key.
     */
    fun fetchGeoBoundaryByValueCenterId(
        context: Context,
        valueCenterId: String
    ): LiveData<Resource2<Organization>> {

        return object : NetworkBoundResource<Organization, Organization>(context) {

            override fun createCall(): LiveData<ApiResponse<Organization>> {

                return ApiHolder.service.getGeoBoundaryByValueCenterId(
                    AppSession.getToken(null),
                    valueCenterId
                )

            }

            /**
             * Caches gateway and currency only when each is non-null; the current organization id
             * and the boundary tree are left alone.
             */
            override fun saveCallResult(headers: Headers?, item: Organization?) {

                item?.let { organization ->
                    organization.paymentGateway?.let { paymentGateway ->
                        AppSession.putOrgPaymentGateway(organization.id, paymentGateway);
                    }
                }
                item?.let { organization ->
                    organization.currency?.let { currency ->
                        AppSession.putOrgCurrency(organization.id, currency)
                    }
                }
                geoBoundary.value = item

            }

            override fun loadFromDb(): LiveData<Organization> {
                return geoBoundary
            }

        }.asLiveData()
    }

    /**
     * Unlinks a customer from a boundary; the reply is kept as raw JSON without touching
     * AppSession.
     */
    fun removeCustomerGeoBoundary(
        context: Context,
        geoBoundaryId: String,
        customerId: String,
        updatedById: String
    ): LiveData<Resource2<JsonElement>> {

        return object : NetworkBoundResource<JsonElement, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {

                // As in addCustomerGeoBoundary, geoBoundaryId is sent both inside the params and
                // as a separate argument.
                val params = RemoveCustomerGeoBoundaryParams(
                    geoBoundaryId,
                    customerId,
                    updatedById
                )

                return ApiHolder.service.removeCustomerGeoBoundary(
                    AppSession.getToken(null),
                    geoBoundaryId,
                    params
                )
            }

            /**
             * Assigning value goes through MutableLiveData.setValue, which must run on the main
             * thread.
             */
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                removeResult.value = item
            }

            override fun loadFromDb(): LiveData<JsonElement> {
                return removeResult
            }

        }.asLiveData()
    }
}
