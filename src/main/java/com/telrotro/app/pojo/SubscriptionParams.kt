/*
 * Builds subscription request parameters from the constructor values plus three typed conditions
 * added once in the init block. The room and machine ids are kept as strings but converted with
 * toInt for their conditions, so each must parse as an Int or construction throws
 * NumberFormatException. Fields declared in the class body stay out of the generated equals,
 * hashCode, toString and copy.
 */
package com.telrotro.app.pojo

data class SubscriptionParams(
    val userId: String,
    var phone: String?,
    var email: String?,
    val roomId: String,
    val machineId: String) {

    private val user = UserRef(userId)
    private val subscriptionConditions = ArrayList<SubscriptionCondition>(3)

    init {
        subscriptionConditions.add(SubscriptionCondition(2, roomId.toInt()))
        subscriptionConditions.add(SubscriptionCondition(3, machineId.toInt()))
        // Condition type 11 carries an ISO-8601 duration of three minutes
        //noinspection SpellCheckingInspection
        subscriptionConditions.add(SubscriptionCondition(11, "P0Y0M0DT0H3M0S"))
    }

    private inner class UserRef(private val id: String)
    /**
     * Each constructor sets exactly one of intValue or dateValue and leaves the other null.
     */
    private inner class SubscriptionCondition {
        private val subscriptionConditionTypeId: Int
        private val intValue: Int?
        private val dateValue: String?

        constructor(subscriptionConditionTypeId: Int, intValue: Int) {
            this.subscriptionConditionTypeId = subscriptionConditionTypeId
            this.intValue = intValue
            dateValue = null
        }

        constructor(subscriptionConditionTypeId: Int, dateValue: String) {
            this.subscriptionConditionTypeId = subscriptionConditionTypeId
            intValue = null
            this.dateValue = dateValue
        }
    }
}
