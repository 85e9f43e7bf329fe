package exception

import com.bp.healthtracker.network.news.entity.CryptResp
import com.frame.mvvm.network.entity.BaseResponse
import com.google.gson.reflect.TypeToken

/**
 * Its type is handed to Gson as the target type for BaseResponse<CryptResp> in decrypt.
 */
class CryptRespType : TypeToken<BaseResponse<CryptResp>>()
