/*
 * Holds two whole-number replenishment amounts: a value and a minimum.
 */
package com.telrotro.app.pojo

data class AccountReplenishParams (val  replenishmentValueAmount : Int,
                                   val replenishmentMinimumValueAmount : Int)
