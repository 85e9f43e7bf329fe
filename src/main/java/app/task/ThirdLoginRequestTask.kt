/*
 * Builds a ThirdLoginReq from the login's type and account id plus the given account string, then
 * sends it to thirdLogin on whichever ApiService the caller supplies.
 */
package app.task

import app.api.ApiService
import com.bp.healthtracker.model.ThirdLogin
import com.bp.healthtracker.network.entity.req.ThirdLoginReq
import com.frame.mvvm.network.entity.BaseResponse

class ThirdLoginRequestTask(private val login: ThirdLogin, private val accountString: String) {
    suspend fun run(apiService: ApiService): BaseResponse<*> {
        val req = ThirdLoginReq(login.type, login.accountId, accountString)
        return apiService.thirdLogin(req)
    }
}
