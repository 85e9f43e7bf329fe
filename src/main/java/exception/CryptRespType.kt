package exception

import com.bp.healthtracker.network.news.entity.CryptResp
import com.frame.mvvm.network.entity.BaseResponse
import oa.a_2

/**
 * Its b is handed to Gson as the target type for BaseResponse<CryptResp> in decrypt.
 */
class CryptRespType : a_2<BaseResponse<CryptResp>>()
