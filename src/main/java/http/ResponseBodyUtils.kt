package http

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/** An error body can be read by several mappers in turn. */
object ResponseBodyUtils {
    /** A copy of the body to read; the body itself stays unread. */
    @JvmStatic
    fun readable(body: ResponseBody): ResponseBody {
        val source = body.source()
        source.request(Long.MAX_VALUE)
        return source.buffer.clone().asResponseBody(body.contentType(), source.buffer.size)
    }
}
