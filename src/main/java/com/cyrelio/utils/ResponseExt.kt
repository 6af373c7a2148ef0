/*
 * Suspending function that accepts two nullable values and returns without using them.
 */
package com.cyrelio.utils

suspend fun processAnswer(first: Any?, second: Any?) {

}
