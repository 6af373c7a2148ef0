/*
 * Holds the state for merging two LiveData sources: each invoke reads both current values and
 * passes them to onChange, but only after both emitted flags are set, and every lateinit property
 * must be assigned first.
 */
package com.cyrelio.utils

import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MediatorLiveData

class CombineAndComputeMergeF {
    lateinit var thisLiveData: LiveData<*>
    lateinit var result: MediatorLiveData<*>
    lateinit var onChange: (value1: Any, value2: Any) -> Unit
    lateinit var other: LiveData<*>
    lateinit var source1emitted: Ref.BooleanRef
    lateinit var source2emitted: Ref.BooleanRef
    operator fun invoke() {
        val value1 = thisLiveData.value
        val value2 = other.value
        // checkNotNull throws IllegalStateException if a source marked as emitted still holds a
        // null value.
        if (source1emitted.element && source2emitted.element) onChange(
            checkNotNull(value1),
            checkNotNull(value2)
        )
    }
}
