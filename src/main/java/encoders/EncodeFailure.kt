package encoders

import java.io.IOException

/** 对象无法编码成 JSON */
class EncodeFailure(message: String) : IOException(message)
