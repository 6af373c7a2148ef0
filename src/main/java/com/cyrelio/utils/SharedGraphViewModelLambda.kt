package com.cyrelio.utils

import androidx.fragment.app.Fragment
import l3.a.a.b.h
import v3.b.b.j.a

class SharedGraphViewModelLambda {
    lateinit var qualifier: a
    lateinit var parameters: () -> Any?
    lateinit var fragment: Fragment
    var navGraphId = 0
    /**
     * If the calls above return normally, this ends in NullPointerException, so it never yields a
     * value.
     */
    operator fun invoke(): Any? {
        h.K(fragment).g(navGraphId)
        s3.b.i.a.A(fragment)
        // The view model type is reified, so this body can only run when inlined.
        r3.r.b.n.i()
        throw NullPointerException()
    }
}
