/*
 * Tests how BaseRepositoryRemote.executeResp turns a BaseResponse into Results. Code 0 is expected
 * to give Success holding the data. Code 403 is expected to give an Error wrapping an APIException
 * that carries the same code and the server's message.
 */
package com.sw.catchfr.core.base.repository

import com.sw.catchfr.core.base.APIException
import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.Results
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseRepositoryRemoteTest {

    private object Source : IRemoteDataSource

    /**
     * unwrap hands the response straight to executeResp. Source is an IRemoteDataSource with no
     * members of its own.
     */
    private class Repository : BaseRepositoryRemote<Source>(Source) {
        fun unwrap(resp: BaseResponse<String>): Results<String> = executeResp(resp)
    }

    @Test
    fun successCodeGivesTheData() {
        val result = Repository().unwrap(BaseResponse(0, "ok", "goods"))

        assertEquals(Results.Success("goods"), result)
    }

    @Test
    fun otherCodeGivesAnApiExceptionWithTheServerMessage() {
        val result = Repository().unwrap(BaseResponse(403, "not enough coins", ""))

        assertTrue(result is Results.Error)
        val exception = (result as Results.Error).exception
        assertTrue(exception is APIException)
        assertEquals(403, (exception as APIException).code)
        assertEquals("not enough coins", exception.message)
    }
}
