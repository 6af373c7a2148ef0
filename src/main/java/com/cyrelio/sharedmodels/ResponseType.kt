/*
 * Pairs each response outcome with a string key, held in a var property.
 */
package com.cyrelio.sharedmodels

enum class ResponseType(var key:String) {
    OK("Ok"),
    INVALID("Invalid"),
    DOES_EXIST("DoesExist"),
    ALREADY_IN_USE("AlreadyInUse"),
    UNKNOWN("Unknown");

    companion object
}
