package com.welsato.parent.module.account.vm

import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.m
import com.welsato.h.ehp.home.proto.PB_Ehp_Home
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The parent's real-name identification on the back end: whether it is done, and doing it.
 */
class IdentifyRepository {

    /** Whether the identification went through, and the back end's message when it did not. */
    data class Result(val isSuccess: Boolean, val errorMsg: String)

    interface VerifyApi {
        @RpcOperation("\$POST /h_cloud/ehp/home/check_user_verify_status")
        fun checkUserVerifyStatus(req: PB_Ehp_Home.CheckUserVerifyStatusRequest): Observable<PB_Ehp_Home.CheckUserVerifyStatusResponse>

        @RpcOperation("\$POST /h_cloud/ehp/home/user_do_verify")
        fun userDoVerify(req: PB_Ehp_Home.UserDoVerifyRequest): Observable<PB_Ehp_Home.UserDoVerifyResponse>
    }

    private val api: VerifyApi
        get() = m.a(VerifyApi::class.java)

    /** Status code 1 is an identified parent; a failed check counts as not identified. */
    fun isAlreadyIdentified(): Flow<Boolean> = flow {
        emit(api.checkUserVerifyStatus(PB_Ehp_Home.CheckUserVerifyStatusRequest()).blockingFirst().code == 1)
    }.catch { emit(false) }.flowOn(Dispatchers.IO)

    /** Code 0 is a match of the name and the id number. */
    fun identify(realName: String, idNumber: String): Flow<Result> = flow {
        val req = PB_Ehp_Home.UserDoVerifyRequest().apply {
            identityName = realName
            identityCode = idNumber
        }
        val resp = api.userDoVerify(req).blockingFirst()
        emit(Result(resp.code == 0, resp.baseResp?.statusMessage.orEmpty()))
    }.catch { e -> emit(Result(false, e.message.orEmpty())) }.flowOn(Dispatchers.IO)
}
