/*
 * Adapts an escaping function to Kotlin's Function1 as a reference bound to an
 * ExperimentListConverter, though invoke does its work without touching the receiver.
 */
package com.instabug.apm.cache.handler.experiment.mapping

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class EscapeSpecialCharactersReference(
    receiver: ExperimentListConverter
) : FunctionReferenceImpl(1, receiver, ExperimentListConverter::class.java,"escapeSpecialCharacters", "escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;", 0), Function1<String, String> {
    override fun invoke(p0: String): String {
        // Escapes backslashes and commas in the value
        return p0.replace("\\", "\\/\\").replace(",", "\\,")
    }
}
